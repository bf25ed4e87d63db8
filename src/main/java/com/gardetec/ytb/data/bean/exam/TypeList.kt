/*
 * Plain data holder pairing a Name with four integer ids.
 */
package com.gardetec.ytb.data.bean.exam

data class TypeList(
    val Name: String,
    val cid: Int,
    val id: Int,
    val sid: Int,
    val type: Int
)
