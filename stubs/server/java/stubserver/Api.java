/*
 * Serves the app's form-POST endpoints from the shared Store. handle finds the Route for a path
 * and joins that route's signed fields in their listed order. It then compares the md5 of that
 * text plus the key against the token field, ignoring case. Next, authorize resolves the acting
 * user from userId/userid and localetoken, and the route's handler builds the data. An ApiError
 * thrown at any of these steps becomes a Reply carrying its code and message; success gives code
 * "0" with Call.msg and the handler's data. Handlers change Store lists and counters in place. No
 * SMS is sent: login and bind codes are printed to the console stream. An order turns paid only
 * through confirmPayment, once Billing.isPaid agrees.
 */
package stubserver;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The app's form-POST endpoints (http/ApiService.kt). Each reply is the app's BaseResp:
 * {"code", "CodeID", "msg", "data"}; CodeID "0" carries data shaped like the app's bean, any other
 * code carries msg. Every request is checked the way the app signs it (RpcHelper.getMd5Sign: md5 of
 * the listed parameters in order, then the shared key; a device token in that list is the `iden`
 * parameter), and the user it names must come with that user's current `localetoken`.
 */
final class Api {

    static final String OK = "0";
    static final String ERROR = "1";
    static final String BAD_SIGN = "2";
    static final String TOKEN_EXPIRED = "4";
    static final String NO_VIP = "202";

