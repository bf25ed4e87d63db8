/*
 * Launches a practice page for one of three exam modes. start writes the lore id, teacher id, mode
 * and title into the Intent, and parseIntent reads them back into fields. createContentFragment
 * passes all four fields to the fragment, and updateTitle picks the toolbar title from the mode.
 * The fields must be filled before either of those methods reads them.
 */
package com.gardetec.ytb.ui.exam.type

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.presenter.BasePresenter

/**
 * 类型详情
 */
class ExamTypeActivity : ToolbarActivity() {
    override fun getLayoutResId() = R.layout.universal_activity

    override fun getContentViewId() = R.id.contentFrame

    companion object {
        private const val KEY_LORE_ID = "lore_id"
        private const val KEY_TEACHER_ID = "t_id"
        private const val KEY_EXAM_TYPE = "exam_type"
        private const val KEY_EXAM_TITLE = "exam_title"
        /**
         * Callers that pass only ids get the lore mode with an empty title. In that case
         * updateTitle shows a blank title.
         */
        fun start(
            context: Context,
            loreId: String, tid: String,
            type: ExamTypeEnum = ExamTypeEnum.PAGE_EXAM_LORE,
            title: String = ""
        ) {
            val intent = Intent(context, ExamTypeActivity::class.java).apply {
                putExtra(KEY_LORE_ID, loreId)
                putExtra(KEY_TEACHER_ID, tid)
                // The enum goes in as a Serializable extra, which is why parseIntent reads it with
                // getSerializableExtra.
                putExtra(KEY_EXAM_TYPE, type)
                putExtra(KEY_EXAM_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

    private var loreId = ""
    private var tid = ""
    private var examType: ExamTypeEnum = ExamTypeEnum.PAGE_EXAM_LORE
    private var examTitle = ""

    override fun createContentFragment(): BasePresenter {
        return ExamTypeFragment.newInstance(loreId, tid, examType, examTitle)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        loreId = intent.getStringExtra(KEY_LORE_ID) ?: ""
        tid = intent.getStringExtra(KEY_TEACHER_ID) ?: ""
        // The non-null cast needs the extra to be present. start always writes it, because type
        // has a default.
        examType = intent.getSerializableExtra(KEY_EXAM_TYPE) as ExamTypeEnum
        examTitle = intent.getStringExtra(KEY_EXAM_TITLE) ?: ""
    }


    override fun updateTitle() {
        super.updateTitle()
        // Only the lore mode uses the caller's title; the other two modes show fixed labels. The
        // when has no else branch, so adding a new enum value will fail to compile here until it
        // gets a title.
        val title = when (examType) {
            ExamTypeEnum.PAGE_EXAM_LORE -> examTitle
            ExamTypeEnum.PAGE_REAL_FAST -> "快速练习"
            ExamTypeEnum.PAGE_ERROR_SUBJECT -> "错题重做"
        }
        setTitle(title)
    }
}
