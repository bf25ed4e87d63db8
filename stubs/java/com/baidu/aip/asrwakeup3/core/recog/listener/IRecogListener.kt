/*
 * Stand-in for the speech SDK's recognition callbacks (not served by any registry). It is a plain
 * stand-in's listener: MyRecognizer calls these on the main thread as the played person speaks.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener

import com.baidu.aip.asrwakeup3.core.recog.RecogResult

interface IRecogListener {
    /** Ready to listen. */
    fun onAsrReady()

    /** The person has begun to speak. */
    fun onAsrBegin()

    /** The person has stopped speaking. */
    fun onAsrEnd()

    /** The words heard so far. */
    fun onAsrPartialResult(results: Array<out String>?, recogResult: RecogResult?)

    fun onAsrOnlineNluResult(nluResult: String?)

    /** The words heard in the end; results[0] is the best. */
    fun onAsrFinalResult(results: Array<out String>, recogResult: RecogResult?)

    /** The recognition ended with a result. */
    fun onAsrFinish(recogResult: RecogResult)

    /** The recognition ended without a result. */
    fun onAsrFinishError(errorCode: Int, subErrorCode: Int, descMessage: String?, recogResult: RecogResult?)

    fun onAsrLongFinish()

    /** Loudness as a percentage and as a raw value. */
    fun onAsrVolume(volumePercent: Int, volume: Int)

    fun onAsrAudio(data: ByteArray?, offset: Int, length: Int)

    /** The recognizer is idle again. */
    fun onAsrExit()

    fun onOfflineLoaded()

    fun onOfflineUnLoaded()
}
