/*
 * Shows the exam question sets for one category. start passes an integer type id, and parseIntent
 * stores it. That id chooses the fragment's content through ExamListFragment.create and also the
 * toolbar title. Titles come from getTitleForType, and setTitleForType lets a caller retitle the
 * screen for another type without relaunching it.
 */
package com.gardetec.ytb.ui.exam.list

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter

/**
 * 考试真题集合类界面
 */
class ExamListActivity : ToolbarActivity() {

    companion object Launcher {
        private const val EXTRA_TYPE_ID = "type_id"

        /**
         * 启动本界面
         */
        fun start(context: Context, typeId: Int) {
            val intent = Intent(context, ExamListActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ID, typeId)
            context.startActivity(intent)
        }
    }

    /**
     * Category id. It is also 0 when the extra is absent.
     */
    private var typeId: Int = 0

    /**
     * 创建 Fragment
     */
    override fun createFragment(): BasePresenter {
        return ExamListFragment.create(typeId)
    }

    /**
     * 将Intent参数存入到本地
     *
     * @param intent 启动参数
     */
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Defaults to 0, which getTitleForType maps to "全部".
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, 0)
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle(getTitleForType(typeId))
    }

    /**
     * 设置标题
     */
    fun setTitleForType(typeId: Int) {
        // Changes only the title; the fragment created with the original typeId stays in place.
        setTitle(getTitleForType(typeId))
    }

    /**
     * 通过id获取标题
     */
    private fun getTitleForType(typeId: Int): String {
        // Maps fixed ids to titles, for example 2 gives "历年真题" and 99 gives "VIP试题". Ids with no
        // branch, such as 4, give an empty title.
        return when (typeId) {
            0 -> {
                "全部"
            }
            1 -> {
                "预测试题"
            }
            2 -> {
                "历年真题"
            }
            3 -> {
                "模拟考场"
            }
            99 -> {
                "VIP试题"
            }
            7 -> {
                "考试押题"
            }
            8 -> {
                "每日一练"
            }
            else -> {
                ""
            }
        }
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
