package com.gardetec.ytb.data.bean.personal

import d.d.a.c.a.a0.d.a_2
import d.d.a.c.a.a0.d.b_2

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

) : a_2() {
    override fun getChildNode(): List<b_2>? {
       return getChild()
    }

    /*
    * 得到子节点
    * */

    private fun getChild(): List<b_2>{
        // A new list is built on each call, keeping optoin's order; an empty optoin gives an empty
        // list.
        var arr = arrayListOf<b_2>()
        for (item in optoin){
            arr.add(item);
        }
        return  arr
    }

}
