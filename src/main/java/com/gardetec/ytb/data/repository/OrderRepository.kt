/*
 * Stateless suspend wrappers over the ApiService order endpoints: each method fetches a service,
 * passes the caller's map to it and returns apiData() of the response.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.personal.Order
import com.gardetec.ytb.http.ApiService
import com.gardetec.ytb.http.RetrofitUtil

class OrderRepository {

    //------------------订单接口-------------------

    suspend fun orderList(map: Map<String, String>): List<Order> {
        val service = RetrofitUtil.createService<ApiService>()
        return service.orderList(map).apiData()
    }

    suspend fun orderDel(map: Map<String, String>): Any {
        val service = RetrofitUtil.createService<ApiService>()
        // Like the other delete and add calls, this one returns Any, so callers get no typed
        // result.
        return service.orderDel(map).apiData()
    }

    //------------------订单接口end-------------------
}
