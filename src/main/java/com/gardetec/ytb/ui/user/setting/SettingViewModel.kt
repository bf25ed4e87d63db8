/*
 * Fetches version info for the current user and posts it to versionLiveData, which SettingFragment
 * observes to show the update dialog.
 */
package com.gardetec.ytb.ui.user.setting

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class SettingViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    val versionLiveData = MutableLiveData<VersionResp>()

    fun getVersionInfo() {
        // Params start from the RPC template and add the userId string, with an MD5 sign of it as
        // token.
        val param = RpcHelper.genTemplateParam().apply {
            val userId = UserStore.userId.toString()
            this["userId"] = userId
            this["token"] = RpcHelper.getMd5Sign(userId)
        }
        // Loading is posted before the coroutine starts.
        loadingLiveData.postValue(true)
        launch {
            versionLiveData.postValue(userRepository.getVersionInfo(param))
        }
    }

}
