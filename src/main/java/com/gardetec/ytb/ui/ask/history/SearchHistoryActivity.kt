/*
 * Shows the search-history screen. The three overrides give the ToolbarActivity base the layout,
 * the contentFrame container id and a new SearchHistoryFragment. initView titles the toolbar and
 * shows a right-hand clear text. A tap on that text goes to the fragment in contentFrame, which
 * decides whether anything is deleted.
 */
package com.gardetec.ytb.ui.ask.history

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

/**
 * The clear action on the right text reaches the fragment shown in contentFrame.
 */
class SearchHistoryActivity : ToolbarActivity() {

    /**
     * Looked up on each read, not stored. The non-null cast throws if contentFrame is empty or
     * holds another fragment type, so read it only once a SearchHistoryFragment is there.
     */
    val searchHistoryFragment
        get() = supportFragmentManager.findFragmentById(R.id.contentFrame) as SearchHistoryFragment

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, SearchHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.search_history_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }

    override fun getFragment(): BaseFragment {
        return SearchHistoryFragment.getInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.search_history))
        showRightTv(true)
        setRightTvText(getString(R.string.clear))
        setRightTvColor(R.color.text_unable_click)
    }

    override fun onRightTvClick(view: TextView) {
        super.onRightTvClick(view)
        searchHistoryFragment.clearSearchHistory()
    }

}
