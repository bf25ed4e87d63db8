/*
 * Stand-in for the OCR SDK's result callback (not served by any registry). It is a working stand-in's
 * callback: OCR calls onResult with the result, or onError, on the main thread.
 */
package com.baidu.ocr.sdk

import com.baidu.ocr.sdk.exception.OCRError

interface OnResultListener<T> {
    fun onResult(result: T)
    fun onError(error: OCRError)
}
