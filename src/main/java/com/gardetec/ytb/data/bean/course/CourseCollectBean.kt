/*
 * Holds one course record as seventeen read-only properties, with prices as Double; as a data
 * class, its equality, hashing and copy() cover every property.
 */
package com.gardetec.ytb.data.bean.course

data class CourseCollectBean(
    val IsPlayOnMine: Int,
    val author: String,
    val buy_times: Int,
    val buyprice: Double,
    val cid: Int,
    val collectdate: String,
    val fee: Int,
    val hours: Int,
    val isoprice: Double,
    val isopricecode: String,
    val lec_name: String,
    val shipin_id: Int,
    val shipin_image: String,
    val shortertitle: String,
    val sid: Int,
    val tid: Int,
    val title: String
)
