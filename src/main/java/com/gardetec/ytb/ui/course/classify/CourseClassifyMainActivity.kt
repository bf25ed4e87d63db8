/*
 * Hosts the main course-category screen with this activity's toolbar hidden. An optional search
 * keyword travels from start through an intent extra into keyword. createPresenter then passes it
 * to the CourseClassifyMainFragment placed in contentFrame.
 */
package com.gardetec.ytb.ui.course.classify

import android.content.Context
import android.content.Intent
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.course.classify.CourseClassifyMainFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * 分类主页面
 */
class CourseClassifyMainActivity : ToolbarActivity() {

    /**
     * The keyword stays empty when none was given, because start's default and the missing-extra
     * fallback are both empty strings. handleIntent must run before createPresenter for a keyword
     * to reach the fragment.
     */
    private var keyword: String = ""

    override fun createPresenter(): BasePresenter {
        return CourseClassifyMainFragment.newInstance(keyword)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        keyword = intent.getStringExtra(EXTRA_SEARCH_KEYWORD) ?: ""
    }

    override fun initViews() {
        super.initViews()
        setToolbarVisible(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getFrameId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_SEARCH_KEYWORD = "search_keyword"

        fun start(context: Context, keyword: String = "") {
            Intent(context, CourseClassifyMainActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_KEYWORD, keyword)
                context.startActivity(this)
            }
        }
    }

}
