/*
 * Gives a download Call for a file URL, built from the file service that RetrofitUtil creates.
 */
package com.gardetec.ytb.data.repository

import com.gardetec.ytb.http.RetrofitUtil
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The Call is returned unexecuted, so the caller must execute or enqueue it and close the
 * ResponseBody.
 */
class FileRepository {
    //下载文件
    fun downloadFiles(url: String): Call<ResponseBody> = RetrofitUtil.createFileService()
        .downloadFiles(url)
}
