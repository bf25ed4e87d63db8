/*
 * Binds each InviteUser row of the user-management list. The row background alternates by adapter
 * position, and the showType flag decides which of the two colours even rows get. The user type is
 * shown with a colour that depends on its value, followed by the account and the registration
 * time.
 */
package com.gardetec.ytb.ui.user.manage.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.recycler.BaseRecyclerViewAdapter
import com.gardetec.ytb.data.bean.partner.InviteUser

class UserManageListAdapter(
    data: MutableList<InviteUser>? = null,
    private val showType: Boolean = true
) : BaseRecyclerViewAdapter<InviteUser, BaseViewHolder>(R.layout.user_manage_item, data) {
    override fun convert(holder: BaseViewHolder, item: InviteUser) {
        // Even positions give false and odd positions give true. NO_POSITION (-1) has remainder -1
        // in Kotlin, so it falls to else.
        var contentBg = when (holder.adapterPosition % 2) {
            0 -> false
            1 -> true
            else -> false
        }
        // When showType is false the stripes invert: position 0 then gets bg_gray4 instead of
        // line_color_gray2.
        contentBg = if (!showType)!contentBg else contentBg

        // The type text colour is chosen by exact match against three type strings. Any other
        // value, including null or a variant spelling, gets text_unable_click.
        holder
            .setBackgroundColor(
                R.id.manageUserItemLl,
                ContextCompat.getColor(
                    YTBApplication.getInstance(),
                    if (contentBg) {
                        R.color.bg_gray4
                    } else {
                        R.color.line_color_gray2
                    }
                )
            )
            .setText(R.id.userTypeTv, item.uesrtype)
            .setTextColor(
                R.id.userTypeTv,
                ContextCompat.getColor(
                    YTBApplication.getInstance(),
                    when (item.uesrtype) {
                        "合伙人" -> R.color.main
                        "会员" -> R.color.text_color_dark_yellow
                        "会员/合伙人" -> R.color.text_color_orange
                        else -> R.color.text_unable_click
                    }
                )
            )
            .setText(R.id.inviteUserAccountTv, item.accountno)
            .setText(R.id.inviteUserTimeTv, item.registertime)

    }
}
