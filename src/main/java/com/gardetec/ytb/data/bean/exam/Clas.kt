/*
 * Immutable data holder for one integer and five string fields.
 */
package com.gardetec.ytb.data.bean.exam

data class Clas(
    val Name: String,
    val children: Int,
    val cid: String,
    val clogo: String,
    val sid: String,
    val tid: String
)
