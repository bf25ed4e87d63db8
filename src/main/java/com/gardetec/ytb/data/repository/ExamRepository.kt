/*
 * Wraps exam-related remote calls in suspend functions. Each function passes its string-to-string
 * parameter map unchanged to the same-named method on an API object from ApiClient, then returns
 * what apiData() yields from that call. All functions except getTkClassInfo and
 * getTkThreeClassInfo use ApiClient.courseApi(); those two use ApiClient.tkCourseApi(). The class
 * has no fields, so calls share no state here and the repository requires no call order. Every
 * function is suspend, so callers must invoke it from a coroutine or another suspend function.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.exam.AnalysesBean
import com.gardetec.ytb.data.bean.exam.ExamBesidesInfoResp
import com.gardetec.ytb.data.bean.exam.ExamClassBean
import com.gardetec.ytb.data.bean.exam.ExamHistoryBean
import com.gardetec.ytb.data.bean.exam.ExamLoreBean
import com.gardetec.ytb.data.bean.exam.ExamPaperBean
import com.gardetec.ytb.data.bean.exam.ExamPaperDetailBean
import com.gardetec.ytb.data.bean.exam.ExamPaperList
import com.gardetec.ytb.data.bean.exam.ExamRandomPaperBean
import com.gardetec.ytb.data.bean.exam.ExamResultBean
import com.gardetec.ytb.data.bean.exam.ExamSubmitBean
import com.gardetec.ytb.data.bean.exam.ExamTypeWrapper
import com.gardetec.ytb.data.bean.exam.ExamWrongBean
import com.gardetec.ytb.data.bean.exam.LastTestBean
import com.gardetec.ytb.data.bean.exam.LorePracticeBean
import com.gardetec.ytb.data.bean.exam.PaperTypeBean
import com.gardetec.ytb.data.bean.exam.ResultAnalysisBean
import com.gardetec.ytb.data.bean.exam.SearchMajorBean
import com.gardetec.ytb.data.bean.exam.SearchPaperBean
import com.gardetec.ytb.data.bean.exam.StDetailBean
import com.gardetec.ytb.data.bean.exam.StudyStaticBean
import com.gardetec.ytb.data.bean.exam.TestTypeWrapper
import com.gardetec.ytb.data.bean.exam.TkClassInfoBean
import com.gardetec.ytb.data.bean.exam.TkThreeInfoBean
import com.gardetec.ytb.data.bean.vip.AskOrder
import com.gardetec.ytb.data.bean.vip.AskVip

import core.base.net.http.ApiClient

/**
 * Stateless. The API object is fetched from ApiClient on every call rather than cached, so
 * whatever ApiClient returns at call time is what each request uses.
 */
class ExamRepository {
    /**
     * Each function has the same form: a single expression, with no validation, defaults or added
     * keys in the map. Callers must supply every parameter the endpoint expects.
     */
    suspend fun buyExamVipList(map: Map<String, String>): AskVip = ApiClient.courseApi()
        .buyExamVipList(map).apiData()

    /**
     * No return type is declared here, so the type is inferred from apiData() on the API method.
     * Changing that API method's declared type changes this function's type as well, with no edit
     * in this file.
     */
    suspend fun commitSmallItem(map: Map<String, String>) = ApiClient.courseApi()
        .commitSmallItem(map).apiData()

    /**
     * Returns the same paper type as examPaperTest, dayTestExamPaperTest and testKdItemTestView,
     * so screens showing any of these papers can consume one model.
     */
    suspend fun continueTest(map: Map<String, String>): ExamPaperBean = ApiClient.courseApi()
        .continueTest(map).apiData()

    suspend fun dayExamPaperDetail(map: Map<String, String>): ExamPaperDetailBean = ApiClient.courseApi()
        .dayExamPaperDetail(map).apiData()

    suspend fun dayTestExamPaperAnalysis(map: Map<String, String>): AnalysesBean = ApiClient.courseApi()
        .dayTestExamPaperAnalysis(map).apiData()

