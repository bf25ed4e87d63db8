/*
 * Wraps a mutable typelist of TypeList entries in one data holder.
 */
package com.gardetec.ytb.data.bean.exam

data class PaperTypeBean(
    val typelist: MutableList<TypeList>
)
