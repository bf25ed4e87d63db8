package com.gardetec.ytb.data.bean.notify

/**
 * status 1 = read; level 1 = system, else partner; type 1 opens the detail page. showContent is
 * local only (expanded in the list).
 */
data class Notify(
    val id: Int,
    val title: String,
    val createtime: String,
    val context: String,
    var status: Int,
    val level: Int,
    val type: Int,
    var showContent: Boolean = false
)
