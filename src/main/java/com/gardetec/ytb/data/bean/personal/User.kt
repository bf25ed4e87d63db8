package com.gardetec.ytb.data.bean.personal

/**
 * Only cellphone and ispartner are var, so they can be updated in place.
 */
data class User(
    val Id: Int,
    val accountno: String,
    var cellphone: String,
    val ismember: Int,
    var ispartner:Int,
    val logincount: Int,
    val loginstatus: Int,
    val logintime: String,
    val member_endtime: String?,
    val member_opentime: String?,
    val numberofphotos: Int,
    val password: String?,
    val phoneid: String?,
    val referrerid: Int,
    val registertime: String,
    val status: Int,
    val usertoken: String,
    val viewtimes: Int,
    val isreceivenotice:Int
) {
    val id @JvmName("idAlias") get() = Id
}
