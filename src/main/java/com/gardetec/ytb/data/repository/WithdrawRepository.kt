/*
 * Suspending withdrawal request wrappers. Each method forwards its map to the service call of the
 * same name and returns the apiData result.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.earning.Withdraw
import com.gardetec.ytb.http.RetrofitUtil

class WithdrawRepository {


    suspend fun withdrawAdd(map: Map<String, String>): Any {
        val apiService = RetrofitUtil.createService()
        return apiService.withdrawAdd(map).apiData<Any>()
    }

    suspend fun getWithdrawApplyList(map: Map<String, String>): List<Withdraw> {
        val apiService = RetrofitUtil.createService()
        // The type argument List<Withdraw> passed to apiData sets the returned element type.
        return apiService.getWithdrawApplyList(map).apiData<List<Withdraw>>()
    }

}
