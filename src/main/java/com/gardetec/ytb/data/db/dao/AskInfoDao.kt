/*
 * Defines the suspending Room queries on the AskInfo search-history table that AskRepository uses
 * to save, page and clear entries.
 */
package com.gardetec.ytb.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardetec.ytb.data.bean.ask.AskInfo

@Dao
interface AskInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(askInfo: AskInfo)

    @Delete
    suspend fun delete(questionDetail: AskInfo)

    /**
     * The constant is 2,592,000,000 ms (30 days), so time 3,000,000,000 deletes rows with
     * searchTime below 408,000,000.
     */
    @Query("DELETE FROM AskInfo WHERE searchTime < :time - 30 * 24 * 60 * 60 * 1000")
    suspend fun deleteOld(time: Long)

    @Query("DELETE FROM AskInfo")
    suspend fun deleteAll()

    /**
     * Returns pages of 30, newest first: page 0 gives rows 1–30, and page 2 skips 60 rows.
     */
    @Query("SELECT * FROM AskInfo ORDER BY searchTime DESC LIMIT 30 OFFSET :page * 30")
    suspend fun getQuestionDetailsByLimit(page: Int): List<AskInfo>

}
