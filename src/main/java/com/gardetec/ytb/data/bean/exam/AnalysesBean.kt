/*
 * Holds an integer, a PaperListItem list and a nullable ExamResultBean.
 */
package com.gardetec.ytb.data.bean.exam

data class AnalysesBean(
    val isDataEncry: Int,
    val stlist: List<PaperListItem>,
    val StaticsData: ExamResultBean?
)
