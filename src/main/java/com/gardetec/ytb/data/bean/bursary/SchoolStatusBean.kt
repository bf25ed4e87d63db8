package com.gardetec.ytb.data.bean.bursary

/**
 *学校状态数据
 */
data class SchoolStatusBean(
    val code: Int,  //收费方式 1=普通，2=高专
    val msg: String //学校状态
)
