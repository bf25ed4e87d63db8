/*
 * An option row node in an adapter tree; it never returns child nodes.
 */
package com.gardetec.ytb.data.bean.personal

import com.chad.library.adapter.base.entity.node.BaseNode

data class QuestionItemBean constructor(
    val bid: Int,
    val did: Int,
    val id: Int,
    val optoin_Children: OptionChildren?,
    val qid: Int,
    val related_questionsid: Int,
    val sqno: Int,
    val title: String,
) : BaseNode() {
    /**
     * This is kept out of the constructor, so equals, hashCode and copy ignore the check state.
     */
    var isCheck : Boolean =false

    override fun getChildNode(): List<BaseNode>? {
        return null
    }
}
