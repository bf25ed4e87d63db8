/*
 * Sends a partner's bank card details to the server through PartnerRepository and signals
 * completion through bankLiveData, which the fragment observes together with loadingLiveData.
 */
package com.gardetec.ytb.ui.user.money.bankcard

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.repository.PartnerRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper

class BankViewModel : BaseViewModel() {
    val bankLiveData = MutableLiveData<Any>()

    private val partnerRepository: PartnerRepository by lazy {
        PartnerRepository()
    }

    fun getPartnerBankInfo(bank :String, bankNo :String, bankName :String) {
        val param = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        param["userId"] = userId
        param["bank"] = bank
        param["bankno"] = bankNo
        param["bankname"] = bankName
        // Signature built from the same four values, in userId, bank, bankNo, bankName order.
        param["token"] = RpcHelper.getMd5Sign(userId, bank, bankNo, bankName)
        loadingLiveData.postValue(true)
        launch {
            partnerRepository.getPartnerBankInfo(param)
            // The empty payload is only a completion signal, posted after the repository call
            // returns.
            bankLiveData.postValue("")
        }
    }

}
