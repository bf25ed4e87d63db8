/*
 * Tests the common web screen's JavaScript bridge and the partner result screen. The helpers reach
 * through the X5 web view to its platform WebView and take the object registered as "android" from
 * Robolectric's shadow. Tests then call bridge methods directly, as page script would, without
 * running any script. Becoming a partner is followed from the home banner through the result
 * screen, and its login and phone preconditions are checked. Customer service and back are tested
 * through the bridge, and a last test ties the loading dialog's lifetime to the page.
 */
package com.gardetec.ytb.account

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.gardetec.ytb.R
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.login.LoginViewModel
import com.gardetec.ytb.ui.login.binding.BindingPhoneActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.partner.PartnerResultActivity
import com.gardetec.ytb.ui.web.CommonWebActivity
import com.gardetec.ytb.ui.web.WebViewModel
import com.gardetec.ytb.weight.dialog.ShareDialog
import com.gardetec.ytb.weight.webview.X5WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15: web pages with the JavaScript interface `android`, and the partner result screen. */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest : AccountJobTest() {

    /**
     * The X5 wrapper's view is cast to the platform WebView so Robolectric's shadow can report
     * loaded URLs and registered interfaces.
     */
    private fun webView(web: CommonWebActivity) = web.findViewById<X5WebView>(R.id.webView).view as android.webkit.WebView

    /** What the page's script calls as `window.android`. */
    private fun bridge(web: CommonWebActivity) =
        shadowOf(webView(web)).getJavascriptInterface("android") as CommonWebActivity.JsJavascriptInterface

    /** The partner page as the app opens it (CommonWebActivity.actionStart's extras). */
    private fun partnerPage() = open(
        CommonWebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("web_title", "成为合伙人").putExtra("web_url", server.baseUrl() + "pages/open_partner.html")
    )

    @Test
    fun becomePartnerFromTheHomeBanner() {
        val phone = "13900000008"
        LoginViewModel().getCode(phone)
        // Retries smsCode until it stops throwing, since the code request completes
        // asynchronously.
        assertTrue(waitUntil { runCatching { smsCode(phone) }.isSuccess })
        LoginViewModel().loginByCode(phone, smsCode(phone))
        assertTrue(waitUntil { UserStore.isLogin() })

        val main = open(MainActivity::class.java)
        main.tap(R.id.joinImg)
        val web = open(CommonWebActivity::class.java, awaitStarted())
        assertEquals(server.baseUrl() + "pages/open_partner.html", shadowOf(webView(web)).lastLoadedUrl)

        // Calling the bridge must start the result screen, close the web page and mark the local
        // user as a partner. A fresh WebViewModel fetch then confirms that the server's ispartner
        // flag is 1.
        bridge(web).becomePartner()
        val result = awaitStarted()
        assertEquals(PartnerResultActivity::class.java.name, result.component?.className)
        assertTrue(web.isFinishing && UserStore.isPartner)
        val check = WebViewModel().apply { getUserModel() }
        assertTrue(waitUntil { check.userModelLiveData.value?.ispartner == 1 })

        val partner = open(PartnerResultActivity::class.java, result)
        partner.tap(R.id.inviteFriendsTv)
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? ShareDialog)?.isShowing == true })
        partner.tap(R.id.backHomeTv)
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
    }

    @Test
    fun becomePartnerAsksForLoginThenForAPhone() {
        val web = partnerPage()
        // With nobody logged in, the call goes to login. After logging in as a buyer without a
        // phone, the same call sends the user to bind one first, with a toast.
        bridge(web).becomePartner()
        assertEquals(LoginActivity::class.java.name, awaitStarted().component?.className)

        loginAsPhonelessBuyer()
        bridge(web).becomePartner()
        assertEquals(BindingPhoneActivity::class.java.name, awaitStarted().component?.className)
        assertEquals("请先绑定手机号", toast())
    }

    @Test
    fun customerServiceOpensQQChatAndBackLeavesThePage() {
        // Registers the package with the shadow package manager before the call. Customer service
        // is then expected to start an ACTION_VIEW intent for the chat URI.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val web = partnerPage()
        bridge(web).customerService()
        val chat = awaitStarted()
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=0"), chat.data)

        // toBack on the bridge finishes the page.
        bridge(web).toBack()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aPageClosedWhileLoadingTakesItsLoadingDialogAlong() {
        val web = partnerPage()
        web.showLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        // Only this page is driven through destroy, and its loading dialog must be dismissed with
        // it. A new page's loading dialog must then be a different instance, not the old one
        // reused.
        screens.single { it.get() === web }.pause().stop().destroy()
        assertFalse(loading.isShowing)
        partnerPage().showLoadingDialog()
        assertNotSame(loading, ShadowDialog.getLatestDialog())
    }
}
