/*
 * Membership status: the VIP flag, the ask count and id, and the VIP plans on offer.
 */
package com.gardetec.ytb.data.bean.vip

data class AskVip(
    val askCount: Int,
    val askId: Int,
    val isVip: Boolean,
    val viplist: List<VipList>
)
