/*
 * Wraps the stjiexilist list of Stjiexilist entries in one data holder.
 */
package com.gardetec.ytb.data.bean.exam

data class ExamHistoryBean(
    val stjiexilist: List<Stjiexilist>
)
