/*
 * Carries one answer option's title and ids for display.
 */
package com.gardetec.ytb.data.bean.bursary

/**
 * Only isClick can change after creation, and it starts false when omitted.
 */
data class AnswerDetailSmallOptionsBean(
        val title: String,
        val id: Int,
        val qid: Int,// 题目ID
        val bqid: Int,
        val stid: Int,
        val sqno: Int,// 排序数字
        var isClick: Boolean = false
)
