/*
 * Immutable data class pairing an answer explanation's text with its serial number.
 */
package com.gardetec.ytb.data.bean.ask

data class AskReadExplainBean (
    val Context : String,//答案解析
    val SerialNumber : Int//序号
)
