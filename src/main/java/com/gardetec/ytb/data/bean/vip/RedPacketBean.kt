/*
 * Immutable record whose time fields stay raw strings, while amount, status and the ids are
 * integers.
 */
package com.gardetec.ytb.data.bean.vip

data class RedPacketBean(
    val amount: Int,
    val createtime: String,
    val id: Int,
    val name: String,
    val status: Int,
    val title: String,
    val userid: Int,
    val usetime: String,
    val valid_endtime: String,
    val valid_starttime: String,
    val voucherid: Int
)
