/*
 * Wraps six partner and user network calls: each suspend method gets a service from
 * RetrofitUtil.createService(), passes the caller's string map on unchanged and returns what
 * apiData() yields for that call's response.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.http.RetrofitUtil

class PartnerRepository {

    /**
     * These must be called from a coroutine, and createService() runs again on every call because
     * the class holds no state.
     */
    suspend fun partnerAdd(map: Map<String, String>) =
        RetrofitUtil.createService().partnerAdd(map).apiData()

    suspend fun getPartnerInfo(map: Map<String, String>) =
        RetrofitUtil.createService().getPartnerInfo(map).apiData()

    suspend fun getPartnerImage(map: Map<String, String>) =
        RetrofitUtil.createService().getPartnerImage(map).apiData()

    suspend fun getPartnerBankInfo(map: Map<String, String>) =
        RetrofitUtil.createService().getPartnerBankInfo(map).apiData()

    suspend fun getUserTypeCount(map: Map<String, String>) =
        RetrofitUtil.createService().getUserTypeCount(map).apiData()

    suspend fun getUserList(map: Map<String, String>) =
        RetrofitUtil.createService().getUserList(map).apiData()

}
