package com.gardetec.ytb.data.bean.coin

/**
 * Data class of nine read-only fields, where frequency and createtime are Strings rather than
 * numbers.
 */
data class SearchTopicBean(
    val id: Int,
    val title: String,
    val lookorphotoid: Int,
    val userid: Int,
    val type: Int,
    val remark: String,
    val frequency: String,
    val createtime: String,
    val isfree: Int
)
