/*
 * Fetches data for the main screen from the ask, notify, partner and user repositories and hands
 * the results to observers through LiveData fields. Each request method builds a template
 * parameter map with RpcHelper, adds user fields read from UserStore, and signs those same fields
 * into a token with getMd5Sign. It then runs the repository call through launch. Results are
 * published with postValue, so they can be set off the main thread. getUserModel writes its result
 * into UserStore instead, and clearOldAskInfo publishes nothing.
 */
package com.gardetec.ytb.ui.main

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.ask.AskHot
import com.gardetec.ytb.data.bean.notify.NotifyUnread
import com.gardetec.ytb.data.bean.partner.PartnerInfo
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.data.repository.NotifyRepository
import com.gardetec.ytb.data.repository.PartnerRepository
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.utils.PhoneUtils

class MainViewModel : BaseViewModel() {

    /**
     * Each repository is created only when the first request that uses it runs.
     */
    private val partnerRepository: PartnerRepository by lazy { PartnerRepository() }
    private val askRepository: AskRepository by lazy { AskRepository() }
    private val notifyRepository: NotifyRepository by lazy { NotifyRepository() }
    private val userRepository: UserRepository by lazy { UserRepository() }

    /**
     * Carries no data: an empty string is posted after checkCanPhoto succeeds, so observers treat
     * any value as a success signal.
     */
    val checkLiveData = MutableLiveData<Any>()
    /**
     * Receives only the checkCanPhoto failures whose codeID is "202".
     */
    val checkErrorLiveData = MutableLiveData<ApiException>()
    val notifyNumLiveData = MutableLiveData<NotifyUnread>()
    val askHotLiveData = MutableLiveData<List<AskHot>>()
    val partnerInfoLiveData = MutableLiveData<PartnerInfo>()
    /**
     * Starts at "0", so observers see a count before getAnswerRecordsCount returns; later results
     * are posted as their toString text.
     */
    val countLiveData = MutableLiveData("0")
    val versionLiveData = MutableLiveData<VersionResp>()

    fun checkCanPhoto() {
        val params = RpcHelper.genTemplateParam()
        val username = UserStore.getUserName()
        val userId = UserStore.getUserId().toString()
        params["username"] = username
        params["userid"] = userId
        // The token signs username, userId and the device token in that order, matching the values
        // placed in the map.
        params["token"] = RpcHelper.getMd5Sign(username, userId, PhoneUtils.getDeviceToken())

        // Loading is raised before the request starts; this method does not lower it itself.
        loadingLiveData.postValue(true)
        launch(
            {
                askRepository.checkCanPhoto(params)
                checkLiveData.postValue("")
            },
            { ex ->
                if (ex.codeID == "202") {
                    // Any other failure code is dropped here, and checkLiveData is not posted on
                    // failure.
                    checkErrorLiveData.postValue(ex)
                }
            }
        )
    }


    fun getUserModel() {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        params["userId"] = userId
        params["token"] = RpcHelper.getMd5Sign(userId)

        launch {
            val user = userRepository.getUserModel(params)
            // The fresh user goes into UserStore rather than a LiveData, so later UserStore reads
            // see it.
            UserStore.updateUser(user)
        }
    }


    fun getPartnerInfo() {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        params["userId"] = userId
        params["token"] = RpcHelper.getMd5Sign(userId)

        launch {
            val partnerInfo = partnerRepository.getPartnerInfo(params)
            partnerInfoLiveData.postValue(partnerInfo)
        }
    }


    fun getNewsUnread() {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        params["userId"] = userId
        params["token"] = RpcHelper.getMd5Sign(userId)

        launch {
            val newsUnread = notifyRepository.getNewsUnreadTypeCount(params)
            notifyNumLiveData.postValue(newsUnread)
        }
    }


    fun clearOldAskInfo() {
        launch {
            askRepository.deleteOldAskInfo()
        }
    }


    fun getHotSearch() {
        val params = RpcHelper.genTemplateParam()
        // No user fields are added, so the token is signed over no arguments.
        params["token"] = RpcHelper.getMd5Sign()

        launch {
            val askHots = askRepository.getHotSearch(params)
            askHotLiveData.postValue(askHots)
        }
    }


    fun getAnswerRecordsCount() {
        val params = RpcHelper.genTemplateParam()
        params["token"] = RpcHelper.getMd5Sign()

        launch {
            val count = askRepository.getAnswerRecordsCount(params)
            countLiveData.postValue(count.toString())
        }
    }


    fun getVersionInfo() {
        val params = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        params["userId"] = userId
        params["token"] = RpcHelper.getMd5Sign(userId)

        launch {
            val versionInfo = userRepository.getVersionInfo(params)
            versionLiveData.postValue(versionInfo)
        }
    }

}
