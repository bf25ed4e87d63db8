/*
 * Holds one option's id, tips, title and a mutable context string.
 */
package com.gardetec.ytb.data.bean.personal

data class OptionChildren(
    var context: String,
    val id: Int,
    val tips: String,
    val title: String
)
