package com.gardetec.ytb.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginViewModel
import com.gardetec.ytb.ui.user.vip.VipViewModel
import org.junit.Before
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Base of the account job tests: the stand-in's console is kept so a test can read the SMS code,
 * and the account screens' shared steps.
 */
abstract class AccountJobTest : JobTest() {
    private val console = ByteArrayOutputStream()

    @Before
    fun keepConsole() {
        server.stop()
        server = StubServer.start(StubServer.Options().console(PrintStream(console, true, "UTF-8")))
    }

    /** The last SMS code the stand-in "sent" to [phone] (its console line). */
    protected fun smsCode(phone: String): String =
        Regex("to $phone: (\\d{6})").findAll(console.toString("UTF-8")).last().groupValues[1]

    protected fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Logs in as someone who bought VIP while logged out: the order's temporary account, which has a
     * password and no phone. Returns its name and password.
     */
    protected fun loginAsPhonelessBuyer(): Pair<String, String> {
        val vip = VipViewModel()
        vip.saveAskOrder("30.00", "1", "0", "1", "0")
        assertTrue(waitUntil { vip.askOrderLiveData.value != null })
        val order = vip.askOrderLiveData.value!!
        LoginViewModel().loginByPwd(order.tempusername, order.password)
        assertTrue(waitUntil { UserStore.isLogin() })
        return order.tempusername to order.password
    }

    protected fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    protected fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
