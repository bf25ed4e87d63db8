package com.gardetec.ytb.data.bean.exam

/**
 * 搜索专业
 */
data class SearchMajorBean(
    val plist: List<MajorBean>,
    val total_size: Int
)
