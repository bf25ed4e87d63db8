/*
 * Stand-in for the OCR SDK's request for general text reading (not served by any registry). It is a
 * working stand-in's request: the picture file to read. Direction detection is asked for by the caller
 * but the local engine reads the picture as it is.
 */
package com.baidu.ocr.sdk.model

import java.io.File

class GeneralBasicParams {
    var image: File? = null
        private set
    var detectsDirection = false
        private set

    fun setImageFile(file: File) {
        image = file
    }

    fun setDetectDirection(detect: Boolean) {
        detectsDirection = detect
    }
}
