/*
 * Holds one third-level entry: its own tid and tname, the parent cid and sid, matching sxb_ ids,
 * and a mutable position.
 */
package com.gardetec.ytb.data.bean.exam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for all eight constructor properties.
 */
@Parcelize
data class TkThreeInfoBean(val cid: String,
                           val sid: String,
                           val sxb_cid: String,
                           val sxb_sid: String,
                           val sxb_tid: String,
                           val tid: String,
                           val tname: String,
                           var position: Int) : Parcelable
