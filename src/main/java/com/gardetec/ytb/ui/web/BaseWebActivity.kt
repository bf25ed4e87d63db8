/*
 * Shared base for web screens. It inflates a layout holding an X5WebView with id webView and shows
 * or hides a loading dialog as the WebViewModel's loadingLiveData changes. Back presses step
 * through the page's own history before the activity closes.
 */
package com.gardetec.ytb.ui.web

import android.graphics.PixelFormat
import androidx.activity.viewModels

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.weight.webview.X5WebView

abstract class BaseWebActivity : ToolbarActivity() {

    val viewModel: WebViewModel by viewModels()

    override fun initView() {
        super.initView()
        window.setFormat(PixelFormat.TRANSLUCENT)
        viewModel.loadingLiveData.observe(this) {
            if (it) showLoadingDialog() else hideLoadingDialog()
        }
    }

    override fun getContentViewId() = R.layout.base_web_activity

    override fun getFragment(): BaseFragment? {
        return null
    }

    override fun getFragmentContentId() = 0

    override fun onBackPressed() {
        if (canBack()) return
        super.onBackPressed()
    }

    /**
     * Returns true after stepping back in the web history, which makes onBackPressed stop there.
     * Subclasses may override it.
     */
    open fun canBack(): Boolean {
        val webView = findViewById<X5WebView>(R.id.webView)
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * The web view is torn down before super.onDestroy, so its cache and history are cleared while
     * the view still exists.
     */
    override fun onDestroy() {
        val webView = findViewById<X5WebView>(R.id.webView)
        webView.removeAllViews()
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()
        super.onDestroy()
    }
}
