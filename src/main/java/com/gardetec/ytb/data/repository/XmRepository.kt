/*
 * Sends account-bind and login requests through the course API client, each returning its
 * apiData() result.
 */
package com.gardetec.ytb.data.repository

import core.network.api.http.ApiClient.ApiClientHolder

class XmRepository {
    suspend fun xmAccountBind(params: MutableMap<String, String>) =
        ApiClientHolder.courseApi().xmAccountBind(params).apiData()


    suspend fun xmLogin(params: MutableMap<String, String>) = ApiClientHolder.courseApi().xmLogin(params).apiData()

}
