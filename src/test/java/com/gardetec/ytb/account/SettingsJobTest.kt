/*
 * Drives the settings screen end to end under Robolectric against the stub server. After a demo
 * login, the first test checks that clearing the cache empties both the cache directory and its
 * label, and that the push row toggles both the checkbox and the JPush stopped state. It also
 * checks that the version check reports up to date, that the two protocol rows start the common
 * web page with server URLs, and that About loads its text. The second test stops the server and
 * expects About to fall back to the app's string resource, then restarts the server so later tests
 * share a live one.
 */
package com.gardetec.ytb.account

import android.widget.CheckBox
import cn.jpush.android.api.JPushInterface
import com.gardetec.ytb.R
import com.gardetec.ytb.ui.user.about.AboutActivity
import com.gardetec.ytb.ui.user.setting.SettingActivity
import com.gardetec.ytb.ui.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File

/** Job 11: settings (cache, version check, push on/off, about, protocol pages). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : AccountJobTest() {

    @Test
    fun settingsCachePushVersionProtocolsAndAbout() {
        loginAsDemo()
        val app = RuntimeEnvironment.getApplication()
        // A 3 KB file makes the cache size non-zero, so the label cannot read 0K before the clear,
        // and the file must be gone after it.
        val cached = File(app.cacheDir, "picture.bin").apply { writeBytes(ByteArray(3 * 1024)) }
        val settings = open(SettingActivity::class.java)
        assertNotEquals("0K", settings.text(R.id.cacheTv))
        settings.tap(R.id.clearCacheTv)
        assertEquals("0K", settings.text(R.id.cacheTv))
        assertFalse(cached.exists())

        val push = settings.findViewById<CheckBox>(R.id.notifyCb)
        assertTrue(push.isChecked)
        // Tapping the row label, not the checkbox itself, flips both the box and the push service;
        // a second tap returns both to the start state.
        settings.tap(R.id.notifyTv)
        assertTrue(!push.isChecked && JPushInterface.isPushStopped(app))
        settings.tap(R.id.notifyTv)
        assertTrue(push.isChecked && !JPushInterface.isPushStopped(app))

        settings.tap(R.id.nowVersionTv)
        assertTrue(waitUntil { toast() == "已是最新版本了~" })

        // Each pair maps a settings row to the page file expected under the server's pages/ path
        // in the web_url extra.
        for ((row, page) in listOf(R.id.userProtocolTv to "user_agreement.html", R.id.privacyProtocolTv to "privacy_policy.html")) {
            settings.tap(row)
            val web = awaitStarted()
            assertEquals(CommonWebActivity::class.java.name, web.component?.className)
            assertEquals(server.baseUrl() + "pages/" + page, web.getStringExtra("web_url"))
        }

        settings.tap(R.id.aboutAppTv)
        val about = open(AboutActivity::class.java, awaitStarted())
        assertTrue(waitUntil { about.text(R.id.aboutContentTv).startsWith("优题宝是一款") })
    }

    @Test
    fun aboutShowsTheAppsOwnTextWhenTheServerIsDown() {
        // Stopping the server makes the About request fail; the longer 15 second wait gives that
        // failure time to end and the fallback text to appear.
        server.stop()
        try {
            val about = open(AboutActivity::class.java)
            assertTrue(waitUntil(15_000) { about.text(R.id.aboutContentTv) == about.getString(R.string.about) })
        } finally {
            // Restarted in finally, so the shared server field holds a running server even when
            // the assertion fails.
            server = StubServer.start()
        }
    }
}
