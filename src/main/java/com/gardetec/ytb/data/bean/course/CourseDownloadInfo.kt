/*
 * Room stores each instance as one row of course_download_info keyed by shipingid, so one row
 * exists per shipingid; addTime, defaulting to 0, is the only mutable field.
 */
package com.gardetec.ytb.data.bean.course

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course_download_info")
data class CourseDownloadInfo(@PrimaryKey @NonNull val shipingid: String,
                              val courseDetailJsonString: String,
                              val user_id: Int,
                              var addTime: Long = 0
)
