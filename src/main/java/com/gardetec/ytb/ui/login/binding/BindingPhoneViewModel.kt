/*
 * Sends the two phone-binding requests and reports their progress through LiveData. getCode asks
 * for an SMS code, then counts the button label down from 60 to 1, one second per step, before
 * offering a resend. updatePhone turns on loading and submits the user id, phone and code. After
 * the request returns normally, it stores the new phone locally and posts to bindingPhoneLiveData.
 * Each request map starts from RpcHelper's template parameters and carries an MD5 token built from
 * that request's own fields.
 */
package com.gardetec.ytb.ui.login.binding

import androidx.lifecycle.MutableLiveData
import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.ToastUtils
import kotlinx.coroutines.delay

class BindingPhoneViewModel : BaseViewModel() {

    val userRepository by lazy { UserRepository() }

    // 获取验证码按钮文字
    val getCodeTextLiveData = MutableLiveData("获取验证码")

    // 绑定或修改手机号码结果
    val bindingPhoneLiveData = MutableLiveData<Any>()

    fun getCode(phone: String) {
        val map = RpcHelper.genTemplateParam()
        map["phone"] = phone
        // The code request signs only the phone; updatePhone signs the user id, phone and code in
        // that order.
        map["token"] = RpcHelper.getMd5Sign(phone)
        launch(
            block = {
                userRepository.bindPhoneCaptcha(map)
                ToastUtils.show("发送成功，请于30分钟内验证，过期无效")
                for (i in 60 downTo 1) {
                    getCodeTextLiveData.postValue("重新发送${i}s")
                    delay(1000)
                }
                getCodeTextLiveData.postValue("重新发送")
            }
        )
    }

    fun updatePhone(phone: String, code: String) {
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.getUserId().toString()
        map["userId"] = userId
        map["phone"] = phone
        map["smsCode"] = code
        map["token"] = RpcHelper.getMd5Sign(userId, phone, code)
        loadingLiveData.postValue(true)
        launch(
            block = {
                userRepository.updatePhone(map)
                UserStore.setUserPhone(phone)
                ToastUtils.show("绑定手机号成功")
                bindingPhoneLiveData.postValue("")
            }
        )
    }
}
