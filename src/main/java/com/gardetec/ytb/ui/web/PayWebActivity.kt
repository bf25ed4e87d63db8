/*
 * Hosts a payment web page and turns its outcome into app navigation. handleIntent reads the
 * extras packed by actionStart, loads the URL and exposes JsJavascriptInterface to the page as
 * "android". The custom WebViewClient hands the two payment-app schemes to external apps and
 * reloads every other link with a Referer header. When the page reports success, a logged-in user
 * is refreshed through the view model, whose user LiveData observer stores the user and opens the
 * result screen; otherwise the saved userName and pwd go to the login result screen.
 */
package com.gardetec.ytb.ui.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.gardetec.ytb.R
import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.user.vip.result.VipResultActivity
import com.gardetec.ytb.ui.user.vip.result.login.VipResultLoginActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.weight.webview.X5WebView
import java.util.HashMap

class PayWebActivity : BaseWebActivity() {

    companion object {

        /**
         * userName and pwd default to empty strings and are only read back if payment succeeds
         * while no user is logged in.
         */
        fun actionStart(
            context: Context,
            title: String,
            url: String,
            userName: String = "",
            pwd: String = ""
        ) {
            val intent = Intent(context, PayWebActivity::class.java)
            intent.putExtra(WEB_TITLE, title)
            intent.putExtra(WEB_URL, url)
            intent.putExtra(WEB_USER_NAME, userName)
            intent.putExtra(WEB_PWD, pwd)
            context.startActivity(intent)
        }

        private const val WEB_TITLE = "web_title"
        private const val WEB_USER_NAME = "web_user_name"
        private const val WEB_PWD = "web_pwd"
        private const val WEB_URL = "web_url"
    }

    /**
     * Filled from the intent in handleIntent so success() can forward them to the login result
     * screen.
     */
    var userName = ""
    var pwd = ""

    override fun canBack(): Boolean = false

    override fun initView() {
        super.initView()
        // Runs after getUserModel posts a user: the store is updated before the success screen
        // opens, and finish() removes the payment page from the back stack.
        viewModel.userModelLiveData.observe(this, Observer {
            UserStore.updateUser(it)

            VipResultActivity.actionStart(this@PayWebActivity, true)
            finish()
        })

        findViewById<X5WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Matching is by substring, so any URL containing the scheme is sent out; both
                // branches return true so the WebView never tries to load it, and a missing app
                // only shows a toast while the page stays open.
                if (url.contains("alipays://platformapi")) { //支付宝
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show(R.string.not_have_ali_pay_change_pay_type)
                    }
                    return true
                }
                if (url.contains("weixin://wap/pay?")) { //微信
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show(R.string.not_have_we_chat_change_pay_type)
                    }
                    return true
                }

                // Every other URL is loaded by hand so the request carries BASE_URL as Referer;
                // returning true stops the WebView from also doing its own load.
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["Referer"] = BASE_URL
                view.loadUrl(url, extraHeaders)
                return true
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        userName = intent.getStringExtra(WEB_USER_NAME) ?: ""
        pwd = intent.getStringExtra(WEB_PWD) ?: ""

        findViewById<X5WebView>(R.id.webView).loadUrl(intent.getStringExtra(WEB_URL))
        //添加js接口交互
        findViewById<X5WebView>(R.id.webView).addJavascriptInterface(JsJavascriptInterface(), "android")
        title = intent.getStringExtra(WEB_TITLE)
    }


    /**
     * 处理支付返回结果的js接口
     */
    inner class JsJavascriptInterface {

        /**
         * Called from page JavaScript; with a logged-in user it only starts a refresh and leaves
         * closing the activity to the observer in initView, otherwise it navigates and finishes at
         * once.
         */
        @JavascriptInterface
        fun success() {
            if (UserStore.isLogin()) {
                viewModel.getUserModel()
            } else {
                VipResultLoginActivity.actionStart(this@PayWebActivity, userName, pwd)
                finish()
            }
        }

        /**
         * 打开客服链接
         */
        @JavascriptInterface
        @Suppress("unused")
        fun customerService() {
            // JavaScript interface calls arrive off the UI thread, so opening the link is posted
            // to it.
            runOnUiThread { GetLinkAddressUtils.getLinkAddress(this@PayWebActivity, ProtocolCode.CUSTOMER_SERVICE) }
        }

        @JavascriptInterface
        fun error() {
            VipResultActivity.actionStart(this@PayWebActivity, false)
            finish()
        }
    }
}
