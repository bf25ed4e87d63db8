/*
 * Stand-in for the OCR SDK's camera screen (not served by any registry; the camera is a device). It is a
 * plain stand-in: instead of taking a photo it copies the picture file that a person or test names in the
 * system property "stub.camera.picture" (a path) to the "outputFilePath" extra, then finishes with
 * RESULT_OK. With no picture named, or a named file that does not exist, it finishes as cancelled.
 */
package com.baidu.ocr.ui.camera

import android.app.Activity
import android.os.Bundle
import android.util.Log
import java.io.File

class CameraActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val outputFilePath = intent.getStringExtra("outputFilePath")
        val picture = System.getProperty("stub.camera.picture")?.let { File(it) }
        if (outputFilePath != null && picture != null && picture.isFile) {
            picture.copyTo(File(outputFilePath).apply { parentFile?.mkdirs() }, overwrite = true)
            Log.i("CameraActivity", "picture $picture -> $outputFilePath (${intent.getStringExtra("contentType")})")
            setResult(RESULT_OK)
        } else {
            Log.i("CameraActivity", "no picture named (stub.camera.picture=$picture): cancelled")
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
