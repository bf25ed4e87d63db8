/*
 * Pairs a kid string with a name; LocationBean holds lists of these.
 */
package com.gardetec.ytb.data.bean.exam

data class KList(
    val kid: String,
    val name: String
)
