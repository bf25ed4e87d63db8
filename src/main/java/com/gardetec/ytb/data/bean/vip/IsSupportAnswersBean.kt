package com.gardetec.ytb.data.bean.vip

/** 是否支持 答案，讲解展示
 */
data class IsSupportAnswersBean(
    val issupportanswers: Int,
    val msg: String?
) {

}
