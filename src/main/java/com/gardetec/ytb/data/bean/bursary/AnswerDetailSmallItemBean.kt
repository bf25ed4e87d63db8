package com.gardetec.ytb.data.bean.bursary

//questionnairedetails

data class AnswerDetailSmallItemBean(
    val Id: Int,//Id
    val qid: Int, //所属试卷ID
    val bqid: Int,//所属大题ID
    val name: String,//名称
    val context: String,//题目内容
    val questionType: Int,//题目类型 0单选 1多选  2判断 3主观  4计算
    val sortNo: Int,//题目序号 用于排序
    val answer: String,//正确答案文字版 例如单选/多选/判断
    var user_answer: String,//用户答案 文字版0单选 1多选  2判断
    val score: Int,//题目分数
    val question_number: String,//题目序号 用于建立关系
    val questionnairedetails_optoin : List<AnswerDetailSmallOptionsBean>
)
