/*
 * A poster record with its creation time, image URLs, and partner and user ids.
 */
package com.gardetec.ytb.data.bean.partner

data class Poster(
    val createtime: String,
    val id: Int,
    val imageurllist: List<String>,
    val partnerid: Int,
    val userid: Int
)
