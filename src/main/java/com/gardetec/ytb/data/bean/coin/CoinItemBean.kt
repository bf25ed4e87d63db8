package com.gardetec.ytb.data.bean.coin

/**
 * Plain class, not data, so two instances compare by reference.
 */
class CoinItemBean (
    val icon:Int,
    val name:String,
    val id:Int
)
