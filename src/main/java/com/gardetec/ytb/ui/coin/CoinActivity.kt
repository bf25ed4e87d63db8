/*
 * Hosts the coin home screen in the universal layout, with its body supplied by the coin home
 * presenter into the content frame. setupViews turns on the toolbar's right icon, which opens the
 * customer-service protocol page. Launcher.start opens the screen with no extras.
 */
package com.gardetec.ytb.ui.coin

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import lib.ytb.app.base.presenter.BasePresenter
import lib.ytb.app.ui.coin.CoinPresenters
import lib.ytb.app.util.NavigationUtil

/**
 * 我的优币
 */
class CoinActivity : ToolbarActivity() {

    /**
     * Reached only through the right icon that setupViews enables. It goes to the customer-service
     * protocol page, not to a coin-specific page.
     */
    override fun onRightIconClick(view: View) {
        super.onRightIconClick(view)
        NavigationUtil.openProtocol(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun createPresenter(): BasePresenter = CoinPresenters.produceHomePresenter()

    override fun setupViews() {
        super.setupViews()
        setTitle("我的优币")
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
            val intent = Intent(context, CoinActivity::class.java)
            context.startActivity(intent)
        }
    }
}
