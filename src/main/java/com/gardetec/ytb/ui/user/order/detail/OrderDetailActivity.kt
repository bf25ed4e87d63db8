/*
 * Shows the details of one order. start() puts an Order, which may be null, into the intent under
 * orderDetailKey. parseIntent reads it back into order, and createContentFragment passes it to
 * OrderDetailFragmentHolder. initView styles the toolbar in orange with white icons. The left icon
 * goes back, and the right icon opens the customer-service protocol page.
 */
package com.gardetec.ytb.ui.user.order.detail

import android.content.Context
import android.content.Intent
import android.view.View
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import shared.app.core.ui.user.order.detail.OrderDetailFragmentHolder
import shared.app.core.util.NavigationUtil

/**
 * 订单详情
 */
class OrderDetailActivity : ToolbarActivity() {

    /**
     * Holds null when start() was given null or the extra is missing; it is passed unchanged to
     * the fragment holder.
     */
    private var order: Order? = null

    override fun onRightClick(v: View) {
        super.onRightClick(v)
        // initView shows the right button as a contacts icon with no text, so this click opens the
        // customer-service protocol.
        NavigationUtil.openProtocol(this,ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun onLeftClick(v: View) {
        super.onLeftClick(v)
        onBackPressed()
    }

    /**
     * Uses whatever parseIntent stored; if that has not run yet, the holder receives null.
     */
    override fun createContentFragment() = OrderDetailFragmentHolder.create(order)

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // The key must match the one start() writes; a missing extra yields null.
        order = intent.getParcelableExtra(orderDetailKey)
    }

    override fun initView() {
        super.initView()
        title = getString(R.string.order_detail)
        setLeftTextVisible(false)
        setLeftVisible(true)
        setTitleColor(R.color.white)
        setLeftIcon(R.drawable.white_back)
        setToolbarColor(R.color.bg_orange2)
        setRightVisible(true)
        setRightIcon(R.drawable.white_contacts)
        setRightTextVisible(false)

        // Matches the status bar to the toolbar colour and turns dark font off for the orange
        // background.
        statusBarColor = R.color.bg_orange2
        statusBarDarkFont = false
    }

    override fun getLayoutId() = R.layout.universal_activity

    override fun getContainerId() = R.id.contentFrame


    companion object Launcher {

        /**
         * Private, so start() is the only code shown that writes this key.
         */
        private const val orderDetailKey = "order_detail"

        fun start(context: Context, order: Order?) {
            val intent = Intent(context,OrderDetailActivity::class.java)
            intent.putExtra(orderDetailKey,order)
            context.startActivity(intent)
        }
    }
}
