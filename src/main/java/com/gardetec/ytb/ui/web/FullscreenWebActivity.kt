/*
 * Shows a web page full screen with the toolbar hidden. The page can call into the app through a
 * JavaScript object named "android" to go back, share text, or open login and close this screen.
 * start() puts the title and URL into the intent. parseIntent loads the URL, registers the bridge
 * and sets the title.
 */
package com.gardetec.ytb.ui.web

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.gardetec.ytb.R
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.weight.webview.X5WebView
import shared.app.core.util.ShareUtil

class FullscreenWebActivity : BaseWebActivity() {

    /**
     * Needs a WebView with id webView in the current layout, because it looks the view up
     * directly.
     */
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        val url = intent.getStringExtra(webUrlKey)
        val webView = findViewById<X5WebView>(R.id.webView)
        webView.loadUrl(url)
        webView.addJavascriptInterface(JsBridge(),"android")
        this.title = intent.getStringExtra(webTitleKey)
    }

    override fun initView() {
        super.initView()
        setShadowVisible(false)
        setToolbarVisible(false)
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so each method posts
     * its UI work through runOnUiThread.
     */
    inner class JsBridge{

        @JavascriptInterface
        fun toBack(){
            runOnUiThread {
                onBackPressed()
            }
        }

        @JavascriptInterface
        fun toLaunchShare(shareContent: String) {
            runOnUiThread {
                // Passes the page's text straight to ShareUtil.
                ShareUtil.share(this@FullscreenWebActivity, shareContent)
            }
        }

        @JavascriptInterface
        fun toLogin(){
            runOnUiThread {
                LoginActivity.start(this@FullscreenWebActivity)
                // Finishing after starting login removes this page from the back stack, so leaving
                // login does not return here.
                finish()
            }
        }
    }

    companion object Launcher {

        /**
         * Private keys shared only by start() and parseIntent.
         */
        private const val webTitleKey = "web_title"
        private const val webUrlKey = "web_url"

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, FullscreenWebActivity::class.java)
            intent.putExtra(webTitleKey, title)
            intent.putExtra(webUrlKey, url)
            context.startActivity(intent)
        }
    }
}
