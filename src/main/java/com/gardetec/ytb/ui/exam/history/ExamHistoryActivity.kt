/*
 * Shows the practice history screen with a right-hand toolbar text reading "清空". Tapping that text
 * forwards to the hosted ExamHistoryFragment, which clears the history. createFragment keeps a
 * reference to the fragment so the click handler can reach it later.
 */
package com.gardetec.ytb.ui.exam.history

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter

class ExamHistoryActivity : ToolbarActivity() {

    companion object Launcher {
        /**
         * 启动刷题记录界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ExamHistoryActivity::class.java))
        }
    }

    /**
     * 内容 Fragment
     */
    private lateinit var mFragment: ExamHistoryFragment

    /**
     * 右侧文本点击事件
     */
    override fun onRightTextClick(view: TextView) {
        super.onRightTextClick(view)
        // The base class handles the click first, then the clear is delegated to the fragment.
        mFragment.clearHistory()
    }

    /**
     * 创建 Fragment
     */
    override fun createFragment(): BasePresenter {
        mFragment = ExamHistoryFragment.create()
        return mFragment
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle("刷题记录")
        isRightTextVisible = true
        rightText = "清空"
        rightTextColor = R.color.text_unable_click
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
