package com.gardetec.ytb

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginViewModel
import com.gardetec.ytb.ui.main.FragmentManager
import com.gardetec.ytb.ui.user.vip.VipViewModel
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.Billing
import stubserver.StubServer

/**
 * Base of the job tests: the backend stand-in runs around each test, and replies that arrive on
 * OkHttp's threads are waited for while the main looper runs.
 */
abstract class JobTest {
    protected lateinit var server: StubServer
    /** The screens a test opens, destroyed after it. */
    protected val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        // The user records are process-wide objects that outlive each test's app.
        UserStore.clearUser()
        PartnerInfoStore.clearPartnerInfo()
        server = StubServer.start()
    }

    @After
    fun stopServer() {
        screens.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The web SDK that the app starts writes its settings on its own thread. Robolectric's reset after
        // the test drops a write still queued, which leaves that thread, and the next test's app, waiting.
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name == "TbsHandlerThread" }
            .forEach { shadowOf(it.looper).idle() }
        server.stop()
        Billing.setPaid(false)
        // MainActivity's fragment pool is a process-wide object that outlives each test's app.
        FragmentManager.clear()
    }

    /** Runs the main looper, waiting up to [timeoutMs] of real time until [done] holds. */
    protected fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Lets replies that are under way arrive (no condition to wait for). */
    protected fun settle(ms: Long = 600) {
        waitUntil(ms) { false }
    }

    /** Logs in with the stand-in's demo partner account through the app's own login code. */
    protected fun loginAsDemo() {
        LoginViewModel().loginByPwd("ytbdemo", "Demo1234")
        assertTrue(waitUntil { UserStore.isLogin() })
    }

    /** The demo user buys a month of VIP; the billing stand-in reports it paid (tests only). */
    protected fun becomeMember() {
        Billing.setPaid(true)
        val vip = VipViewModel()
        vip.saveAskOrder("30.00", "1", "0", "1", "0")
        assertTrue(waitUntil { vip.askOrderLiveData.value != null })
        // What the H5 payment page's confirm button posts.
        val page = vip.askOrderLiveData.value!!.h5payaddress.toHttpUrl()
        val form = FormBody.Builder().add("orderid", page.queryParameter("orderid")!!)
            .add("token", page.queryParameter("token")!!).build()
        OkHttpClient().newCall(Request.Builder().url(page.resolve("H5_PayConfirm.aspx")!!).post(form).build())
            .execute().use { assertTrue(it.body!!.string().contains("\"paid\":true")) }
    }

    /** The question titles a search result list shows. */
    protected fun titles(recycler: RecyclerView): List<String> {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 100000)
        return (0 until recycler.childCount).mapNotNull {
            recycler.getChildAt(it).findViewById<TextView>(R.id.askSearchItemTv)?.text?.toString()
        }
    }

    /** The person answers the system's permission screen, which hands the answer back. */
    protected fun answerPermission(activity: Activity, grant: Boolean) {
        val screen = shadowOf(activity).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", screen.action)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        if (grant) shadowOf(activity.application).grantPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
    }

    protected fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    /** Recreates [screen] as a rotation does, its view models kept; the new activity. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> recreate(screen: T): T =
        (screens.single { it.get() === screen } as ActivityController<T>).recreate().get()

    /** Comes back to [screen] from a screen it opened. */
    protected fun returnTo(screen: Activity) {
        screens.single { it.get() === screen }.pause().resume()
    }

    protected fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The next screen the app starts, once it has been started. */
    protected fun awaitStarted(): Intent {
        var next: Intent? = null
        assertTrue("no screen started", waitUntil { nextStarted()?.also { next = it } != null })
        return next!!
    }

    /** Waits (up to 20 s: the machine is shared) until [done] holds. */
    protected fun until(done: () -> Boolean) = assertTrue(waitUntil(20_000, done))

    /** Runs [call] on a JavaBridge thread (it has a Looper), as a web view runs what a page calls of `android`. */
    protected fun onJavaBridge(call: () -> Unit) {
        var failure: Throwable? = null
        val done = CountDownLatch(1)
        val thread = HandlerThread("JavaBridge").apply { start() }
        Handler(thread.looper).post {
            try { call() } catch (e: Throwable) { failure = e }
            done.countDown()
        }
        done.await()
        thread.quitSafely()
        failure?.let { throw it }
    }

    /** Lets the screen draw (layout passes run on the frame clock). */
    protected fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
