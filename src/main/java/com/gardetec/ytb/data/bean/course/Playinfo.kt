package com.gardetec.ytb.data.bean.course

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes this two-field record Parcelable, so it can travel in Intents or Bundles.
 */
@Parcelize
data class Playinfo(
    val isfree: Int,
    val polyv_vid: String
) : Parcelable
