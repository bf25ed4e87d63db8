/*
 * Immutable data holder for two integer ids and two strings.
 */
package com.gardetec.ytb.data.bean.course

data class ShipinSimpleBean(
    val jieid: Int,
    val jiename: String,
    val playid: Int,
    val vid: String
)
