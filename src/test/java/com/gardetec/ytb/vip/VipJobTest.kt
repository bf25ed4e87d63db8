/*
 * Robolectric tests of the VIP center (plans, payment, result screens) and of the my-orders list
 * (paying, cancelling, paging, expired session), run against the stub server held in `server`.
 * Each test takes the screen flow a person would. A click records an Intent, started() takes it
 * from the shadow application, and open() creates the next activity from it, so the order of
 * started() calls must match the order in which the app starts activities. No web engine runs on
 * the host. The pay page is therefore fetched over HTTP (page), and its confirm button is imitated
 * by payOnPage, which posts to the server and then calls the app's `android` interface.
 */
package com.gardetec.ytb.vip

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.order.MyOrderActivity
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.ui.user.vip.VipViewModel
import com.gardetec.ytb.ui.user.vip.result.VipResultActivity
import com.gardetec.ytb.ui.user.vip.result.login.VipResultLoginActivity
import com.gardetec.ytb.ui.web.PayWebActivity
import com.gardetec.ytb.utils.IpUtils
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.weight.webview.X5WebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Billing
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs 13 (VIP center, payment) and 14 (my orders). The billing stand-in answers unpaid; only the
 * two tests of a payment that is made switch it to paid, and it is reset after each test.
 */
@RunWith(RobolectricTestRunner::class)
class VipJobTest : JobTest() {


    // ------------------------------------------------------------------ job 13: VIP center

    @Test
    fun vipCenterFromMinePageOrdersAPlanAndAnUnpaidPaymentShowsTheFailureScreen() {
        loginAsDemo()
        // WeChat is the payment method selected by default. Without this package the VIP center
        // refuses to place the order (see the next test).
        installWeChat()
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tabMine).performClick()
        frames()
        main.findViewById<View>(R.id.vipTimeTv).performClick()
        val vip = open(VipActivity::class.java, started())
        // The server offers four plans and the first is preselected, so the total starts at 30.00.
        until { rowsOf(vip, R.id.vipRecycler).size == 4 }
        assertEquals("总价 30.00元", text(vip, R.id.amountTv))
        assertEquals(View.GONE, vip.findViewById<View>(R.id.toLoginTv).visibility)
        // Row 1 costs 68.00, and the pay page for it names 季卡会员.
        row(vip, R.id.vipRecycler, 1).performClick()
        assertEquals("总价 68.00元", text(vip, R.id.amountTv))

        vip.findViewById<View>(R.id.openNewTv).performClick()
        val pay = open(PayWebActivity::class.java, started())
        assertTrue(page(pay).contains("季卡会员"))
        payOnPage(pay)
        val result = started()
        assertEquals(VipResultActivity::class.java.name, result.component?.className)
        assertTrue(pay.isFinishing)

