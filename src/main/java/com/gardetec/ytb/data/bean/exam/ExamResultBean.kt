package com.gardetec.ytb.data.bean.exam

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 答题结果的数据
 */
@Parcelize
data class ExamResultBean(
    val AllCount: Int,
    val Allscore: String,
    val PJTestCount: String,
    val PJpoint: String,
    val Rightlv: String,
    val allcuo: Int,
    val alldui: Int,
    val allsort: String,
    val analyse: Int,
    val cid: Int,
    val createEndTime: String,
    val isDataEncry: Int,
    val lstLore: List<LstLore>,
    val mysort: String,
    val realtime: String,
    val recid: Int,
    val score: String,
    val sid: Int,
    var stlist: List<PaperListItem>,
    val tid: Int,
    val weizuo: Int,
    val yizuo: Int
) : Parcelable
