package com.gardetec.ytb

import android.os.HandlerThread
import android.os.Looper
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginViewModel
import com.gardetec.ytb.ui.main.FragmentManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the job tests: the backend stand-in runs around each test, and replies that arrive on
 * OkHttp's threads are waited for while the main looper runs.
 */
abstract class JobTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        // The user records are process-wide objects that outlive each test's app.
        UserStore.clearUser()
        PartnerInfoStore.clearPartnerInfo()
        server = StubServer.start()
    }

    @After
    fun stopServer() {
        // The web SDK that the app starts writes its settings on its own thread. Robolectric's reset after
        // the test drops a write still queued, which leaves that thread, and the next test's app, waiting.
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name == "TbsHandlerThread" }
            .forEach { shadowOf(it.looper).idle() }
        server.stop()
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
}
