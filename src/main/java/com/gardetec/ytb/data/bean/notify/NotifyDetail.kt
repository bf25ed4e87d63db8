package com.gardetec.ytb.data.bean.notify

/**
 * context is HTML; level 1 = system, else partner.
 */
data class NotifyDetail(
    val context: String,
    val createtime: String,
    val level: Int
)
