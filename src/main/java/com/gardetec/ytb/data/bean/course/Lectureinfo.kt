/*
 * Immutable record of four lecture fields that can be passed between Android components.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the constructor properties.
 */
@Parcelize
data class Lectureinfo(
    val lec_des: String,
    val lec_id: Int,
    val lec_image: String,
    val lec_name: String
) : Parcelable
