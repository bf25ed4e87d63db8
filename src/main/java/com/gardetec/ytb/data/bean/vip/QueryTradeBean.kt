/*
 * Holds one trade record as immutable values and has no logic of its own, so anything built on it
 * depends only on how its fields are filled and read.
 */
package com.gardetec.ytb.data.bean.vip

/**
 * Equality and hashing compare all 34 properties. The fields typed Any are non-nullable, so Kotlin
 * code cannot pass null there, and their concrete type is known only at runtime.
 */
data class QueryTradeBean(
    val _appid: String,
    val _askid: Int,
    val _creatime: String,
    val _id: Int,
    val _is_internalpurchase: Int,
    val _isinvoice: Int,
    val _isios: Int,
    val _orderno: String,
    val _ordertype: Int,
    val _out_order_no: Any,
    val _partnerid: Int,
    val _password: Any,
    val _paypath: Int,
    val _payprice: Double,
    val _paytime: String,
    val _preferential_amount: Double,
    val _price: Double,
    val _product_describe: String,
    val _product_id: Int,
    val _product_name: String,
    val _profit_sharing: Int,
    val _referrerid: Int,
    val _refundno: Any,
    val _seniorpartnerid: Int,
    val _source: String,
    val _splitstatus: Int,
    val _status: Int,
    val _tempusername: Any,
    val _transaction_id: Any,
    val _user_join_voucherid: Int,
    val _userid: Int,
    val _userip: String,
    val _validdays: Int,
    val _wxsplitorderid: Any
)
