/*
 * Sends a password change for the stored user and reports success through modifyPwdLiveData, which
 * the fragment watches to close the screen.
 */
package com.gardetec.ytb.ui.login.modify

import androidx.lifecycle.MutableLiveData

import com.gardetec.ytb.base.BaseViewModel
import com.gardetec.ytb.data.repository.UserRepository
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.ToastUtils

class ModifyPwdViewModel :BaseViewModel(){

    private val userRepository: UserRepository by lazy { UserRepository() }

    val modifyPwdLiveData = MutableLiveData<Any>()



    fun updatePwd(oldPassWord: String, newPassWord: String) {
        val userId = "${UserStore.userId}"
            // Both passwords go through SecretUtils.md5 before entering the request map, and the
            // token is built from the user id and those same two values.
            val param = RpcHelper.genTemplateParam().also {
                it["userId"] = userId
                it["oldPassWord"] = SecretUtils.md5(oldPassWord)
                it["newPassWord"] = SecretUtils.md5(newPassWord)
                it["token"] = RpcHelper.getMd5Sign(userId, SecretUtils.md5(oldPassWord), SecretUtils.md5(newPassWord))
            }
            loadingLiveData.postValue(true)
            launch {
                loadingLiveData.postValue(true)
                // If this call throws, the toast and the success post below never run, so the
                // screen stays open.
                userRepository.updatePassword(param)
                ToastUtils.show("密码修改成功")
                modifyPwdLiveData.postValue("")
            }
    }
}
