/*
 * Runs two signed requests for the ask-search screen and reports their outcomes through LiveData.
 * Each method copies a template parameter map and adds the stored user name and id. It also adds
 * an MD5 token built from those values and the device token. It then raises the loading flag and
 * passes the repository call to launch, along with a success block and a failure block.
 */
package com.gardetec.ytb.ui.ask.search

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.utils.PhoneUtils

class AskSearchViewModel : BaseViewModel() {
    private val askRepository : AskRepository by lazy {
        AskRepository()
    }
    val searchLiveData = MutableLiveData<List<AskInfo>?>()
    val checkLiveData = MutableLiveData<Boolean>()
    val checkErrorLiveData = MutableLiveData<ApiException>()

    fun searchAsk(keyword : String,page : String,source : String) {
        val username = UserStore.userName
        val userId = UserStore.userId.toString()
        val data = RpcHelper.genTemplateParam()
        data["username"] = username
        data["userid"] = userId
        data["keyword"] = keyword
        data["page"] = page
        data["source"] = source
        // The token is signed over the same local username and userId put in the map above, so it
        // always matches the fields sent with it.
        data["token"] = RpcHelper.getMd5Sign(username,userId,PhoneUtils.getDeviceToken())
        loadingLiveData.postValue(true)
        launch ({
            val list = askRepository.searchAsk(data)
            searchLiveData.postValue(list)
        },{
            // Any failure posts null, so observers can tell a failed search from an empty result
            // list.
            searchLiveData.postValue(null)
        })
    }

    fun checkCanPhoto() {
        val data = RpcHelper.genTemplateParam()
        val userName = UserStore.userName
        val userId = UserStore.userId.toString()
        data["username"] = userName
        data["userid"] = userId
        data["token"] = RpcHelper.getMd5Sign(userName,userId,PhoneUtils.getDeviceToken())
        loadingLiveData.postValue(true)
        launch ({
            askRepository.checkCanPhoto(data)
            checkLiveData.postValue(true)
        },{
            // Only code 202 reaches checkErrorLiveData, and any other failure leaves both check
            // LiveData objects untouched.
            if(it.codeID == "202") {
                checkErrorLiveData.postValue(it)
            }
        })
    }
}
