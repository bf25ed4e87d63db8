/*
 * Builds and caches two Retrofit instances on the same base URL and Gson setup, one over the
 * default OkHttp client and one over the file client, and hands out service proxies from them.
 * Each builder uses double-checked locking on the object itself, so the first call to either
 * create method builds its instance and later calls reuse it.
 */
package com.gardetec.ytb.http

import com.google.gson.GsonBuilder
import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.utils.json.MyDateDeserializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.DateFormat
import java.util.Date

object RetrofitUtil {


    /**
     * Volatile so a thread reading it outside the lock sees a fully built instance once another
     * thread has assigned it.
     */
    @Volatile
    private var retrofit: Retrofit? = null

    private var retrofitFile: Retrofit? = null

    fun createService(): ApiService {
        return buildRetrofit().create(ApiService::class.java)
    }

    @JvmName("createServiceOf")
    inline fun <reified T> createService(): T = createService() as T

    fun createFileService(): FileService {
        return buildFileRetrofit().create(FileService::class.java)
    }

    private fun buildRetrofit(): Retrofit {
        if (retrofit == null) {
            // The second null check inside the lock stops a thread that waited here from building
            // a second instance after another thread has finished building one.
            synchronized(this) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                                    .registerTypeAdapter(Date::class.java, MyDateDeserializer())
                                    .setDateFormat(DateFormat.LONG)
                                    .create()))
                            .client(OkHttpUtil.defaultOkHttpClient())
                            .build()
                }
            }
        }
        return retrofit!!
    }

    private fun buildFileRetrofit(): Retrofit {
        if (retrofitFile == null) {
            synchronized(this) {
                if (retrofitFile == null) {
                    retrofitFile = Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                                    .registerTypeAdapter(Date::class.java, MyDateDeserializer())
                                    .setDateFormat(DateFormat.LONG)
                                    .create()))
                            .client(OkHttpUtil.createFileClient())
                            .build()
                }
            }
        }
        return retrofitFile!!
    }
}
