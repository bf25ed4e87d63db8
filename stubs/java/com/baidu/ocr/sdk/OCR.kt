/*
 * Stand-in for the OCR SDK's entry point (not served by any registry; the real one sends the picture to
 * an OCR web service). It is a working stand-in: it hands the picture to the machine's own OCR engine,
 * Debian's tesseract-ocr with its simplified-Chinese data (`tesseract IMG stdout -l chi_sim`), on a
 * background thread, and delivers the lines read (or an OCRError) to the listener on the main thread.
 */
package com.baidu.ocr.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class OCR private constructor() {
    private val main = Handler(Looper.getMainLooper())

    /** No account is needed; answers with a token naming the local engine, or an error when it is missing. */
    fun initAccessToken(listener: OnResultListener<AccessToken>, context: Context) {
        val engine = findEngine()
        main.post {
            if (engine != null) listener.onResult(AccessToken("local:$engine"))
            else listener.onError(OCRError(ERROR_NO_ENGINE, "tesseract not found on PATH"))
        }
    }

    fun recognizeGeneralBasic(params: GeneralBasicParams, listener: OnResultListener<GeneralResult>) {
        val image = params.image
        worker.execute {
            val engine = findEngine()
            try {
                if (engine == null) throw OCRError(ERROR_NO_ENGINE, "tesseract not found on PATH")
                if (image == null || !image.isFile) throw OCRError(ERROR_NO_PICTURE, "no picture at $image")
                val result = GeneralResult(read(engine, image).map { GeneralResult.Word(it) })
                main.post { listener.onResult(result) }
            } catch (e: Exception) {
                val error = e as? OCRError ?: OCRError(ERROR_ENGINE_FAILED, e.toString())
                main.post { listener.onError(error) }
            }
        }
    }

    /** Runs tesseract on the picture and returns its non-blank lines. */
    private fun read(engine: File, image: File): List<String> {
        val process = try {
            ProcessBuilder(engine.path, image.path, "stdout", "-l", "chi_sim")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
        } catch (e: Exception) {
            throw OCRError(ERROR_NO_ENGINE, "tesseract did not start: ${e.message}")
        }
        val text = process.inputStream.bufferedReader(Charsets.UTF_8).readText()
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroy()
            throw OCRError(ERROR_ENGINE_FAILED, "tesseract took too long")
        }
        if (process.exitValue() != 0) throw OCRError(ERROR_ENGINE_FAILED, "tesseract exited with ${process.exitValue()}")
        // tesseract may put spaces between Chinese characters; the text itself has none there.
        return text.lines()
            .map { it.replace(CJK_GAP, "").trim() }
            .filter { it.isNotEmpty() }
    }

    private fun findEngine(): File? =
        System.getenv("PATH")?.split(File.pathSeparator)
            ?.map { File(it, "tesseract") }
            ?.firstOrNull { it.isFile && it.canExecute() }

    companion object {
        const val ERROR_NO_ENGINE = 1
        const val ERROR_NO_PICTURE = 2
        const val ERROR_ENGINE_FAILED = 3

        private val CJK_GAP = Regex("(?<=[\\u3000-\\u9fff\\uff00-\\uffef])\\s+(?=[\\u3000-\\u9fff\\uff00-\\uffef])")
        private val worker = Executors.newSingleThreadExecutor { Thread(it, "ocr").apply { isDaemon = true } }
        private var instance: OCR? = null

        @JvmStatic
        fun getInstance(context: Context): OCR = instance ?: OCR().also { instance = it }
    }
}
