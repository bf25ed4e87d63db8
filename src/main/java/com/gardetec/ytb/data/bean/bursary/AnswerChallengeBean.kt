package com.gardetec.ytb.data.bean.bursary

/**
 * iswelfare, state and isparticipants are Int flags; the comments document only 1, meaning yes.
 */
data class AnswerChallengeBean(
    val id: Int,//主键ID
    val winning_rulesid: Int,//Id
    val name: String,//答题名称
    val tag: String,//标签
    val qt_describe: String,//答题描述
    val submitcount: Int,//提交试卷
    val readcount: Int,//浏览量
    val numberofquestions: Int,//总题目数
    val totalscore: Int,//总分
    val numberofparticipants: Int,//参加次数
    val numberofcompletions: Int,//完成次数

    val iswelfare: Int,//是否有福利 1有
    val state: Int,//完成状态  1已完成
    val isparticipants: Int,//是否参加 1参加
)
