package com.gardetec.ytb.data.bean.bursary

/**
 *连续签到数据
 */
data class ClockInBean(
    val description: String,
    val amount: String,
    val infolist: List<ClockInInfolistBean>
)
