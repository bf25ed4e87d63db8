/*
 * Holds the details of a course order as one immutable value, including the original price, the
 * price actually paid, the fee and the coupon amount, plus the text the order screen shows. Being
 * Parcelable, it can be passed whole between Android components.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties, so
 * every field here is copied across. Only successtip may be null.
 */
@Parcelize
data class CourseGenerateOrderBean(
        val author: String,
        val buyprice: Double,
        val fee: Double,
        val id: Int,
        val isopricecode: String,
        val orderId: String,
        val payprice: Double, //最终价格
        val price: Double, //原价
        val shipin_image: String,
        val shortertitle: String,
        val tag: String,
        val title: String,
        val use_days: Int,
        val dayprice: String,
        val payprice_xm: String,
        val dayprice_xm: String,
        val iden: String,
        val price_xm: String,
        val successtip: String?,

        val userid: Int,
        val cid: String,
        val sid: String,
        val preferentialAmount: Double // 优惠券金额

) : Parcelable
