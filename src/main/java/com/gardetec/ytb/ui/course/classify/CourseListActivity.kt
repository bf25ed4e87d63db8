/*
 * Shows a course list chosen by two identifiers under a fixed title. start stores sxbCid and
 * sxbSid as intent extras, handleIntent reads them back into fields, and createPresenter forwards
 * both to the CourseListFragment in contentFrame.
 */
package com.gardetec.ytb.ui.course.classify

import android.content.Context
import android.content.Intent
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.course.classify.CourseListFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * 课程列表
 */
class CourseListActivity : ToolbarActivity() {

    /**
     * Each id falls back to an empty string when its extra is missing, so the fragment never
     * receives null. Both ids are read in handleIntent, which has to precede createPresenter.
     */
    private var sxbCid: String = ""
    private var sxbSid: String = ""

    override fun createPresenter(): BasePresenter {
        return CourseListFragment.newInstance(sxbCid, sxbSid)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        sxbCid = intent.getStringExtra(EXTRA_SXB_CID) ?: ""
        sxbSid = intent.getStringExtra(EXTRA_SXB_SID) ?: ""
    }

    override fun initViews() {
        super.initViews()
        title = "视频课程"
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getFrameId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_SXB_CID = "SXB_CID"
        private const val EXTRA_SXB_SID = "SXB_SID"

        /**
         * Both ids are Strings, so swapping them at a call site still compiles but sends each
         * value under the other key.
         */
        fun start(context: Context, sxbCid: String, sxbSid: String) {
            Intent(context, CourseListActivity::class.java).apply {
                putExtra(EXTRA_SXB_CID, sxbCid)
                putExtra(EXTRA_SXB_SID, sxbSid)
                context.startActivity(this)
            }
        }
    }

}
