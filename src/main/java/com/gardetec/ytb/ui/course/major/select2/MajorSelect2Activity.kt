/*
 * Shows the second-level selection for one category. start packs a display title and a category
 * id; parseIntent keeps the id for MajorSelect2Fragment, and initView uses the title.
 */
package com.gardetec.ytb.ui.course.major.select2

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.module.base.mvp.BasePresenter
import app.core.module.ui.course.major.select2.MajorSelect2Fragment

class MajorSelect2Activity : ToolbarActivity() {

    companion object {
        private const val EXTRA_TITLE_NAME = "title_name"
        private const val EXTRA_C_ID = "c_id_key"
        fun start(context: Context, title: String, cId: String) {
            val intent = Intent(context, MajorSelect2Activity::class.java)
            intent.putExtra(EXTRA_TITLE_NAME, title)
            intent.putExtra(EXTRA_C_ID, cId)
            context.startActivity(intent)
        }
    }

    private var cId = ""
    override fun createFragment(): BasePresenter<*, *> {
        return MajorSelect2Fragment.newInstance(cId)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Only the id is stored, and an absent extra becomes an empty string.
        cId = intent.getStringExtra(EXTRA_C_ID) ?: ""
    }

    override fun initView() {
        super.initView()
        // Read straight from the activity's own intent rather than saved in parseIntent, so a
        // missing extra yields null.
        title = intent.getStringExtra(EXTRA_TITLE_NAME)
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame

}
