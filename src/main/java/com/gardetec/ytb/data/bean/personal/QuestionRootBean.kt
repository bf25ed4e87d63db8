/*
 * An expandable question node whose children are its optoin items, so the tree adapter lists
 * options under each question.
 */
package com.gardetec.ytb.data.bean.personal

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class QuestionRootBean(

    val Id: Int,
    var answer : String,
    val bqid: Int,
    val name: String,
    val optoin: List<QuestionItemBean>,
    val points: String,
    val qid: Int,
    val questionType: Int,
    val sortNo: Int

) : BaseExpandNode() {
    override fun getChildNode(): List<BaseNode>? {
       return getChild()
    }

    /*
    * 得到子节点
    * */

    private fun getChild(): List<BaseNode>{
        // This builds a new BaseNode-typed copy of optoin on each call; an empty optoin gives an
        // empty child list.
        var arr = arrayListOf<BaseNode>()
        for (item in optoin){
            arr.add(item);
        }
        return  arr
    }

}
