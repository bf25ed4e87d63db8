/*
 * Holds one study record as a plain immutable value, joining user, video and play ids with a note,
 * its public flag, study time and learning count.
 */
package com.gardetec.ytb.data.bean.course

data class CourseStudyBean(
    val study_id: Int,
    val user_id: Int,
    val play_id: Int,
    val shipin_id: Int,
    val notecontent: String,
    val ispublic: Int,
    val study_time: String,
    val shipin_name: String,
    val shipin_shortname: String,
    val learning_times: Int,
)
