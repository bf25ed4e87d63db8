/*
 * Holds one course's basic details as a data class that Android can pass between components
 * through a Parcel.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties. hasCollected is the only
 * property that can change after construction, and isopricecode is the only one that may be null.
 */
@Parcelize
data class Coursebasicinfo(
    val author: String,
    val buy_times: Int,
    val buyprice: Double,
    val universityPrice: Double,
    val cid: Int,
    val courseEndDate: String,
    val description: String,
    val fee: Double,
    val hasBuy: Boolean,
    var hasCollected: Boolean,
    val hours: Int,
    val totalplaycount: Int,
    val isoprice: Double,
    val isopricecode: String?,
    val lec_name: String,
    val shipin_id: Int,
    val shipin_image: String,
    val shortertitle: String,
    val sid: Int,
    val tag: String,
    val tid: Int,
    val title: String,
    val useDays: Int,
    val isbelongcollege: Int
): Parcelable
