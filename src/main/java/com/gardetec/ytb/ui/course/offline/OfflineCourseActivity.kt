/*
 * Hosts OfflineCourseFragment in contentFrame of the shared universal layout. The toolbar gets a
 * title from string resources and a fixed right-side label. No extras are read, so start sends a
 * bare Intent.
 */
package com.gardetec.ytb.ui.course.offline

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.course.offline.OfflineCourseFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

class OfflineCourseActivity : ToolbarActivity() {

    override fun bindTitleView(view: TextView) {
        super.bindTitleView(view)
    }

    override fun createFragment(): BasePresenter<*, *> {
        return OfflineCourseFragment.newInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.download_course))
        // The right label is a hard-coded literal, while the title above comes from a string
        // resource.
        setRightText("全部 ▾")
        setRightTextColor(R.color.text_color_black2)
    }

    override fun getLayoutId(): Int = R.layout.universal_activity

    override fun getContainerId(): Int = R.id.contentFrame

    companion object {

        fun start(context: Context) = context.startActivity(Intent(context, OfflineCourseActivity::class.java))
    }
}
