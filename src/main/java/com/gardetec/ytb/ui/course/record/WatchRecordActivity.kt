/*
 * Hosts WatchRecordFragment and keeps a reference to it so that toolbar callbacks can reach it.
 * initView shows a right-side text label from a string resource. bindTitleView forwards to the
 * fragment's clearRecords. start launches the screen with no extras.
 */
package com.gardetec.ytb.ui.course.record

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.course.record.WatchRecordFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

class WatchRecordActivity : ToolbarActivity() {

    /**
     * Assigned only in createFragment. bindTitleView reads it, so bindTitleView must run after
     * createFragment, or it throws UninitializedPropertyAccessException.
     */
    lateinit var watchRecordFragment: WatchRecordFragment

    override fun bindTitleView(view: TextView) {
        super.bindTitleView(view)
        watchRecordFragment.clearRecords()
    }

    override fun createFragment(): BasePresenter<*, *> {
        watchRecordFragment = WatchRecordFragment.newInstance()
        return watchRecordFragment
    }

    override fun initView() {
        super.initView()
        setTitle("观看记录")
        showRightText(true)
        setRightText(getString(R.string.clear))
        setRightTextColor(R.color.text_unable_click)
    }

    override fun getLayoutId(): Int = R.layout.universal_activity

    override fun getContainerId(): Int = R.id.contentFrame

    companion object {

        fun start(context: Context) = context.startActivity(Intent(context, WatchRecordActivity::class.java))
    }
}
