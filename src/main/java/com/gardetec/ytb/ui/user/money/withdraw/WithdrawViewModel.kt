/*
 * Builds signed request maps for the withdrawal calls and runs each one through BaseViewModel's
 * launch, posting the results to LiveData for the screens to observe. Each map starts from
 * RpcHelper's template and adds the user id and the call arguments. It also carries a token signed
 * from those same values in order.
 */
package com.gardetec.ytb.ui.user.money.withdraw

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.earning.Withdraw
import com.gardetec.ytb.data.repository.WithdrawRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class WithdrawViewModel:BaseViewModel() {

    /**
     * Carries no data; an emission only signals that withdrawAdd completed.
     */
    val withdrawAddLiveData = MutableLiveData<Any>()

    val withdrawListLiveData = MutableLiveData<List<Withdraw>?>()

    private val withdrawRepository by lazy { WithdrawRepository() }

    fun withdrawAdd(amount:String){
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        map["userId"] = userId
        map["amount"] = amount
        // Signed over userId then amount, so the values in the map must be exactly the ones passed
        // here.
        map["token"] = RpcHelper.getMd5Sign(userId ,amount)
        loadingLiveData.postValue(true)
        launch {
            withdrawRepository.withdrawAdd(map)
            // Reached only after the repository call returns without throwing.
            withdrawAddLiveData.postValue("")
        }
    }

    fun getWithdrawApplyList(page:String,pageSize:String){
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        map["userId"] = userId
        map["pageIndex"] = page
        map["pageSize"] = pageSize
        map["token"] = RpcHelper.getMd5Sign(userId,page, pageSize)
        loadingLiveData.postValue(true)
        launch ({
            withdrawListLiveData.postValue(withdrawRepository.getWithdrawApplyList(map))
        },{
            // The second lambda posts null in place of a list, so observers must accept a null
            // value.
            withdrawListLiveData.postValue(null)
        })
    }
}