    /** A refusal: becomes a reply with this CodeID and msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply: data, plus a msg for replies that carry one beside their data. */
    static final class Reply {
        final String code;
        final String msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private enum Auth {
        /** No user involved (hot searches, links, login, captcha). */
        NONE,
        /** Works without a user; a user id other than 0 must come with its current token. */
        OPTIONAL,
        /** Needs a logged-in user: named by userId/userid, or by localetoken where no id is sent. */
        REQUIRED
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final String[] signed;
        final Auth auth;
        final Handler handler;

        Route(String[] signed, Auth auth, Handler handler) {
            this.signed = signed;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: its form fields, the user it acts for (or null), the time. */
    static final class Call {
        final Map<String, String> params;
        Store.User user;
        final LocalDateTime now = LocalDateTime.now().withNano(0);
        String msg = "成功";

        Call(Map<String, String> params) {
            this.params = params;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final String base;
    private final String key;
    private final PrintStream console;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    Api(Store store, String base, String key, PrintStream console) {
        this.store = store;
        this.base = base;
        this.key = key;
        this.console = console;

        // path, signed params in order, who may call, handler
        route("AskAndAnswer/GetBestAnswer", Auth.OPTIONAL, this::getBestAnswer, "id", "username", "userid", "iden");
        route("AskAndAnswer/SearchAsk", Auth.OPTIONAL, this::searchAsk, "username", "userid", "iden");
        route("AskAndAnswer/CheckCanPhoto", Auth.OPTIONAL, this::checkCanPhoto, "username", "userid", "iden");
        route("AskCollection/GetAnswerrecordsCount", Auth.NONE, c -> store.answerRecordsBase + store.answerRecords);
        route("AskAndAnswer/GetAskInfo", Auth.OPTIONAL, this::getAskInfo, "id", "username", "userid", "iden");
        route("HotSearch/GetHotSearch", Auth.NONE, this::getHotSearch);
        route("AskCollection/GetAskCollection", Auth.REQUIRED, this::getAskCollection, "userId", "pageIndex", "pageSize");
        route("AskCollection/Add", Auth.REQUIRED, this::addCollection, "userid", "askid", "title");
        route("AskCollection/DelAskCollection", Auth.REQUIRED, this::clearCollections, "userId");
        route("AskCollection/CancelCollectionAskId", Auth.REQUIRED, this::cancelCollection, "userid", "askid");
        route("AskOrder/LoadAskVIPList", Auth.OPTIONAL, this::loadAskVipList, "userid", "iden");
        route("AskOrder/SaveAskWithH5LinkOrder", Auth.OPTIONAL, this::saveAskOrder, "username", "userid", "price", "paytype", "iden");
        route("Order/GetOrderList", Auth.REQUIRED, this::orderList, "userId", "pageIndex", "pageSize");
        route("Order/Del", Auth.REQUIRED, this::orderDel, "id");
        route("LinkAddress/GetLinkAddress", Auth.NONE, this::getLinkAddress, "Id");
        route("LinkAddress/GetAgreementsAndPolicies", Auth.NONE, this::getAgreements, "id");
        route("LinkAddress/GetShareAddress", Auth.OPTIONAL, this::getShareAddress, "Id", "userId");
        route("User/LoginP", Auth.NONE, this::loginByCode, "phone", "smscode", "loginip", "referrerid");
        route("User/LoginA", Auth.NONE, this::loginByPassword, "accountno", "password", "loginip");
        route("User/Captcha", Auth.NONE, c -> sendCaptcha(c, store.loginCaptchas, "登录"), "phone");
        route("User/BindPhoneCaptcha", Auth.NONE, c -> sendCaptcha(c, store.bindCaptchas, "绑定手机"), "phone");
        route("User/UpdatePhone", Auth.REQUIRED, this::updatePhone, "userId", "phone", "smsCode");
        route("User/Updatepassword", Auth.REQUIRED, this::updatePassword, "userId", "oldPassWord", "newPassWord");
        route("User/GetModel", Auth.REQUIRED, c -> userJson(c.user), "userId");
        route("GetVersionInfo", Auth.OPTIONAL, this::getVersionInfo, "userId");
        route("Partner/GetPartnerInfo", Auth.REQUIRED, this::getPartnerInfo, "userId");
        route("Partner/GetPartneryImage", Auth.REQUIRED, this::getPartnerImage, "userId");
        route("Partner/Add", Auth.REQUIRED, this::partnerAdd, "userId");
        route("Partner/GetPartnerBankInfo", Auth.REQUIRED, this::saveBankInfo, "userId", "bank", "bankno", "bankname");
        route("User/GetUserTypeCount", Auth.REQUIRED, this::getUserTypeCount, "userId");
        route("User/GetUserList", Auth.REQUIRED, this::getUserList, "userId", "userType", "orderBy", "pageIndex", "pageSize");
        route("Income/GetIncomeList", Auth.REQUIRED, this::getIncomeList, "searchType", "userId", "pageIndex", "pageSize");
        route("News/GetNewsUnreadTypeCount", Auth.OPTIONAL, this::getNewsUnreadTypeCount, "userId");
        route("News/GetNewsUnread", Auth.OPTIONAL, c -> c.user == null ? 0 : unread(c.user, 0), "userId");
        route("News/GetNewsList", Auth.REQUIRED, this::getNewsList, "userId", "level", "pageIndex", "pageSize");
        route("News/Del", Auth.REQUIRED, this::newsDel, "userId", "newsid");
        route("News/Add", Auth.REQUIRED, this::newsRead, "userId", "newsid");
        route("News/AddBatch", Auth.REQUIRED, this::newsReadAll, "userId", "level");
        route("News/GetModel", Auth.REQUIRED, this::newsDetail, "id");
        route("WithdrawApply/Add", Auth.REQUIRED, this::withdrawAdd, "userId", "amount");
        route("WithdrawApply/GetWithdrawApplyList", Auth.REQUIRED, this::withdrawList, "userId", "pageIndex", "pageSize");
    }

    private void route(String path, Auth auth, Handler handler, String... signed) {
        routes.put(path, new Route(signed, auth, handler));
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    Set<String> paths() {
        return routes.keySet();
    }

    /** Runs one endpoint; the caller holds the store's lock. */
    Reply handle(String path, Map<String, String> params) {
        Route r = routes.get(path);
        Call c = new Call(params);
        try {
            StringBuilder sb = new StringBuilder();
            for (String name : r.signed) sb.append(c.get(name));
            if (!sign(sb.toString()).equalsIgnoreCase(c.get("token"))) {
                throw new ApiError(BAD_SIGN, "签名校验失败，非法请求");
            }
            authorize(r.auth, c);
            Object data = r.handler.handle(c);
            return new Reply(OK, c.msg, data);
        } catch (ApiError e) {
            return new Reply(e.code, e.getMessage(), null);
        }
    }

    String sign(String joined) {
        return md5(joined + key);
    }

    private void authorize(Auth auth, Call c) {
        if (auth == Auth.NONE) return;
        String token = c.get("localetoken");
        String idParam = c.params.containsKey("userId") ? c.get("userId") : c.get("userid");
        int id = 0;
        try {
            id = Integer.parseInt(idParam.trim());
        } catch (NumberFormatException ignored) {
            // no user named
        }
        boolean named = c.params.containsKey("userId") || c.params.containsKey("userid");
        if (id != 0) {
            Store.User u = store.user(id);
            if (u == null || token.isEmpty() || !token.equals(u.usertoken)) {
                throw new ApiError(TOKEN_EXPIRED, "登录已失效，请重新登录");
            }
            c.user = u;
        } else if (auth == Auth.REQUIRED) {
            if (named || token.isEmpty()) throw new ApiError(TOKEN_EXPIRED, "请先登录");
            Store.User u = store.userByToken(token);
            if (u == null) throw new ApiError(TOKEN_EXPIRED, "登录已失效，请重新登录");
            c.user = u;
        }
    }

    // ================================================================ questions

    private Map<String, Object> askInfoJson(Store.Question q, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AddDate", Store.fmt(q.addDate));
        m.put("EndDate", Store.fmt(q.endDate));
        m.put("Status", q.status);
        m.put("collect_status", u != null && collection(u, q.id) != null ? 1 : 0);
        m.put("context", html(q.context));
        m.put("id", String.valueOf(q.id));
        m.put("isExistAnswer", q.answer != null);
        m.put("price", q.price);
        m.put("title", q.title);
        return m;
    }

    private String html(String s) {
        return s == null ? "" : s.replace("{BASE}", base);
    }

    private Store.Question questionOf(Call c, String param) {
        Store.Question q = store.question(c.getInt(param, -1));
        if (q == null) throw new ApiError(ERROR, "该问题不存在或已删除");
        return q;
    }

    private Object getAskInfo(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AskInfo", askInfoJson(questionOf(c, "id"), c.user));
        return m;
    }

    private Object getBestAnswer(Call c) {
        Store.Question q = questionOf(c, "id");
        if (!store.isMember(c.user)) throw new ApiError(NO_VIP, "最佳答案为会员专享，开通会员即可查看");
        List<Object> list = new ArrayList<>();
        if (q.answer == null) {
            c.msg = "暂无最佳答案";
        } else {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("AddDate", Store.fmt(q.answer.addDate));
            a.put("Askuserid", String.valueOf(q.askuserid));
            a.put("Askusername", q.askusername);
            a.put("Context", html(q.answer.context));
            a.put("id", q.answer.id);
            a.put("userid", q.answer.userid);
            a.put("username", q.answer.username);
            list.add(a);
            c.user.viewtimes++;
            store.answerRecords++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ZJAnswer", list);
        return m;
    }

    private Object checkCanPhoto(Call c) {
        if (!store.isMember(c.user)) throw new ApiError(NO_VIP, "拍照搜题为会员专享功能，开通会员即可使用");
        c.user.numberofphotos++;
        return "";
    }

    private Object searchAsk(Call c) {
        String keyword = normalize(c.get("keyword"));
        if (keyword.isEmpty()) throw new ApiError(ERROR, "请输入你想搜索的问题");
        int page = Math.max(1, c.getInt("page", 1));
        List<Object[]> scored = new ArrayList<>();
        for (Store.Question q : store.questions) {
            double s = score(keyword, q);
            if (s > 0) scored.add(new Object[]{q, s});
        }
        scored.sort(Comparator.comparingDouble((Object[] o) -> -(double) o[1])
                .thenComparingInt(o -> ((Store.Question) o[0]).id));
        List<Object> list = new ArrayList<>();
        int pageSize = 10;
        for (int i = (page - 1) * pageSize; i < Math.min(scored.size(), page * pageSize); i++) {
            list.add(askInfoJson((Store.Question) scored.get(i)[0], c.user));
        }
        if (page == 1 && !scored.isEmpty()) store.answerRecords++;
        return list;
    }

    /** Keeps letters, digits and CJK characters, lower-cased; drops HTML tags. */
    static String normalize(String s) {
        if (s == null) return "";
        String text = s.replaceAll("<[^>]*>", "").replace("&nbsp;", "");
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (Character.isLetterOrDigit(cp)) sb.appendCodePoint(Character.toLowerCase(cp));
        });
        return sb.toString();
    }

    /**
     * Title containing the keyword ranks first, then content containing it, then questions sharing
     * enough two-character pieces with it (OCR and voice text is seldom exact).
     */
    private static double score(String keyword, Store.Question q) {
        String title = normalize(q.title);
        String all = title + normalize(q.context);
        if (title.contains(keyword)) return 1000 - title.length() / 100.0;
        if (all.contains(keyword)) return 500;
        if (keyword.length() < 2) return 0;
        Set<String> grams = new HashSet<>();
        for (int i = 0; i + 2 <= keyword.length(); i++) grams.add(keyword.substring(i, i + 2));
        int hits = 0;
        for (String g : grams) if (all.contains(g)) hits++;
        double ratio = hits / (double) grams.size();
        double need = keyword.length() <= 8 ? 0.5 : 0.3;
        return hits >= 2 && ratio >= need ? ratio * 100 : 0;
    }

    private Object getHotSearch(Call c) {
        List<Object> list = new ArrayList<>();
        for (Store.HotSearch h : store.site.hotSearches) {
            if (h.isdel != 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("askid", h.askid);
            m.put("createname", h.createname);
            m.put("createtime", Store.fmt(h.createtime));
            m.put("id", h.id);
            m.put("isdel", h.isdel);
            m.put("linkaddress", h.type == 2 ? Store.absolute(base, h.linkaddress) : h.linkaddress);
            m.put("title", h.title);
            m.put("type", h.type);
            list.add(m);
        }
        return list;
    }

    // ================================================================ collections

    private Store.Collection collection(Store.User u, int askid) {
        for (Store.Collection col : store.collections) if (col.userid == u.id && col.askid == askid) return col;
        return null;
    }

    private Object getAskCollection(Call c) {
        List<Store.Collection> mine = new ArrayList<>();
        for (Store.Collection col : store.collections) if (col.userid == c.user.id) mine.add(col);
        mine.sort(Comparator.comparing((Store.Collection col) -> col.collectiontime).thenComparingInt(col -> col.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Collection col : page(mine, c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("askid", col.askid);
            m.put("collectiontime", Store.fmt(col.collectiontime));
            m.put("id", col.id);
            m.put("title", col.title);
            m.put("userid", col.userid);
            list.add(m);
        }
        return list;
    }

    private Object addCollection(Call c) {
        Store.Question q = questionOf(c, "askid");
        if (collection(c.user, q.id) != null) {
            c.msg = "已收藏";
            return "";
        }
        Store.Collection col = new Store.Collection();
        col.id = store.nextId(store.collections);
        col.userid = c.user.id;
        col.askid = q.id;
        // The app sends the question text as shown; an image in it shows as U+FFFC.
        String title = c.get("title").replace("\uFFFC", "").trim();
        col.title = title.isEmpty() ? q.title : title;
        col.collectiontime = c.now;
        store.collections.add(col);
        c.msg = "收藏成功";
        return "";
    }

    private Object cancelCollection(Call c) {
        int askid = c.getInt("askid", -1);
        store.collections.removeIf(col -> col.userid == c.user.id && col.askid == askid);
        c.msg = "已取消收藏";
        return "";
    }

    private Object clearCollections(Call c) {
        store.collections.removeIf(col -> col.userid == c.user.id);
        c.msg = "清空成功";
        return "";
    }

    // ================================================================ VIP and orders

    private Object loadAskVipList(Call c) {
        int answered = 0;
        for (Store.Question q : store.questions) if (q.answer != null) answered++;
        List<Object> plans = new ArrayList<>();
        for (Store.VipPlan p : store.site.vipPlans) {
            BigDecimal days = new BigDecimal(p.days);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("androidcostprice", p.androidcostprice);
            m.put("androiddayprice", new BigDecimal(p.androidprice).divide(days, 2, RoundingMode.HALF_UP).toPlainString());
            m.put("androidprice", p.androidprice);
            m.put("days", p.days);
            m.put("ioscostprice", p.ioscostprice);
            m.put("iosdayprice", new BigDecimal(p.iosprice).divide(days, 2, RoundingMode.HALF_UP).toPlainString());
            m.put("iosprice", p.iosprice);
            m.put("iospricecode", p.iospricecode);
            m.put("isrecommand", p.isrecommand);
            m.put("title", p.title);
            m.put("viptype", p.viptype);
            plans.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("askCount", answered);
        m.put("askId", c.getInt("askId", 0));
        m.put("isVip", store.isMember(c.user));
        m.put("viplist", plans);
        return m;
    }

    private Object saveAskOrder(Call c) {
        Store.VipPlan plan = store.plan(c.get("viptype"));
        if (plan == null) throw new ApiError(ERROR, "所选套餐不存在，请刷新后重试");
        BigDecimal price;
        try {
            price = new BigDecimal(c.get("price").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR, "订单金额有误");
        }
        if (price.compareTo(new BigDecimal(plan.androidprice)) != 0) throw new ApiError(ERROR, "套餐价格已变动，请刷新后重试");
        int paytype = c.getInt("paytype", 0);
        if (paytype != 1 && paytype != 2) throw new ApiError(ERROR, "请选择支付方式");

        Store.User u = c.user;
        String tempPassword = "";
        int referrer = c.getInt("referrerid", 0);
        if (u == null) {
            // Bought while logged out: the order goes to a new account whose name and password
            // the app shows after payment.
            u = newUser(c.now, referrer);
            tempPassword = randomPassword();
            u.password = md5(tempPassword);
        }
        int partnerUser = 0;
        if (referrer != u.id && store.isPartner(store.user(referrer))) partnerUser = referrer;
        else if (store.isPartner(store.user(u.referrerid))) partnerUser = u.referrerid;

        Store.Order o = new Store.Order();
        o.id = store.nextId(store.orders);
        o.orderno = store.nextOrderNo(c.now);
        o.userid = u.id;
        o.viptype = plan.viptype;
        o.title = plan.title;
        o.productName = plan.productName;
        o.validDays = Integer.parseInt(plan.days);
        o.price = Store.money(price);
        o.paypath = paytype;
        o.status = 0;
        o.creatime = c.now;
        o.askid = c.getInt("askid", 0);
        o.referrerid = referrer;
        o.partnerid = partnerUser;
        Store.Partner p = store.partner(partnerUser);
        o.seniorpartnerid = p == null ? 0 : p.seniorpartnerid;
        o.tempusername = tempPassword.isEmpty() ? "" : u.accountno;
        o.temppassword = tempPassword;
        store.orders.add(o);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("h5payaddress", payAddress(o));
        m.put("password", tempPassword);
        m.put("tempusername", o.tempusername);
        m.put("userid", u.id);
        return m;
    }

    /** The pay-an-order entrance, signed as MyOrderFragment signs it: md5(orderid + key). */
    String payAddress(Store.Order o) {
        String id = String.valueOf(o.id);
        return base + "ZhiFuH5/H5_PayOrderEntrance.aspx?orderid=" + id + "&token=" + sign(id);
    }

    private Object orderList(Call c) {
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders) if (o.userid == c.user.id) mine.add(o);
        mine.sort(Comparator.comparing((Store.Order o) -> o.creatime).thenComparingInt(o -> o.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.Order o : page(mine, c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("APPID", "");
            m.put("IsIos", 0);
            m.put("ProductName", o.productName);
            m.put("Title", o.title);
            m.put("ValidDays", o.validDays);
            m.put("askid", o.askid);
            m.put("creatime", Store.fmt(o.creatime));
            m.put("id", o.id);
            m.put("isinvoice", 0);
            m.put("orderno", o.orderno);
            m.put("partnerid", o.partnerid);
            m.put("password", "");
            m.put("paypath", o.paypath);
            m.put("payprice", o.payprice);
            m.put("paytime", Store.fmt(o.paytime));
            m.put("price", o.price);
            m.put("product_id", parseInt(o.viptype));
            m.put("referrerid", o.referrerid);
            m.put("seniorpartnerid", o.seniorpartnerid);
            m.put("status", o.status);
            m.put("tempusername", o.tempusername);
            m.put("userid", o.userid);
            m.put("userip", o.userip);
            list.add(m);
        }
        return list;
    }

    private Object orderDel(Call c) {
        Store.Order o = store.order(c.getInt("id", -1));
        if (o == null || o.userid != c.user.id) throw new ApiError(ERROR, "订单不存在");
        if (o.status == 1) throw new ApiError(ERROR, "已支付的订单不能删除");
        store.orders.remove(o);
        c.msg = "删除成功";
        return "";
    }

    /**
     * The pay page's confirm button: asks the billing service, and only on its word marks the
     * order paid (which is what makes the buyer a member and credits the partner).
     */
    boolean confirmPayment(Store.Order o) {
        if (o.status == 1) return true;
        if (!Billing.isPaid()) return false;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.status = 1;
        o.paytime = now;
        o.payprice = o.price;
        Store.User u = store.user(o.userid);
        if (u != null) {
            addNews(u.id, 1, 2, "会员开通成功", "您已成功开通" + o.title + "，会员有效期至"
                    + Store.fmt(store.memberEnd(u)) + "。", now);
            if (o.partnerid > 0) {
                BigDecimal share = store.share(new BigDecimal(o.payprice));
                addNews(o.partnerid, 2, 2, "您邀请的用户开通了会员", "您邀请的用户 " + u.accountno + " 开通了"
                        + o.title + "，您获得分成" + Store.money(share) + "元。", now);
            }
        }
        return true;
    }

    // ================================================================ links

    private Object getLinkAddress(Call c) {
        Store.Link l = store.site.links.get(c.get("Id").trim());
        if (l == null) throw new ApiError(ERROR, "链接地址不存在");
        return linkJson(l, linkUrl(l.url));
    }

    /** A page path becomes an address on this server; a plain value (a QQ number) stays as it is. */
    private String linkUrl(String url) {
        if (url == null) return null;
        return url.contains("/") || url.endsWith(".html") ? Store.absolute(base, url) : url;
    }

    private static Map<String, Object> linkJson(Store.Link l, String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", l.content);
        m.put("name", l.name);
        m.put("remark", l.remark);
        m.put("title", l.title);
        m.put("type", l.type);
        m.put("url", url);
        return m;
    }

    private Object getAgreements(Call c) {
        if (!"11".equals(c.get("id").trim())) throw new ApiError(ERROR, "协议不存在");
        Store.Agreements a = store.site.agreements;
        List<Object> links = new ArrayList<>();
        for (Store.AgreementLink l : a.linklist) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("desc", l.desc);
            m.put("xieyifile", l.xieyifile);
            m.put("xieyiname", l.xieyiname);
            m.put("xieyipath", Store.absolute(base, l.xieyipath));
            links.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("agreebuttontext", a.agreebuttontext);
        m.put("content", a.content);
        m.put("disagreebuttontext", a.disagreebuttontext);
        m.put("linklist", links);
        m.put("title", a.title);
        m.put("welcome", a.welcome);
        return m;
    }

    private Object getShareAddress(Call c) {
        if (!"8".equals(c.get("Id").trim())) throw new ApiError(ERROR, "链接地址不存在");
        Store.Link l = store.site.share;
        String url = Store.absolute(base, l.url) + (c.user == null ? "" : "?utbuid=" + c.user.id);
        return linkJson(l, url);
    }

    // ================================================================ accounts

    /** The request's phone number, which must be a mainland mobile number. */
    private static String phoneOf(Call c) {
        String phone = c.get("phone").trim();
        if (!PHONE.matcher(phone).matches()) throw new ApiError(ERROR, "请输入正确的手机号");
        return phone;
    }

    private Object sendCaptcha(Call c, Map<String, Store.Captcha> box, String purpose) {
        String phone = phoneOf(c);
        Store.Captcha cap = new Store.Captcha();
        cap.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        cap.expires = c.now.plusMinutes(30);
        box.put(phone, cap);
        // SMS is a device: the code goes to this console instead of a phone.
        console.println("[stub-server] SMS " + purpose + "验证码 to " + phone + ": " + cap.code + " (30分钟内有效)");
        console.flush();
        c.msg = "发送成功";
        return "";
    }

    private static void useCaptcha(Map<String, Store.Captcha> box, String phone, String code, LocalDateTime now) {
        Store.Captcha cap = box.get(phone);
        if (cap == null || cap.expires.isBefore(now) || !cap.code.equals(code.trim())) {
            throw new ApiError(ERROR, "验证码错误或已过期");
        }
        box.remove(phone);
    }

    private Store.User newUser(LocalDateTime now, int referrer) {
        Store.User u = new Store.User();
        u.id = store.nextId(store.users);
        u.accountno = "ytb" + (100000 + u.id);
        u.registertime = now;
        u.referrerid = referrer != u.id && store.user(referrer) != null ? referrer : 0;
        store.users.add(u);
        return u;
    }

    private Object login(Store.User u, Call c) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        u.usertoken = hex(b);
        u.logincount++;
        u.logintime = c.now;
        c.msg = "登录成功";
        return userJson(u);
    }

    private Object loginByCode(Call c) {
        String phone = phoneOf(c);
        useCaptcha(store.loginCaptchas, phone, c.get("smscode"), c.now);
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            u = newUser(c.now, c.getInt("referrerid", 0));
            u.cellphone = phone;
        }
        return login(u, c);
    }

    private Object loginByPassword(Call c) {
        Store.User u = store.userByAccountOrPhone(c.get("accountno").trim());
        if (u == null || u.password.isEmpty() || !u.password.equalsIgnoreCase(c.get("password"))) {
            throw new ApiError(ERROR, "账号或密码错误");
        }
        return login(u, c);
    }

    private Object updatePhone(Call c) {
        String phone = phoneOf(c);
        Store.User other = store.userByPhone(phone);
        if (other != null && other != c.user) throw new ApiError(ERROR, "该手机号已绑定其他账号");
        useCaptcha(store.bindCaptchas, phone, c.get("smsCode"), c.now);
        c.user.cellphone = phone;
        c.msg = "绑定成功";
        return "";
    }

    private Object updatePassword(Call c) {
        if (c.user.password.isEmpty()) throw new ApiError(ERROR, "该账号未设置密码");
        if (!c.user.password.equalsIgnoreCase(c.get("oldPassWord"))) throw new ApiError(ERROR, "原密码错误");
        String fresh = c.get("newPassWord").trim();
        if (fresh.isEmpty()) throw new ApiError(ERROR, "新密码不能为空");
        c.user.password = fresh.toLowerCase();
        c.msg = "密码修改成功";
        return "";
    }

    private Map<String, Object> userJson(Store.User u) {
        LocalDateTime end = store.memberEnd(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", u.id);
        m.put("accountno", u.accountno);
        m.put("cellphone", u.cellphone);
        m.put("ismember", store.isMember(u) ? 1 : 0);
        m.put("ispartner", store.isPartner(u) ? 1 : 0);
        m.put("logincount", u.logincount);
        m.put("loginstatus", u.usertoken.isEmpty() ? 0 : 1);
        m.put("logintime", Store.fmt(u.logintime));
        m.put("member_endtime", end == null ? null : Store.fmt(end));
        m.put("member_opentime", end == null ? null : Store.fmt(store.memberStart(u)));
        m.put("numberofphotos", u.numberofphotos);
        // The app only asks whether a password is set; the hash itself is not handed out.
        m.put("password", u.password.isEmpty() ? "" : "******");
        m.put("phoneid", u.phoneid);
        m.put("referrerid", u.referrerid);
        m.put("registertime", Store.fmt(u.registertime));
        m.put("status", u.status);
        m.put("usertoken", u.usertoken);
        m.put("viewtimes", u.viewtimes);
        m.put("isreceivenotice", u.isreceivenotice);
        return m;
    }

    private Object getVersionInfo(Call c) {
        Store.Version v = store.version;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CreateTime", Store.fmt(v.createTime));
        m.put("Isforce", v.Isforce);
        m.put("content", v.content);
        m.put("id", v.id);
        m.put("recent_force_version", v.recent_force_version);
        m.put("recent_force_versioncode", v.recent_force_versioncode);
        m.put("updateurl", Store.absolute(base, v.updateurl));
        m.put("version", v.version);
        m.put("versioncode", v.versioncode);
        return m;
    }

    // ================================================================ partner

    private Store.Partner partnerOf(Call c) {
        Store.Partner p = store.partner(c.user.id);
        if (p == null) throw new ApiError(ERROR, "您还不是合伙人");
        return p;
    }

    private Object getPartnerInfo(Call c) {
        Store.Partner p = partnerOf(c);
        int uid = c.user.id;
        int members = 0, partnersInvited = 0;
        List<Store.User> invited = store.invited(uid);
        for (Store.User u : invited) {
            if (store.isMember(u)) members++;
            if (store.isPartner(u)) partnersInvited++;
        }
        BigDecimal applied = store.withdrawn(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("applicationtime", Store.fmt(p.applicationtime));
        m.put("auditexplain", null);
        m.put("auditpeople", null);
        m.put("auditstatus", p.auditstatus);
        m.put("audittime", Store.fmt(p.audittime));
        m.put("bank", p.bank);
        m.put("bankname", p.bankname);
        m.put("bankno", p.bankno);
        m.put("id", p.id);
        m.put("membernum", String.valueOf(members));
        m.put("seniorpartnerid", String.valueOf(p.seniorpartnerid));
        m.put("subordinatepartnernum", String.valueOf(partnersInvited));
        m.put("unsettledamount", Store.money(store.unsettled(uid)));
        m.put("userid", uid);
        m.put("usernum", String.valueOf(invited.size()));
        m.put("withdrawnamount", Store.money(store.withdrawable(uid)));
        m.put("withdrawntotalamount", Store.money(applied));
        m.put("IncomeTotal", Store.money(store.incomeTotal(uid)));
        return m;
    }

    private Object getPartnerImage(Call c) {
        Store.Partner p = partnerOf(c);
        List<String> urls = new ArrayList<>();
        for (String s : store.site.posters) urls.add(Store.absolute(base, s));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createtime", Store.fmt(store.site.postersTime));
        m.put("id", 1);
        m.put("imageurllist", urls);
        m.put("partnerid", p.id);
        m.put("userid", c.user.id);
        return m;
    }

    private Object partnerAdd(Call c) {
        if (store.partner(c.user.id) != null) {
            c.msg = "您已经是合伙人";
            return "";
        }
        if (c.user.cellphone.isEmpty()) throw new ApiError(ERROR, "请先绑定手机号");
        Store.Partner p = new Store.Partner();
        p.id = store.nextId(store.partners);
        p.userid = c.user.id;
        p.applicationtime = c.now;
        p.auditstatus = "1";
        p.audittime = c.now;
        p.seniorpartnerid = store.isPartner(store.user(c.user.referrerid)) ? c.user.referrerid : 0;
        store.partners.add(p);
        addNews(c.user.id, 2, 2, "恭喜您成为优题宝合伙人",
                "您的合伙人申请已通过。邀请好友开通会员，即可获得订单金额" + store.site.incomePercentage + "%的分成。", c.now);
        c.msg = "申请成功";
        return "";
    }

    private Object saveBankInfo(Call c) {
        Store.Partner p = partnerOf(c);
        String bank = c.get("bank").trim();
        String no = c.get("bankno").replaceAll("\\s", "");
        String holder = c.get("bankname").trim();
        if (bank.isEmpty() || holder.isEmpty()) throw new ApiError(ERROR, "请填写完整的银行卡信息");
        if (!no.matches("\\d{12,19}")) throw new ApiError(ERROR, "银行卡号格式不正确");
        p.bank = bank;
        p.bankno = no;
        p.bankname = holder;
        c.msg = "保存成功";
        return "";
    }

    private Object getUserTypeCount(Call c) {
        partnerOf(c);
        int members = 0, partnersInvited = 0;
        List<Store.User> invited = store.invited(c.user.id);
        for (Store.User u : invited) {
            if (store.isMember(u)) members++;
            if (store.isPartner(u)) partnersInvited++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Invitation", String.valueOf(invited.size()));
        m.put("Member", String.valueOf(members));
        m.put("Partner", String.valueOf(partnersInvited));
        return m;
    }

    private static final String[] USER_TYPES = {"", "普通用户", "会员", "合伙人", "会员/合伙人"};

    private Object getUserList(Call c) {
        partnerOf(c);
        int type = c.getInt("userType", 0);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.invited(c.user.id)) {
            if (type <= 0 || type >= USER_TYPES.length || USER_TYPES[type].equals(store.userType(u))) list.add(u);
        }
        Comparator<Store.User> byTime = Comparator.comparing((Store.User u) -> u.registertime).thenComparingInt(u -> u.id);
        list.sort("asc".equalsIgnoreCase(c.get("orderBy")) ? byTime : byTime.reversed());
        List<Object> out = new ArrayList<>();
        for (Store.User u : page(list, c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uesrtype", store.userType(u));
            m.put("accountno", u.accountno);
            m.put("registertime", Store.fmt(u.registertime));
            out.add(m);
        }
        return out;
    }

    private Object getIncomeList(Call c) {
        partnerOf(c);
        LocalDateTime today = LocalDate.now().atStartOfDay();
        int type = c.getInt("searchType", 0);
        List<Store.Income> list = new ArrayList<>();
        for (Store.Income i : store.incomes(c.user.id)) {
            boolean in;
            switch (type) {
                case 1: // yesterday
                    in = !i.time.isBefore(today.minusDays(1)) && i.time.isBefore(today);
                    break;
                case 2: // last 7 days
                    in = !i.time.isBefore(today.minusDays(6));
                    break;
                case 3: // last 30 days
                    in = !i.time.isBefore(today.minusDays(29));
                    break;
                default:
                    in = true;
            }
            if (in) list.add(i);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Income i : page(list, c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountno", i.accountno);
            m.put("income_amount", Store.money(i.amount));
            m.put("incometime", Store.fmt(i.time));
            m.put("orderprice", Store.money(i.orderprice));
            m.put("percentage", i.percentage);
            out.add(m);
        }
        return out;
    }

    private Object withdrawAdd(Call c) {
        Store.Partner p = partnerOf(c);
        if (p.bankno.isEmpty()) throw new ApiError(ERROR, "请先添加银行卡");
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.get("amount").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) throw new ApiError(ERROR, "提现金额必须大于0");
        if (amount.stripTrailingZeros().scale() > 0) throw new ApiError(ERROR, "提现金额须为整数（元）");
        if (amount.compareTo(store.withdrawable(c.user.id)) > 0) throw new ApiError(ERROR, "可提现余额不足");
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = store.nextId(store.withdrawals);
        w.userid = c.user.id;
        w.amount = amount.intValueExact();
        w.bank = p.bank;
        w.applytime = c.now;
        w.status = 0;
        store.withdrawals.add(w);
        addNews(c.user.id, 2, 2, "提现申请已提交", "您申请提现" + w.amount + "元到" + p.bank + "（尾号"
                + p.bankno.substring(Math.max(0, p.bankno.length() - 4)) + "），将于每月20-25日审核打款。", c.now);
        c.msg = "提现申请已提交";
        return "";
    }

    private Object withdrawList(Call c) {
        partnerOf(c);
        List<Store.Withdrawal> mine = new ArrayList<>();
        for (Store.Withdrawal w : store.withdrawals) if (w.userid == c.user.id) mine.add(w);
        mine.sort(Comparator.comparing((Store.Withdrawal w) -> w.applytime).thenComparingInt(w -> w.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Withdrawal w : page(mine, c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BankName", w.bank);
            m.put("amount", w.amount);
            m.put("applytime", Store.fmt(w.applytime));
            m.put("id", w.id);
            m.put("review", w.review);
            m.put("reviewexplanation", w.reviewexplanation);
            m.put("reviewtime", Store.fmt(w.reviewtime));
            m.put("status", w.status);
            m.put("userid", w.userid);
            out.add(m);
        }
        return out;
    }

    // ================================================================ news

    private void addNews(int userid, int level, int type, String title, String context, LocalDateTime now) {
        Store.News n = new Store.News();
        n.id = store.nextId(store.news);
        n.userid = userid;
        n.level = level;
        n.type = type;
        n.title = title;
        n.context = context;
        n.createtime = now;
        store.news.add(n);
    }

    private List<Store.News> newsOf(Store.User u, int level) {
        List<Store.News> list = new ArrayList<>();
        for (Store.News n : store.news) {
            if (n.userid == u.id && !n.deleted && (level == 0 || n.level == level)) list.add(n);
        }
        list.sort(Comparator.comparing((Store.News n) -> n.createtime).thenComparingInt(n -> n.id).reversed());
        return list;
    }

    private int unread(Store.User u, int level) {
        int count = 0;
        for (Store.News n : newsOf(u, level)) if (!n.read) count++;
        return count;
    }

    private Store.News newsItem(Call c, String param) {
        int id = c.getInt(param, -1);
        for (Store.News n : store.news) if (n.id == id && n.userid == c.user.id && !n.deleted) return n;
        throw new ApiError(ERROR, "消息不存在或已删除");
    }

    private Object getNewsUnreadTypeCount(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newsAll", String.valueOf(c.user == null ? 0 : unread(c.user, 0)));
        m.put("sysUnread", String.valueOf(c.user == null ? 0 : unread(c.user, 1)));
        m.put("partnerUnread", String.valueOf(c.user == null ? 0 : unread(c.user, 2)));
        return m;
    }

    private Object getNewsList(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.News n : page(newsOf(c.user, c.getInt("level", 0)), c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("title", n.title);
            m.put("createtime", Store.fmt(n.createtime));
            m.put("context", n.context.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim());
            m.put("status", n.read ? 1 : 0);
            m.put("level", n.level);
            m.put("type", n.type);
            out.add(m);
        }
        return out;
    }

    private Object newsDel(Call c) {
        newsItem(c, "newsid").deleted = true;
        c.msg = "删除成功";
        return "";
    }

    private Object newsRead(Call c) {
        newsItem(c, "newsid").read = true;
        return "";
    }

    private Object newsReadAll(Call c) {
        for (Store.News n : newsOf(c.user, c.getInt("level", 0))) n.read = true;
        return "";
    }

    private Object newsDetail(Call c) {
        Store.News n = newsItem(c, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("context", html(n.context));
        m.put("createtime", Store.fmt(n.createtime));
        m.put("level", n.level);
        return m;
    }

    // ================================================================ helpers

    /** pageIndex (from 1) and pageSize of the call. */
    private static <T> List<T> page(List<T> all, Call c) {
        int index = Math.max(1, c.getInt("pageIndex", 1));
        int size = Math.min(100, Math.max(1, c.getInt("pageSize", 10)));
        int from = (index - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String randomPassword() {
        String lower = "abcdefghjkmnpqrstuvwxyz", upper = "ABCDEFGHJKMNPQRSTUVWXYZ", digits = "23456789";
        String all = lower + upper + digits;
        StringBuilder sb = new StringBuilder();
        sb.append(upper.charAt(RANDOM.nextInt(upper.length())));
        sb.append(lower.charAt(RANDOM.nextInt(lower.length())));
        sb.append(digits.charAt(RANDOM.nextInt(digits.length())));
        while (sb.length() < 8) sb.append(all.charAt(RANDOM.nextInt(all.length())));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
