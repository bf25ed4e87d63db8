/*
 * Exercises the account screens reached from user info against the stub server. It covers binding
 * a phone for a buyer who has none, the binding code countdown, changing the password under local
 * and server-side rules, and the profile display with logout. Several tests prove a change stuck
 * on the server by clearing the local user store, logging in again through LoginViewModel and
 * waiting for the store to fill. The countdown test advances the main looper's clock by hand
 * instead of sleeping, so the label can be checked at exact second marks.
 */
package com.gardetec.ytb.account

import android.os.Looper
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginViewModel
import com.gardetec.ytb.ui.login.binding.BindingPhoneActivity
import com.gardetec.ytb.ui.login.modify.ModifyPwdActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.info.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 10: bind a phone, change the password, user info and log out. */
@RunWith(RobolectricTestRunner::class)
class UserInfoJobTest : AccountJobTest() {

    @Test
    fun bindPhoneFromUserInfo() {
        // The generated account's name and password are kept for the second login at the end.
        val (name, pwd) = loginAsPhonelessBuyer()
        val info = open(UserInfoActivity::class.java)
        assertEquals("未绑定", info.text(R.id.phoneTv))

        info.tap(R.id.bindingPhone)
        val bind = open(BindingPhoneActivity::class.java, awaitStarted())
        bind.type(R.id.phoneEt, "13900000006")
        bind.tap(R.id.getCodeTv)
        // Waits for the countdown label before reading the code, so the code request has reached
        // the server before smsCode is asked for it.
        assertTrue(waitUntil { bind.text(R.id.getCodeTv) == "重新发送60s" })
        bind.type(R.id.codeEt, smsCode("13900000006"))
        bind.tap(R.id.sureBtn)
        assertTrue(waitUntil { bind.isFinishing })
        assertEquals("绑定手机号成功", toast())

        returnTo(info)
        // The bound number comes back masked, keeping the first three and last four digits:
        // 13900000006 shows as 139****0006. The bind row is then disabled.
        assertEquals("139****0006", info.text(R.id.phoneTv))
        assertFalse(info.findViewById<View>(R.id.bindingPhone).isEnabled)
        // The server holds it: a new login brings the phone back.
        UserStore.clearUser()
        LoginViewModel().loginByPwd(name, pwd)
        assertTrue(waitUntil { UserStore.phone == "13900000006" })
    }

    @Test
    fun bindCodeCountdownAllowsAResendAfterAMinute() {
        loginAsPhonelessBuyer()
        val bind = open(BindingPhoneActivity::class.java)
        bind.type(R.id.phoneEt, "13900000007")
        bind.tap(R.id.getCodeTv)
        assertTrue(waitUntil { bind.text(R.id.getCodeTv) == "重新发送60s" })
        // While counting down, the send button is not clickable, so a second request cannot be
        // sent.
        assertFalse(bind.findViewById<View>(R.id.getCodeTv).isClickable)

        // Advancing the main looper by 30 s runs the countdown ticks, so 60 − 30 leaves 30 s on
        // the label. The next 30 s end the countdown, restoring the plain resend text and
        // clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("重新发送30s", bind.text(R.id.getCodeTv))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("重新发送", bind.text(R.id.getCodeTv))
        assertTrue(bind.findViewById<View>(R.id.getCodeTv).isClickable)
    }

    @Test
    fun changePasswordThenLogInWithIt() {
        loginAsDemo()
        val info = open(UserInfoActivity::class.java)
        info.tap(R.id.modifyPwd)
        val modify = open(ModifyPwdActivity::class.java, awaitStarted())
        modify.type(R.id.oldPwdEt, "Demo1234")
        modify.type(R.id.pwdEt, "Newpass99")
        modify.type(R.id.newPwdEt, "Newpass99")
        modify.tap(R.id.modifyBtn)
        assertTrue(waitUntil { modify.isFinishing })
        assertEquals("密码修改成功", toast())

        UserStore.clearUser()
        // Logging in with the new password only succeeds if the server stored it.
        LoginViewModel().loginByPwd("ytbdemo", "Newpass99")
        assertTrue(waitUntil { UserStore.isLogin() })
    }

    @Test
    fun newPasswordRulesAndAWrongOldPassword() {
        loginAsDemo()
        val modify = open(ModifyPwdActivity::class.java)
        fun change(old: String, new: String, again: String) {
            modify.type(R.id.oldPwdEt, old)
            modify.type(R.id.pwdEt, new)
            modify.type(R.id.newPwdEt, again)
            modify.tap(R.id.modifyBtn)
        }
        // Each case breaks one rule in turn. Six characters fail the 8 to 20 length check,
        // lowercase plus digits lacks an uppercase letter, and a mismatched confirmation fails.
        // These toasts are read at once, without waiting.
        change("Demo1234", "Short1", "Short1")
        assertEquals("密码长度须为8-20位", toast())
        change("Demo1234", "newpass99", "newpass99")
        assertEquals("密码须包含大写字母、小写字母和数字", toast())
        change("Demo1234", "Newpass99", "Newpass98")
        assertEquals("两次输入的密码不一致", toast())
        // Only a wrong old password needs the server, hence the wait; on that failure the screen
        // stays open.
        change("Demo12345", "Newpass99", "Newpass99")
        assertTrue(waitUntil { toast() == "原密码错误" })
        assertFalse(modify.isFinishing)
    }

    @Test
    fun userInfoShowsNameAndMaskedPhoneThenLogsOut() {
        loginAsDemo()
        val info = open(UserInfoActivity::class.java)
        assertEquals("ytbdemo", info.text(R.id.userNameTv))
        assertEquals("138****0001", info.text(R.id.phoneTv))
        assertTrue(info.findViewById<View>(R.id.modifyPwd).isShown)

        info.tap(R.id.logout)
        // Logout starts the main screen and leaves the store logged out.
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        assertFalse(UserStore.isLogin())
    }
}
