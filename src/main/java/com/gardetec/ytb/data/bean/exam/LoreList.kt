package com.gardetec.ytb.data.bean.exam

import d.d.a.c.a.a0.d.a_2
import d.d.a.c.a.a0.d.b_2

/**
 * Recursive: list holds child LoreList nodes nested to any depth.
 */
data class LoreList(
    val answered: String,
    val fag: Int,
    val id: Int,
    val list: List<LoreList>,
    val loname: String,
    val lv: Int,
    val paperrate: String,
    val pid: Int,
    val playid: Int,
    val rightrate: String,
    val shipinid: Int,
    val shortertitle: String,
    val title: String,
    val progress: Float
)  : a_2() {

    init {
        // This also runs for copy(), so every instance starts collapsed.
        isExpanded = false
    }
    /**
     * Builds a new list on each call, so changing it leaves list untouched.
     */
    private fun getChild(): List<b_2> {
        val list = mutableListOf<b_2>()
        for (children in this.list) {
            list.add(children)
        }
        return list
    }
    override fun getChildNode(): List<b_2?>? {
        return getChild()
    }
}
