/*
 * Fetches one notification's detail through NotifyRepository and publishes it in
 * notifyDetailLiveData, raising the loading flag in loadingLiveData first.
 */
package com.gardetec.ytb.ui.notify.detail

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.notify.NotifyDetail
import com.gardetec.ytb.data.repository.NotifyRepository
import com.gardetec.ytb.http.RpcHelper

class NotifyDetailViewModel : BaseViewModel() {
    val notifyDetailLiveData = MutableLiveData<NotifyDetail>()
    private val notifyRepository: NotifyRepository by lazy { NotifyRepository() }
    fun getNewsModel(id: String) {
        val params = RpcHelper.genTemplateParam()
        params["id"] = id
        // The token is computed by RpcHelper.getMd5Sign from the id alone and added to the
        // template parameters.
        params["token"] = RpcHelper.getMd5Sign(id)
        loadingLiveData.postValue(true)
        launch {
            val data = notifyRepository.getNewsModel(params)
            notifyDetailLiveData.postValue(data)
        }
    }
}
