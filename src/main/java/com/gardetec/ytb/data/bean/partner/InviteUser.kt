package com.gardetec.ytb.data.bean.partner

/**
 * uesrtype (as the server spells it) is the user type text, e.g. "会员", "合伙人".
 */
data class InviteUser(
    val uesrtype: String,
    val accountno: String,
    val registertime: String
)
