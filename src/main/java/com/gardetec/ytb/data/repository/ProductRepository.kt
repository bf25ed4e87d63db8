/*
 * Wraps coin, bursary, recharge, withdrawal and answer-support requests as suspend functions. Each
 * method passes its string map unchanged to the same-named call on ApiClient's service and returns
 * that response's apiData() result, typed as the bean the caller expects. The class holds no
 * state, so any instance serves equally. Callers must call these from a coroutine and handle a
 * null result.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.coin.CoinBean
import com.gardetec.ytb.data.bean.coin.ConsumeHistoryBean
import com.gardetec.ytb.data.bean.coin.IncomAndOutgoBean
import com.gardetec.ytb.data.bean.coin.RechargeHistoryBean
import com.gardetec.ytb.data.bean.coin.WithdrawalListBean
import com.gardetec.ytb.data.bean.vip.IsSupportAnswersBean
import base.net.http.api.ApiClient

class ProductRepository {
    //获取 奖学金 明细
    suspend fun getBursaryDetail(map: Map<String, String>): List<IncomAndOutgoBean>? {
        // Bursary detail and coin history both return IncomAndOutgoBean lists and differ only in
        // which service call they make.
        return ApiClient.getApiService().getBursaryDetail(map).apiData()
    }

    //查询是否支持答疑
    suspend fun isSupportAnswers(map: Map<String, String>): IsSupportAnswersBean? {
        return ApiClient.getApiService().isSupportAnswers(map).apiData()
    }

    //获取金币收益支出数据
    suspend fun getCoinHistory(map: Map<String, String>): List<IncomAndOutgoBean>? {
        return ApiClient.getApiService().getCoinHistory(map).apiData()
    }

    //获取消费记录
    suspend fun getOrderListY(map: Map<String, String>): ConsumeHistoryBean? {
        return ApiClient.getApiService().getOrderListY(map).apiData()
    }

    //获取充值记录
    suspend fun getRechargeOrderList(map: Map<String, String>): List<RechargeHistoryBean>? {
        return ApiClient.getApiService().getRechargeOrderList(map).apiData()
    }

    //获取 列表数据
    suspend fun getProductList(map: Map<String, String>): CoinBean? {
        return ApiClient.getApiService().getProductList(map).apiData()
    }

    //获取提现记录
    suspend fun getWithdrawalList(map: Map<String, String>): WithdrawalListBean? {
        return ApiClient.getApiService().getWithdrawalList(map).apiData()
    }

    //申请提现
    suspend fun withdrawalAdd(map: Map<String, String>): Any? {
        // The result is left untyped as Any?, so callers get no bean fields from it.
        return ApiClient.getApiService().withdrawalAdd(map).apiData()
    }
}
