/*
 * Hosts the exam tid screen. Like the search screen, it launches through an explicit intent, gets
 * its presenter from ExamTidPresenterHolder's factory, and renders inside universal_activity's
 * contentFrame with the toolbar hidden.
 */
package com.gardetec.ytb.ui.exam.major.tid

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

class ExamTidActivity : ToolbarActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExamTidActivity::class.java))
        }
    }

    override fun createPresenter(): BasePresenter {
        return ExamTidPresenterHolder.Companion.newInstance()
    }

    override fun initViews() {
        super.initViews()
        setToolbarVisible(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    /**
     * This id names the container that the base activity fills. It is the same container the
     * search screen uses.
     */
    override fun getContentViewId(): Int {
        return R.id.contentFrame
    }

}
