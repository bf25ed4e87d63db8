/*
 * Fetches the income list from the Retrofit service and passes the response through apiData.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.http.RetrofitUtil

class EarningRepository {

    //收益列表
    suspend fun getIncomeList(map: Map<String, String>) = RetrofitUtil.createService()
        .getIncomeList(map).apiData()
}
