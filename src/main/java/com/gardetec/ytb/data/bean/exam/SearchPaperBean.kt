package com.gardetec.ytb.data.bean.exam

/**
 * 搜索试卷
 */
data class SearchPaperBean(
    val plist: List<PaperBean>
)
