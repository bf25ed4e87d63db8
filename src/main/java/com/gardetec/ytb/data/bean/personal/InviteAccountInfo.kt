package com.gardetec.ytb.data.bean.personal

/**
 *文件: com.gardetec.ytb.data.bean.personal
 */
data class InviteAccountInfo(
    val canwriteinvitedcode: Boolean,
    val invitedaccountno: String?
)