    suspend fun dayTestExamPaperTest(map: Map<String, String>): ExamPaperBean = ApiClient.courseApi()
        .dayTestExamPaperTest(map).apiData()

    /**
     * Like the other functions without a declared type, its result is usually ignored by callers.
     * Completing without an exception is the only signal this layer passes on.
     */
    suspend fun examClearError(map: Map<String, String>) = ApiClient.courseApi()
        .examClearError(map).apiData()

    suspend fun examCollect(map: Map<String, String>): ExamWrongBean = ApiClient.courseApi()
        .examCollect(map).apiData()

    suspend fun examDeleteError(map: Map<String, String>) = ApiClient.courseApi()
        .examDeleteError(map).apiData()

    suspend fun examGenerateOrder(map: Map<String, String>): AskOrder = ApiClient.courseApi()
        .examGenerateOrder(map).apiData()

    suspend fun examHistory(map: Map<String, String>): ExamHistoryBean = ApiClient.courseApi()
        .examHistory(map).apiData()

    suspend fun examHistoryClear(map: Map<String, String>) = ApiClient.courseApi()
        .examHistoryClear(map).apiData()

    suspend fun examMajorSearch(map: Map<String, String>): SearchMajorBean = ApiClient.courseApi()
        .examMajorSearch(map).apiData()

    suspend fun examPaperDetail(map: Map<String, String>): ExamPaperDetailBean = ApiClient.courseApi()
        .examPaperDetail(map).apiData()

    suspend fun examPaperList(map: Map<String, String>): ExamPaperList = ApiClient.courseApi()
        .examPaperList(map).apiData()

    suspend fun examPaperTest(map: Map<String, String>): ExamPaperBean = ApiClient.courseApi()
        .examPaperTest(map).apiData()

    suspend fun examSaveError(map: Map<String, String>) = ApiClient.courseApi()
        .examSaveError(map).apiData()

    suspend fun examSaveItemAdd(map: Map<String, String>) = ApiClient.courseApi()
        .examSaveItemAdd(map).apiData()

    suspend fun examWrong(map: Map<String, String>): ExamWrongBean = ApiClient.courseApi()
        .examWrong(map).apiData()

    suspend fun getClass(map: Map<String, String>): ExamClassBean = ApiClient.courseApi()
        .getClass(map).apiData()

    suspend fun getPaperType(map: Map<String, String>): PaperTypeBean = ApiClient.courseApi()
        .getPaperType(map).apiData()

    /**
     * Uses tkCourseApi() rather than courseApi(), so its request goes through a different API
     * object from ApiClient. The result is declared as a List, not a wrapper bean.
     */
    suspend fun getTkClassInfo(map: Map<String, String>): List<TkClassInfoBean> = ApiClient.tkCourseApi()
        .getTkClassInfo(map).apiData()

    /**
     * Also routed through tkCourseApi(), like getTkClassInfo. These are the only two functions not
     * using courseApi().
     */
    suspend fun getTkThreeClassInfo(map: Map<String, String>): List<TkThreeInfoBean> = ApiClient.tkCourseApi()
        .getTkThreeClassInfo(map).apiData()

    suspend fun itemDetailView(map: Map<String, String>): ExamBesidesInfoResp = ApiClient.courseApi()
        .itemDetailView(map).apiData()

    suspend fun lastTestStatus(map: Map<String, String>): LastTestBean = ApiClient.courseApi()
        .lastTestStatus(map).apiData()

    suspend fun loadHomeLore(map: Map<String, String>): LorePracticeBean = ApiClient.courseApi()
        .loadHomeLore(map).apiData()

    /**
     * The return type is inferred, so the value callers test depends entirely on the API method's
     * declared type.
     */
    suspend fun loadIsVipBySid(map: Map<String, String>) = ApiClient.courseApi()
        .loadIsVipBySid(map).apiData()

    suspend fun loadPractiseTypeList(map: Map<String, String>): ExamTypeWrapper = ApiClient.courseApi()
        .loadPractiseTypeList(map).apiData()

