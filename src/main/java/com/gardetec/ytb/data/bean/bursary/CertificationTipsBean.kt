package com.gardetec.ytb.data.bean.bursary

/**
 *设置认证提示内容
 */
data class CertificationTipsBean(
    val img: String, //图标
    val content: String, //数据框的标题如：我是高职生
    val url: String //要跳转的地址
)
