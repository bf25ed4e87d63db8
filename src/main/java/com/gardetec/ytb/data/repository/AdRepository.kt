/*
 * Sends ad fetch and ad click requests, each carrying a string parameter map, to the primary
 * service from ApiClientHolder and returns apiData() of each reply.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.ad.AdBean
import core.network.remote.api.ApiClient.ApiClientHolder

class AdRepository {


    /**
     * 获取广告
     */
    suspend fun getAd(params: Map<String, @JvmSuppressWildcards String>): AdBean {
        return ApiClientHolder.primaryService().getAd(params).apiData()
    }

    /**
     * 广告点击
     */
    suspend fun adClick(params: Map<String, @JvmSuppressWildcards String>): Any? {
        return ApiClientHolder.primaryService().adClick(params).apiData()
    }
}
