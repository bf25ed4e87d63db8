/*
 * Immutable data class holding Tname and Int cid, sid and tid; the generated equals compares all
 * four fields.
 */
package com.gardetec.ytb.data.bean.clazz

data class ThreeClassBean(
    val Tname: String,
    val cid: Int,
    val sid: Int,
    val tid: Int
)
