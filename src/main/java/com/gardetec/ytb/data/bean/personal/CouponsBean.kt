package com.gardetec.ytb.data.bean.personal

/**
 *文件: com.gardetec.ytb.data.bean.personal
 *描述: 优惠券-数据
 */
data class CouponsBean(
    //领取ID
    val id: Int,
    //优惠券 ID
    val couponid: Int,
    //优惠券 名称
    val couponname: String,
    //折扣类型
    val coupontype: Int,
    //优惠券批次
    val coupon_issueid: Int,
    //状态
    val status: Int,
    //优惠券 批次名称
    val coupon_issuename: String,
    //优惠券 有效时间
    val valid_starttime: String,
    //使用日期限制
    val valid_endtime: String,
    //用户使用日期
    val usetime: String,
    //领取时间
    val createtime: String,
    //折扣额度
    val amount: Double,
    //图文拼团课程单ID
    val sxb_cid: Int,
    //图文拼团科目信息ID
    val sxb_sid: Int,
    //视频拼团课程单ID
    val sxb_shipin_cid: Int,
    //视频拼团科目信息ID
    val sxb_shipin_sid: Int,
    val cid: Int,
    val sid: Int,
    //限制购课类型
    val viptype: String?
)
