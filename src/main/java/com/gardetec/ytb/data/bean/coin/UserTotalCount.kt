package com.gardetec.ytb.data.bean.coin

/**
 * Data class holding two totals, both kept as Strings, not numbers.
 */
data class UserTotalCount(
    val consumetotalcount: String,
    val gaintotalcount: String
)
