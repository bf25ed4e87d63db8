package com.gardetec.ytb.ui.ask.history

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

/**
 * Holds the fragment built in getFragment so the clear action on the right text reaches the same
 * instance.
 */
class SearchHistoryActivity : ToolbarActivity() {

    lateinit var searchHistoryFragment: SearchHistoryFragment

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
        searchHistoryFragment = SearchHistoryFragment.getInstance()
        return searchHistoryFragment
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.search_history))
        showRightTv(true)
        setRightTvText(getString(R.string.clear))
        // The clear text starts in the disabled colour; clearing an empty list does nothing.
        setRightTvColor(R.color.text_unable_click)
    }

    /**
     * Reads searchHistoryFragment, which is set only once getFragment has run.
     */
    override fun onRightTvClick(view: TextView) {
        super.onRightTvClick(view)
        searchHistoryFragment.clearSearchHistory()
    }

}
