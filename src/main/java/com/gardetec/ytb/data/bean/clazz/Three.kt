/*
 * Immutable data class carrying every ThreeClassBean field plus Sname; the generated equals
 * compares all five fields.
 */
package com.gardetec.ytb.data.bean.clazz

data class Three(
    val Sname: String,
    val Tname: String,
    val cid: Int,
    val sid: Int,
    val tid: Int
)
