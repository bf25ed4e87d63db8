/*
 * Plain holder of nine fields, papername the only string; equality compares each field.
 */
package com.gardetec.ytb.data.bean.exam

data class PaperBean (
    val Plevel: Int,
    val TotalPoint: Int,
    val isTest: Int,
    val isvip: Int,
    val papername: String,
    val pid: Int,
    val recid: Int,
    val recid_type: Int,
    val testcount: Int
)
