/*
 * Fills one my_order_item row per Order: the order number, creation time, price and paid amount
 * are written as text, then the status decides which views are shown and how the state label
 * looks.
 */
package com.gardetec.ytb.ui.user.order.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.personal.Order

/**
 *我的订单-列表适配器
 */
class MyOrderListAdapter(data: MutableList<Order>? = null) :
    BaseRecyclerViewAdapter<Order, BaseViewHolder>(R.layout.my_order_item, data) {


    override fun convert(holder: BaseViewHolder, item: Order) {
        holder.setText(R.id.orderNumberTv, item.orderno)
            .setText(R.id.orderTimeTv, item.creatime)
            .setText(R.id.orderAmountTv, "¥" + item.price)
            .setText(R.id.orderRealPayNumber, "实付：¥" + item.payprice)

        // 状态 1 表示支付成功
        val isSuccess = item.status == 1

        // Only status 1 counts as paid: it shows the paid-amount line, hides the cancel view and
        // uses green with pay_success. Every other value, including unexpected ones, hides the
        // paid-amount line, shows the cancel view and uses orange with pay_not.
        holder.setGone(R.id.orderRealPayNumber, !isSuccess)
            .setGone(R.id.cancelOrderTv, isSuccess)
            .setTextColor(
                R.id.orderStateTv,
                if (isSuccess) {
                    ContextCompat.getColor(YTBApplication.instance, R.color.text_color_green)
                } else {
                    ContextCompat.getColor(YTBApplication.instance, R.color.text_color_orange)
                }
            )
            .setText(R.id.orderContentTv, "选择套餐：" + item.title)
            .setText(R.id.orderStateTv, if (isSuccess) R.string.pay_success else R.string.pay_not)
    }
}
