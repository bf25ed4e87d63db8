/*
 * Room entity for one question record, keyed by id; collect_status and searchTime stay mutable,
 * and searchTime defaults to 0.
 */
package com.gardetec.ytb.data.bean.ask

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AskInfo(
    val AddDate: String?,
    val EndDate: String?,
    val Status: String?,
    var collect_status: Int?,
    val context: String,
    @PrimaryKey val id: String,
    val isExistAnswer: Boolean,
    val price: String?,
    val title: String,
    var searchTime: Long = 0L
)
