/*
 * Immutable share payload; every field except the integer type may be null.
 */
package com.gardetec.ytb.data.bean.personal

data class Share(
    val content: String?,
    val name: String?,
    val remark: String?,
    val title: String?,
    val type: Int,
    val url: String?
)
