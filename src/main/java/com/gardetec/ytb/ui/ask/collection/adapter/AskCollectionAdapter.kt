/*
 * Binds each AskCollection to an ask_collection_item row, showing its title and the time it was
 * collected.
 */
package com.gardetec.ytb.ui.ask.collection.adapter

import android.text.Html

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.ask.AskCollection

class AskCollectionAdapter(data: MutableList<AskCollection>? = null) :
    BaseRecyclerViewAdapter<AskCollection, BaseViewHolder>(R.layout.ask_collection_item, data) {

    override fun convert(holder: BaseViewHolder, item: AskCollection) {
        // The title is parsed as HTML so its markup renders; collectiontime is set as plain text.
        holder.setText(R.id.askCollectionTitle, Html.fromHtml(item.title))
            .setText(R.id.collectionTimeTv, item.collectiontime)
    }
}
