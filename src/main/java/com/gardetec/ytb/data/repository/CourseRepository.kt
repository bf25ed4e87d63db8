/*
 * Wraps the course-related network calls and local download records behind suspend functions. Each
 * network method forwards its string-keyed parameter map, unchanged, to the endpoint of the same
 * name on ApiClient.api() and returns whatever apiData() extracts from that response. The database
 * methods go through the course download DAO of the AppDatabase instance. No state is kept between
 * calls, so they can run in any order, but all must be called from a coroutine.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.course.CourseClassBean
import com.gardetec.ytb.data.bean.course.CourseCollectBean
import com.gardetec.ytb.data.bean.course.CourseDetailBean
import com.gardetec.ytb.data.bean.course.CourseDownloadInfo
import com.gardetec.ytb.data.bean.course.CourseDownloadWebBean
import com.gardetec.ytb.data.bean.course.CourseGenerateOrderBean
import com.gardetec.ytb.data.bean.course.CourseListItemBean
import com.gardetec.ytb.data.bean.course.CourseStudyBean
import com.gardetec.ytb.data.bean.course.FreeCourseBean
import com.gardetec.ytb.data.bean.course.JingPinClassBean
import com.gardetec.ytb.data.bean.course.MyCourseBean
import com.gardetec.ytb.data.bean.course.teacher.TeacherBean
import com.gardetec.ytb.data.bean.vip.AskOrder
import com.gardetec.ytb.data.db.AppDatabase
import app.core.net.http.ApiClient

/**
 * Holds no fields; every call looks up ApiClient.api() or AppDatabase.getInstance() anew, so any
 * instance behaves the same as another.
 */
class CourseRepository {

    /**
     * The map goes to the endpoint as is, so callers supply every key, paging included; nothing is
     * defaulted here.
     */
    suspend fun loadCourseList(map: Map<String, String>): List<CourseListItemBean> =
        ApiClient.api().loadCourseList(map).apiData() // 获取课程列表

    suspend fun loadLectureInfo(map: Map<String, String>): TeacherBean =
        ApiClient.api().loadLectureInfo(map).apiData() // 讲师信息

    suspend fun loadCourseDetail(map: Map<String, String>): CourseDetailBean =
        ApiClient.api().loadCourseDetail(map).apiData() // 课程详细信息

    suspend fun loadFreeCourse(map: Map<String, String>): List<FreeCourseBean> =
        ApiClient.api().loadFreeCourse(map).apiData() // 免费课程列表

    suspend fun boutiqueCourseList(map: Map<String, String>): List<FreeCourseBean> =
        ApiClient.api().boutiqueCourseList(map).apiData() // 精品课程列表

    suspend fun loadMyCourseList(map: Map<String, String>): List<MyCourseBean> =
        ApiClient.api().loadMyCourseList(map).apiData() // 我的课程列表

    suspend fun loadMyCollectList(map: Map<String, String>): List<CourseCollectBean> =
        ApiClient.api().loadMyCollectList(map).apiData() // 收藏列表

    /**
     * The return type is inferred from apiData() on the endpoint's response, so changing that
     * endpoint's declared response type silently changes this signature for callers; the same
     * holds for the other untyped methods.
     */
    suspend fun courseSaveCollect(map: Map<String, String>) =
        ApiClient.api().courseSaveCollect(map).apiData() // 收藏课程

    suspend fun courseDeleteCollect(map: Map<String, String>) =
        ApiClient.api().courseDeleteCollect(map).apiData() // 删除收藏

    /**
     * A single-course order yields CourseGenerateOrderBean, while the combination call below
     * yields AskOrder from the vip beans, so callers handle two different result types.
     */
    suspend fun courseGenerateOrder(map: Map<String, String>): CourseGenerateOrderBean =
        ApiClient.api().courseGenerateOrder(map).apiData() // 生成课程订单

    suspend fun courseCombinationPay(map: Map<String, String>): AskOrder =
        ApiClient.api().courseCombinationPay(map).apiData() // 生成组合课程订单

    /**
     * The first, second and plain lesson levels share CourseClassBean; only the third level under
     * boutique courses uses JingPinClassBean.
     */
    suspend fun getCourseOneClass(map: Map<String, String>): List<CourseClassBean> =
        ApiClient.api().getCourseOneClass(map).apiData() // 获得课节(一级)

    suspend fun getCourseTwoClass(map: Map<String, String>): List<CourseClassBean> =
        ApiClient.api().getCourseTwoClass(map).apiData() // 获得课节(二级)

    suspend fun getCourseClass(map: Map<String, String>): List<CourseClassBean> =
        ApiClient.api().getCourseClass(map).apiData() // 获得课节

    suspend fun getCourseStudyList(map: Map<String, String>): List<CourseStudyBean> =
        ApiClient.api().getCourseStudyList(map).apiData() // 获取课程进度列表

    suspend fun clearStudyRecord(map: Map<String, String>) =
        ApiClient.api().clearStudyRecord(map).apiData() // 清除学习记录

    suspend fun deleteStudyRecord(map: Map<String, String>) =
        ApiClient.api().deleteStudyRecord(map).apiData() // 删除学习记录

    suspend fun emptyCollect(map: Map<String, String>) =
        ApiClient.api().emptyCollect(map).apiData() // 清除收藏

    suspend fun deleteCourseCollect(map: Map<String, String>) =
        ApiClient.api().deleteCourseCollect(map).apiData() // 删除收藏课程

    /**
     * Server-side list of downloadable items, separate from the locally stored CourseDownloadInfo
     * rows handled below.
     */
    suspend fun getCourseDownList(map: Map<String, String>): List<CourseDownloadWebBean> =
        ApiClient.api().getCourseDownList(map).apiData() // 获取欲下载课程列表

    suspend fun saveCourseDown(map: Map<String, String>) =
        ApiClient.api().saveCourseDown(map).apiData() // 保存课程下载

    suspend fun getJingPinClass(map: Map<String, String>): List<JingPinClassBean> =
        ApiClient.api().getJingPinClass(map).apiData() // 获取精品课程下的课节(3级)

    //数据库相关----------------------------------------------------------------------------
    suspend fun insertCourseDownloadInfo(courseDownloadInfo: CourseDownloadInfo) {
        // Mutates the caller's object, overwriting any addTime it already had with the current
        // epoch milliseconds, e.g. 1000 becomes the time of this call.
        courseDownloadInfo.addTime = System.currentTimeMillis()
        AppDatabase.getInstance().courseDownloadInfoDao().insert(courseDownloadInfo)
    }

    suspend fun deleteCourseDownloadInfoById(courseDownloadInfo: CourseDownloadInfo) {
        // Passes the whole entity rather than an id; which row is removed is decided by the DAO's
        // matching.
        AppDatabase.getInstance().courseDownloadInfoDao().delete(courseDownloadInfo)
    }

    suspend fun deleteCourseDownloadAll() {
        // Clears every stored download record, not only those of one course.
        AppDatabase.getInstance().courseDownloadInfoDao().deleteAll()
    }

    /**
     * Takes no arguments; any limit or ordering comes from the DAO query itself.
     */
    suspend fun queryCourseDownloadInfoList(): List<CourseDownloadInfo> =
        AppDatabase.getInstance().courseDownloadInfoDao().getDownloadCourseByLimit()
}
