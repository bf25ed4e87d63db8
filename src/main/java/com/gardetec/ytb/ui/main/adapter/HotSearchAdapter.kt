/*
 * Binds each AskHot to one hot_search_item row by setting its title on hotSearchItemTv; the list
 * passed in is the list it shows.
 */
package com.gardetec.ytb.ui.main.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.ask.AskHot

class HotSearchAdapter(
    data: MutableList<AskHot>? = null
) : BaseRecyclerViewAdapter<AskHot, BaseViewHolder>(R.layout.hot_search_item, data) {

    override fun convert(holder: BaseViewHolder, item: AskHot) {
        holder.setText(R.id.hotSearchItemTv, item.title)
    }
}
