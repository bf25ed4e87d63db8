package com.gardetec.ytb.data.bean.bursary

//questionnairebigitem
data class AnswerDetailBigItemBean(
    val Id: Int, //Id
    val qid: Int, //所属试卷ID
    val name: String,  //名称
    val describe: String,//描述
    val sort: Int,//排序
    val score: Int,//大题分数
    val questionnairedetails: List<AnswerDetailSmallItemBean>
)
