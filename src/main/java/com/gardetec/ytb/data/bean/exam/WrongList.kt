package com.gardetec.ytb.data.bean.exam

/**
 *文件: com.gardetec.ytb.data.bean.exam
 *描述: 试题详情
 */
data class WrongList(
    val addTime: String,
    val context: String,
    val id: Int,
    val stid: Int,
    val title: String
)
