/*
 * Hosts the consumption-history screen in the universal layout, with its list supplied by the
 * consume home presenter into the content frame. setupViews turns on the toolbar's right icon,
 * which opens the customer-service protocol page. Launcher.start opens the screen with no extras.
 */
package com.gardetec.ytb.ui.coin.consume

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import lib.ytb.app.base.presenter.BasePresenter
import lib.ytb.app.ui.coin.consume.ConsumePresenters
import lib.ytb.app.util.NavigationUtil

/**
 * 消费记录
 */
class ConsumeHistoryActivity : ToolbarActivity() {

    /**
     * Reached only through the right icon that setupViews enables.
     */
    override fun onRightIconClick(view: View) {
        super.onRightIconClick(view)
        NavigationUtil.openProtocol(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun createPresenter(): BasePresenter = ConsumePresenters.produceHomePresenter()

    override fun setupViews() {
        super.setupViews()
        setTitle("消费记录")
        setShowRightIcon(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getContainerId(): Int {
        return R.id.contentFrame
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, ConsumeHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
