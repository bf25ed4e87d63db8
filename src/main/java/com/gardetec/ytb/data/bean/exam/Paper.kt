/*
 * Plain value holder whose data class equality compares all eleven fields, the stlist entries
 * included.
 */
package com.gardetec.ytb.data.bean.exam

data class Paper (
    val Plevel: Int,
    val TotalPoint: Int,
    val analyse: Int,
    val isvip: Int,
    val paperDes: String,
    val papername: String,
    val papertype: String,
    val pid: Int,
    val stlist: List<Stlist>,
    val testcount: Int,
    val testtime: Int
)
