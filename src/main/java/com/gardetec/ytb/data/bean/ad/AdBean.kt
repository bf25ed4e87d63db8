/*
 * Holds one advertisement record's type, status, image and jump URLs, and creation details.
 */
package com.gardetec.ytb.data.bean.ad

data class AdBean(
    val adtype: Int,
    val code: String,
    val createname: String,
    val createtime: String,
    val id: Int,
    val imageurl: String,
    val jumpurl: String,
    val name: String,
    val remarks: String,
    val status: Int
)
