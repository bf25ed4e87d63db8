package com.gardetec.ytb.data.bean.exam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 *类 名： 二级 TkSubInfoBean
 */
@Parcelize
class TkSubInfoBean(val cid: String,
                    val imageurl: String?,
                    val sid: String,
                    val sname: String,
                    val sxb_cid: String,
                    val sxb_sid: String,
                    val sxb_tid: String,
                    var isSelect: Boolean,
                    var position: Int) : Parcelable
