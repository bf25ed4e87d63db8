package com.gardetec.ytb.data.bean.bursary

/**
 * 助学金抽奖
 */
data class BursaryQuesLotteryBean(
    val amountMsg: String//中奖提示内容如：恭喜你获得10代金券 或获得10书币 或未中奖
)
