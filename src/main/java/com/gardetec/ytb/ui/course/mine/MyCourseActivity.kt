/*
 * Shows MyCourseFragment inside contentFrame of the shared universal layout, under a fixed title
 * taken from string resources. The screen needs no Intent extras, so start launches it with a bare
 * Intent and the fragment is built without arguments.
 */
package com.gardetec.ytb.ui.course.mine

import android.content.Context
import android.content.Intent
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.course.mine.MyCourseFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

class MyCourseActivity : ToolbarActivity() {

    override fun createFragment(): BasePresenter<*, *> {
        return MyCourseFragment.newInstance()
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.my_course))
    }

    override fun getLayoutId(): Int = R.layout.universal_activity

    override fun getContainerId(): Int = R.id.contentFrame

    companion object {

        fun start(context: Context) = context.startActivity(Intent(context, MyCourseActivity::class.java))
    }
}
