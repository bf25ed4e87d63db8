/*
 * Hosts ExamMajorFragment for an optional search keyword and closes itself when told to over
 * EventBus. start stores the keyword, parseIntent reads it back, and createFragment passes it on.
 * The activity registers with the default EventBus in initToolbar and unregisters in onDestroy.
 * Between those points, a MessageEvent with code "exam_finish_exam_major" finishes it.
 */
package com.gardetec.ytb.ui.exam.major

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter
import com.gardetec.ytb.data.bean.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExamMajorActivity : ToolbarActivity() {

    companion object Launcher {
        private const val EXTRA_SEARCH_KEYWORD = "search_keyword"

        /**
         * 启动本界面
         */
        fun start(context: Context, keyword: String = "") {
            val intent = Intent(context, ExamMajorActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_KEYWORD, keyword)
            context.startActivity(intent)
        }
    }

    override fun createFragment(): BasePresenter {
        return ExamMajorFragment.create(keyword)
    }

    /**
     * Empty means no keyword; a missing extra also gives an empty string.
     */
    private var keyword: String = ""

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        keyword = intent.getStringExtra(EXTRA_SEARCH_KEYWORD) ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so finish is called there. Events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.code) {
            "exam_finish_exam_major" -> finish()
            else -> {}
        }
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        isSearchVisible = false
        // Registration happens here, while onDestroy holds the only unregister, so the two calls
        // must stay paired per instance.
        EventBus.getDefault().register(this)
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
