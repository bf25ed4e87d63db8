/*
 * Pairs an answer detail's id with its big-question list, each nesting smaller questions.
 */
package com.gardetec.ytb.data.bean.bursary

data class AnswerDetailBean(
    val id: Int, //Id
    val questionnairebigitem: List<AnswerDetailBigItemBean>,//大题列表
)
