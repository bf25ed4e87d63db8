/*
 * Opens the search-count detail screen. start launches it with an intent that has no extras. The
 * overrides reuse the universal_activity layout and contentFrame container and build a new
 * SearchTopicFragment. initViews calls the parent setup before setting the toolbar flag and the
 * title, in the same way as the coupons screen.
 */
package com.gardetec.ytb.ui.user.frequency

import android.content.Context
import android.content.Intent
import app.main.module.base.presenter.BasePresenter
import app.main.module.ui.user.frequency.SearchTopicFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * @description : 搜题次数明细
 */
class SearchTopicActivity : ToolbarActivity(){
    companion object {
        fun start(context: Context) {
            val launch = Intent(context, SearchTopicActivity::class.java)
            context.startActivity(launch)
        }
    }

    override fun getLayoutId() = R.layout.universal_activity
    override fun getContainerId() = R.id.contentFrame
    override fun createFragment(): BasePresenter = SearchTopicFragment.newInstance()
    override fun initViews() {
        super.initViews()

        setToolbarFlag(true)
        setTitle("搜题次数明细")
    }
}
