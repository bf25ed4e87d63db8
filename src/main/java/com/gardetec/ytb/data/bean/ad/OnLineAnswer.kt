package com.gardetec.ytb.data.bean.ad

/**
 * 在线留言bean
 */
data class OnLineAnswer(
    val id: Int,
    val context: String,
    val sendtime: String,
    val replier: String,
    val userimg: String,
    val messageformat: Int,
    val operation_type: Int
)
