/*
 * Shows the detail screen for one exam paper. start packs a paper id and an exam type into the
 * Intent, parseIntent copies them into fields, and createFragment hands both to ExamPaperFragment.
 * The fragment fills the contentFrame container of the shared universal_activity layout. The
 * fields must be set by parseIntent before createFragment reads them; otherwise the fragment gets
 * the empty id and the PRACTICE defaults.
 */
package com.gardetec.ytb.ui.exam.detail

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePresenter
import com.gardetec.ytb.ui.exam.test.ExamTestEnum

class ExamPaperDetailActivity : ToolbarActivity() {

    companion object Launcher {
        private const val EXTRA_PAPER_ID = "paper_id"
        private const val EXTRA_EXAM_TYPE = "exam_type"

        /**
         * 启动试卷详情界面
         *
         * @param examTest 考试类型，默认为 [ExamTestEnum.PRACTICE]
         */
        fun start(context: Context, paperId: String, examTest: ExamTestEnum = ExamTestEnum.PRACTICE) {
            val intent = Intent(context, ExamPaperDetailActivity::class.java)
            intent.putExtra(EXTRA_PAPER_ID, paperId)
            // ExamTestEnum goes in through the Serializable overload, which is why parseIntent
            // reads it back with getSerializableExtra and a cast.
            intent.putExtra(EXTRA_EXAM_TYPE, examTest)
            context.startActivity(intent)
        }
    }

    // paperId
    private var paperId: String = ""

    // 考试类型
    private var examType: ExamTestEnum = ExamTestEnum.PRACTICE

    /**
     * 创建 Fragment
     */
    override fun createFragment(): BasePresenter {
        return ExamPaperFragment.create(paperId, examType)
    }

    /**
     * 将Intent参数存入到本地
     *
     * @param intent 启动参数
     */
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing id becomes an empty string rather than null.
        paperId = intent.getStringExtra(EXTRA_PAPER_ID) ?: ""
        // The cast assumes the activity was launched through start, which always writes this
        // extra.
        examType = intent.getSerializableExtra(EXTRA_EXAM_TYPE) as ExamTestEnum
    }

    /**
     * 初始化ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle("试卷详情")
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
