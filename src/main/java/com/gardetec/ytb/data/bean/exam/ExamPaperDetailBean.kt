/*
 * Wraps one Paper value in a single-field data holder class.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamPaperDetailBean(
    val paper: Paper
)
