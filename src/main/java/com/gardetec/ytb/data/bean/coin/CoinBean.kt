/*
 * Immutable data class pairing two string totals with a YtbProduct list.
 */
package com.gardetec.ytb.data.bean.coin

data class CoinBean(
    val TotalRecharge: String,
    val Y_Coin: String,
    val Ytb_ProductList: List<YtbProduct>
)
