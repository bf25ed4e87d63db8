package com.gardetec.ytb.data.bean.bursary

/** 评估结果*/
data class BursaryResultBean(
        val msg: String,
        val id: Int,
        var code: Int
)
