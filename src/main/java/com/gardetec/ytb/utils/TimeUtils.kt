/*
 * Formats a millisecond timestamp as local date and time, with two spaces between them.
 */
package com.gardetec.ytb.utils

import java.text.SimpleDateFormat

object TimeUtils {

    fun time2String(time: Long): String {
        val sDateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        return sDateFormat.format(time)
    }
}
