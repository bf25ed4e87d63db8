/*
 * Holds one paper's score and period number, listed in ResultAnalysisBean's seven-day results.
 */
package com.gardetec.ytb.data.bean.exam

data class SevenPaper(
    /**
     * 试卷得分
     */
    val score: Double,
    /**
     * 试卷期数
     */
    val topn: Int
)
