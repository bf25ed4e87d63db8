/*
 * Hosts a teacher detail screen inside a toolbar activity. start packs a teacher id into the
 * launching Intent, parseIntent reads it back into teacherId, and createFragment hands that id to
 * TeacherDetailFragment. parseIntent therefore has to run before createFragment, or the fragment
 * is built with the empty default id.
 */
package com.gardetec.ytb.ui.course.detail.teacher

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.detail.teacher.TeacherDetailFragment

class TeacherDetailActivity : ToolbarActivity() {

    companion object {
        private const val EXTRA_TEACHER_ID = "teacher_id"

        fun start(context: Context, teacherId: String) {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtra(EXTRA_TEACHER_ID, teacherId)
            context.startActivity(intent)
        }
    }

    private var teacherId = ""
    override fun createFragment(): BasePresenter<*, *> {
        return TeacherDetailFragment.newInstance(teacherId)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra becomes an empty string, so the fragment always gets a non-null id.
        teacherId = intent.getStringExtra(EXTRA_TEACHER_ID) ?: ""
    }

    override fun initView() {
        super.initView()
        title = getString(R.string.teacher_detail)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame

}
