/*
 * One answer on the detail page; the context alias is renamed on the JVM because Context already
 * generates getContext.
 */
package com.gardetec.ytb.data.bean.ask

/**
 * 问答详情页回答数据
 */

data class AskAnswer(
    val AddDate: String,
    val Askuserid: String,
    val Askusername: String,
    val Context: String,
    val id: Int,
    val userid: Int,
    val username: String
) {
    val context @JvmName("contextAlias") get() = Context
}
