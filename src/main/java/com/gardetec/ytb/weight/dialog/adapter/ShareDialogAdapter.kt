/*
 * Binds ShareBean.ShareEnum options into rows of share_dialog_item. Each row gets its label from
 * shareName(), plus a text color and an icon chosen by the option.
 */
package com.gardetec.ytb.weight.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.share.ShareBean

/**
 * The list may be left out, in which case null is handed to the base adapter.
 */
class ShareDialogAdapter(data: MutableList<ShareBean.ShareEnum>? = null) :
    BaseRecyclerViewAdapter<ShareBean.ShareEnum, BaseViewHolder>(R.layout.share_dialog_item, data) {

    override fun convert(holder: BaseViewHolder, item: ShareBean.ShareEnum) {
        // Back home, customer service, collect and cancel collect get the text_unable_click color,
        // and every other option falls to the else branch and gets black.
        holder.setTextColor(R.id.shareItemTv, when(item){
            ShareBean.ShareEnum.BACK_HOME -> ContextCompat.getColor(YTBApplication.instance,R.color.text_unable_click)
            ShareBean.ShareEnum.CUSTOMER_SERVICE -> ContextCompat.getColor(YTBApplication.instance,R.color.text_unable_click)
            ShareBean.ShareEnum.COLLECT -> ContextCompat.getColor(YTBApplication.instance,R.color.text_unable_click)
            ShareBean.ShareEnum.CANCEL_COLLECT -> ContextCompat.getColor(YTBApplication.instance,R.color.text_unable_click)
            else -> ContextCompat.getColor(YTBApplication.instance,R.color.black)
        })
            .setText(R.id.shareItemTv,item.shareName())
            .setImageResource(R.id.shareItemIv, when(item){
                // This when has no else branch, so as an expression it must name every ShareEnum
                // value, and a new enum value without a branch here stops compilation.
                ShareBean.ShareEnum.BACK_HOME -> R.drawable.pop_share_home
                ShareBean.ShareEnum.CUSTOMER_SERVICE -> R.drawable.pop_share_customer
                ShareBean.ShareEnum.COLLECT -> R.drawable.pop_share_collection
                // COLLECT and CANCEL_COLLECT share one icon, so only the label tells them apart.
                ShareBean.ShareEnum.CANCEL_COLLECT -> R.drawable.pop_share_collection
                ShareBean.ShareEnum.GENERATE_POSTER -> R.drawable.pop_share_posters
                ShareBean.ShareEnum.COPY_LINK -> R.drawable.pop_share_link
                ShareBean.ShareEnum.WE_CHAT -> R.drawable.pop_share_wechat
                ShareBean.ShareEnum.SHARE_CIRCLE -> R.drawable.pop_share_circle
                ShareBean.ShareEnum.SAVE_PHOTO -> R.drawable.pop_share_download
            })
    }

}
