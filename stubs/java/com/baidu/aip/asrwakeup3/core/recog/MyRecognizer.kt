/*
 * Stand-in for the speech SDK's recognizer (not served by any registry; the real one records the
 * microphone and sends the sound to a speech service). It is a plain stand-in: whoever plays the person
 * queues what is said with MyRecognizer.say(words), and the next start() delivers those words through the
 * listener on the main thread, as speech would come in: ready, begin, volume and growing partial results,
 * then end and the final result. In the default mode the speech ends by itself once the words are out;
 * with params["vad"] == "touch" (hold to talk) it ends when stop() is called. stop() ends at once,
 * cancel() and release() drop the session without a result. With nothing said, the session ends in
 * onAsrFinishError (no speech heard).
 */
package com.baidu.aip.asrwakeup3.core.recog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener
import java.util.concurrent.ConcurrentLinkedQueue

class MyRecognizer(context: Context, private val listener: IRecogListener) {
    private val main = Handler(Looper.getMainLooper())
    private val session = Any()
    private var words: String? = null
    private var running = false

    fun start(params: Map<String, Any>) {
        cancel()
        running = true
        val said = spoken.poll()
        words = said
        val untilStop = params["vad"] == "touch"
        var at = 0L
        fun step(delay: Long, block: () -> Unit) {
            at += delay
            main.postAtTime(Runnable { block() }, session, SystemClock.uptimeMillis() + at)
        }
        step(0) { listener.onAsrReady() }
        if (said.isNullOrEmpty()) {
            // Silence: a little background noise, then no speech heard.
            step(STEP_MS) { listener.onAsrVolume(2, 40) }
            if (!untilStop) step(SILENCE_MS) { finish() }
            return
        }
        step(STEP_MS) { listener.onAsrBegin() }
        for (end in 1..said.length) {
            step(STEP_MS) {
                val volume = 800 + (end * 397) % 1200
                listener.onAsrVolume(volume / 20, volume)
                listener.onAsrPartialResult(arrayOf(said.substring(0, end)), RecogResult(said.substring(0, end)))
            }
        }
        if (!untilStop) step(STEP_MS) { finish() }
    }

    /** The person stops speaking: the session ends now, with what was said. */
    fun stop() {
        if (running) finish()
    }

    /** Drops the session; no result is delivered. */
    fun cancel() {
        main.removeCallbacksAndMessages(session)
        running = false
    }

    fun release() {
        cancel()
    }

    private fun finish() {
        main.removeCallbacksAndMessages(session)
        running = false
        val said = words
        if (said.isNullOrEmpty()) {
            listener.onAsrFinishError(ERROR_NO_SPEECH, ERROR_NO_SPEECH, "no speech heard", RecogResult(""))
        } else {
            val result = RecogResult(said)
            listener.onAsrEnd()
            listener.onAsrFinalResult(arrayOf(said), result)
            listener.onAsrFinish(result)
        }
        listener.onAsrExit()
    }

    companion object {
        const val ERROR_NO_SPEECH = 7
        private const val STEP_MS = 150L
        private const val SILENCE_MS = 1500L
        private val spoken = ConcurrentLinkedQueue<String>()

        /** What the person says; the next start() delivers it. Each call queues one utterance. */
        @JvmStatic
        fun say(words: String) {
            spoken.add(words)
        }
    }
}
