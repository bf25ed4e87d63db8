/*
 * Opens the question-bank screen. start fires a plain intent, and the overrides return the shared
 * universal_activity layout, the contentFrame container id and a new MyExamFragment. Unlike the
 * coupon and search-count screens, initViews here sets only the title and never calls
 * setToolbarFlag.
 */
package com.gardetec.ytb.ui.user.exam

import android.content.Context
import android.content.Intent
import app.main.module.base.presenter.BasePresenter
import app.main.module.ui.user.exam.MyExamFragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

/**
 * @description : 我的题库
 */
class MyExamActivity : ToolbarActivity(){

    companion object {
        fun start(context: Context) {
            val launch = Intent(context, MyExamActivity::class.java)
            context.startActivity(launch)
        }
    }

    override fun getLayoutId() = R.layout.universal_activity
    override fun getContainerId() = R.id.contentFrame
    override fun createFragment(): BasePresenter = MyExamFragment.newInstance()
    override fun initViews() {
        super.initViews()

        setTitle("我的题库")
    }
}
