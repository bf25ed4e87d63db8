/*
 * Runs text recognition with the Baidu OCR SDK. initOCR requests an access token and only logs the
 * outcome, handing nothing back. recGeneralBasic therefore gets no sign of whether the token
 * request succeeded, and it reports through a single String callback.
 */
package com.gardetec.ytb.utils

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.gardetec.ytb.YTBApplication

object OCRUtils {
    fun initOCR() {
        OCR.getInstance(YTBApplication.instance)
            .initAccessToken(object : OnResultListener<AccessToken> {
                override fun onResult(result: AccessToken) {
                    LogUtils.i("调用成功，返回AccessToken对象--> ${result.accessToken}")
                }

                override fun onError(error: OCRError) {
                    LogUtils.i("调用失败，返回OCRError子类SDKError对象: errorCode-->${error.errorCode},message-->${error.message}")
                }
            }, YTBApplication.instance)
    }

    fun recGeneralBasic(listener: (String) -> Unit) {
        val params = GeneralBasicParams()
        params.setDetectDirection(true)
        // The image is whatever file FileUtil.getSaveFile names, so the picture has to be written
        // there before this call.
        params.setImageFile(FileUtil.getSaveFile(YTBApplication.instance))

        OCR.getInstance(YTBApplication.instance)
            .recognizeGeneralBasic(params, object : OnResultListener<GeneralResult> {
                override fun onResult(result: GeneralResult) {
                    val sb = StringBuilder()
                    // Each recognised word entry is followed by a newline, so entries "A" and "B"
                    // give "A\nB\n", and an empty list gives "".
                    result.wordList.forEach { sb.append(it.words).append("\n") }
                    listener.invoke(sb.toString())
                }

                override fun onError(error: OCRError) {
                    // Errors reach the same callback as results, as the message or as "" when it
                    // is null, so the caller cannot tell an error text from recognised text.
                    listener.invoke(error.message ?: "")

                }
            })
    }
}
