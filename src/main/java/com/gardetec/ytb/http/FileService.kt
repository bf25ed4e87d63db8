/*
 * Fetches a file from a full URL as a raw, non-suspending Retrofit call.
 */
package com.gardetec.ytb.http

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface FileService {

    @GET
    fun downloadFiles(@Url fileUrl:String): Call<ResponseBody>
}
