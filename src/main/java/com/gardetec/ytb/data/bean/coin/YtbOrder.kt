/*
 * Carries one order record as flat, read-only fields with no logic.
 */
package com.gardetec.ytb.data.bean.coin

/**
 * Amounts such as price, payprice and preferential_amount, and times such as creatime and paytime,
 * are strings that callers must parse; ValidDays is an Int but IOSValidDays is a String.
 */
data class YtbOrder(
    val APPID: String,
    val IOSValidDays: String,
    val IsIos: Int,
    val OrderType: Int,
    val ProductName: String,
    val Title: String,
    val ValidDays: Int,
    val askid: Int,
    val creatime: String,
    val id: Int,
    val isinvoice: Int,
    val orderno: String,
    val partnerid: Int,
    val password: String,
    val paypath: Int,
    val payprice: String,
    val paytime: String,
    val preferential_amount: String,
    val price: String,
    val product_id: Int,
    val referrerid: Int,
    val seniorpartnerid: Int,
    val status: Int,
    val tempusername: String,
    val user_join_voucherid: String,
    val userid: Int,
    val userip: String
)
