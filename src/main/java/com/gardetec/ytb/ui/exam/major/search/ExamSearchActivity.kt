/*
 * Hosts the exam search screen. The companion's start method opens it with an explicit intent, and
 * ExamSearchPresenterHolder supplies the presenter. The screen draws into the contentFrame
 * container of the shared universal_activity layout, with its toolbar styled and then hidden.
 */
package com.gardetec.ytb.ui.exam.major.search

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

class ExamSearchActivity : ToolbarActivity(), View.OnClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExamSearchActivity::class.java))
        }
    }

    /**
     * Presenter creation goes to the holder's factory, so this activity keeps no presenter state
     * of its own.
     */
    override fun createPresenter(): BasePresenter {
        return ExamSearchPresenterHolder.Companion.newInstance()
    }

    /**
     * The base setup runs first, and then the toolbar color and status-bar mode are applied. The
     * toolbar is hidden last, so any header on this screen comes from the hosted content, not the
     * toolbar.
     */
    override fun initViews() {
        super.initViews()
        setToolbarBackground(R.color.main)
        setLightStatusBar(false)
        setToolbarVisible(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getContentViewId(): Int {
        return R.id.contentFrame
    }

}
