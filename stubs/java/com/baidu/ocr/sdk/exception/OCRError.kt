/*
 * Stand-in for the OCR SDK's error (not served by any registry). It is a working stand-in's error: a
 * code and a message telling why reading the picture failed.
 */
package com.baidu.ocr.sdk.exception

class OCRError(val errorCode: Int, message: String?) : Exception(message)
