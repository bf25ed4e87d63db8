/*
 * Carries one order record as immutable fields, and adds a lowercase title accessor that returns
 * the same value as Title.
 */
package com.gardetec.ytb.data.bean.personal

data class Order(
    val APPID: String,
    val IsIos: Int,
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
    val price: String,
    val product_id: Int,
    val referrerid: Int,
    val seniorpartnerid: Int,
    val status: Int,
    val tempusername: String,
    val userid: Int,
    val userip: String
) {
    /**
     * Kotlin would give both this property and Title a JVM getter named getTitle, so JvmName
     * renames this getter to titleAlias to avoid the signature clash.
     */
    val title @JvmName("titleAlias") get() = Title
}
