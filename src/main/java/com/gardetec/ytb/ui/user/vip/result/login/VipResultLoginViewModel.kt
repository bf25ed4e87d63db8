/*
 * Builds signed request maps for password login, SMS code sending and phone binding, runs them
 * through UserRepository inside launch, and reports results on the LiveData fields that the screen
 * observes. Each request starts from RpcHelper.genTemplateParam(), adds its own fields, and ends
 * with a token from RpcHelper.getMd5Sign computed over those same values.
 */
package com.gardetec.ytb.ui.user.vip.result.login

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.IpUtils
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.ToastUtils

class VipResultLoginViewModel : BaseViewModel() {

    val loginSuccess = MutableLiveData<User>()
    val loginError = MutableLiveData<Any>()
    val bindingPhoneLiveData = MutableLiveData<Any>()
    val codeLiveData = MutableLiveData<Any>()

    private val userRepository: UserRepository by lazy {
        UserRepository()
    }

    /**
     * The password is hashed once, and that same hash is both sent and signed, so the token
     * matches what the server receives. The account, hash and outbound IP are signed in that
     * order.
     */
    fun loginByPwd(account: String, pwd: String) {
        val md5Pwd = SecretUtils.md5(pwd)
        val param = RpcHelper.genTemplateParam()
        val ip = IpUtils.getOutNetIP(0)
        param["accountno"] = account
        param["password"] = md5Pwd
        param["loginip"] = ip
        param["token"] = RpcHelper.getMd5Sign(account, md5Pwd, ip)
        loadingLiveData.postValue(true)
        launch({
            val result = userRepository.loginA(param)
            loginSuccess.postValue(result)
        }, {
            loginError.postValue("")
        })
    }

    fun getCode(phone: String) {
        val param = RpcHelper.genTemplateParam()
        param["phone"] = phone
        param["token"] = RpcHelper.getMd5Sign(phone)
        launch({
            userRepository.bindPhoneCaptcha(param)
            ToastUtils.show("发送成功，请于30分钟内验证，过期无效")
            codeLiveData.postValue("")
        })
    }

    fun updatePhone(phone:String, code:String) {
        val param = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        param["userId"] = userId
        param["phone"] = phone
        param["smsCode"] = code
        param["token"] = RpcHelper.getMd5Sign(userId, phone, code)
        loadingLiveData.postValue(true)
        launch({
            userRepository.updatePhone(param)
            // The phone is written to UserStore only after userRepository.updatePhone returns, so
            // the local copy changes only once the server call has completed.
            UserStore.setUserPhone(phone)
            ToastUtils.show("绑定手机号成功")
            bindingPhoneLiveData.postValue("")
        })
    }
}
