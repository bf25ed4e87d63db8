/*
 * Hosts AskSearchFragment in contentFrame and passes it search requests from the launch intent,
 * from later intents to the running activity, and from speech recognition results. handleIntent
 * and onNewIntent unpack the two extras that actionStart packs. While the soft keyboard is up, the
 * voice bar replaces the bottom include, and tapping the voice bar starts recognition.
 */
package com.gardetec.ytb.ui.ask.search

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseSpeakActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.utils.SoftKeyBoardListener

class AskSearchActivity : BaseSpeakActivity(), View.OnClickListener {

    companion object {
        private const val SEARCH_NAME = "search_id"
        private const val SEARCH_SOURCE = "search_source"

        fun actionStart(context: Context, searchName: String, source: String) {
            val intent = Intent(context, AskSearchActivity::class.java)
            intent.putExtra(SEARCH_NAME, searchName)
            intent.putExtra(SEARCH_SOURCE, source)
            context.startActivity(intent)
        }
    }

    private var searchName = ""
    /**
     * Holds "3" only until handleIntent runs, which writes "" when the extra is missing.
     */
    private var source: String = "3"
    /**
     * Looked up on each access, so it must only be read once the fragment is in contentFrame; the
     * cast fails otherwise.
     */
    private val askSearchFragment
        get() = supportFragmentManager.findFragmentById(R.id.contentFrame) as AskSearchFragment

    override fun getContentViewId(): Int {
        return R.layout.ask_search_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        // The fragment receives whatever searchName and source hold at the time this is called.
        return AskSearchFragment.getInstance(searchName, source)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        searchName = intent.getStringExtra(SEARCH_NAME) ?: ""
        source = intent.getStringExtra(SEARCH_SOURCE) ?: ""
    }

    /**
     * The existing fragment is reused here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        searchName = intent.getStringExtra(SEARCH_NAME) ?: ""
        source = intent.getStringExtra(SEARCH_SOURCE) ?: ""
        // Only source "3" opens the keyboard, for example to let the user type straight away.
        if (source == "3") {
            askSearchFragment.showSoftInput()
        }
        // An empty name, including a missing extra, reuses the fragment without searching.
        if (searchName.isNotEmpty()) {
            askSearchFragment.doSearch(searchName)
        }
    }

    override fun onAsrResultString(result: String) {
        // Overwrites the fragment's source so this search carries "2" and not the value from the
        // intent.
        askSearchFragment.source = "2"
        askSearchFragment.doSearch(result)
    }

    override fun initView() {
        super.initView()
        showToolbar(false)
        // Shows voiceCl and hides includeBottom while the keyboard is up, and reverses this when
        // it hides.
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                findViewById<ConstraintLayout>(R.id.voiceCl).visibility = View.VISIBLE
                findViewById<View>(R.id.includeBottom).visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                findViewById<ConstraintLayout>(R.id.voiceCl).visibility = View.GONE
                findViewById<View>(R.id.includeBottom).visibility = View.VISIBLE
            }

        })
        findViewById<ConstraintLayout>(R.id.voiceCl).setOnClickListener(this)

    }

    override fun onClick(view: View) {
        super.onClick(view)
        // voiceCl is the only id handled here; any other click gets just the base-class handling
        // called above.
        when (view.id) {
            R.id.voiceCl -> {
                startAsr()
            }
        }
    }

}
