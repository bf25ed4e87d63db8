package com.gardetec.ytb.data.bean.personal

/**
 *文件: com.gardetec.ytb.data.bean.personal
 *描述: 移动端设备绑定Bean
 */
data class IsDeviceBindBean(
    //移动端设备绑定结果
    val isdevice: Int,

    //异常提示
    val tips: String
)
