/*
 * Runs the user-scoped server requests for the web screens and signals completion through
 * LiveData. Each method builds template params with the stored userId and a token signed from it,
 * shows loading, then calls the repository inside launch and posts the result.
 */
package com.gardetec.ytb.ui.web

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.repository.PartnerRepository
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class WebViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }
    private val partnerRepository by lazy { PartnerRepository() }

    val userModelLiveData = MutableLiveData<User>()
    val addPartnerLiveData = MutableLiveData<Any>()

    fun getUserModel() {
        val params = RpcHelper.genTemplateParam().apply {
            this["userId"] = UserStore.userId.toString()
            // The token is signed from the userId string set on the line above, so the !! cannot
            // fail.
            this["token"] = RpcHelper.getMd5Sign(this["userId"]!!)
        }

        loadingLiveData.postValue(true)
        launch {
            val user = userRepository.getUserModel(params)
            userModelLiveData.postValue(user)
        }
    }

    fun partnerAdd() {
        val params = RpcHelper.genTemplateParam().apply {
            this["userId"] = UserStore.userId.toString()
            this["token"] = RpcHelper.getMd5Sign(this["userId"]!!)
        }

        loadingLiveData.postValue(true)
        launch {
            partnerRepository.partnerAdd(params)
            // An empty string is posted only as a completion signal; observers receive nothing
            // from the response.
            addPartnerLiveData.postValue("")
        }
    }
}
