/*
 * Wraps the lst list of ExamRandomPaper entries in one object.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamRandomPaperBean(
    val lst: List<ExamRandomPaper>
)
