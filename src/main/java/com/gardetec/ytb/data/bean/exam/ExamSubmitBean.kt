/*
 * Plain holder of submission fields; as a data class it compares and copies by value.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamSubmitBean(
    val isgufen: Int,
    val mysort: Int,
    val realtime: String,
    val recid: Int,
    val score: String,
    val totalscore:String
)
