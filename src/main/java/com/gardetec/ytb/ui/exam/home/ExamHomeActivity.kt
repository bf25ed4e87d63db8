/*
 * Exam entry screen that hosts ExamHomeFragment in the universal_activity layout. Its launcher
 * passes no extras. Its toolbar uses the main colour and hides both the back and search controls.
 */
package com.gardetec.ytb.ui.exam.home

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter

/**
 * 考试首页
 */
class ExamHomeActivity : ToolbarActivity() {

    companion object Launcher {
        /**
         * 启动考试入口界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ExamHomeActivity::class.java))
        }
    }

    /**
     * 创建 Fragment
     */
    override fun createFragment(): BasePresenter {
        return ExamHomeFragment.create()
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        // These settings come after super.initToolbar, so they override whatever defaults the base
        // setup applied.
        toolbarColor = R.color.main
        isBackVisible = false
        isSearchVisible = false
    }

    /**
     * 布局文件
     *
     * @return 布局资源id
     */
    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    /**
     * 内容视图对应的ID
     *
     * @return ID
     */
    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

}
