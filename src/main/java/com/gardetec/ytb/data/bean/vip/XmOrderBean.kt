/*
 * Order record where only successtip is nullable; ispay and is_ybpay are plain Ints.
 */
package com.gardetec.ytb.data.bean.vip

data class XmOrderBean(
    val iden: String,
    val orderno: String,
    val payprice: String,
    val price: String,
    val userid: Int,
    val successtip: String?,
    val ispay:Int,
    val is_ybpay:Int,
)
