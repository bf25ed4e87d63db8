/*
 * Immutable data holder for one count and three string fields.
 */
package com.gardetec.ytb.data.bean.course.teacher

data class Basicinfo(
    val coursecount: Int,
    val lec_des: String,
    val lec_pic: String,
    val lecname: String
)
