/*
 * Order reply with an H5 pay address, temporary credentials and the user id.
 */
package com.gardetec.ytb.data.bean.vip

data class AskOrder(
    val h5payaddress: String,
    val password: String,
    val tempusername: String,
    val userid: Int
)
