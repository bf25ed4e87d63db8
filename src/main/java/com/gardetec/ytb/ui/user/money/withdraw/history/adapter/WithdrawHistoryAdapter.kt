/*
 * Binds each Withdraw record to a withdraw_history_item row. The history fragment supplies these
 * records through its list.
 */
package com.gardetec.ytb.ui.user.money.withdraw.history.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.earning.Withdraw

class WithdrawHistoryAdapter(data: MutableList<Withdraw>? = null) :
    BaseRecyclerViewAdapter<Withdraw, BaseViewHolder>(
        R.layout.withdraw_history_item,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: Withdraw) {
        // The amount is shown with toString and no formatting. Each setText call returns the same
        // holder, so the calls chain.
        holder.setText(R.id.withdrawTImeTv, item.applytime)
            .setText(R.id.withdrawNumberTv, item.amount.toString())
            .setText(R.id.withdrawNameTv, item.bankName)
    }
}
