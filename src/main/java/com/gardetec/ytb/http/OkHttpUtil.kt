/*
 * Lazily builds and caches two OkHttp clients with the same timeouts: a default one with the
 * request and response handling interceptors, and a file client without them.
 */
package com.gardetec.ytb.http

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.gardetec.ytb.http.interceptor.HandleRequestInterceptor
import com.gardetec.ytb.http.interceptor.HandleResponseInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpUtil {

    private var client: OkHttpClient? = null
    private var fileClient: OkHttpClient? = null

    fun defaultOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing; a new logger is made on every call but is attached only when
        // the client is first built.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        if (client == null) {
            // Application interceptors run in the order added, so HandleResponseInterceptor sees
            // the request first and the final response last; Stetho sees only network traffic.
            client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HandleResponseInterceptor())
                .addInterceptor(HandleRequestInterceptor())
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(interceptor)
                .build()
        }
        return client!!
    }

    fun createFileClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        if (fileClient == null) {
            fileClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(interceptor)
                .build()
        }
        return fileClient!!
    }

}
