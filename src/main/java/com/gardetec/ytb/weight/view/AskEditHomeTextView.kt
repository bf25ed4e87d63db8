/*
 * Home-page search bar: inflates its layout into this LinearLayout, then sends keyboard search
 * actions, icon clicks and soft-keyboard show/hide events to visibility presets and to callbacks
 * the host page registers. Text search, image search and voice search each check
 * UserStore.isLogin() first and open LoginActivity instead when the user is logged out. Every
 * handler fetches its child views through findCachedView, which shares a single id-to-view map.
 * The constructor casts its context to Activity, so the view must be created from an Activity.
 */
package com.gardetec.ytb.weight.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardetec.ytb.R
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginActivity

import app.base.common.util.KeyboardStateHelper
import app.base.common.util.ToastUtils
import app.base.common.util.WebBackHelper

class AskEditHomeTextView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {
    /**
     * Created lazily by findCachedView; clearViewCache empties it so later lookups go back to
     * findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Host-supplied handlers, null until their setters run; the safe-call invocations then do
     * nothing.
     */
    private var searchCallback: ((String) -> Unit)? = null
    private var imageSearchCallback: (() -> Unit)? = null
    private var voiceSearchCallback: (() -> Unit)? = null

    init {
        // Inflation must come first, because findCachedView called before it would find no child
        // views.
        LayoutInflater.from(context).inflate(R.layout.include_search_input_home, this, true)
        showIdleState()
        findCachedView<EditText>(R.id.searchEt).setCursorVisible(false)
        findCachedView<EditText>(R.id.searchEt).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search and returns false; any other
                // action id returns true, marking the event as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch()
                    return false
                }
                return true

            }
        })
        // Any non-Activity context throws ClassCastException here. The cursor is shown only while
        // the soft keyboard is up, and both callbacks return the bar to the idle preset.
        KeyboardStateHelper(context as Activity).setKeyboardListener(object : KeyboardStateHelper.KeyboardListener {
            override fun onKeyboardHidden(keyboardHeight: Int) {
                //更新布局.
                findCachedView<EditText>(R.id.searchEt).setCursorVisible(false)
                if (findCachedView<EditText>(R.id.searchEt).text.isNotEmpty()) {
                    showIdleState()
                } else {
                    showIdleState()
                }
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                findCachedView<EditText>(R.id.searchEt).setCursorVisible(true)
                if (findCachedView<EditText>(R.id.searchEt).text.isNotEmpty()) {
                    showIdleState()
                } else {
                    showIdleState()
                }
            }
        })
        // All five controls share this view's onClick, which tells them apart by id.
        findCachedView<ImageView>(R.id.clearEditText).setOnClickListener(this)
        findCachedView<ImageView>(R.id.imgSearch).setOnClickListener(this)
        findCachedView<ImageView>(R.id.searchIv).setOnClickListener(this)
        findCachedView<TextView>(R.id.cancelTv).setOnClickListener(this)
        findCachedView<ImageView>(R.id.voiceSearchIv).setOnClickListener(this)
    }

    /** 设置 搜索框 显示 */
    private fun showCancelState() {
        findCachedView<ImageView>(R.id.voiceSearchIv).visibility = View.GONE
        findCachedView<View>(R.id.line2).visibility = View.GONE
        findCachedView<TextView>(R.id.cancelTv).visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.GONE
        findCachedView<View>(R.id.line).visibility = View.GONE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.GONE
    }

    /** 搜索中状态 */
    private fun showEditingState() {
        findCachedView<ImageView>(R.id.voiceSearchIv).visibility = View.GONE
        findCachedView<View>(R.id.line2).visibility = View.GONE
        findCachedView<TextView>(R.id.cancelTv).visibility = View.GONE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.VISIBLE
        findCachedView<View>(R.id.line).visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.VISIBLE
    }

    /**
     * Reads and writes the EditText directly; the setter also makes the field focusable and
     * requests focus so the assigned text can be edited at once.
     */
    var textStr: String
        get(){return findCachedView<EditText>(R.id.searchEt).text.toString()}
        set(text) {
            findCachedView<EditText>(R.id.searchEt).setText(text)
            findCachedView<EditText>(R.id.searchEt).setFocusableInTouchMode(true)
            findCachedView<EditText>(R.id.searchEt).setFocusable(true)
            findCachedView<EditText>(R.id.searchEt).requestFocus()
        }

    /** 搜索框空闲状态 */
    fun showIdleState() {
        findCachedView<ImageView>(R.id.voiceSearchIv).visibility = View.VISIBLE
        findCachedView<View>(R.id.line2).visibility = View.VISIBLE
        findCachedView<TextView>(R.id.cancelTv).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.GONE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
        findCachedView<View>(R.id.line).visibility = View.GONE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.GONE
    }

    /** 搜索执行方法，未登录时跳转登录 */
    private fun performSearch() {
        // Login is checked before the text is read, so a logged-out user is sent to login even
        // with an empty query and sees no toast.
        if (!UserStore.isLogin()) {
            LoginActivity.launch(context)
            return
        }
        val query = findCachedView<EditText>(R.id.searchEt).text.toString()
        // An empty string shows a toast instead of calling searchCallback; whitespace-only text
        // counts as non-empty and is passed on.
        if (query.isNotEmpty()) {
            searchCallback?.invoke(query)
        } else {
            ToastUtils.showToast("输入你想搜索的问题")
        }
    }

    private fun isKeyboardShown(): Boolean {
        val rootView = (context as Activity).window.decorView
        val screenHeight = rootView.height
        val rect = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the visible frame ends above two thirds of the decor
        // height: with a 1800 px decor the threshold is 1200, so a frame bottom of 1000 returns
        // true and one of 1800 returns false.
        return (screenHeight * 2 / 3)> rect.bottom
    }

    /** 给外部页面调用的搜索回调设置 */
    fun setSearchCallback(callback: (String) -> Unit) {
        searchCallback = callback
    }

    /** 给外部页面调用的语音搜索回调设置 */
    fun setVoiceSearch(callback: () -> Unit) {
        voiceSearchCallback = callback
    }

    /** 给外部页面调用的图片搜索回调设置 */
    fun setImageSearch(callback: () -> Unit) {
        imageSearchCallback = callback
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.clearEditText -> findCachedView<EditText>(R.id.searchEt).setText("")
            R.id.searchIv -> performSearch()
            R.id.cancelTv -> {
                // Back navigation is handed to WebBackHelper, which again needs the Activity
                // context.
                WebBackHelper.goBack(context as Activity)
            }
            R.id.imgSearch -> {
                // Same login gate as performSearch; the early return skips the callback.
                if (!UserStore.isLogin()) {
                    LoginActivity.launch(context)
                    return
                }
                imageSearchCallback?.invoke()
            }
            R.id.voiceSearchIv -> {
                if (!UserStore.isLogin()) {
                    LoginActivity.launch(context)
                    return
                }
                voiceSearchCallback?.invoke()
            }
        }
    }



    /**
     * Empties the map but keeps it; if child views are replaced, call this so that stale
     * references are dropped.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /** 替代 findViewById(id) 并缓存 */
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        // A cached non-null entry is returned through an unchecked cast, so the requested T must
        // match that id's view type; a missing or null entry falls through to a fresh lookup.
        viewCache!![id]?.let {
            return it as T // 直接返回缓存视图
        }
        // 查找视图并缓存
        val view = findViewById<T>(id)
        viewCache!![id] = view
        return view
    }
}
