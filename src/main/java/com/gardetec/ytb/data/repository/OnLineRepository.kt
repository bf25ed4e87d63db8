/*
 * Sends online-answer list and add requests to the course API and uploads a local image as
 * multipart form data to the upload API, returning what apiData extracts from each response.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.data.bean.ad.OnLineAnswer
import network.remote.http.api.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OnLineRepository {

    suspend fun answerList(map: Map<String, String>): List<OnLineAnswer> {
        return ApiClient.courseApi().answerList(map).apiData()
    }

    suspend fun onlineAdd(map: Map<String, String>): Any {
        return ApiClient.courseApi().addOnline(map).apiData()
    }

    suspend fun uploadImg(path: String, contentType: String): String {
        val file = File(path)
        val name = file.name
        // An unparseable contentType becomes null, leaving the part without a media type.
        val body = file.asRequestBody(contentType.toMediaTypeOrNull())

        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("bgImg", name, body)
            .build()

        return ApiClient.uploadApi().uploadImage(requestBody).apiData()
    }


}
