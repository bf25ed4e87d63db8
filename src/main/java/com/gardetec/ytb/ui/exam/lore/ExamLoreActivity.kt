/*
 * Opens the exam-point practice screen titled "考点练习", hosting ExamLoreFragment in the contentFrame
 * container of universal_activity. The launcher passes no extras, so the fragment is created
 * without arguments.
 */
package com.gardetec.ytb.ui.exam.lore

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter

class ExamLoreActivity : ToolbarActivity() {

    companion object Launcher {
        /**
         * 启动考点练习界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ExamLoreActivity::class.java))
        }
    }

    /**
     * 创建 Fragment
     */
    override fun createFragment(): BasePresenter {
        return ExamLoreFragment.create()
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle("考点练习")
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
