package com.gardetec.ytb.data.bean.exam

/**
 * 结果分析数据
 */
data class ResultAnalysisBean(
    /**
     * 击败率
     */
    val beatrate: String,
    /**
     * 最新得分
     */
    val score: String,
    /**
     * 七日成绩列表
     */
    val senvenpaper: List<SevenPaper>,
    /**
     * 成绩分布
     */
    val smallstatistic: List<SmallStatistic>
)
