/*
 * Opens a web page whose URL and title come from the intent extras set by actionStart, and exposes
 * a JavaScript bridge named android to that page. Through the bridge the page can request
 * partnership, open customer service or go back. A successful partner request arrives through
 * addPartnerLiveData, which marks the user as a partner, opens PartnerResultActivity and closes
 * this screen.
 */
package com.gardetec.ytb.ui.web

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

import com.gardetec.ytb.R
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.login.binding.BindingPhoneActivity
import com.gardetec.ytb.ui.user.partner.PartnerResultActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.weight.webview.X5WebView

class CommonWebActivity : BaseWebActivity() {

    companion object {
        private const val WEB_TITLE = "web_title"
        private const val WEB_URL = "web_url"

        fun actionStart(context: Context, title: String, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(WEB_TITLE, title)
            intent.putExtra(WEB_URL, url)
            context.startActivity(intent)
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val url = intent.getStringExtra(WEB_URL)
        findViewById<X5WebView>(R.id.webView).loadUrl(url)
        // Page scripts reach the methods of JsJavascriptInterface through the object named
        // android, for example android.toBack().
        findViewById<X5WebView>(R.id.webView).addJavascriptInterface(JsJavascriptInterface(), "android")
        setTitle(intent.getStringExtra(WEB_TITLE))
    }

    override fun initView() {
        super.initView()
        viewModel.addPartnerLiveData.observe(this) {
            UserStore.setIsPartner()
            PartnerResultActivity.actionStart(this)
            finish()
        }
    }

    inner class JsJavascriptInterface {
        @JavascriptInterface
        fun becomePartner() {
            if (!UserStore.isLogin()) LoginActivity.actionStart(this@CommonWebActivity)
            else if (UserStore.phone.isEmpty()) {
                ToastUtils.show(R.string.please_login_bind_phone)
                BindingPhoneActivity.actionStart(this@CommonWebActivity)
            } else viewModel.partnerAdd()
        }
        @JavascriptInterface
        fun customerService() {
            // JavascriptInterface methods are not called on the UI thread, so the UI work here is
            // posted with runOnUiThread.
            runOnUiThread { GetLinkAddressUtils.getLinkAddress(this@CommonWebActivity,ProtocolCode.CUSTOMER_SERVICE) }
        }

        @JavascriptInterface
        fun toBack() {
            runOnUiThread { onBackPressed() }
        }
    }
}
