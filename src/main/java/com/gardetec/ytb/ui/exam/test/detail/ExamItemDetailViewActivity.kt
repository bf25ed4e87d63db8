/*
 * Opens a screen that shows the detail of one exam item. start packs the detail text into an
 * Intent extra. parseIntent copies it into titleDetail, and createContentFragment hands that text
 * to the hosted fragment, so parseIntent has to run before the fragment is built.
 */
package com.gardetec.ytb.ui.exam.test.detail

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

/**
 * 考试内容查看界面
 */
class ExamItemDetailViewActivity : ToolbarActivity() {
    override fun getLayoutResId() = R.layout.universal_activity

    override fun getContentViewId() = R.id.contentFrame

    companion object {
        private const val EXTRA_TITLE_DETAIL = "title_detail"
        fun start(context: Context, titleDetail: String) {
            val intent = Intent(context, ExamItemDetailViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE_DETAIL, titleDetail)
            context.startActivity(intent)
        }
    }

    private var titleDetail: String = ""

    override fun createContentFragment(): BasePresenter {
        return ExamItemDetailViewFragment.newInstance(titleDetail)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra becomes an empty string, so the fragment never receives null.
        titleDetail = intent.getStringExtra(EXTRA_TITLE_DETAIL) ?: ""
    }

}
