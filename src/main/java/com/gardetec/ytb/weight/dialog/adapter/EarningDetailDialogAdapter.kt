/*
 * Binds each string into a row of earning_detail_item, showing the text beside a running number.
 */
package com.gardetec.ytb.weight.dialog.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter

class EarningDetailDialogAdapter(data: MutableList<String>) :
    BaseRecyclerViewAdapter<String, BaseViewHolder>(R.layout.earning_detail_item, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // adapterPosition counts from zero, so the first row shows 1 and the third shows 3.
        holder.setText(R.id.earningDetailNumTv,(holder.adapterPosition+1).toString())
            .setText(R.id.earningDetailTextTv,item)
    }

}
