/*
 * Drives the login screen: it asks for an SMS code and counts down a resend label, and signs in
 * either by phone plus SMS code or by account plus password. Each request starts from a template
 * parameter map, adds its fields and an MD5 sign token computed over them, and runs the repository
 * call inside launch. A successful login stores the returned user and posts true to loginSuccess.
 */
package com.gardetec.ytb.ui.login

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.IpUtils
import com.gardetec.ytb.utils.OpenInstallUtils
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.ToastUtils
import kotlinx.coroutines.delay

class LoginViewModel : BaseViewModel() {
    private val userRepository by lazy {
        UserRepository()
    }
    val getCodeTextLiveData = MutableLiveData<String>("获取验证码")

    val loginSuccess = MutableLiveData<Boolean>()

    fun getCode(phone: String) {
        val reqParam = RpcHelper.genTemplateParam()
        reqParam["phone"] = phone
        // The token is signed over the phone alone.
        reqParam["token"] = RpcHelper.getMd5Sign(phone)

        launch {
            userRepository.captcha(reqParam)
            ToastUtils.show("发送成功，请于30分钟内验证，过期无效")
            // After the send succeeds, the label shows seconds from 60 down to 1, changing once a
            // second, then reverts to the plain resend text.
            var second = 60
            while (second >= 1) {
                getCodeTextLiveData.postValue("重新发送${second}s")
                delay(1_000)
                second--
            }

            getCodeTextLiveData.postValue("重新发送")
        }
    }

    fun loginByCode(phone: String, smsCode: String) {
        // The request is built and sent only inside this callback, so nothing goes out until the
        // referrer id is delivered.
        OpenInstallUtils.getReferrerId { referrerid ->
            val loginip = IpUtils.getOutNetIP(0)
            val reqParam = RpcHelper.genTemplateParam()
            reqParam["phone"] = phone
            reqParam["smscode"] = smsCode
            reqParam["loginip"] = loginip
            reqParam["referrerid"] = referrerid
            // The sign arguments follow the field order phone, smscode, loginip, referrerid.
            reqParam["token"] = RpcHelper.getMd5Sign(phone, smsCode, loginip, referrerid)
            loadingLiveData.postValue(true)
            launch {
                val user = userRepository.loginP(reqParam)
                //更新用户登录信息
                UserStore.updateUser(user)
                ToastUtils.show("登录成功")
                loginSuccess.postValue(true)
            }

        }
    }

    fun loginByPwd(account: String, pwd: String) {
        // The password is hashed first, so only its MD5 value is placed in the map and signed.
        val md5Password = SecretUtils.md5(pwd)
        val reqParam = RpcHelper.genTemplateParam()
        val loginip = IpUtils.getOutNetIP(0)
        reqParam["accountno"] = account
        reqParam["password"] = md5Password
        reqParam["loginip"] = loginip
        reqParam["token"] = RpcHelper.getMd5Sign(account, md5Password, loginip)
        loadingLiveData.postValue(true)
        launch {
            val user = userRepository.loginA(reqParam)
            //更新用户登录信息
            UserStore.updateUser(user)
            ToastUtils.show("登录成功")
            loginSuccess.postValue(true)
        }
    }
}
