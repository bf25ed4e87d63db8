/*
 * Groups an integer flag, an untyped list and one PaperListItem together.
 */
package com.gardetec.ytb.data.bean.exam

data class StDetailBean(
    val isDataEncry: Int,
    val loidlist: List<Any>,
    val stlist: PaperListItem
)
