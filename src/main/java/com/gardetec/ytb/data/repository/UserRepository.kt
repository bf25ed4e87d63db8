/*
 * Suspending wrappers for user-account requests. Each method gets a service from
 * RetrofitUtil.createService(), passes the caller's map unchanged to the service method of the
 * same name, and returns the response converted by apiData to the method's declared type. The
 * class holds no state, so its methods need no particular call order.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.http.RetrofitUtil

class UserRepository {

    /**
     * The result is typed Any, so callers get no typed fields from it.
     */
    suspend fun captcha(map: Map<String, String>): Any {
        val apiService = RetrofitUtil.createService()
        return apiService.captcha(map).apiData<Any>()
    }

    suspend fun bindPhoneCaptcha(map: Map<String, String>): Any {
        val apiService = RetrofitUtil.createService()
        return apiService.bindPhoneCaptcha(map).apiData<Any>()
    }

    /**
     * loginA and loginP both return a User and differ only in which service endpoint receives the
     * map.
     */
    suspend fun loginA(map: Map<String, String>): User {
        val apiService = RetrofitUtil.createService()
        return apiService.loginA(map).apiData<User>()
    }

    suspend fun loginP(map: Map<String, String>): User {
        val apiService = RetrofitUtil.createService()
        return apiService.loginP(map).apiData<User>()
    }

    suspend fun updatePassword(map: Map<String, String>): Any {
        val apiService = RetrofitUtil.createService()
        return apiService.updatePassword(map).apiData<Any>()
    }

    suspend fun updatePhone(map: Map<String, String>): Any {
        val apiService = RetrofitUtil.createService()
        return apiService.updatePhone(map).apiData<Any>()
    }

    /**
     * 获取最新用户信息
     */
    suspend fun getUserModel(map: Map<String, String>): User {
        val apiService = RetrofitUtil.createService()
        return apiService.getUserModel(map).apiData<User>()
    }

    /**
     * 获取最新板本信息
     */
    suspend fun getVersionInfo(map: Map<String, String>): VersionResp {
        val apiService = RetrofitUtil.createService()
        return apiService.getVersionInfo(map).apiData<VersionResp>()
    }

}
