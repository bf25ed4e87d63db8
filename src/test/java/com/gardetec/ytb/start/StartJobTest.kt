/*
 * Runs the app from its launcher intent through Robolectric and checks the start and home jobs end
 * to end against a stub HTTP server. startFromLauncher opens the splash screen, advances the
 * looper one second and opens the screen it launched. close, started, showing and the Dialog,
 * Activity and RecyclerView extensions keep the steps short. The update tests stop the shared
 * server and start their own with an update version file, stopping it in finally so a failed check
 * still stops it. exitStatusOf installs a temporary SecurityManager so the back-twice exit can be
 * observed without ending the test JVM.
 */
package com.gardetec.ytb.start

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.ui.SplashActivity
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchViewModel
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.main.fragment.HomeFragment
import com.gardetec.ytb.ui.main.fragment.PersonalFragment
import com.gardetec.ytb.ui.web.CommonWebActivity
import com.gardetec.ytb.utils.preferences.setFirstOpenAppProtocol
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.dialog.ProtocolDialog
import com.gardetec.ytb.weight.dialog.UpdateProgressDialog
import org.junit.Assert.assertArrayEquals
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
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.security.Permission
import java.time.Duration

/** Jobs 1 and 2: the start (splash, consent, notifications prompt, tabs, back twice) and Home (with the update). */
@RunWith(RobolectricTestRunner::class)
class StartJobTest : JobTest() {
    /**
     * A getter rather than a stored value, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunConsentNotificationsPromptTabsAndBackTwiceExits() {
        // Turning notifications off before the start makes the app show its notifications prompt
        // along with the consent dialog.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = startFromLauncher()
        assertTrue(app is YTBApplication)
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment }
        assertTrue(home.isResumed && home.requireView().isShown)

        // Consent and prompt are up at the same time; showing picks the newest visible dialog of
        // each type.
        val consent = showing<ProtocolDialog>()!!
        assertTrue(waitUntil { consent.text(R.id.titleProtocolDialog) == "用户协议和隐私政策" })
        val prompt = showing<CommonAlertDialog>()!!
        assertEquals("未开启通知权限", prompt.text(R.id.tvContent))
        prompt.tap(R.id.tvConfirm)
        // Confirming the prompt opens the system notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started()?.action)

        // Declining shows the server's text; "下一步" comes back to the consent dialog.
        consent.tap(R.id.browseProtocolDialog)
        // The decline text comes from the server, so its dialog appears only after a reply
        // arrives.
        assertTrue(waitUntil { showing<CommonAlertDialog>() != null })
        val declined = showing<CommonAlertDialog>()!!
        assertTrue(declined.text(R.id.tvContent).startsWith("我们非常重视你的个人信息保护。你需要同意"))
        // The consent dialog hides while the decline text shows, and comes back when that text is
        // confirmed.
        assertFalse(consent.isShowing)
        declined.tap(R.id.tvConfirm)
        assertTrue(consent.isShowing)
        consent.tap(R.id.agreeProtocolDialog)
        assertFalse(consent.isShowing)

        val pages = main.findViewById<ViewPager2>(R.id.vpMain)
        main.tap(R.id.tabMine)
        // Before login, the Mine tab starts the login screen and the pager stays on page 0.
        assertEquals(LoginActivity::class.java.name, started()?.component?.className)
        assertEquals(0, pages.currentItem)
        loginAsDemo()
        main.tap(R.id.tabMine)
        // frames lets the pager finish switching before the page index and tab selection are
        // checked.
        frames()
        assertTrue(pages.currentItem == 1 && main.findViewById<View>(R.id.tabMine).isSelected)
        assertTrue(main.supportFragmentManager.fragments.single { it is PersonalFragment }.isResumed)
        main.tap(R.id.tabHome)
        assertEquals(0, pages.currentItem)

        // Agreeing is remembered: the next start asks no more (the notifications prompt comes again).
        close(main)
        // A fresh start from the launcher, with the agreement kept from the first run.
        val again = startFromLauncher()
        assertNull(showing<ProtocolDialog>())
        // Cancel dismisses the notifications prompt without opening settings.
        showing<CommonAlertDialog>()!!.tap(R.id.tvCancel)

        // The first back only shows the exit hint and leaves the screen open.
        back(again)
        assertEquals(again.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        // The second back asks the process to exit with status 0; exitStatusOf stops that exit and
        // returns the code.
        assertEquals(0, exitStatusOf { back(again) })
        assertTrue(again.isFinishing)
    }

    @Test
    fun homeHotQuestionsCountRefreshBannerTipsAndUpdate() {
        // The shared server is stopped so that the one started with the update version file
        // answers instead.
        server.stop()
        val updating = StubServer.start(StubServer.Options().versionFile(Paths.get("stubs/server/data/version-update.json")))
        try {
            // Consent is marked as agreed, so the first alert dialog is the update offer.
            setFirstOpenAppProtocol(true)
            val main = startFromLauncher()
            assertTrue(waitUntil { showing<CommonAlertDialog>() != null })
            showing<CommonAlertDialog>()!!.tap(R.id.tvCancel) // the update is optional: later

            val hot = main.findViewById<RecyclerView>(R.id.hotSearchRecycler)
            // The hot list must reach eight rows from the server before any row is read.
            assertTrue(waitUntil { hot.adapter!!.itemCount == 8 })
            frames()
            assertEquals("已知函数 f(x)=x²-4x+3，求 f(x) 的最小值", hot.row(0).findViewById<TextView>(R.id.hotSearchItemTv).text)
            hot.row(0).performClick()
            val question = started()!!
            assertEquals(AskDetailActivity::class.java.name, question.component?.className)
            assertEquals("1001", question.getStringExtra("search_id"))
            // Row 2 may not be laid out yet. Scrolling and running frames create its holder, since
            // row throws on a null holder.
            hot.scrollToPosition(2)
            frames()
            hot.row(2).performClick()
            val page = started()!!
            assertEquals(CommonWebActivity::class.java.name, page.component?.className)
            // Row 2 is a notice rather than a question; it opens a web page whose URL is built on
            // the server's base URL.
            assertEquals(updating.baseUrl() + "pages/hot_notice.html", page.getStringExtra("web_url"))

            assertTrue(waitUntil { main.text(R.id.numberTv) == "128650" })
            // Someone's search is answered meanwhile; pulling down shows the new count.
            val search = AskSearchViewModel().apply { searchAsk("函数", "1", "3") }
            assertTrue(waitUntil { !search.searchLiveData.value.isNullOrEmpty() })
            // onRefresh is called directly instead of a pull gesture; the count goes from 128650
            // to 128651, one more for the search above.
            main.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
            assertTrue(waitUntil { main.text(R.id.numberTv) == "128651" })

            main.tap(R.id.joinImg)
            // awaitStarted waits for the launch, unlike started, which only reads what is already
            // queued.
            val partner = awaitStarted()
            assertEquals(CommonWebActivity::class.java.name, partner.component?.className)
            assertEquals(updating.baseUrl() + "pages/open_partner.html", partner.getStringExtra("web_url"))

            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.textSearchText).visibility)
            main.tap(R.id.bgViewAll)
            assertEquals(View.GONE, main.findViewById<View>(R.id.textSearchText).visibility)

            // Next start: take the update, download it, hand it to the installer.
            close(main)
            // The next start offers the update again, because the earlier offer was only put off.
            startFromLauncher()
            assertTrue(waitUntil { showing<CommonAlertDialog>() != null })
            val offer = showing<CommonAlertDialog>()!!
            assertEquals("升级提示", offer.text(R.id.tvTitle))
            assertTrue(offer.text(R.id.tvContent).startsWith("1. 搜题结果更准确"))
            offer.tap(R.id.tvConfirm)
            val download = showing<UpdateProgressDialog>()!!
            // The title changing to the completion text marks the end of the download; the bar
            // must then be at 100.
            assertTrue(waitUntil { download.text(R.id.downloadDialogTitleTv) == "下载完成" })
            assertEquals(100, download.findViewById<ProgressBar>(R.id.downloadDialogProgressPb).progress)
            val served = File("stubs/server/data/download/ytb-1.0.1.apk").readBytes()
            // The file written to the app's external files dir under the name ytb must match the
            // served APK byte for byte.
            assertArrayEquals(served, File(app.getExternalFilesDir(null), "ytb").readBytes())

            download.tap(R.id.downloadDialogInstallTv) // installing from this app is not allowed yet
            assertEquals("请开启安装权限", ShadowToast.getTextOfLatestToast())
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started()?.action)
            // With installs allowed, the same tap now produces the installer intent.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            download.tap(R.id.downloadDialogInstallTv)
            val installer = started()!!
            assertEquals(Intent.ACTION_VIEW, installer.action)
            assertEquals("application/vnd.android.package-archive", installer.type)
            // The APK is shared through the app's file provider as a content URI, not as a file
            // path.
            assertEquals("content://com.gardetec.ytb.file_provider/external_files/ytb", installer.data.toString())
        } finally {
            // In finally, so a failed check still stops this test's server.
            updating.stop()
        }
    }

    @Test
    fun aFailedUpdateDownloadOffersARetry() {
        server.stop()
        // The server data is copied to a temp dir so the APK can be moved without touching the
        // files in stubs/server/data.
        val data = Files.createTempDirectory("stub-data").toFile()
        File("stubs/server/data").copyRecursively(data)
        val apk = File(data, "download/ytb-1.0.1.apk")
        val away = File(data, "ytb-1.0.1.apk").also { apk.renameTo(it) } // not on the server yet
        // This server reads the copy for both its data and its version file, so the moved APK is
        // missing from downloads.
        val updating = StubServer.start(StubServer.Options().dataDir(data.toPath())
            .versionFile(data.toPath().resolve("version-update.json")))
        try {
            setFirstOpenAppProtocol(true)
            startFromLauncher()
            assertTrue(waitUntil { showing<CommonAlertDialog>() != null })
            showing<CommonAlertDialog>()!!.tap(R.id.tvConfirm)
            val failed = showing<UpdateProgressDialog>()!!
            // The failed download shows a failure title and puts its retry text on the install
            // button.
            assertTrue(waitUntil { failed.text(R.id.downloadDialogInstallTv) == "下载失败，点击重新下载" })
            assertEquals("下载失败", failed.text(R.id.downloadDialogTitleTv))

            // The APK goes back under download/ before the retry, so the second attempt can
            // succeed.
            away.renameTo(apk)
            failed.tap(R.id.downloadDialogInstallTv)
            // showing is read again, because the retry may show a new progress dialog rather than
            // reuse the failed one.
            val retry = showing<UpdateProgressDialog>()!!
            assertTrue(waitUntil { retry.text(R.id.downloadDialogInstallTv) == "下载完成，点击安装" })
        } finally {
            updating.stop()
            // Deletes the temp copy after the server has stopped.
            data.deleteRecursively()
        }
    }

    /** Starts the app as the launcher does and follows the splash screen to the main screen. */
    private fun startFromLauncher(): MainActivity {
        // The launch intent for the app's own package must exist (!!) and must open the splash
        // screen.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashActivity)
        // One second of looper time lets the splash screen's delayed step run; it must be
        // finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        // The intent the splash screen started is opened and must be the main screen.
        return open(started()!!) as MainActivity
    }

