package com.gardetec.ytb.data.bean.exam

/**
 * 用户题库数据
 */
data class QuestionBankBean(
    /**
     * 证书图标
     */
    val classicon: String,
    /**
     * VIP名称
     */
    val vipname: String,
    /**
     * VIP到期时间
     */
    val endtime: String,
    /**
     * 试题列表
     */
    val ytbthreeclasslist: List<TkThreeInfoBean>
)