    suspend fun loadRandomPaper(map: Map<String, String>): ExamRandomPaperBean = ApiClient.courseApi()
        .loadRandomPaper(map).apiData()

    suspend fun logStudyDay(map: Map<String, String>) = ApiClient.courseApi()
        .logStudyDay(map).apiData()

    suspend fun paperSearch(map: Map<String, String>): SearchPaperBean = ApiClient.courseApi()
        .paperSearch(map).apiData()

    suspend fun studyStatic(map: Map<String, String>): StudyStaticBean = ApiClient.courseApi()
        .studyStatic(map).apiData()

    suspend fun testDayResult(map: Map<String, String>): ExamResultBean = ApiClient.courseApi()
        .testDayResult(map).apiData()

    /**
     * Submits return ExamSubmitBean. The matching result and analysis functions (testDayResult,
     * testExamPaperResult, testKdItemTestResult and the *Analysis ones) are separate calls, each
     * taking its own map.
     */
    suspend fun testDaySubmit(map: Map<String, String>): ExamSubmitBean = ApiClient.courseApi()
        .testDaySubmit(map).apiData()

    suspend fun testExamPaperAnalysis(map: Map<String, String>): AnalysesBean = ApiClient.courseApi()
        .testExamPaperAnalysis(map).apiData()

    suspend fun testExamPaperResult(map: Map<String, String>): ExamResultBean = ApiClient.courseApi()
        .testExamPaperResult(map).apiData()

    suspend fun testExamPaperSubmit(map: Map<String, String>): ExamSubmitBean = ApiClient.courseApi()
        .testExamPaperSubmit(map).apiData()

    suspend fun testKdItemResultAnalysis(map: Map<String, String>): AnalysesBean = ApiClient.courseApi()
        .testKdItemResultAnalysis(map).apiData()

    suspend fun testKdItemSelect(map: Map<String, String>): TestTypeWrapper = ApiClient.courseApi()
        .testKdItemSelect(map).apiData()

    /**
     * Unlike testKdItemSubmit, this submit variant returns ExamLoreBean, so its callers handle a
     * different model.
     */
    suspend fun testKdItemSelectSubmit(map: Map<String, String>): ExamLoreBean = ApiClient.courseApi()
        .testKdItemSelectSubmit(map).apiData()

    suspend fun testKdItemSubmit(map: Map<String, String>): ExamSubmitBean = ApiClient.courseApi()
        .testKdItemSubmit(map).apiData()

    suspend fun testKdItemTestResult(map: Map<String, String>): ExamResultBean = ApiClient.courseApi()
        .testKdItemTestResult(map).apiData()

    suspend fun testKdItemTestView(map: Map<String, String>): ExamPaperBean = ApiClient.courseApi()
        .testKdItemTestView(map).apiData()

    /**
     * The only deletion with an explicit String result. The other delete and clear functions leave
     * their type inferred.
     */
    suspend fun testRecDelete(map: Map<String, String>): String = ApiClient.courseApi()
        .testRecDelete(map).apiData()

    /**
     * Returns ResultAnalysisBean. The other analysis functions return AnalysesBean, so the two
     * kinds of result are not interchangeable.
     */
    suspend fun testResultAnalysis(map: Map<String, String>): ResultAnalysisBean = ApiClient.courseApi()
        .testResultAnalysis(map).apiData()

    suspend fun userMyErrorItemsDelete(map: Map<String, String>) = ApiClient.courseApi()
        .userMyErrorItemsDelete(map).apiData()

    suspend fun userMyItemView(map: Map<String, String>): StDetailBean = ApiClient.courseApi()
        .userMyItemView(map).apiData()

    /**
     * Last of the forwarding functions; adding an endpoint means adding one more line in this same
     * single-expression form.
     */
    suspend fun userMySaveItemsDelete(map: Map<String, String>) = ApiClient.courseApi()
        .userMySaveItemsDelete(map).apiData()
}
