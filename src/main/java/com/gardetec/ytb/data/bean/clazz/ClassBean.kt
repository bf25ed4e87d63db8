/*
 * Immutable data class holding the Cname and ImageUrl strings with an Int cid.
 */
package com.gardetec.ytb.data.bean.clazz

data class ClassBean(
    val Cname: String,
    val cid: Int,
    val ImageUrl: String
)
