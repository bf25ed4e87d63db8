/*
 * Models a nested tree node whose child LoreList entries in list reach the BaseExpandNode adapter
 * through getChildNode, rebuilt as a new BaseNode list on each call.
 */
package com.gardetec.ytb.data.bean.exam

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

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
)  : BaseExpandNode() {

    /**
     * Every node starts collapsed, hiding its children.
     */
    init {
        isExpanded = false
    }
    /**
     * An empty list yields an empty result.
     */
    private fun getChild(): List<BaseNode> {
        val list = mutableListOf<BaseNode>()
        for (children in this.list) {
            list.add(children)
        }
        return list
    }
    override fun getChildNode(): List<BaseNode?>? {
        return getChild()
    }
}
