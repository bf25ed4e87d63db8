/*
 * Tags requests to BASE_URL with fixed User-Agent and AppVersion headers.
 */
package com.gardetec.ytb.http.interceptor

import com.gardetec.ytb.config.BASE_URL
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 处理请求拦截
 */
class HandleRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        // Other URLs pass through unchanged.
        if (!url.startsWith(BASE_URL)) {
            return chain.proceed(chain.request())
        }
        // addHeader appends, so any header of the same name already set stays beside these.
        val requestBuilder = chain.request()
            .newBuilder()
            .addHeader("User-Agent", "com.gardetec.ytb")
            .addHeader("AppVersion", "1.0.0")
        return chain.proceed(requestBuilder.build())
    }
}
