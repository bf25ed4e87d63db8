/*
 * One hot-search entry; isdel and type stay raw integers with no meaning assigned here.
 */
package com.gardetec.ytb.data.bean.ask

data class AskHot(
    val askid: Int,
    val createname: String,
    val createtime: String,
    val id: Int,
    val isdel: Int,
    val linkaddress: String,
    val title: String,
    val type: Int
)
