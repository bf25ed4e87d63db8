/*
 * Immutable data class holding two lists, one of Sub and one of Three records.
 */
package com.gardetec.ytb.data.bean.clazz

data class SearchClazzBean(
    val SubList: List<Sub>,
    val ThreeList: List<Three>
)
