package com.gardetec.ytb.data.bean.exam

/**
 * isSelect is a var and takes part in equality, so toggling it changes hashCode. Don't mutate it
 * while the item sits in a hashed set or map.
 */
data class TestType(
    val id: Int,
    val itemcounts: Int,
    val name: String,
    val sort: Int,
    var isSelect: Boolean)
