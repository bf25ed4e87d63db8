/*
 * One question for the detail page; askInfo needs JvmName because AskInfo already generates
 * getAskInfo.
 */
package com.gardetec.ytb.data.bean.ask

/**
 * 问答详情页问题数据
 */
data class Ask(
    val AskInfo: AskInfo
) {
    val askInfo @JvmName("askInfoAlias") get() = AskInfo
}
