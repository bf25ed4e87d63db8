package com.gardetec.ytb.data.bean.exam

/**
 * Generated equality compares all five fields, including the context and title text.
 */
data class Stlist(
    val context: String,
    val pid: Int,
    val sort: Int,
    val stid: Int,
    val title: String
)
