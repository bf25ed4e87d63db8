/*
 * Holds one product's data, with android and ios prices kept as separate strings.
 */
package com.gardetec.ytb.data.bean.coin

/**
 * Data-class equality includes isSelect, so toggling it changes comparisons.
 */
data class YtbProduct(
    val Name: String,
    val ProductType: Int,
    val androidcostprice: String,
    val androiddayprice: String,
    val androidprice: String,
    val dayprice: String,
    val days: Int,
    val id: Int,
    val ioscostprice: String,
    val iosdayprice: String,
    val iosprice: String,
    val iospricecode: String,
    val isrecommand: Int,
    val title: String,
    val viptype: Int,
    var isSelect: Boolean
)
