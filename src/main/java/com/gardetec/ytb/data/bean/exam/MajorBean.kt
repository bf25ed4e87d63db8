/*
 * Plain value holder of three strings and the integer isThree.
 */
package com.gardetec.ytb.data.bean.exam

data class MajorBean (
    val Sname: String,
    val cid: String,
    val isThree: Int,
    val sid: String
)
