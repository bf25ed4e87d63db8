/*
 * Shows the first-level category selection screen. start needs no extras, and createFragment
 * builds MajorSelect1Fragment with no arguments.
 */
package com.gardetec.ytb.ui.course.major.select1

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.major.select1.MajorSelect1Fragment

class MajorSelect1Activity : ToolbarActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MajorSelect1Activity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): BasePresenter<*, *> {
        return MajorSelect1Fragment.newInstance()
    }

    override fun initView() {
        super.initView()
        // The title is a fixed literal rather than a string resource. The back button is hidden,
        // so this screen offers no toolbar way back.
        title = "请选择分类"
        setBackVisible(false)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame

}
