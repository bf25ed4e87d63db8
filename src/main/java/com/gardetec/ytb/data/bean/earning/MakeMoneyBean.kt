package com.gardetec.ytb.data.bean.earning

/**
 * drawableRes  drawable图片资源
 */
data class MakeMoneyBean(
    val title1: String,
    val title2: String,
    val drawableRes: Int
)
