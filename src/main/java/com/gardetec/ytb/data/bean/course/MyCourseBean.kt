/*
 * Immutable record of one entry in the user's course list; studypercent is the only fractional
 * field, while every field is required and non-null.
 */
package com.gardetec.ytb.data.bean.course

data class MyCourseBean(
    val IsPlayOnMine: Int,
    val enddate: String,
    val hasstudyedcount: Int,
    val shipin_id: Int,
    val shipin_image: String,
    val shipin_title: String,
    val shortertitle: String,
    val studypercent: Double,
    val totalplaycount: Int,
    val userid: Int
)
