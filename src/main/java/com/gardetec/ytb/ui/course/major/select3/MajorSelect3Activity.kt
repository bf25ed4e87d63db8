/*
 * Hosts the third major-selection screen. start packs a title and two ids into the launch Intent,
 * and readIntent copies the ids into fields. createFragment hands those ids to
 * MajorSelect3Fragment, which the toolbar base places into contentFrame of the shared universal
 * layout. The title is read straight from the Intent in initView rather than stored in a field.
 */
package com.gardetec.ytb.ui.course.major.select3

import android.content.Context
import android.content.Intent
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.course.major.select3.MajorSelect3Fragment
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity

class MajorSelect3Activity : ToolbarActivity() {

    /**
     * Empty until readIntent runs, and also left as "" when the extra is missing; a fragment
     * created before readIntent gets "" for both ids.
     */
    private var cId = ""
    private var sId = ""

    override fun createFragment(): BasePresenter<*, *> {
        return MajorSelect3Fragment.newInstance(cId, sId)
    }

    override fun readIntent(intent: Intent) {
        super.readIntent(intent)
        cId = intent.getStringExtra(C_ID_KEY) ?: ""
        sId = intent.getStringExtra(S_ID_KEY) ?: ""
    }

    override fun initView() {
        super.initView()
        setTitle(intent.getStringExtra(TITLE_NAME_KEY))
    }

    override fun getLayoutId(): Int = R.layout.universal_activity

    override fun getContainerId(): Int = R.id.contentFrame

    companion object {
        private const val TITLE_NAME_KEY = "title_name"
        private const val C_ID_KEY = "c_id_key"
        private const val S_ID_KEY = "s_id_key"

        fun start(context: Context, title: String, cId: String, sId: String) {
            val starter = Intent(context, MajorSelect3Activity::class.java)
            starter.putExtra(TITLE_NAME_KEY, title)
            starter.putExtra(C_ID_KEY, cId)
            starter.putExtra(S_ID_KEY, sId)
            context.startActivity(starter)
        }
    }
}