        val screen = open(VipResultActivity::class.java, result)
        assertEquals("开通失败", text(screen, R.id.vipResultTv))
        assertEquals("重新支付", text(screen, R.id.vipResultBtn1))
        screen.findViewById<View>(R.id.vipResultBtn2).performClick()
        // The second button on the failure screen goes to customer service through QQ. QQ is not
        // installed, so only this toast appears.
        until { ShadowToast.getTextOfLatestToast() == "你还未安装QQ，请先安装" }
        // The 重新支付 button closes the result screen, and the user is still not a member.
        screen.findViewById<View>(R.id.vipResultBtn1).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(UserStore.isMember())
    }

    @Test
    fun withoutTheChosenWalletAppNoOrderIsPlaced() {
        loginAsDemo()
        val vip = open(VipActivity::class.java)
        until { rowsOf(vip, R.id.vipRecycler).size == 4 }
        vip.findViewById<View>(R.id.openNewTv).performClick()
        // WeChat is not installed, so tapping the button only shows a toast. Alipay is then
        // chosen, and it is missing too.
        assertEquals("未安装微信，请更换支付方式", ShadowToast.getTextOfLatestToast())
        vip.findViewById<View>(R.id.payByAliTv).performClick()
        vip.findViewById<View>(R.id.openNewTv).performClick()
        assertEquals("未安装支付宝，请更换支付方式", ShadowToast.getTextOfLatestToast())
        settle()
        // No activity was started by either tap, so no pay screen and no order exist.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // Alipay counts as present once an activity resolves alipays: links. WeChat, by contrast,
        // is set up through installWeChat as an installed package.
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(alipay,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" } })
        vip.findViewById<View>(R.id.openNewTv).performClick()
        assertTrue(page(open(PayWebActivity::class.java, started())).contains("支付宝"))
    }

    @Test
    fun afterRefreshTheOrderIsForTheFirstPlanAgain() {
        loginAsDemo()
        installWeChat()
        val vip = open(VipActivity::class.java)
        until { rowsOf(vip, R.id.vipRecycler).size == 4 }
        row(vip, R.id.vipRecycler, 3).performClick()
        assertEquals("总价 198.00元", text(vip, R.id.amountTv))
        // Refreshing reloads the plans and the selection returns to the first one: 198.00 goes
        // back to 30.00, and the order placed is for 月卡会员.
        vip.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
        until { text(vip, R.id.amountTv) == "总价 30.00元" }
        vip.findViewById<View>(R.id.openNewTv).performClick()
        assertTrue(page(open(PayWebActivity::class.java, started())).contains("月卡会员"))
    }

    @Test
    fun aPaymentMadeWhileLoggedInMakesAMemberAndClosesTheCentre() {
        loginAsDemo()
        installWeChat()
        val vip = open(VipActivity::class.java)
        until { rowsOf(vip, R.id.vipRecycler).size == 4 }
        vip.findViewById<View>(R.id.openNewTv).performClick()
        val pay = open(PayWebActivity::class.java, started())
        // Set before payOnPage, so the server's confirm reply says paid and the bridge's success
        // method is called.
        Billing.setPaid(true)
        payOnPage(pay)
        val result = started()
        // Membership is already recorded before the result screen is created from its Intent.
        assertTrue(UserStore.isMember())
        val screen = open(VipResultActivity::class.java, result)
        assertEquals("开通成功", text(screen, R.id.vipResultTv))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.vipResultBtn2).visibility)
        // back in the VIP center, which closes now that the user is a member
        returnTo(vip)
        assertTrue(vip.isFinishing)
    }

    @Test
    fun aLoggedOutBuyerWhosePaymentIsMadeGetsATemporaryAccountAndCanBindAPhone() {
        val console = ByteArrayOutputStream()
        server.stop()
        // There is no login in this test. The server is restarted with its console captured, so
        // the SMS code it prints for the phone binding can be read below.
        server = StubServer.start(StubServer.Options().console(PrintStream(console, true, "UTF-8")))
        installWeChat()
        val vip = open(VipActivity::class.java)
        until { rowsOf(vip, R.id.vipRecycler).size == 4 }
        // While logged out, the login link is visible and opens LoginActivity. started() consumes
        // that Intent, so the next started() returns the pay screen.
        vip.findViewById<View>(R.id.toLoginTv).performClick()
        assertEquals(LoginActivity::class.java.name, started().component?.className)

        vip.findViewById<View>(R.id.openNewTv).performClick()
        val pay = open(PayWebActivity::class.java, started())
        Billing.setPaid(true)
        payOnPage(pay)
        // When the buyer is logged out, a paid order leads to VipResultLoginActivity instead of
        // VipResultActivity. That screen shows a temporary account and its password.
        val screen = open(VipResultLoginActivity::class.java, started())
        val account = text(screen, R.id.accountTv)
        assertTrue(account.isNotEmpty() && text(screen, R.id.pwdTv).isNotEmpty())
        // the screen logs in with the temporary account, which the payment made a member
        until { UserStore.isLogin() && UserStore.isMember() }

        screen.findViewById<View>(R.id.bindingThisPhoneTv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.accountEt).setText("13900000077")
        dialog.findViewById<View>(R.id.getCodeTv).performClick()
        // The code is taken from the console line the stub server prints for this number, e.g. "to
        // 13900000077: 123456" gives 123456.
        val sms = Regex("to 13900000077: (\\d+)")
        until { sms.containsMatchIn(console.toString("UTF-8")) }
        dialog.findViewById<EditText>(R.id.pwdEt).setText(sms.find(console.toString("UTF-8"))!!.groupValues[1])
        dialog.findViewById<View>(R.id.sureBtn).performClick()
        // A successful binding closes the screen and stores the bound phone number.
        until { screen.isFinishing }
        assertEquals("13900000077", UserStore.getPhone())
    }

    @Test
    fun thePayPageHandsWalletLinksToTheWalletAndLoadsOtherLinksOnce() {
        // A bare Activity serves only as the context for actionStart. The Intent it records is the
        // one the pay screen is created from.
        PayWebActivity.actionStart(open(Activity::class.java), "支付", BASE_URL + "ZhiFuH5/H5_PayOrderEntrance.aspx")
        val web = webOf(open(PayWebActivity::class.java, started()))
        val client = shadowOf(web).webViewClient
        // Both wallet schemes are claimed by the client (true is returned), and each is started as
        // an Intent whose data is the link itself.
        for (wallet in listOf("alipays://platformapi/startApp?appId=20000067", "weixin://wap/pay?prepayid=1")) {
            assertTrue(client.shouldOverrideUrlLoading(web, wallet))
            assertEquals(wallet, started().dataString)
        }
        val next = BASE_URL + "pages/customer_service.html"
        // An ordinary link is also claimed. The page then loads it once, itself, with BASE_URL as
        // the Referer header, rather than leaving the web view to load it a second time.
        assertTrue(client.shouldOverrideUrlLoading(web, next))
        assertEquals(next, shadowOf(web).lastLoadedUrl)
        assertEquals(BASE_URL, shadowOf(web).lastAdditionalHttpHeaders["Referer"])
    }

    @Test
    fun withoutTheWalletAppThePayPageAsksForAnotherWayAndItsCustomerServiceAnswers() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves a start, as a device does. The weixin link therefore fails, and the pay page
        // shows the toast for a missing WeChat.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        PayWebActivity.actionStart(open(Activity::class.java), "支付", BASE_URL + "ZhiFuH5/H5_PayOrderEntrance.aspx")
        val web = webOf(open(PayWebActivity::class.java, started()))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"))
        assertEquals("未安装微信，请更换支付方式", ShadowToast.getTextOfLatestToast())

        val bridge = shadowOf(web).getJavascriptInterface("android")
        // The bridge method runs through onJavaBridge, on the thread a web engine would call it
        // from, not on the main thread.
        onJavaBridge { bridge.javaClass.getMethod("customerService").invoke(bridge) }
        until { ShadowToast.getTextOfLatestToast() == "你还未安装QQ，请先安装" }
        // With QQ missing, customer service shows only the toast, and the latest dialog is not
        // left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // ------------------------------------------------------------------ job 14: my orders

    @Test
    fun myOrdersFromMinePageListsPaysAndCancels() {
        loginAsDemo()
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tabMine).performClick()
        frames()
        main.findViewById<View>(R.id.myOrderTv).performClick()
        val orders = open(MyOrderActivity::class.java, started())
        // The demo account starts with three orders. The first is unpaid, and the third offers no
        // cancel button.
        until { orderRows(orders).size == 3 }
        assertEquals("未支付", text(row(orders, R.id.myOrderRecycler, 0), R.id.orderStateTv))
        assertEquals(View.GONE, row(orders, R.id.myOrderRecycler, 2).findViewById<View>(R.id.cancelOrderTv).visibility)

        row(orders, R.id.myOrderRecycler, 0).findViewById<View>(R.id.payNowTv).performClick()
        val pay = open(PayWebActivity::class.java, started())
        // The pay page for an existing order carries its order number and the 确认支付 button.
        assertTrue(page(pay).contains(orderRows(orders)[0].orderno) && page(pay).contains("确认支付"))

        val cancelled = orderRows(orders)[0].id
        row(orders, R.id.myOrderRecycler, 0).findViewById<View>(R.id.cancelOrderTv).performClick()
        // Cancelling removes the row at once and shows 删除成功. The refresh that follows checks that
        // the server also dropped that order, and does not just hide it locally.
        until { orderRows(orders).size == 2 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        orders.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
        settle()
        assertEquals(2, orderRows(orders).size)
        assertTrue(orderRows(orders).none { it.id == cancelled })

        // The right-hand icon of the title bar opens customer service, which ends in the
        // missing-QQ toast.
        orders.findViewById<View>(R.id.right2Iv).performClick()
        until { ShadowToast.getTextOfLatestToast() == "你还未安装QQ，请先安装" }
    }

    @Test
    fun aRecreatedOrderPageListsEachOrderOnceAfterADelete() {
        loginAsDemo()
        val orders = open(MyOrderActivity::class.java)
        until { orderRows(orders).size == 3 }
        row(orders, R.id.myOrderRecycler, 0).findViewById<View>(R.id.cancelOrderTv).performClick()
        until { orderRows(orders).size == 2 }
        val kept = orderRows(orders).map { it.id }

        // The recreated activity loads the list again. After it settles, it must hold the same two
        // ids in the same order, with none listed twice.
        val again = recreate(orders)
        until { orderRows(again).size == 2 }
        settle()
        assertEquals(kept, orderRows(again).map { it.id })
    }

    @Test
    fun pullToRefreshStartsAgainFromTheFirstPage() {
        loginAsDemo()
        // 3 existing orders plus 8 gives 11. The first load shows 10, and scrolling to the end
        // loads the 11th, so a page holds 10 orders here.
        repeat(8) { placeOrder() }
        val orders = open(MyOrderActivity::class.java)
        until { orderRows(orders).size == 10 }
        val recycler = orders.findViewById<RecyclerView>(R.id.myOrderRecycler)
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        frames()
        until { orderRows(orders).size == 11 }
        val before = orderRows(orders).map { it.id }

        // A 12th order is added before refreshing. Success is a first row whose id was not listed
        // before, and a list with no id twice shows the old pages were not appended to the new
        // one.
        placeOrder()
        orders.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
        // the first page again, now headed by the new order (and, scrolled to the end, the rest)
        until { orderRows(orders).firstOrNull()?.id?.let { it !in before } == true }
        assertEquals(orderRows(orders).size, orderRows(orders).map { it.id }.distinct().size)
    }

    @Test
    fun anExpiredSessionMarksTheOrderPageFailedAndOpensLogin() {
        loginAsDemo()
        val orders = open(MyOrderActivity::class.java)
        until { orderRows(orders).size == 3 }
        // Logging the same account in elsewhere ends this session on the server. The refresh must
        // then mark loading as failed and open LoginActivity.
        loginElsewhere()
        orders.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
        val adapter = orders.findViewById<RecyclerView>(R.id.myOrderRecycler).adapter as BaseQuickAdapter<*, *>
        until { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(LoginActivity::class.java.name, started().component?.className)
    }

    // ------------------------------------------------------------------ helpers

    private fun started(): Intent {
        var intent: Intent? = null
        // Polls until the shadow application has a recorded start. nextStartedActivity also
        // removes that Intent, so each call returns a different start.
        until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun text(parent: Activity, id: Int) = parent.findViewById<TextView>(id).text.toString()

    private fun text(parent: View, id: Int) = parent.findViewById<TextView>(id).text.toString()

    private fun rowsOf(activity: Activity, recyclerId: Int): List<*> =
        (activity.findViewById<RecyclerView>(recyclerId).adapter as BaseQuickAdapter<*, *>).data

    @Suppress("UNCHECKED_CAST")
    private fun orderRows(activity: Activity) = rowsOf(activity, R.id.myOrderRecycler) as List<Order>

    private fun row(activity: Activity, recyclerId: Int, position: Int): View {
        val recycler = activity.findViewById<RecyclerView>(recyclerId)
        // The row's view holder exists only once it is laid out on screen, so the list is scrolled
        // to it and frames are run first. Otherwise findViewHolderForAdapterPosition gives null
        // and the !! throws.
        recycler.scrollToPosition(position)
        frames()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** The system web view inside the pay screen's X5WebView (the host runs no web engine). */
    private fun webOf(pay: PayWebActivity) = pay.findViewById<X5WebView>(R.id.webView).view as WebView

    /** The page the pay screen shows, as the server serves it. */
    private fun page(pay: PayWebActivity) = URL(shadowOf(webOf(pay)).lastLoadedUrl).readText()

    /**
     * Taps the page's 确认支付 as its script does: posts the order to H5_PayConfirm.aspx, then calls
     * the app's `android` interface (success or error) on another thread, as a web engine would.
     */
    private fun payOnPage(pay: PayWebActivity) {
        val url = shadowOf(webOf(pay)).lastLoadedUrl
        val confirm = URL(URL(url), "H5_PayConfirm.aspx").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        confirm.doOutput = true
        confirm.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The order fields travel as the pay URL's query string, posted as the form body.
        confirm.outputStream.use { it.write(url.substringAfter('?').toByteArray()) }
        val paid = confirm.inputStream.reader().readText().contains("\"paid\":true")
        val bridge = shadowOf(webOf(pay)).getJavascriptInterface("android")
        // The bridge is called on its own thread, as a web engine calls it. join() makes the test
        // wait until the app's handler has returned.
        val call = Thread { bridge.javaClass.getMethod(if (paid) "success" else "error").invoke(bridge) }
        call.start()
        call.join()
    }

    /** Places an order (plan 1, WeChat) as the VIP center does. */
    private fun placeOrder() {
        val viewModel = VipViewModel()
        // Arguments as the VIP center sends them for plan 1 at 30.00 paid by WeChat. The wait ends
        // once the view model publishes the reply.
        viewModel.saveAskOrder("30.00", "2", "0", "1", "0")
        until { viewModel.askOrderLiveData.value != null }
    }

    /** The same account logs in on another device, which ends this session on the server. */
    private fun loginElsewhere() = runBlocking {
        // The same credentials, hashed and signed as the app does, so the server accepts this
        // second login and ends the session the test's activities hold.
        val password = SecretUtils.md5("Demo1234")
        val ip = IpUtils.getOutNetIP(0)
        val params = RpcHelper.genTemplateParam()
        params["accountno"] = "ytbdemo"
        params["password"] = password
        params["loginip"] = ip
        params["token"] = RpcHelper.getMd5Sign("ytbdemo", password, ip)
        UserRepository().loginA(params)
    }
}
