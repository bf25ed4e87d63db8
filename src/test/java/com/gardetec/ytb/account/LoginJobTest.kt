/*
 * Drives the login screen through the app's own code against StubServer. A first SMS login
 * registers the phone, and password login reports the server's message until the password is
 * right. Input checks stop bad phones and codes, and a session ended elsewhere leads back to
 * login. Each test reads toasts and started intents from Robolectric, and reads the SMS codes from
 * the server's console.
 */
package com.gardetec.ytb.account

import android.content.pm.ActivityInfo
import android.widget.CheckBox
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.notify.NotifyListActivity
import com.gardetec.ytb.ui.user.setting.SettingActivity
import com.gardetec.ytb.ui.web.CommonWebActivity
import com.gardetec.ytb.utils.SecretUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 9: login by SMS code and by password; an expired token (code "4") opens login again, once. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest : AccountJobTest() {

    @Test
    fun codeLoginRegistersANewPhone() {
        val login = open(LoginActivity::class.java)
        assertEquals("验证码登录", login.findViewById<TextView>(R.id.toolbarTitle).text)

        // The agreement link opens CommonWebActivity with the page address in the web_url extra.
        login.tap(R.id.ytbProtocolTv)
        val page = awaitStarted()
        assertEquals(CommonWebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("web_url")!!.endsWith("pages/user_agreement.html"))

        login.type(R.id.accountEt, "13900000002")
        login.tap(R.id.getCodeTv)
        val getCode = login.findViewById<TextView>(R.id.getCodeTv)
        // The countdown label shows that the code request went through; the button stays
        // unclickable while it runs.
        assertTrue(waitUntil { getCode.text == "重新发送60s" })
        assertFalse(getCode.isClickable)

        login.type(R.id.pwdEt, smsCode("13900000002"))
        login.tap(R.id.login)
        // With the agreement box unchecked, the login is refused before any request.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        login.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        login.tap(R.id.login)

        assertTrue(waitUntil { login.isFinishing })
        assertEquals("登录成功", toast())
        assertTrue(UserStore.isLogin())
        assertEquals("13900000002", UserStore.phone)
        // A phone that logs in for the first time gets a plain account, not a partner one.
        assertFalse(UserStore.isPartner)
    }

    @Test
    fun passwordLoginShowsTheServersMessageUntilRight() {
        val login = open(LoginActivity::class.java)
        // rightTv switches the screen to password login.
        login.tap(R.id.rightTv)
        assertEquals("密码登录", login.findViewById<TextView>(R.id.toolbarTitle).text)

        login.type(R.id.accountEt, "ytbdemo")
        login.type(R.id.pwdEt, "Demo12345")
        login.tap(R.id.login)
        // The wrong password's toast text comes from the server's reply, and the user stays logged
        // out.
        assertTrue(waitUntil { toast() == "账号或密码错误" })
        assertFalse(UserStore.isLogin())

        login.type(R.id.pwdEt, "Demo1234")
        login.tap(R.id.login)
        assertTrue(waitUntil { login.isFinishing })
        assertEquals("ytbdemo", UserStore.userName)
        assertTrue(UserStore.isPartner && !UserStore.isMember && UserStore.hasPwd())
    }

    @Test
    fun badPhoneSendsNoCodeAndAWrongCodeIsRefused() {
        val login = open(LoginActivity::class.java)
        login.type(R.id.accountEt, "1390000000")
        login.tap(R.id.getCodeTv)
        // Ten digits fail the phone pattern, so the screen refuses the number locally.
        assertEquals("请输入正确的手机号码", toast())

        login.type(R.id.accountEt, "13900000003")
        login.tap(R.id.getCodeTv)
        assertTrue(waitUntil { login.findViewById<TextView>(R.id.getCodeTv).text != "获取验证码" })
        // Adds one modulo a million and pads to six digits, so the result always differs from the
        // real code: 999999 gives 000000, and 012345 gives 012346.
        val wrong = ((smsCode("13900000003").toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        login.type(R.id.pwdEt, wrong)
        login.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        login.tap(R.id.login)

        assertTrue(waitUntil { toast() == "验证码错误或已过期" })
        assertFalse(UserStore.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun expiredTokenOpensLoginAndBackGoesHome() {
        loginAsDemo()
        loginElsewhere()

        val settings = open(SettingActivity::class.java)
        // Tapping the version row sends a request with the refused token. The reply clears the
        // user, shows the toast and starts LoginActivity.
        settings.tap(R.id.nowVersionTv)
        val relogin = awaitStarted()
        assertEquals("登录已失效，请重新登录", toast())
        assertEquals(LoginActivity::class.java.name, relogin.component?.className)
        assertFalse(UserStore.isLogin())

        val login = open(LoginActivity::class.java, relogin)
        login.onBackPressed()
        // Back from a login opened this way starts MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun expiredTokenOnSeveralRequestsGivesOneLoginThatReturnsToTheScreen() {
        loginAsDemo()
        loginElsewhere()

        // The message centre sends two requests; each refusal asks for the login screen.
        open(NotifyListActivity::class.java)
        val first = awaitStarted()
        val second = awaitStarted()
        assertEquals(LoginActivity::class.java.name, second.component?.className)
        // The system hands the second start to the login screen already on top instead of stacking another.
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(second, 0)!!.activityInfo
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode)

        val login = open(LoginActivity::class.java, first)
        // screens.last() is the login's controller; handing it the second intent does what the
        // single-top launch does.
        screens.last().newIntent(second)
        login.tap(R.id.rightTv)
        login.type(R.id.accountEt, "ytbdemo")
        login.type(R.id.pwdEt, "Demo1234")
        login.tap(R.id.login)
        assertTrue(waitUntil { login.isFinishing })
        // Nothing else starts: the message centre below shows again.
        assertNull(nextStarted())
    }

    /** The same account logs in on another device, so the server ends this session. */
    private fun loginElsewhere() = runBlocking {
        // Hashes the password with the same MD5 the app sends and uses a different login address.
        // The signature covers the account, the hashed password and the address, in that order.
        val pwd = SecretUtils.md5("Demo1234")
        // runBlocking makes the repository call finish before the test goes on.
        UserRepository().loginA(RpcHelper.genTemplateParam().apply {
            put("accountno", "ytbdemo"); put("password", pwd); put("loginip", "10.0.0.9")
            put("token", RpcHelper.getMd5Sign("ytbdemo", pwd, "10.0.0.9"))
        })
    }
}