    /**
     * Resolves the explicit component to its class; an intent without a component throws at !!,
     * and a class that is not an Activity throws at asSubclass.
     */
    private fun open(intent: Intent): Activity =
        open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    /**
     * Finds the controller in screens that drives this activity; single throws unless exactly one
     * matches.
     */
    private fun close(activity: Activity) = screens.single { it.get() === activity }.pause().stop().destroy()

    /**
     * Pops the next start from the application-wide queue, so each start is seen once; null when
     * none is queued.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Picks the last shown dialog of type T that is still showing, so a newer dialog of the same
     * type wins and dismissed ones are skipped.
     */
    private inline fun <reified T : Dialog> showing(): T? =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Throws when the row has no laid-out holder; scroll and run frames first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun back(activity: Activity) {
        // Only ACTION_DOWN is sent, so the activity must handle back on the down event for these
        // steps to count.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    /** Runs [block], stopping a call to exit the process there; returns the status it asked for. */
    @Suppress("DEPRECATION", "removal")
    private fun exitStatusOf(block: () -> Unit): Int? {
        // Stays null when block returns without asking to exit.
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every permission check keeps the rest of the test, and the later removal of
            // this manager, from being refused.
            override fun checkPermission(perm: Permission) {}
            // Records the code and throws, so System.exit returns into the catch below instead of
            // stopping the JVM.
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        // Any SecurityException from block is swallowed, including ones not caused by an exit, in
        // which case status stays null.
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            // Removed in finally so that no later code runs under this manager.
            System.setSecurityManager(null)
        }
        return status
    }
}
