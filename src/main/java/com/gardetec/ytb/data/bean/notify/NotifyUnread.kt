package com.gardetec.ytb.data.bean.notify

/**
 * Unread counts as strings: all, system and partner.
 */
data class NotifyUnread(
    val newsAll: String,
    val sysUnread: String,
    val partnerUnread: String
)
