/*
 * Loads the current user's poster: getPartnerImage builds the request map and raises the loading
 * flag, then in a coroutine it fetches the poster from PartnerRepository and posts the result to
 * posterLiveData.
 */
package com.gardetec.ytb.ui.user.poster

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.partner.Poster
import com.gardetec.ytb.data.repository.PartnerRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class PosterViewModel : BaseViewModel() {


    val posterLiveData = MutableLiveData<Poster>()

    /**
     * Built on the first getPartnerImage call.
     */
    private val partnerRepository by lazy {
        PartnerRepository()
    }

    fun getPartnerImage() {
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        map["userId"] = userId
        // The token is RpcHelper's MD5 sign of the same userId string that is placed in the map.
        map["token"] = RpcHelper.getMd5Sign(userId)
        loadingLiveData.postValue(true)
        launch {
            val poster = partnerRepository.getPartnerImage(map)
            posterLiveData.postValue(poster)
        }
    }


}
