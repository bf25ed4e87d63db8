package com.gardetec.ytb.data.bean.personal

import d.d.a.c.a.a0.d.b_2

data class QuestionItemBean constructor(
    val bid: Int,
    val did: Int,
    val id: Int,
    val optoin_Children: OptionChildren?,
    val qid: Int,
    val related_questionsid: Int,
    val sqno: Int,
    val title: String,
) : b_2() {
    /**
     * isCheck is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isCheck : Boolean =false

    override fun getChildNode(): List<b_2>? {
        return null
    }
}
