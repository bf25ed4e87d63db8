/*
 * Holds one immutable record of text, integer and double values, with the value-based equality,
 * copy and toString that a data class generates.
 */
package com.gardetec.ytb.data.bean

data class BursaryNoBean(
    val Title: String,
    val Content: String,
    val Icon: String,
    val hasparticipant: Int,
    val schoolname: String,
    val schooltotalamount: String,
    val hasdopercent: Double,
    val contentstring: String,
    val leftschoolcount: Int,
    val prizeplan: Int,
    val sign: Int,
    val invited: Int,
    val tiaozhan: Int,
    val wenjuan: Int
)
