/*
 * Shows a web page in a CustomerWebView with JavaScript, DOM storage and file access enabled, and
 * lets the page upload a picked or photographed image. start() passes a title and URL, parseIntent
 * stores them, and initView applies them and loads the page. When the page asks for a file,
 * CustomChromeClient stores the WebView callback on the activity and requests permissions;
 * launchPicker then opens a chooser. onActivityResult answers the stored callback with a file URI,
 * or with null through clearFileCallbacks. Back steps through web history before leaving the
 * screen.
 */
package com.gardetec.ytb.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.weight.webview.CustomerWebView
import shared.app.core.util.Logger
import shared.app.core.util.PermissionHelper
import shared.app.core.util.PickUtils
import shared.app.core.util.WebBackHelper
import java.io.File

class CustomerActivity : ToolbarActivity() {

    /**
     * Filled from the intent in parseIntent, with an empty string when an extra is missing;
     * initView reads both fields.
     */
    private var titleText = ""
    private var url = ""

    /**
     * Set by onShowFileChooser and set back to null once answered, so the same callback is not
     * answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var filePathCallbackLegacy: ValueCallback<Uri>? = null
    /**
     * Path the camera was asked to write to; onActivityResult falls back to it when the chooser
     * returns no data URI.
     */
    private var cameraImagePath = ""

    private val webViewClient = CustomWebViewClient()
    /**
     * Holds this activity so it can store the callback and start the picker.
     */
    private val chromeClient = CustomChromeClient(this)

    /**
     * Looks the view up on each call; returns true only after stepping back in history, which lets
     * onBackPressed stop there.
     */
    private fun goBackInWebView(): Boolean {
        val webView = findViewById<CustomerWebView>(R.id.webView)
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Both overloads return false, so the WebView loads every link itself instead of handing it to
     * another app.
     */
    class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false  // 不拦截URL，让所有链接都在WebView内当前页面加载
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return false  // 不拦截任何URL加载行为
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // 页面开始加载时不做特殊处理
        }
    }

    class CustomChromeClient(private val activity: CustomerActivity) : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Stored before the permission request so that whichever outcome lambda runs later can
            // answer it.
            activity.filePathCallback = filePathCallback
            // On grant the picker opens; on denial the callback gets null. Returning true tells
            // the WebView that the app will answer filePathCallback.
            PermissionHelper.requestPermissions(
                activity,
                "",
                { activity.launchPicker() },
                { activity.clearFileCallbacks() }
            )
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }
    }

    /**
     * A null value tells the page that no file was chosen; each field is cleared after use.
     */
    private fun clearFileCallbacks() {
        filePathCallback?.let {
            it.onReceiveValue(null)
            filePathCallback = null
        }
        filePathCallbackLegacy?.let {
            it.onReceiveValue(null)
            filePathCallbackLegacy = null
        }
    }

    private fun launchPicker() {
        val pickIntent = Intent(Intent.ACTION_PICK, null)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*;video/*")
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val sdcard = Environment.getExternalStorageDirectory()
        // Named by the current time in milliseconds, so each launch gets a fresh path in the
        // external storage root.
        cameraImagePath = sdcard.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    this,
                    "com.gardetec.ytb.fileprovider",
                    File(cameraImagePath)
                )
            )
        } else {
            cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(File(cameraImagePath))
            )
        }

        // A chooser offers the camera beside the gallery; the result comes back in onActivityResult
        // under requestCodePick.
        val chooser = Intent.createChooser(pickIntent, null)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        startActivityForResult(chooser, requestCodePick)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        this.titleText = intent.getStringExtra(titleKey) ?: ""
        this.url = intent.getStringExtra(urlKey) ?: ""

        Logger.e("url-> $url")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the chooser started in launchPicker is handled here.
        if(requestCode != requestCodePick){
            return
        }

        // A cancelled chooser or a result without data leaves uri null.
        var uri: Uri? = if (data == null || resultCode != RESULT_OK) {
            null
        } else {
            data.data
        }

        // With no URI but an existing camera file, the photo is used, and a media-scan broadcast
        // makes it visible to the gallery.
        if (uri == null && !TextUtils.isEmpty(cameraImagePath)) {
            val cameraFile = File(cameraImagePath)
            if (cameraFile.exists()) {
                uri = Uri.fromFile(cameraFile)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                sendBroadcast(intent)
            }
        }
        if (uri != null) {
            val path = PickUtils.getPath(this, uri)
            if (!TextUtils.isEmpty(path)) {
                val pathFile = File(path)
                if (pathFile.exists() && pathFile.isFile) {
                    uri = Uri.fromFile(pathFile)
                    // Lollipop and later use the array callback from onShowFileChooser; older
                    // versions use the single-URI callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallback != null && uri != null) {
                            filePathCallback!!.onReceiveValue(arrayOf(uri))
                            filePathCallback = null

                            // Returning here skips clearFileCallbacks, so the answered request
                            // does not also receive null.
                            return
                        }
                    } else {
                        if (filePathCallbackLegacy != null && uri != null) {
                            filePathCallbackLegacy!!.onReceiveValue(uri)
                            filePathCallbackLegacy = null

                            return
                        }
                    }
                }
            }
        }

        // Every path that delivered no file ends here, for example a cancelled chooser or a path
        // that is not a regular file.
        clearFileCallbacks()
    }

    override fun onBackPressed() {
        // Web history comes first; only when there is none do WebBackHelper.handleBack and the
        // default back handling run.
        if (goBackInWebView()) return
        WebBackHelper.handleBack(this)
        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        setShadowVisible(false)
        title = titleText
        val webView = findViewById<CustomerWebView>(R.id.webView)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webView.webChromeClient = chromeClient
        webView.webViewClient = webViewClient
        // url may be empty when start() was not used to launch the screen.
        webView.loadUrl(this.url)
    }



    override fun getLayoutId(): Int {
        return R.layout.customer_activity
    }

    /**
     * The page lives in the layout's own WebView rather than in a content fragment, so there is no
     * fragment and the container id is 0.
     */
    override fun createContentFragment() = null

    override fun getContainerId(): Int {
        return 0
    }

    companion object Launcher {

        private const val titleKey = "customer_tile"
        private const val urlKey = "customer_url"
        /**
         * The only request code this activity starts; onActivityResult ignores all others.
         */
        private const val requestCodePick = 1

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, CustomerActivity::class.java)
            intent.putExtra(titleKey, title)
            intent.putExtra(urlKey, url)
            context.startActivity(intent)
        }
    }
}
