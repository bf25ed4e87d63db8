package com.gardetec.ytb.data.bean.coin

/**
 * Data class pairing a string total with a list of YtbOrder.
 */
data class ConsumeHistoryBean(
    val TotalRecharge: String,
    val Ytb_OrderList: List<YtbOrder>
)
