package com.gardetec.ytb.data.bean.bursary

/**
 *签到列表数据
 */
data class ClockInInfolistBean(
    val id: Int, //id
    val sort: Int, //第几天
    val name: String,//显示名称
    val amount: String,//书币或代金券：1(默认是书币)
    val isClockin: Int,//是否是当前签到的天：1大于当前0
    val isday: Int, //是否是当前签到的天：1是0不是
    val islastday: Int//是否是最后一天：1是0不是
)
