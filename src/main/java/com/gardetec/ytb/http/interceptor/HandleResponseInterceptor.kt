/*
 * Rewrites JSON responses from BASE_URL whose code field differs from RC_GL_SUCCESS, renaming
 * quoted data tokens to d, and otherwise passes the response on with the same content.
 */
package com.gardetec.ytb.http.interceptor

import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.config.CODE
import com.gardetec.ytb.config.RC_GL_SUCCESS
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * 统一处理返回的response的拦截
 * CodeID不为0时将返回内容中的data字段改名为d
 */
class HandleResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = chain.request().url.toString()
        // Foreign URLs, a null body and status 500 exactly return the response unread; other error
        // statuses are still parsed below.
        if (!url.startsWith(BASE_URL)) {
            return response
        }
        if (response.body == null) {
            return response
        }
        if (response.code == 500) {
            return response
        }
        val mediaType = response.body!!.contentType()
        // string() consumes the body, so every path after this must attach a new body built from
        // resultString.
        val resultString = response.body!!.string()
        try {
            val jsonObject = JSONObject(resultString)
            var newResultString = resultString
            val codeID = jsonObject.getString(CODE)
            // The replace hits every quoted "data" in the text, nested keys and string values too:
            // {"data":{"data":1}} becomes {"d":{"d":1}}.
            if (codeID != RC_GL_SUCCESS) {
                // Renames the "data" key only (a quoted "data"), so msg text keeps its words.
                newResultString = newResultString.replace("\"data\"", "\"d\"")
            }

            val body = newResultString.toResponseBody(mediaType)
            return response.newBuilder().body(body).build()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 原body已被读取，用读取到的内容重新构建
        return response.newBuilder().body(resultString.toResponseBody(mediaType)).build()
    }
}
