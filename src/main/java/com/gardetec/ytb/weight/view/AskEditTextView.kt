/*
 * Search bar that inflates its layout into this LinearLayout and switches its icons between idle,
 * editing and cancel presets as the text changes and the soft keyboard opens or closes. Keyboard
 * search actions and icon clicks lead to performSearch or to the image-search callback the host
 * page registers. This bar has no login check and no voice button. Child views are reached through
 * the shared findCachedView map. An Activity context is required because the constructor casts to
 * it.
 */
package com.gardetec.ytb.weight.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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

import app.base.common.util.KeyboardStateHelper
import app.base.common.util.ToastUtils
import app.base.common.util.WebBackHelper

class AskEditTextView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    /**
     * Created lazily by findCachedView and shared by every handler below.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Both handlers are null until set, and their safe-call invocations then do nothing.
     */
    private var searchCallback: ((String) -> Unit)? = null
    private var imageSearchCallback: (() -> Unit)? = null

    init {
        // Must run before any findCachedView call, or the lookups find no children.
        LayoutInflater.from(context).inflate(R.layout.include_search_input, this, true)
        showIdleState()
        findCachedView<EditText>(R.id.searchEt).setCursorVisible(false)
        // Runs after every edit: non-empty text shows clear, divider and search icon and hides
        // cancel; empty text reverses that. The image-search icon is hidden in both cases.
        findCachedView<EditText>(R.id.searchEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                findCachedView<ImageView>(R.id.clearEditText).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findCachedView<View>(R.id.line).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findCachedView<ImageView>(R.id.searchIv).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findCachedView<TextView>(R.id.cancelTv).visibility =
                    if (s.isNotEmpty()) View.GONE else View.VISIBLE
                findCachedView<ImageView>(R.id.imgSearch).visibility =
                    if (s.isNotEmpty()) View.GONE else View.GONE
            }
        })
        // Only IME_ACTION_SEARCH triggers performSearch, returning false; any other action returns
        // true.
        findCachedView<EditText>(R.id.searchEt).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch()
                    return false
                }
                return true

            }
        })
        // Opening the keyboard picks the editing preset when text is present and the cancel preset
        // when it is empty; closing it hides the cursor and returns to idle.
        KeyboardStateHelper(context as Activity).setKeyboardListener(object : KeyboardStateHelper.KeyboardListener {
            override fun onKeyboardHidden(keyboardHeight: Int) {
                //更新布局.
                findCachedView<EditText>(R.id.searchEt).setCursorVisible(false)
                showIdleState()
            }

            override fun onKeyboardShown(keyboardHeight: Int) {
                findCachedView<EditText>(R.id.searchEt).setCursorVisible(true)
                if (findCachedView<EditText>(R.id.searchEt).text.isNotEmpty()) {
                    showEditingState()
                } else {
                    showCancelState()
                }
            }
        })
        findCachedView<ImageView>(R.id.clearEditText).setOnClickListener(this)
        findCachedView<ImageView>(R.id.imgSearch).setOnClickListener(this)
        findCachedView<ImageView>(R.id.searchIv).setOnClickListener(this)
        findCachedView<TextView>(R.id.cancelTv).setOnClickListener(this)
    }

    /** 设置 搜索框 显示 */
    private fun showCancelState() {
        // Cancel preset: the cancel text is visible and the other four controls are hidden.
        findCachedView<TextView>(R.id.cancelTv).visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.GONE
        findCachedView<View>(R.id.line).visibility = View.GONE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.GONE
    }
    /** 搜索中状态 */
    private fun showEditingState() {
        findCachedView<TextView>(R.id.cancelTv).visibility = View.GONE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.VISIBLE
        findCachedView<View>(R.id.line).visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.VISIBLE
    }

    var textStr: String
        get(){return findCachedView<EditText>(R.id.searchEt).text.toString()}
        set(text) {
            // Besides setting the text, the setter makes the field focusable and requests focus;
            // setText also fires the TextWatcher above.
            findCachedView<EditText>(R.id.searchEt).setText(text)
            findCachedView<EditText>(R.id.searchEt).setFocusableInTouchMode(true)
            findCachedView<EditText>(R.id.searchEt).setFocusable(true)
            findCachedView<EditText>(R.id.searchEt).requestFocus()
        }

    /** 搜索框空闲状态 */
    fun showIdleState() {
        // Idle preset: image search, divider and search icon are visible; cancel and clear are
        // hidden.
        findCachedView<TextView>(R.id.cancelTv).visibility = View.GONE
        findCachedView<ImageView>(R.id.clearEditText).visibility = View.GONE
        findCachedView<ImageView>(R.id.imgSearch).visibility = View.VISIBLE
        findCachedView<View>(R.id.line).visibility = View.VISIBLE
        findCachedView<ImageView>(R.id.searchIv).visibility = View.VISIBLE
    }

    /** 搜索执行方法 */
    private fun performSearch() {
        // Empty text shows a toast; any non-empty string, including one of only spaces, goes to
        // searchCallback if one is set.
        val query = findCachedView<EditText>(R.id.searchEt).text.toString()
        if (query.isNotEmpty()) {
            searchCallback?.invoke(query)
        } else {
            ToastUtils.showToast("输入你想搜索的问题")
        }
    }

    /** 给外部页面调用的搜索回调设置 */
    fun setSearchCallback(callback: (String) -> Unit) {
        searchCallback = callback
    }
    /** 给外部页面调用的图片搜索回调设置 */
    fun setImageSearch(callback: () -> Unit) {
        imageSearchCallback = callback
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Setting empty text fires the TextWatcher, which switches the bar to the cancel
            // layout.
            R.id.clearEditText -> findCachedView<EditText>(R.id.searchEt).setText("")
            R.id.searchIv -> performSearch()
            R.id.cancelTv -> {
                // Back navigation is delegated to WebBackHelper using the Activity context.
                WebBackHelper.goBack(context as Activity)
            }
            R.id.imgSearch -> {
                imageSearchCallback?.invoke()
            }
        }
    }




    /**
     * Clears the cached references without discarding the map, so the next lookups call
     * findViewById again.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /** 替代 findViewById(id) 并缓存 */
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        // A cached non-null entry is cast without a check, so T must match the view stored for
        // that id; a missing or null entry leads to a new lookup that is then cached.
        viewCache!![id]?.let {
            return it as T // 直接返回缓存视图
        }
        // 查找视图并缓存
        val view = findViewById<T>(id)
        viewCache!![id] = view
        return view
    }
}
