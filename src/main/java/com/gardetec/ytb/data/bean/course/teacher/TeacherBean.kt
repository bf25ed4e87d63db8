/*
 * Pairs one Basicinfo with a list of CourseListItemBean entries.
 */
package com.gardetec.ytb.data.bean.course.teacher

import com.gardetec.ytb.data.bean.course.CourseListItemBean

data class TeacherBean(
    val basicinfo: Basicinfo,
    val courselist: List<CourseListItemBean>
)
