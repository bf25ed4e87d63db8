/*
 * Keeps one speech recognizer and one SpeakDialog in shared state. It routes the dialog's button
 * events to the recognizer's start, stop and cancel calls, and sends recognizer callbacks back to
 * the dialog's text, volume and state. getRecognizer must run before start, startLongPress, stop
 * or cancel can act, because each of them is a no-op while myRecognizer is null. When the dialog
 * is dismissed, recognition is cancelled and the dialog reference is cleared, so the next
 * showSpeakDialog builds a fresh dialog. clearRecognizer releases the recognizer so that a later
 * getRecognizer creates a new one.
 */
package com.gardetec.ytb.utils

import android.content.Context
import android.content.DialogInterface
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.baidu.aip.asrwakeup3.core.recog.RecogResult
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.weight.dialog.SpeakDialog
import com.gardetec.ytb.weight.dialog.SpeakDialog.VoiceType

object SpeakUtils {
    private var myRecognizer: MyRecognizer? = null
    private var speakDialog: SpeakDialog? = null
    /**
     * Holds the mode of the last start call so partial results are shown under that mode.
     */
    private var voiceType: VoiceType = VoiceType.CLICK_START
    private var resultBlock: ((String) -> Unit)? = null


    fun showSpeakDialog(context: BaseActivity, isLongPress: Boolean = false) {
        // A dialog that already exists is reused; a new one is built only after a dismiss or
        // clearRecognizer has set the field to null.
        if (speakDialog == null) {
            // Each type the dialog reports is first written back to it and then dispatched to the
            // matching recognizer action.
            speakDialog = SpeakDialog(context) {
                speakDialog?.setType(it)
                when (it) {
                    VoiceType.CLICK_START -> start()
                    VoiceType.LONG_PRESS_START -> startLongPress()
                    VoiceType.STOP -> stop()
                    VoiceType.CANCEL -> dialogDismiss()
                    else -> {}
                }
            }
            // Any dismissal, including the one after a final result, cancels the recognizer and
            // forgets the dialog.
            speakDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    cancel()
                    speakDialog = null
                }
            })
        }
        speakDialog?.show()
        // The initial mode is set after show, from isLongPress.
        speakDialog?.setType(if (isLongPress) VoiceType.LONG_PRESS_START else VoiceType.CLICK_START)
    }


    fun getRecognizer(context: Context, getResult: (String) -> Unit): MyRecognizer {
        // The recognizer is made once; results go to the getResult of the latest call.
        resultBlock = getResult
        if (myRecognizer == null) {
            myRecognizer = MyRecognizer(context, iRecogListener { resultBlock?.invoke(it) })
        }
        // This is non-null here because the block above assigns it whenever it was null.
        return myRecognizer!!
    }

    /**
     * The speakDialog reference is cleared without dismissing the dialog.
     */
    fun clearRecognizer() {
        myRecognizer?.release()
        myRecognizer = null
        speakDialog = null
    }

    fun setSpeakType(type: VoiceType) {
        speakDialog?.setType(type)
    }

    fun dialogDismiss() {
        speakDialog?.dismiss()
    }

    /** 开始录音（点击模式） */
    fun start() {
        voiceType = VoiceType.CLICK_START
        // An empty map starts the recognizer without extra parameters.
        val params = HashMap<String, Any>()
        myRecognizer?.start(params)
    }

    fun startLongPress() {
        voiceType = VoiceType.LONG_PRESS_START
        val params = LinkedHashMap<String, Any>()
        params["vad"] = "touch"

        myRecognizer?.start(params)
    }

    fun stop() {
        myRecognizer?.stop()
    }

    fun cancel() {
        myRecognizer?.cancel()
    }

    private fun iRecogListener(getResult: (String) -> Unit): IRecogListener {
        return object : IRecogListener {
            override fun onOfflineUnLoaded() {
            }

            override fun onAsrBegin() {
                LogUtils.i("onAsrBegin")
            }

            override fun onAsrReady() {
            }

            override fun onOfflineLoaded() {}


            override fun onAsrExit() {}

            override fun onAsrOnlineNluResult(nluResult: String?) {}

            /**
             * Only the first candidate is used. getResult runs before dialogDismiss, so the
             * dismiss listener's cancel and reset happen after the caller has the text.
             */
            override fun onAsrFinalResult(results: Array<out String>, recogResult: RecogResult?) {
                LogUtils.i("onAsrFinalResult ${results[0]}")
                speakDialog?.setType(VoiceType.STOP)
                speakDialog?.setVolume(1)
                getResult(results[0])
                dialogDismiss()
            }

            override fun onAsrAudio(data: ByteArray?, offset: Int, length: Int) {}

            /**
             * The dialog shows the first partial candidate, or an empty string when results is
             * null.
             */
            override fun onAsrPartialResult(results: Array<out String>?, recogResult: RecogResult?) {
                speakDialog?.setShowText(voiceType, results?.get(0) ?: "")
            }

            override fun onAsrFinish(recogResult: RecogResult) {}

            override fun onAsrEnd() {}

            /**
             * The dialog is left open in the ERROR state, and nothing is passed to the result
             * callback.
             */
            override fun onAsrFinishError(errorCode: Int, subErrorCode: Int, descMessage: String?, recogResult: RecogResult?) {
                LogUtils.i("onAsrFinishError: errorCode： $errorCode , descMessage $descMessage")
                speakDialog?.setType(VoiceType.ERROR)
                speakDialog?.setVolume(1)
            }

            override fun onAsrLongFinish() {}

            override fun onAsrVolume(volumePercent: Int, volume: Int) {
                speakDialog?.setVolume(volume)
            }

        }
    }
}
