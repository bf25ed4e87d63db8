/*
 * Immutable data class holding the Sname string with Int cid, sid and IsThreeclass values.
 */
package com.gardetec.ytb.data.bean.clazz

data class SubClassBean(
    val Sname: String,
    val cid: Int,
    val sid: Int,
    val IsThreeclass: Int
)
