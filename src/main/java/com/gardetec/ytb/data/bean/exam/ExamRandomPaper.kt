/*
 * Holds a paper name with its pid and testcount integer values.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamRandomPaper(
    val papername: String,
    val pid: Int,
    val testcount: Int
)
