/*
 * Immutable record of one free course item, with twelve non-null fields; being a data class, it
 * gains value equality, copy and toString but holds no logic.
 */
package com.gardetec.ytb.data.bean.course

data class FreeCourseBean(
    val buy_times: Int,
    val cid: Int,
    val jietitle: String,
    val lecid: String,
    val lecname: String,
    val play_id: Int,
    val shipin_id: Int,
    val sid: Int,
    val tid: Int,
    val totalhours: Int,
    val title: String,
    val shortertitle: String
)
