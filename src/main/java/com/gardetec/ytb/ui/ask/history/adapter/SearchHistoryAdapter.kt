/*
 * Binds each AskInfo in the search-history list to a search_history_item row: context as
 * HTML-rendered text and searchTime formatted through TimeUtils.
 */
package com.gardetec.ytb.ui.ask.history.adapter

import android.text.Html
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.utils.TimeUtils

class SearchHistoryAdapter(data: MutableList<AskInfo>? = null) :
    BaseRecyclerViewAdapter<AskInfo, BaseViewHolder>(R.layout.search_history_item, data) {

    override fun convert(holder: BaseViewHolder, item: AskInfo) {
        // Html.fromHtml applies the markup in context as styling instead of showing the tags.
        holder.setText(R.id.searchHistoryTitle, Html.fromHtml(item.context))
            .setText(R.id.searchHistoryTimeTv, TimeUtils.time2String(item.searchTime))
    }

}
