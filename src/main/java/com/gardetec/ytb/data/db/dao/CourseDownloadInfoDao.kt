/*
 * Room data-access calls for stored course downloads, all suspending, so callers run them inside
 * coroutines.
 */
package com.gardetec.ytb.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardetec.ytb.data.bean.course.CourseDownloadInfo

@Dao
interface CourseDownloadInfoDao {

    /**
     * REPLACE overwrites any row sharing the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(courseDownloadInfo: CourseDownloadInfo)

    @Delete
    suspend fun delete(courseDownloadInfo: CourseDownloadInfo)

    /**
     * Returns every row, ascending by addTime; no limit is applied.
     */
    @Query("SELECT * FROM course_download_info order by addTime")
    suspend fun getDownloadCourseByLimit(): List<CourseDownloadInfo>

    @Query("DELETE FROM course_download_info")
    suspend fun deleteAll()
}
