/*
 * Binds each Earning to an earning_list_item row, filling in the account, time, order price,
 * percentage and income amount, and stripes the rows by position.
 */
package com.gardetec.ytb.ui.user.manage.earning.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.earning.Earning

class EarningManageListAdapter(data: MutableList<Earning>? = null): BaseRecyclerViewAdapter<Earning, BaseViewHolder>(
    R.layout.earning_list_item,
    data
){
    override fun convert(holder: BaseViewHolder, item: Earning) {
        // Rows alternate by adapter position: position 0 is white, 1 is bg_gray4 and 2 is white
        // again, so every odd position is gray.
        val isOddRow = holder.adapterPosition % 2 == 1
        holder.setBackgroundColor(
            R.id.earningItem,
            ContextCompat.getColor(
                YTBApplication.getInstance(),
                if (isOddRow) R.color.bg_gray4 else R.color.white
            )
        )
            .setText(R.id.accountTv, item.accountno)
            .setText(R.id.timeTv, item.incometime)
            .setText(R.id.priceTv, item.orderprice)
            .setText(R.id.proportionTv, "${item.percentage}%")
            .setText(R.id.incomeAmountTv, item.income_amount.toString())
    }
}
