/*
 * Holds one earning record; every amount, rate and time stays a String.
 */
package com.gardetec.ytb.data.bean.earning

data class Earning(
    val accountno: String,
    val income_amount: String,
    val incometime: String,
    val orderprice: String,
    val percentage: String
)
