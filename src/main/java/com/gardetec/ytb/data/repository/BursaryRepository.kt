/*
 * Wraps clock-in, school, scholarship and quiz endpoints as suspend calls that pass a string
 * parameter map to a service from ApiClientHolder and return apiData() of the reply. The class
 * holds no state, so its methods can be called in any order. Each call looks up its service at
 * call time. prizePlan is the only method routed through secondaryService; every other method uses
 * primaryService.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.BursaryNoBean
import com.gardetec.ytb.data.bean.bursary.AnswerChallengeBean
import com.gardetec.ytb.data.bean.bursary.AnswerDetailBean
import com.gardetec.ytb.data.bean.bursary.BursaryQuesLotteryBean
import com.gardetec.ytb.data.bean.bursary.BursaryResultBean
import com.gardetec.ytb.data.bean.bursary.BursaryResultCommendBean
import com.gardetec.ytb.data.bean.bursary.ClockInBean
import com.gardetec.ytb.data.bean.bursary.SchoolStatusBean
import core.network.remote.api.ApiClient.ApiClientHolder

class BursaryRepository {

    /**
     *
     *查询打卡
     */
    suspend fun getclockin(params: Map<String, @JvmSuppressWildcards String>): ClockInBean {
        // @JvmSuppressWildcards on the map value type keeps the Java signature as Map<String,
        // String> rather than a wildcard type.
        return ApiClientHolder.primaryService().getclockin(params).apiData()
    }

    /**
     *
     *发起打卡
     */
    suspend fun addclockin(params: Map<String, @JvmSuppressWildcards String>): Any? {
        // The result is typed Any?, so callers can rely only on the call completing, not on any
        // returned fields.
        return ApiClientHolder.primaryService().addclockin(params).apiData()
    }

    /**
     * 获取学校状态
     */
    suspend fun getSchoolStatus(params: Map<String, @JvmSuppressWildcards String>): SchoolStatusBean {
        return ApiClientHolder.primaryService().getSchoolStatus(params).apiData()
    }

    /**
     * 奖学金编号（使用另一个服务）
     */
    suspend fun prizePlan(params: Map<String, @JvmSuppressWildcards String>): BursaryNoBean {
        // Switching this to primaryService would send the request through the other client from
        // ApiClientHolder.
        return ApiClientHolder.secondaryService().prizePlan(params).apiData()
    }


    /**
     * 答题活动列表
     */
    suspend fun getAnswerList(params: Map<String, @JvmSuppressWildcards String>): List<AnswerChallengeBean> {
        return ApiClientHolder.primaryService().getAnswerList(params).apiData()
    }

    /**
     * 答题活动详情
     */
    suspend fun getAnswerDetail(params: Map<String, @JvmSuppressWildcards String>): AnswerDetailBean {
        return ApiClientHolder.primaryService().getAnswerDetail(params).apiData()
    }


    /**
     * 添加学校地址
     */
    suspend fun addSchoolAddress(params: Map<String, @JvmSuppressWildcards String>): Any? {
        return ApiClientHolder.primaryService().addSchoolAddress(params).apiData()
    }


    /**
     * 奖学金大赛 - 答题列表
     */

    suspend fun getBursaryQuestionList(params: Map<String, @JvmSuppressWildcards String>): List<AnswerChallengeBean> {
        // This returns the same element type as getAnswerList but calls a separate service method.
        return ApiClientHolder.primaryService().getBursaryQuestionList(params).apiData()
    }


    /**
     * 奖学金大赛 - 提交答题
     */

    suspend fun submitBursaryQuestion(params: Map<String, @JvmSuppressWildcards String>): BursaryResultBean {
        // Returns a BursaryResultBean, which is a different type from the BursaryQuesLotteryBean
        // that questionLottery returns.
        return ApiClientHolder.primaryService().submitBursaryQuestion(params).apiData()
    }



    /**
     * 奖学金大赛 - 答题抽奖
     */

    suspend fun questionLottery(params: Map<String, @JvmSuppressWildcards String>): BursaryQuesLotteryBean {
        return ApiClientHolder.primaryService().questionLottery(params).apiData()
    }



    /**
     * 获取推荐列表
     */

    suspend fun getRecommendList(params: Map<String, @JvmSuppressWildcards String>): List<BursaryResultCommendBean> {
        return ApiClientHolder.primaryService().getRecommendList(params).apiData()
    }

}
