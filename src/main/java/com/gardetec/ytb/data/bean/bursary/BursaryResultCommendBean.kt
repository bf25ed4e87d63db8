package com.gardetec.ytb.data.bean.bursary

/** 评估结果 - 推荐列表*/
data class BursaryResultCommendBean(
        val id: Int,
        val name: String,
        val iswelfare: Int,
        val welfare: String,
        val welfareDescribe: String
)
