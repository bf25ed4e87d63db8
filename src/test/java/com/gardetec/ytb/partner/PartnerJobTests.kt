/*
 * Exercises the partner area, meaning sharing, earnings, invited users, bank card and withdrawal,
 * and the push components, as Robolectric tests against a local StubServer, mostly entering each
 * screen from the Mine page of the logged-in demo account. Every class except PushJobTest holds a
 * Ui that records each activity it starts, so that close can tear them down in reverse after the
 * test, and whose freshInstall first dismisses a loading dialog left over from before. Ui.tap,
 * frames and await move the main looper's clock so replies and animations get handled, and follow
 * turns the Intent the app last started into a live activity. demoData gives tests an edited copy
 * of the server data to restart the server on, and cutOff swaps the server for a port that drops
 * every connection to reach the failure paths.
 */
package com.gardetec.ytb.partner

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.jpush.PushMessageReceiver
import com.gardetec.ytb.jpush.PushService
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.manage.earning.EarningManageActivity
import com.gardetec.ytb.ui.user.manage.earning.list.EarningListActivity
import com.gardetec.ytb.ui.user.manage.user.UserManageActivity
import com.gardetec.ytb.ui.user.manage.user.list.UserListActivity
import com.gardetec.ytb.ui.user.money.bankcard.BankcardActivity
import com.gardetec.ytb.ui.user.money.withdraw.WithdrawMoneyActivity
import com.gardetec.ytb.ui.user.money.withdraw.history.WithdrawHistoryActivity
import com.gardetec.ytb.ui.user.poster.PosterActivity
import com.gardetec.ytb.utils.LoadingDialogUtils
import com.gardetec.ytb.utils.preferences.setFirstOpenAppProtocol
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zhouwei.mzbanner.MZBannerView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import kotlin.concurrent.thread

