/*
 * Holds four immutable, non-null string values, compared by value as a data class.
 */
package com.gardetec.ytb.data.bean

data class OpenInstallBean(
    val partnerId:String,
    val shipinid:String,
    val rnd: String,
    val source:String

)
