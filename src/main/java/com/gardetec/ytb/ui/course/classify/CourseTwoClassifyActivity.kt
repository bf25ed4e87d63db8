/*
 * Hosts the second-level course-category screen. createPresenter places a
 * CourseTwoClassifyFragment, built without arguments, into contentFrame of the universal layout,
 * and initViews hides this activity's toolbar.
 */
package com.gardetec.ytb.ui.course.classify

import android.content.Context
import android.content.Intent
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.course.classify.CourseTwoClassifyFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * 二级分类页面
 */
class CourseTwoClassifyActivity : ToolbarActivity() {

    override fun createPresenter(): BasePresenter {
        return CourseTwoClassifyFragment.newInstance()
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
        /**
         * No extras are put on the intent, which is why the activity does not override
         * handleIntent.
         */
        fun start(context: Context) {
            Intent(context, CourseTwoClassifyActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

}
