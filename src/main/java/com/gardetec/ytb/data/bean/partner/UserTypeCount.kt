/*
 * Per-type user counts kept as strings; the lowercase aliases rename their JVM getters so they
 * don't clash with the capitalized properties' getters.
 */
package com.gardetec.ytb.data.bean.partner

data class UserTypeCount(
    val Invitation: String,
    val Member: String,
    val Partner: String,
) {
    val invitation @JvmName("invitationAlias") get() = Invitation
    val member @JvmName("memberAlias") get() = Member
    val partner @JvmName("partnerAlias") get() = Partner
}
