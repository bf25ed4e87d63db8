/*
 * Holds a recharge total, coin balance, product list and tip text.
 */
package com.gardetec.ytb.data.bean.coin

data class WithdrawalListBean(
    val TotalRecharge: String,

    // 金币
    val Y_Coin: String,

    // 产品列表
    val Ytb_ProductList: List<YtbProduct>,

    // 提示语
    val tips: String
)
