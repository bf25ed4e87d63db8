/*
 * Holds one withdrawal record; amount and status are Int, and the two review fields are typed Any.
 */
package com.gardetec.ytb.data.bean.earning

data class Withdraw(
    val BankName:String,
    val amount:Int,
    val applytime:String,
    val id:Int,
    val review:Any,
    val reviewexplanation:Any,
    val reviewtime:String,
    val status:Int,
    val userid:Int
) {
    /**
     * Lowercase alias for BankName, exposed to Java as bankNameAlias.
     */
    val bankName @JvmName("bankNameAlias") get() = BankName
}
