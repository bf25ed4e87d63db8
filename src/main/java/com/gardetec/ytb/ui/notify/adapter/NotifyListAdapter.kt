/*
 * Binds each Notify to a notify_list_item row: title, time and content text, read-state markers, a
 * collapsible content group and two icons chosen from the item's level, showContent and type
 * fields.
 */
package com.gardetec.ytb.ui.notify.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.notify.Notify

class NotifyListAdapter(data: MutableList<Notify>? = null) :
    BaseRecyclerViewAdapter<Notify, BaseViewHolder>(R.layout.notify_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: Notify) {
        holder
            .setText(R.id.notifyTitle,item.title)
            .setText(R.id.notifyTime,item.createtime)
            .setText(R.id.notifyContent,item.context)
            .setGone(R.id.unreadTipsView, item.status == 1)
            .setGone(R.id.tagRead, item.status == 1)
            .setGone(R.id.groupNotify, !item.showContent)
            .setImageResource(R.id.notifyImg, if(item.level == 1) R.drawable.messages_system else R.drawable.messages_partner)
            .setImageResource(R.id.forwardIv, if(item.showContent) R.drawable.my_message_downb else R.drawable.my_message_upa)
        // Runs after the chain so that, for type 1, the forward icon replaces the expand/collapse
        // arrow set above, whatever showContent is.
        if(item.type == 1){
            holder.setImageResource(R.id.forwardIv, R.drawable.forward)
        }
    }
}
