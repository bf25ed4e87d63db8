/*
 * Holds a prompt's title, welcome text, content, agree and disagree button labels, and its
 * Linklist entries.
 */
package com.gardetec.ytb.data.bean.personal

data class ProtocolTipResp(
    val agreebuttontext: String,
    val content: String,
    val disagreebuttontext: String,
    val linklist: List<Linklist>,
    val title: String,
    val welcome: String
)
