package com.gardetec.ytb.data.bean.exam

/**
 * score is a String, so comparing or summing it needs parsing first.
 */
data class Stjiexilist(
    val PaperName: String,
    val StartTime: String,
    val hasPaiHangBang: Boolean,
    val pid: Int,
    val recid: Int,
    val score: String,
    val testcount: Int,
    val type: Int
)
