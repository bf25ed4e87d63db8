/*
 * Holds a pid number paired with a title string, nothing more.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamLoreBean(
    val pid: Int,
    val title: String
)
