/*
 * Groups several nested objects, a list and two Int fields into one value, and @Parcelize requires
 * each nested type to be parcelable too.
 */
package com.gardetec.ytb.data.bean.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseDetailBean(
    val coursebasicinfo: Coursebasicinfo,
    val coursezhanglst: List<Coursezhanglst>,
    val hasstudyed: Int,
    val lectureinfo: Lectureinfo,
    val loreid: Int,
    val playinfo: Playinfo
) : Parcelable
