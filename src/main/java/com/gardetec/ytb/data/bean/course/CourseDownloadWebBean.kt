/*
 * Wraps a single shipinid string, so data-class equality compares just that value.
 */
package com.gardetec.ytb.data.bean.course

data class CourseDownloadWebBean(
    val shipinid: String
)
