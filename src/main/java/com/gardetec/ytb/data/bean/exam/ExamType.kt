/*
 * Holds one exam category, with a mutable isSelect flag for selection state.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamType(
    val hasdocount: Int,
    val id: Int,
    val name: String,
    val sort: Int,
    var isSelect:Boolean
)
