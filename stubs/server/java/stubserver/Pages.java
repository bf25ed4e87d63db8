package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The H5 payment page the app opens in PayWebActivity (both `h5payaddress` from
 * AskOrder/SaveAskWithH5LinkOrder and the pay-an-order entrance of My orders point here), and its
 * confirm call. The page's script reports the outcome to the app's JavaScript interface `android`:
 * success() when the billing service says the order is paid, error() otherwise (or on cancel).
 */
final class Pages {

    private final Store store;
    private final Api api;

    Pages(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    /** The order named by orderid, if token is its signature md5(orderid + key); else null. */
    Store.Order signedOrder(Map<String, String> query) {
        String id = query.getOrDefault("orderid", "");
        String token = query.getOrDefault("token", "");
        if (id.isEmpty() || !api.sign(id).equalsIgnoreCase(token)) return null;
        try {
            return store.order(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** GET ZhiFuH5/H5_PayOrderEntrance.aspx?orderid=…&token=… */
    String payPage(Map<String, String> query) {
        Store.Order o = signedOrder(query);
        if (o == null) {
            return page("支付", "<div class=\"card\"><h2>订单无效</h2><p>订单不存在或链接签名有误。</p></div>"
                    + "<button class=\"ghost\" onclick=\"report(false)\">返回</button>", "", false);
        }
        String rows = row("订单编号", o.orderno) + row("商品", esc(o.productName) + " · " + esc(o.title))
                + row("有效期", o.validDays + "天") + row("支付方式", o.paypath == 1 ? "支付宝" : "微信支付")
                + row("下单时间", Store.fmt(o.creatime));
        String body;
        if (o.status == 1) {
            body = "<div class=\"card\"><h2>订单已支付</h2>" + rows + row("实付", "¥" + o.payprice) + "</div>"
                    + "<button onclick=\"report(true)\">完成</button>";
        } else {
            body = "<div class=\"card\"><div class=\"price\">¥" + esc(o.price) + "</div>" + rows + "</div>"
                    + "<p id=\"result\" class=\"result\"></p>"
                    + "<button id=\"pay\" onclick=\"pay()\">确认支付 ¥" + esc(o.price) + "</button>"
                    + "<button class=\"ghost\" onclick=\"report(false)\">取消支付</button>"
                    + "<p class=\"note\">本页是支付服务的本地替身：付款由计费服务确认，替身计费服务一律回复“未支付”。</p>";
        }
        String script = "var orderid='" + o.id + "', token='" + esc(query.get("token")) + "';\n"
                + "function pay(){\n"
                + "  var b=document.getElementById('pay'); b.disabled=true; b.innerText='正在确认…';\n"
                + "  var x=new XMLHttpRequest();\n"
                + "  x.open('POST','H5_PayConfirm.aspx',true);\n"
                + "  x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                + "  x.onreadystatechange=function(){\n"
                + "    if(x.readyState!==4) return;\n"
                + "    var paid=false, msg='支付未完成';\n"
                + "    try{ var r=JSON.parse(x.responseText); paid=r.CodeID==='0' && r.data && r.data.paid===true; msg=r.msg; }catch(e){}\n"
                + "    document.getElementById('result').innerText=msg;\n"
                + "    setTimeout(function(){ report(paid); }, 800);\n"
                + "  };\n"
                + "  x.send('orderid='+encodeURIComponent(orderid)+'&token='+encodeURIComponent(token));\n"
                + "}\n";
        return page("支付", body, script, o.status == 1 || Billing.isPaid());
    }

    /**
     * POST ZhiFuH5/H5_PayConfirm.aspx (orderid, token): asks the billing service. Replies
     * BaseResp-shaped JSON whose data is {"paid": true|false, "orderid": …}.
     */
    Map<String, Object> confirm(Map<String, String> form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Store.Order o = signedOrder(form);
        if (o == null) {
            reply.put("code", Api.ERROR);
            reply.put("CodeID", Api.ERROR);
            reply.put("msg", "订单不存在或签名有误");
            reply.put("data", null);
            return reply;
        }
        boolean paid = api.confirmPayment(o);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("paid", paid);
        data.put("orderid", o.id);
        reply.put("code", Api.OK);
        reply.put("CodeID", Api.OK);
        reply.put("msg", paid ? "支付成功" : "支付未完成：计费服务未确认付款");
        reply.put("data", data);
        return reply;
    }

    private static String row(String k, String v) {
        return "<div class=\"row\"><span>" + k + "</span><span>" + v + "</span></div>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * A page whose report(ok) calls the app's interface: android.success() / android.error(). Only a
     * page whose order is paid, or may be paid by the billing service, holds the success() call.
     */
    private static String page(String title, String body, String script, boolean canSucceed) {
        return "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title>"
                + "<style>body{font-family:sans-serif;margin:0;padding:16px;background:#f5f5f5;color:#222}"
                + ".card{background:#fff;border-radius:8px;padding:16px;margin-bottom:16px}"
                + ".price{font-size:32px;color:#e64340;text-align:center;margin:8px 0 16px}"
                + ".row{display:flex;justify-content:space-between;padding:6px 0;border-bottom:1px solid #eee;font-size:14px}"
                + "button{display:block;width:100%;padding:12px;margin:8px 0;border:0;border-radius:6px;background:#1e88e5;color:#fff;font-size:16px}"
                + "button.ghost{background:#fff;color:#1e88e5;border:1px solid #1e88e5}"
                + ".result{color:#e64340;text-align:center}.note{color:#888;font-size:12px}</style></head><body>"
                + body
                + "<script>\nfunction report(ok){ if(window.android){ "
                + (canSucceed ? "if(ok) window.android.success(); else " : "") + "window.android.error(); } }\n"
                + script + "</script></body></html>";
    }
}
