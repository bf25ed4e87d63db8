package com.gardetec.ytb.data.bean.partner

/**
 *文件: com.gardetec.ytb.data.bean.partner
 *描述: 佣金详情-数据
 */
data class Divided(
    //所有分成
    val divided: String,
    //支付宝分成
    val divided_alipay: String,
    //微信分成
    val divided_wechat: String,
    //未结算分成
    val undivided: String,
    //支付宝未结算分成
    val undivided_alipay: String,
    //微信未结算分成
    val undivided_wechat: String,
    //用户id
    val userid: Int
)
