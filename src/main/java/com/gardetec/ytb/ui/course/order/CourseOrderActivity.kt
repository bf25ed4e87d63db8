/*
 * Hosts CourseOrderFragment for a single video id. start stores the id under SHIPIN_ID_KEY,
 * readIntent copies it into videoId, and createFragment passes it to the fragment in contentFrame.
 * initView turns on the toolbar's right icon. The customer-service click hook runs the base
 * handler first, then opens the customer-service protocol page through NavigationUtil.
 */
package com.gardetec.ytb.ui.course.order

import android.content.Context
import android.content.Intent
import android.view.View
import app.shared.core.base.presenter.BasePresenter
import app.shared.core.ui.course.order.CourseOrderFragment
import app.shared.core.util.NavigationUtil
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode

class CourseOrderActivity : ToolbarActivity() {

    /**
     * Starts as "" and is set to "" again when the extra is missing, so the fragment always
     * receives a non-null id.
     */
    private var videoId = ""

    override fun onCustomerServiceClick(view: View) {
        super.onCustomerServiceClick(view)

        // 打开客服
        NavigationUtil.openProtocol(this, ProtocolCode.CUSTOMER_SERVICE)
    }


    override fun createFragment(): BasePresenter<*, *> {
        return CourseOrderFragment.newInstance(videoId)
    }

    override fun readIntent(intent: Intent) {
        super.readIntent(intent)
        videoId = intent.getStringExtra(SHIPIN_ID_KEY) ?: ""
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.sure_order))
        showRightIcon(true)
    }

    override fun getLayoutId(): Int = R.layout.universal_activity

    override fun getContainerId(): Int = R.id.contentFrame

    companion object {
        private const val SHIPIN_ID_KEY = "shipin_id"

        fun start(context: Context, shipinId: String) {
            val starter = Intent(context, CourseOrderActivity::class.java)
            starter.putExtra(SHIPIN_ID_KEY, shipinId)
            context.startActivity(starter)
        }
    }
}
