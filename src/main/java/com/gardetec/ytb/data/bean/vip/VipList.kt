/*
 * One VIP plan with Android and iOS prices kept as strings; isSelect is the only mutable field and
 * starts false, marking the chosen plan.
 */
package com.gardetec.ytb.data.bean.vip

data class VipList(
    val androidcostprice: String,//安卓真实价格
    val androiddayprice: String,//安卓每日价格
    val androidprice: String,//安卓展示价格
    val days: String,//天数
    val ioscostprice: String,
    val iosdayprice: String,
    val iosprice: String,//苹果展示价格
    val iospricecode: String,//苹果自动续订产品代码
    val isrecommand: Int,
    val title: String,
    val viptype: String,
    var isSelect: Boolean = false
)
