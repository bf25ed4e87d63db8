/*
 * Wraps a list of ExamType entries under a single examType field.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamTypeWrapper(val examType: List<ExamType>)
