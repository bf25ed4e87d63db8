/*
 * Hosts the student certification screen: it shows a fixed title in the universal activity layout
 * and hands the screen's content to the presenter from CertificationStudentPresenter.newInstance,
 * which ToolbarActivity places in contentFrame.
 */
package com.gardetec.ytb.ui.bursary.certification

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import app.core.presenter.BasePresenter
import app.ui.bursary.certification.CertificationStudentPresenter

class CertificationStudentActivity : ToolbarActivity() {

    override fun initViews() {
        super.initViews()
        setTitle("认证大学生")
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun createPresenter(): BasePresenter {
        return CertificationStudentPresenter.newInstance()
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object {
        /**
         * Opens the screen with no extras, since the presenter it creates takes no arguments.
         */
        fun start(context: Context) {
            val intent = Intent(context, CertificationStudentActivity::class.java)
            context.startActivity(intent)
        }
    }

}
