/*
 * Holds the plist list of Plist entries in one data object.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamPaperList(
    val plist: List<Plist>
)
