/*
 * Immutable four-field record; every field is non-null, so each value must be supplied.
 */
package com.gardetec.ytb.data.bean.course

data class JingPinClassBean(
    val cname: String,
    val cid: Int,
    val sxb_cid: Int,
    val imageurl: String
)
