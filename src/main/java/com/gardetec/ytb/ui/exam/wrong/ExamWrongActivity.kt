/*
 * Hosts the wrong-answer book. start opens it without extras, createContentFragment builds a
 * fragment with no arguments, and updateTitle sets a fixed title after the base class logic runs.
 */
package com.gardetec.ytb.ui.exam.wrong

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

/**
 * 错题本
 */
class ExamWrongActivity : ToolbarActivity() {
    override fun getLayoutResId() = R.layout.universal_activity

    override fun getContentViewId() = R.id.contentFrame

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ExamWrongActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createContentFragment(): BasePresenter {
        return ExamWrongFragment.newInstance()
    }


    override fun updateTitle() {
        super.updateTitle()
        // The title is a literal string, not a string resource.
        setTitle("错题集")
    }

}
