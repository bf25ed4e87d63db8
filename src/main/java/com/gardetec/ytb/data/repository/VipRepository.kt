/*
 * Suspending VIP request wrappers. Each method gets a service from RetrofitUtil, forwards its map
 * unchanged, and returns the response converted by apiData to AskVip or AskOrder.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.vip.AskOrder
import com.gardetec.ytb.data.bean.vip.AskVip
import com.gardetec.ytb.http.RetrofitUtil

class VipRepository {

    suspend fun loadAskVipList(map: Map<String, String>): AskVip {
        val apiService = RetrofitUtil.createService()
        val result = apiService.loadAskVipList(map).apiData<AskVip>()
        return result
    }


    suspend fun saveAskOrder(map: Map<String, String>): AskOrder {
        val apiService = RetrofitUtil.createService()
        val result = apiService.saveAskOrder(map).apiData<AskOrder>()
        return result
    }


}
