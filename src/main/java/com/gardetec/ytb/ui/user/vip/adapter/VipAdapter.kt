/*
 * Binds each VipList row: prices and title as text, a gold border and visible check icon when
 * isSelect is true, a gray border otherwise, and a recommend badge hidden whenever isrecommand is
 * 0.
 */
package com.gardetec.ytb.ui.user.vip.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.vip.VipList

class VipAdapter(item: MutableList<VipList>? = null)
    : BaseRecyclerViewAdapter<VipList, BaseViewHolder>(R.layout.vip_item, item) {

    override fun convert(holder: BaseViewHolder, item: VipList) {
        holder.setText(R.id.vipRealAmountTv, item.androidprice)
            .setText(R.id.timeLongTv, item.title)
            .setText(R.id.vipAmountTv, item.androidcostprice)
            .setBackgroundResource(R.id.vipItemCl,
                if (item.isSelect) R.drawable.bg_line_gold_corner_0dp else R.drawable.bg_line_gray_corner_0dp)
            .setGone(R.id.vipItemSelectIv, !item.isSelect)
            .setGone(R.id.recommendIv, item.isrecommand == 0)
    }

}
