/*
 * Wraps a list of Clas entries in a property named Class.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamClassBean(
    val Class: List<Clas>
)