// Jobs 16-20 (the partner area), each started the way a partner reaches it: from the Mine page of
// the demo account ytbdemo. The screen is tall so that whole lists are laid out at once.

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ShareJobTest : JobTest() {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a Ui whose list of
     * opened screens starts empty.
     */
    private val ui = Ui()

    @Before
    fun freshInstall() = ui.freshInstall()

    @After
    fun close() = ui.close()

    @Test
    fun minePageSharesLinkAndPosterToWeChat() {
        // A package under WeChat's name is installed so the share items that need it go ahead.
        ui.installWeChat()
        loginAsDemo()
        val main = ui.openMine()

        ui.tap(main.findViewById(R.id.inviteImg))
        val share = ui.shareDialog()
        assertEquals(listOf("生成海报", "复制链接", "分享微信", "分享朋友圈"), ui.shareItems(share))
        ui.tapShareItem(share, "复制链接")
        val clip = ui.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The copied text carries the server's share page with utbuid=1, so the expected link
        // follows whatever port the server was given.
        assertEquals("我在用优题宝搜题，海量题目解析一搜就有，快来试试：${server.baseUrl()}pages/share.html?utbuid=1",
            clip.getItemAt(0).text)
        assertEquals("推广链接已复制，快去粘贴分享吧", ShadowToast.getTextOfLatestToast())

        ui.tap(main.findViewById(R.id.inviteImg))
        ui.tapShareItem(ui.shareDialog(), "生成海报")
        val poster = ui.follow() as PosterActivity
        val pager = poster.findViewById<MZBannerView<String>>(R.id.banner).getChildAt(0) as ViewPager
        assertTrue(ui.await { pager.adapter?.count == 3 })
        // The second of the 3 posters is chosen; the logged share must name poster_2.png, so the
        // shared image follows the pager's current item.
        pager.currentItem = 1
        ui.frames()
        // The log is cleared so only the share made below is checked.
        ShadowLog.clear()
        ui.tap(poster.findViewById(R.id.posterShareTv))
        val posterShare = ui.shareDialog()
        assertEquals(listOf("保存到相册", "分享微信", "分享朋友圈"), ui.shareItems(posterShare))
        ui.tapShareItem(posterShare, "分享微信")
        assertTrue(ui.await { ShadowToast.getTextOfLatestToast() == "分享成功" })
        assertEquals(listOf("share to WEIXIN: text=null media=UMImage(url=${server.baseUrl()}static/poster_2.png, resId=0)"),
            ShadowLog.getLogsForTag("ShareAction").map { it.msg })
    }

    @Test
    fun withoutWeChatNothingIsSharedAndPosterIsSavedToAlbum() {
        // Storage permission is granted so the poster can be written.
        shadowOf(ui.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginAsDemo()
        val main = ui.openMine()
        ui.tap(main.findViewById(R.id.inviteImg))
        ShadowLog.clear()
        ui.tapShareItem(ui.shareDialog(), "分享朋友圈")
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        // Without WeChat no ShareAction line is logged, so no share was attempted.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").isEmpty())

        ui.tap(main.findViewById(R.id.expandPosterTv))
        val poster = ui.follow() as PosterActivity
        val pager = poster.findViewById<MZBannerView<String>>(R.id.banner).getChildAt(0) as ViewPager
        assertTrue(ui.await { pager.adapter?.count == 3 })
        ui.tap(poster.findViewById(R.id.posterShareTv))
        ui.tapShareItem(ui.shareDialog(), "保存到相册")
        // The picture is written; the host's MediaStore cannot take it into the gallery afterwards.
        assertTrue(ui.await(10000) { File(Environment.getExternalStorageDirectory(), "ytb").listFiles()?.singleOrNull()?.length() ?: 0 > 0 })
    }

    @Test
    fun aPosterThatCannotBeWrittenIsNotReportedSaved() {
        shadowOf(ui.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A file holds the album folder's name, so the folder cannot be made.
        File(Environment.getExternalStorageDirectory(), "ytb").writeText("")
        loginAsDemo()
        ui.tap(ui.openMine().findViewById(R.id.expandPosterTv))
        val poster = ui.follow() as PosterActivity
        val pager = poster.findViewById<MZBannerView<String>>(R.id.banner).getChildAt(0) as ViewPager
        assertTrue(ui.await { pager.adapter?.count == 3 })
        ui.tap(poster.findViewById(R.id.posterShareTv))
        ui.tapShareItem(ui.shareDialog(), "保存到相册")
        // The failure toast must appear instead of a success report.
        assertTrue(ui.await(10000) { ShadowToast.getTextOfLatestToast() == "保存失败" })
    }

    @Test
    fun failedShareAddressClosesLoadingAndOpensNoDialog() {
        loginAsDemo()
        val main = ui.openMine()
        // Toasts are reset so the wait below only sees one raised while the server is cut off.
        ShadowToast.reset()
        cutOff(server).use {
            ui.tap(main.findViewById(R.id.inviteImg))
            // Any toast counts as the failure report; the socket closes when use ends, which frees
            // the port.
            assertTrue(ui.await { ShadowToast.getTextOfLatestToast() != null })
        }
        // After the failure neither the loading dialog nor any other showing dialog is left
        // behind.
        assertFalse(ui.loadingShowing())
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun partnerAndQuestionScreensOfferTheirOwnItems() {
        loginAsDemo()
        val users = ui.start(UserManageActivity::class.java)
        ui.tap(users.findViewById(R.id.rightIv))
        val share = ui.shareDialog()
        // This screen's share dialog adds two items to the four the Mine page offers.
        assertEquals(listOf("生成海报", "复制链接", "分享微信", "分享朋友圈", "回到首页", "客服"), ui.shareItems(share))
        ui.tapShareItem(share, "回到首页")
        // lastStarted drains every recorded start, so the check is on the last screen the app
        // asked for.
        assertEquals(MainActivity::class.java.name, ui.lastStarted()!!.component!!.className)

        val detail = ui.start(AskDetailActivity::class.java,
            Intent(ui.app, AskDetailActivity::class.java).putExtra("search_id", "1001"))
        ui.frames()
        ui.tap(detail.findViewById(R.id.rightIv))
        val askShare = ui.shareDialog()
        assertEquals(View.GONE, askShare.findViewById<View>(R.id.shareTitleTv).visibility)
        // Its share dialog hides the title and offers only three items.
        assertEquals(listOf("回到首页", "客服", "收藏"), ui.shareItems(askShare))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class EarningJobTest : JobTest() {
    private val ui = Ui()

    @Before
    fun freshInstall() = ui.freshInstall()

    /**
     * Gives tests a fresh folder for their edited copy of the server data.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun close() = ui.close()

    @Test
    fun minePageOpensEarningsWithTipsAndFilteredList() {
        loginAsDemo()
        val main = ui.openMine()
        val balance = main.findViewById<TextView>(R.id.residualTv).text.toString()
        ui.tap(main.findViewById(R.id.earningManageTv))
        val earning = ui.follow() as EarningManageActivity
        // The balance on the Mine page must match the withdrawable amount on the earnings screen.
        assertEquals(balance, earning.findViewById<TextView>(R.id.canGetEarningTv).text.toString())
        assertEquals("6", earning.findViewById<TextView>(R.id.openVipNum).text.toString())
        val recent = earning.findViewById<RecyclerView>(R.id.earningManageRecycler)
        assertTrue(ui.await { ui.rows(recent, R.id.accountTv).size == 3 })
        assertEquals(listOf("ytb100010", "ytb100008", "ytb100008"), ui.rows(recent, R.id.accountTv))
        // The first recent row has price 30.00 at 30%, which gives its income of 9.00 (30.00 ×
        // 0.30).
        assertEquals(listOf("30.00", "9.00", "30%"), listOf(R.id.priceTv, R.id.incomeAmountTv, R.id.proportionTv)
            .map { ui.rows(recent, it)[0] })

        ui.tap(earning.findViewById(R.id.canGetEarningProblemImg))
        val tips = ui.dialog()
        assertTrue(tips.findViewById<TextView>(R.id.tvContent).text.startsWith("可提现余额可随时申请提现"))
        ui.tap(tips.findViewById(R.id.tvConfirm))
        ui.tap(earning.findViewById(R.id.earningDetailProblemImg))
        val detail = ui.dialog()
        val detailRows = ui.rows(detail.findViewById(R.id.earningDetailRecycler), R.id.earningDetailTextTv)
        assertTrue(detailRows.single().startsWith("你邀请的用户每开通一次会员"))
        ui.tap(detail.findViewById(R.id.tvConfirm))
        // Confirming closes the detail dialog.
        assertFalse(detail.isShowing)

        ui.tap(earning.findViewById(R.id.earningDetailAllTv))
        val list = ui.follow() as EarningListActivity
        val rows = list.findViewById<RecyclerView>(R.id.EarningListRecycler)
        assertTrue(ui.await { ui.rows(rows, R.id.accountTv).size == 10 })
        // Each filter must narrow the list to the count for its period: 1, 2, 3, and back to all
        // 10.
        for ((button, count) in listOf(R.id.yesterdayRb to 1, R.id.weekRb to 2, R.id.monthRb to 3, R.id.allRb to 10)) {
            ui.tap(list.findViewById<RadioButton>(button))
            assertTrue(ui.await { ui.rows(rows, R.id.accountTv).size == count })
        }
    }

    @Test
    fun fullListPagesOnAndAFilterStartsAgain() {
        // 25 incomes: a first page of 20 and a second of 5.
        val data = demoData(tmp.newFolder().toPath()) { accounts ->
            val orders = accounts.getAsJsonArray("orders")
            // 15 orders dated 200 days back are added to the account's 10 incomes, making 25, and
            // their date keeps them out of the month filter.
            for (n in 1..15) orders.add(JsonParser.parseString(
                """{"id":${100 + n},"orderno":"YTB9$n","userid":2,"viptype":"1","title":"月卡会员","validDays":30,
                "price":"30.00","payprice":"30.00","paypath":2,"status":1,"creatime":"now-200d 10:00:00",
                "paytime":"now-200d 10:${10 + n}:00","referrerid":1,"partnerid":1}"""))
        }
        server.stop()
        // The server is restarted on the edited copy, and the field now holds the new one.
        server = StubServer.start(StubServer.Options().dataDir(data))
        loginAsDemo()
        val list = ui.start(EarningListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.EarningListRecycler)
        // 21 is the first page of 20 rows plus one more adapter item, the same extra seen in the
        // counts below.
        assertTrue(ui.await { rows.adapter!!.itemCount == 21 })
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        // Scrolling to the end loads the second page of 5: 20 + 5 + 1 = 26.
        assertTrue(ui.await { rows.adapter!!.itemCount == 26 })
        ui.tap(list.findViewById<RadioButton>(R.id.monthRb))
        // The month filter starts a fresh list with its own 3 rows plus the extra item, not the 25
        // loaded before.
        assertTrue(ui.await { rows.adapter!!.itemCount == 3 + 1 })
    }

    @Test
    fun tipsFallBackToTheAppsTextWhenTheServerIsDown() {
        loginAsDemo()
        val earning = ui.start(EarningManageActivity::class.java)
        cutOff(server).use {
            ui.tap(earning.findViewById(R.id.laterSettleNumProblemImg))
            val tips = ui.dialog()
            // With the server unreachable the dialog shows text the app holds itself.
            assertEquals("待结算收益于每月5-10日结算", tips.findViewById<TextView>(R.id.tvContent).text.toString())
        }
        // The failed request must also close its loading dialog.
        assertFalse(ui.loadingShowing())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class InvitedUsersJobTest : JobTest() {
    private val ui = Ui()

    @Before
    fun freshInstall() = ui.freshInstall()

    @After
    fun close() = ui.close()

    @Test
    fun minePageOpensInvitedUsersFilteredBySortedList() {
        loginAsDemo()
        val main = ui.openMine()
        ui.tap(main.findViewById(R.id.userManageTv))
        val users = ui.follow() as UserManageActivity
        val preview = users.findViewById<RecyclerView>(R.id.userManageRecycler)
        // The preview shows 5 of the invited users.
        assertTrue(ui.await { ui.rows(preview, R.id.inviteUserAccountTv).size == 5 })
        // The counts come by their own request.
        assertTrue(ui.await { users.findViewById<TextView>(R.id.inviteSumTv).text.toString() == "11" })
        assertFalse(ui.loadingShowing())
        // 11 invited users in all, 6 with a membership and 3 partners.
        assertEquals(listOf("11", "6", "3"), listOf(R.id.inviteSumTv, R.id.vipNumberTv, R.id.partnerNumberTv)
            .map { users.findViewById<TextView>(it).text.toString() })
        assertEquals("ytb100013", ui.rows(preview, R.id.inviteUserAccountTv)[0])

        ui.tap(users.findViewById(R.id.allUserTv))
        val list = ui.follow() as UserListActivity
        val rows = list.findViewById<RecyclerView>(R.id.userListRecycler)
        assertTrue(ui.await { ui.rows(rows, R.id.inviteUserAccountTv).size == 11 })
        ui.tap(list.findViewById(R.id.statusLl))
        // The latest popup is the filter menu the status row opened.
        val pop = shadowOf(ui.app).latestPopupWindow
        ui.tap(pop.contentView.findViewById(R.id.vipTv))
        // Every row left after the filter shows the same user type as the filter label.
        assertTrue(ui.await { ui.rows(rows, R.id.userTypeTv).let { it.isNotEmpty() && it.all { t -> t == "会员" } } })
        assertEquals("会员", list.findViewById<TextView>(R.id.statusText).text.toString())
        val newestFirst = ui.rows(rows, R.id.inviteUserAccountTv)
        ui.tap(list.findViewById(R.id.registerTimeLl))
        // Tapping the register-time row reverses the same filtered rows.
        assertTrue(ui.await { ui.rows(rows, R.id.inviteUserAccountTv) == newestFirst.reversed() })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class BankWithdrawJobTest : JobTest() {
    private val ui = Ui()

    @Before
    fun freshInstall() = ui.freshInstall()

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun close() = ui.close()

    @Test
    fun partnerAddsThenModifiesCardAndWithdraws() {
        // The demo partner without a bank card.
        val data = demoData(tmp.newFolder().toPath()) { accounts ->
            accounts.getAsJsonArray("partners")[0].asJsonObject.apply { remove("bank"); remove("bankname"); remove("bankno") }
        }
        server.stop()
        server = StubServer.start(StubServer.Options().dataDir(data))
        loginAsDemo()
        val main = ui.openMine()
        ui.tap(main.findViewById(R.id.residualLl))
        // Without a card, tapping the balance asks for one first.
        val ask = ui.dialog()
        assertEquals("请先添加银行卡", ask.findViewById<TextView>(R.id.tvContent).text.toString())
        ui.tap(ask.findViewById(R.id.tvConfirm))
        val add = ui.follow() as BankcardActivity
        assertEquals("添加银行卡", add.findViewById<TextView>(R.id.bankcardName).text.toString())
        ui.fillCard(add, "王小明", "6222000000001111222", "中国银行")
        assertEquals("已完成银行卡的添加", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)

        ui.tap(main.findViewById(R.id.residualLl))
        val withdraw = ui.follow() as WithdrawMoneyActivity
        // The card shows as bank name plus the last four digits: 6222000000001111222 ends in 1222.
        assertEquals("中国银行(1222)", withdraw.findViewById<TextView>(R.id.bankcardTv).text.toString())
        ui.tap(withdraw.findViewById(R.id.bgViewTop))
        val modify = ui.follow() as BankcardActivity
        assertEquals("修改银行卡", modify.findViewById<TextView>(R.id.bankcardName).text.toString())
        ui.fillCard(modify, "王小明", "6217000000009876", "中国建设银行")
        assertEquals("已修改为新的银行卡", ShadowToast.getTextOfLatestToast())
        // A pause and resume come before the new card shows; 9876 is the end of the new number.
        ui.resume(withdraw)
        assertEquals("中国建设银行(9876)", withdraw.findViewById<TextView>(R.id.bankcardTv).text.toString())

        val amount = withdraw.findViewById<EditText>(R.id.moneyNumberEt)
        amount.setText("10")
        val apply = withdraw.findViewById<TextView>(R.id.applyForWithdrawTv)
        assertFalse("apply needs the agreement", apply.isEnabled)
        ui.tap(withdraw.findViewById<CheckBox>(R.id.checkBox))
        ui.tap(apply)
        // The withdrawal of 10 succeeds and closes the screen.
        assertTrue(ui.await { ShadowToast.getTextOfLatestToast() == "提现成功" })
        assertTrue(withdraw.isFinishing)

        ui.tap(main.findViewById(R.id.residualLl))
        val again = ui.follow() as WithdrawMoneyActivity
        ui.tap(again.findViewById(R.id.withdrawMoneyHistoryTv))
        val history = ui.follow() as WithdrawHistoryActivity
        val rows = history.findViewById<RecyclerView>(R.id.withdrawHistoryRecycler)
        // 4 rows in the history, the new withdrawal of 10 to the new bank first.
        assertTrue(ui.await { ui.rows(rows, R.id.withdrawNumberTv).size == 4 })
        assertEquals(listOf("10", "中国建设银行"), listOf(R.id.withdrawNumberTv, R.id.withdrawNameTv).map { ui.rows(rows, it)[0] })
    }

    @Test
    fun amountIsCheckedByTheServerAndNeedsTheAgreement() {
        loginAsDemo()
        val main = ui.openMine()
        ui.tap(main.findViewById(R.id.residualLl))
        val withdraw = ui.follow() as WithdrawMoneyActivity
        val amount = withdraw.findViewById<EditText>(R.id.moneyNumberEt)
        val apply = withdraw.findViewById<TextView>(R.id.applyForWithdrawTv)
        val balance = PartnerInfoStore.getWithdrawAmount()
        // The amount field starts at the stored withdrawable balance.
        assertEquals(balance, amount.text.toString())
        assertEquals("可提现余额${balance}元", withdraw.findViewById<TextView>(R.id.canWithdrawNumTv).text.toString())
        ui.tap(withdraw.findViewById<CheckBox>(R.id.checkBox))
        ui.tap(withdraw.findViewById(R.id.clearIv))
        // With the field emptied, apply stays off even with the agreement ticked.
        assertFalse(apply.isEnabled)
        amount.setText("100000")
        ui.tap(apply)
        // An amount over the balance is sent anyway, and the refusal comes back as a toast while
        // the screen stays.
        assertTrue(ui.await { ShadowToast.getTextOfLatestToast() == "可提现余额不足" })
        assertFalse(withdraw.isFinishing)
        ui.tap(withdraw.findViewById(R.id.withdrawMoneyAllTv))
        // The withdraw-all button puts the whole balance back in the field.
        assertEquals(balance, amount.text.toString())
        ui.tap(withdraw.findViewById<CheckBox>(R.id.checkBox))
        // Unticking the agreement turns apply off again.
        assertFalse(apply.isEnabled)
    }

    @Test
    fun refusedCardKeepsTheScreenAndTheStoredCard() {
        loginAsDemo()
        ui.openMine()
        val card = ui.start(BankcardActivity::class.java,
            Intent(ui.app, BankcardActivity::class.java).putExtra("is_add_bank", false))
        val sure = card.findViewById<View>(R.id.sureBtn)
        card.findViewById<EditText>(R.id.bankcardForPeopleNameEt).setText("王小明")
        card.findViewById<EditText>(R.id.cardNumberEt).setText("12345")
        // With the bank name still empty, sure stays off.
        assertFalse(sure.isEnabled)
        card.findViewById<EditText>(R.id.bankNameEt).setText("中国银行")
        ui.tap(sure)
        assertTrue(ui.await { ShadowToast.getTextOfLatestToast() == "银行卡号格式不正确" })
        assertFalse(card.isFinishing)
        // The refused 5-digit number leaves the screen open and the stored card number unchanged.
        assertEquals("6222000000001234567", PartnerInfoStore.getBankNo())
    }
}

@RunWith(RobolectricTestRunner::class)
class PushJobTest : JobTest() {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun pushReceiverAndServiceFromTheManifestStart() {
        val app = RuntimeEnvironment.getApplication()
        // As the system does: take the classes the manifest names, start the service, deliver a broadcast.
        val service = app.packageManager.getServiceInfo(ComponentName(app, PushService::class.java), 0)
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, PushMessageReceiver::class.java), 0)
        val started = Robolectric.buildService(Class.forName(service.name) as Class<Service>).create().startCommand(0, 1)
        (Class.forName(receiver.name).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(app, Intent("cn.jpush.android.intent.RECEIVE_MESSAGE"))
        // The started service is destroyed so it does not carry into later tests.
        started.destroy()
    }
}

/** Copies the stand-in's data, lets [edit] change accounts.json, and returns the copy's folder. */
private fun demoData(dir: Path, edit: (JsonObject) -> Unit): Path {
    // The path is relative to the directory the tests run in.
    val src = Paths.get("stubs/server/data")
    // Files.walk lists each directory before its contents, so every folder exists before files are
    // copied into it; use closes the stream.
    Files.walk(src).use { paths ->
        paths.forEach { p ->
            val target = dir.resolve(src.relativize(p).toString())
            // Files.copy fails if the target exists, so dir must start empty, as a new temporary
            // folder does.
            if (Files.isDirectory(p)) Files.createDirectories(target) else Files.copy(p, target)
        }
    }
    val file = dir.resolve("accounts.json")
    val accounts = JsonParser.parseString(Files.readString(file)).asJsonObject
    edit(accounts)
    // Only accounts.json is rewritten; every other file stays a plain copy.
    Files.writeString(file, accounts.toString())
    return dir
}

/**
 * Stops [server] and holds its port with a socket that drops every connection, so the app's
 * requests fail (while the port stays taken, no other test's stand-in can answer them).
 */
private fun cutOff(server: StubServer): ServerSocket {
    server.stop()
    // Binds the freed port on the loopback address with a backlog of 50.
    val socket = ServerSocket(server.port(), 50, InetAddress.getByName("127.0.0.1"))
    thread(isDaemon = true) {
        // Each connection is accepted and closed at once; runCatching keeps the loop going when
        // accept throws, and the loop ends once the socket is closed.
        while (!socket.isClosed) runCatching { socket.accept().close() }
    }
    return socket
}

/** The screens a test opened and what the person does on them. */
private class Ui {
    /**
     * Controllers in the order started; close walks them backwards.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    val app get() = RuntimeEnvironment.getApplication()

    /** Drops the loading dialog that the process-wide LoadingDialogUtils may still hold from an earlier test's app. */
    fun freshInstall() {
        LoadingDialogUtils.dismiss()
    }

    fun close() {
        // runCatching keeps one screen's failing teardown from skipping the rest.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        // setup takes the screen through create, start and resume to visible before the test sees
        // it.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened += controller
        frames()
        return controller.get()
    }

    fun resume(activity: Activity) {
        // single fails unless the activity was started through this Ui exactly once.
        opened.single { it.get() === activity }.pause().resume()
        frames()
    }

    fun lastStarted(): Intent? {
        var last: Intent? = null
        // Each call to nextStartedActivity takes one Intent; the loop returns the last non-null
        // one, or null when none was recorded.
        while (true) last = shadowOf(app).nextStartedActivity ?: return last
    }

    /** Opens the screen the app asked for last. */
    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity {
        val next = lastStarted()!!
        // The screen is built from the very Intent the app sent, extras included.
        return start(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /** Logged in already: the app from its main screen, on the Mine tab with the partner figures in. */
    fun openMine(): MainActivity {
        setFirstOpenAppProtocol(true)
        val main = start(MainActivity::class.java)
        tap(main.findViewById(R.id.tabMine))
        // An invite count of 11, the demo partner's figure, is the sign the partner data has
        // loaded.
        assertTrue(await { main.findViewById<TextView>(R.id.inviteNumberTv).text.toString() == "11" })
        return main
    }

    fun installWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    fun tap(view: View) {
        // Refuses taps a person could not make on hidden or disabled views, and prints the view's
        // state when it fails.
        assertTrue("tapped a view that is not shown or not enabled: shown=${view.isShown} enabled=${view.isEnabled} attached=${view.isAttachedToWindow} vis=${view.visibility} parent=${view.parent} ctx=${view.context}", view.isShown && view.isEnabled)
        view.performClick()
        frames()
    }

    fun frames() {
        // Moves the main looper's clock 300 ms on, running whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Runs the app (its clock too) until [done], for at most [timeoutMs] of real time. */
    fun await(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        // The timeout is in real time while each round moves the app's clock 50 ms, and the 20 ms
        // sleep lets background threads such as network replies get on.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog {
        var dialog: Dialog? = null
        assertTrue("no dialog", await {
            // If the latest dialog is the loading one, the wait goes on until a different dialog
            // is latest and showing.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && !isLoading(it) }
            dialog != null
        })
        return dialog!!
    }

    fun shareDialog(): Dialog = dialog().also { assertNotNull(it.findViewById<View>(R.id.shareRecycler)) }

    /**
     * Tells the loading dialog by its layout: the content's first child is a ViewGroup whose own
     * first child is a ProgressBar.
     */
    private fun isLoading(dialog: Dialog) = dialog.findViewById<View>(android.R.id.content)
        ?.let { (it as? android.view.ViewGroup)?.getChildAt(0) }
        ?.let { it is android.view.ViewGroup && it.getChildAt(0) is ProgressBar } == true

    fun loadingShowing() = ShadowDialog.getShownDialogs().any { isLoading(it) && it.isShowing }

    /** The text of view [id] in each row the list shows. */
    fun rows(list: RecyclerView, id: Int): List<String> = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    fun shareItems(dialog: Dialog) = rows(dialog.findViewById(R.id.shareRecycler), R.id.shareItemTv).map { it.trim() }

    fun tapShareItem(dialog: Dialog, name: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.shareRecycler)
        // single fails unless exactly one item has that text.
        tap((0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.shareItemTv).text.toString().trim() == name })
        // Every share item is expected to close its dialog.
        assertFalse(dialog.isShowing)
    }

    fun fillCard(card: BankcardActivity, holder: String, number: String, bank: String) {
        card.findViewById<EditText>(R.id.bankcardForPeopleNameEt).setText(holder)
        card.findViewById<EditText>(R.id.cardNumberEt).setText(number)
        card.findViewById<EditText>(R.id.bankNameEt).setText(bank)
        tap(card.findViewById(R.id.sureBtn))
        // A card accepted by the server closes its screen; the wait fails the test otherwise.
        assertTrue(await { card.isFinishing })
    }
}
