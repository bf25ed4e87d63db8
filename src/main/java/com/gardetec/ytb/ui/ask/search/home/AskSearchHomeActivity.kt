/*
 * Hosts a SearchResultFragment as the screen's presenter and hides the toolbar, passing the
 * fragment the keyword and source from the launching Intent. createPresenter builds the fragment
 * from searchName and source, so those fields hold the Intent values only if parseIntent has
 * already run. When the activity is reused with a new Intent, the existing fragment gets the new
 * source and runs the new search instead of being recreated.
 */
package com.gardetec.ytb.ui.ask.search.home

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter
import com.gardetec.ytb.ui.ask.search.result.SearchResultFragment

class AskSearchHomeActivity : ToolbarActivity(), View.OnClickListener {
    private var searchFragment: SearchResultFragment? = null
    private var searchName = ""   //搜索的关键字参数
    /**
     * The fallback "3" applies only if no Intent is parsed. start always puts a source extra, and
     * parseIntent replaces a missing one with an empty string.
     */
    private var source = "3"

    companion object{
        private const val SEARCH_ID_KEY = "search_id"
        private const val SEARCH_SOURCE_KEY = "search_source"
        fun start(context: Context,searchName: String = "",source: String = "3") {
            val intent = Intent(context, AskSearchHomeActivity::class.java)
            intent.putExtra(SEARCH_ID_KEY,searchName)
            intent.putExtra(SEARCH_SOURCE_KEY,source)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ask_search_activity
    }

    override fun createPresenter(): BasePresenter? {
        searchFragment = SearchResultFragment.newInstance(searchName,source)
        return searchFragment
    }

    override fun setupViews() {
        super.setupViews()
        showToolbar(false)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        searchName = intent.getStringExtra(SEARCH_ID_KEY) ?: ""
        source = intent.getStringExtra(SEARCH_SOURCE_KEY) ?: ""
    }


    override fun getContainerId(): Int  = R.id.contentFrame

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        searchName = intent.getStringExtra(SEARCH_ID_KEY) ?: ""
        source = intent.getStringExtra(SEARCH_SOURCE_KEY) ?: ""
        // An empty keyword still overwrites both fields, but it leaves the fragment and its
        // current results unchanged.
        if (searchName.isNotEmpty()){
            // The source is updated before search so the new query runs with the new source.
            searchFragment?.updateSource(source)
            searchFragment?.search(searchName)
        }
    }
}
