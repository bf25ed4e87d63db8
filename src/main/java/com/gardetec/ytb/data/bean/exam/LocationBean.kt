/*
 * Groups a province and kid with a list of KList entries.
 */
package com.gardetec.ytb.data.bean.exam

data class LocationBean(
    val province: String,
    val kid: String,
    val klist: List<KList>
)
