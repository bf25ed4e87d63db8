/*
 * Holds one protocol record, in which every field except type may be null.
 */
package com.gardetec.ytb.data.bean.personal

data class Protocol(
    val content: String?,
    val name: String?,
    val remark: String?,
    val title: String?,
    val type: Int,
    val url: String?
)
