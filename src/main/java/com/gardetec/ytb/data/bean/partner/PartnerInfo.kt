/*
 * Holds a partner's audit, bank and amount data with amounts kept as strings; only the three bank
 * fields can be reassigned after construction.
 */
package com.gardetec.ytb.data.bean.partner

data class PartnerInfo(
    val applicationtime: String,
    val auditexplain: Any?,
    val auditpeople: Any?,
    val auditstatus: String,
    val audittime: String,
    var bank: String?,
    var bankname: String?,
    var bankno: String?,
    val id: Int,
    val membernum: String,
    val seniorpartnerid: String,
    val subordinatepartnernum: String,
    val unsettledamount: String,
    val userid: Int,
    val usernum: String,
    val withdrawnamount: String,
    val withdrawntotalamount: String,
    val IncomeTotal: String,
) {
    /**
     * JvmName is needed because this getter would otherwise compile to getIncomeTotal, the same
     * JVM name as IncomeTotal's getter.
     */
    val incomeTotal @JvmName("incomeTotalAlias") get() = IncomeTotal
}
