/*
 * Builds signed request maps for the VIP screens and sends them through VipRepository in
 * coroutines, publishing each reply on its own LiveData. Each request starts from RpcHelper's
 * template map, adds the current user's id and name from UserStore, and sets loadingLiveData
 * before launching.
 */
package com.gardetec.ytb.ui.user.vip

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.vip.AskOrder
import com.gardetec.ytb.data.bean.vip.AskVip
import com.gardetec.ytb.data.repository.VipRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.PhoneUtils

class VipViewModel : BaseViewModel() {

    private val vipRepository by lazy { VipRepository() }

    val vipLiveData = MutableLiveData<AskVip>()

    /**
     * Fetches the VIP options for one ask. The result arrives later on vipLiveData, not as a
     * return value.
     */
    fun loadAskVipList(askId: String) {
        val map = RpcHelper.genTemplateParam()

        val userId = UserStore.userId.toString()
        val userName = UserStore.userName

        map["askId"] = askId
        map["username"] = userName
        map["userid"] = userId
        // This token signs only userId and the device token.
        map["token"] = RpcHelper.getMd5Sign(userId, PhoneUtils.getDeviceToken())

        loadingLiveData.postValue(true)
        launch {
            val askVip = vipRepository.loadAskVipList(map)
            vipLiveData.postValue(askVip)
        }
    }

    val askOrderLiveData = MutableLiveData<AskOrder>()

    fun saveAskOrder(price: String,
                     payType: String,
                     askId: String,
                     vipType: String,
                     referrerId: String) {
        val map = RpcHelper.genTemplateParam()

        val userId = UserStore.userId.toString()
        val userName = UserStore.userName

        map["price"] = price
        map["paytype"] = payType
        map["viptype"] = vipType
        map["referrerid"] = referrerId
        map["askid"] = askId
        map["username"] = userName
        map["userid"] = userId

        // Unlike the list request, the order signature covers userName, userId, price and payType
        // plus the device token, in that argument order.
        map["token"] = RpcHelper.getMd5Sign(
            userName, userId, price, payType, PhoneUtils.getDeviceToken()
        )

        loadingLiveData.postValue(true)
        launch {
            val askOrder = vipRepository.saveAskOrder(map)
            askOrderLiveData.postValue(askOrder)
        }
    }
}
