package com.gardetec.ytb.data.bean.coin

/**
 * Data class for one entry: two Double amounts, two strings, an Int in_or_out.
 */
data class IncomAndOutgoBean(
    val yb_num: Double,
    val remarks: String,
    val createtime: String,
    val in_or_out: Int,
    val amount: Double
)
