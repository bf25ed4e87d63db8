/*
 * Builds a signed, paged request for the current user's income records and exposes the result
 * through incomeLiveData. getIncomeList puts searchType, userId, pageIndex and pageSize into the
 * template parameters and adds a token. It then raises the loading flag and fetches through
 * EarningRepository, posting the list when the fetch succeeds or null from the failure block.
 */
package com.gardetec.ytb.ui.user.manage.earning

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.earning.Earning
import com.gardetec.ytb.data.repository.EarningRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class EarningViewModel : BaseViewModel() {
    val incomeLiveData = MutableLiveData<List<Earning>?>()
    private val earningRepository: EarningRepository by lazy {
        EarningRepository()
    }

    /**
     * 获取收益列表
     * @param searchType 0全部收益，1昨日收益，2周收益 3月收益
     * @param page 当前页序号
     * @param pageSize 每页条数
     */
    fun getIncomeList(searchType: String, page: String, pageSize: String) {
        val param = RpcHelper.genTemplateParam().apply {
            val userId: String = UserStore.getUserId().toString()
            put("searchType", searchType)
            put("userId", userId)
            put("pageIndex", page)
            put("pageSize", pageSize)
            // The token is derived from the same four values, passed in this order: searchType,
            // userId, page, pageSize.
            put("token", RpcHelper.getMd5Sign(searchType, userId, page, pageSize))
        }
        loadingLiveData.postValue(true)
        launch({
            val incomeList: List<Earning> = earningRepository.getIncomeList(param)
            incomeLiveData.postValue(incomeList)
        }, {
            // Null is the failure signal: the list fragment answers it with loadMoreFail and
            // leaves its page number unchanged.
            incomeLiveData.postValue(null)
        })
    }
}
