/*
 * Full-screen voice input dialog in which taps and long presses on a search button are reported to
 * the owner through the block callback as VoiceType values, rather than changing the screen
 * directly. The owner then drives what is shown by calling setType, setShowText and setVolume. The
 * one exception is finger movement during a long press, which switches between PRE_CANCEL and
 * LONG_PRESS_START on its own. speakType records the last state applied and decides what a click
 * or long press reports. Every method looks up views with findViewById, so none of them may run
 * before onCreate has set the content view.
 */
package com.gardetec.ytb.weight.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.weight.view.VoiceLineView
import com.gardetec.ytb.weight.view.VoiceTextView
import kotlin.math.min

/**
 * block receives the user's intent (start, stop, cancel); the dialog never moves into STOP or
 * CANCEL by itself.
 */
class SpeakDialog(val activity: BaseActivity, private val block: (VoiceType) -> Unit) : Dialog(
    activity,
    R.style.NormalDialogStyle
), View.OnClickListener {

    /**
     * Changed only through setType, so it always matches the last state drawn on screen.
     */
    var speakType = VoiceType.CLICK_START
    /**
     * Persists across state changes and is shown in place of the default prompt by CLICK_START and
     * LONG_PRESS_START once it is non-empty.
     */
    var showResult = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.speak_dialog)
        val window = window
        if (window != null) {
            val attributes = window.attributes
            // Both dimensions are MATCH_PARENT so the dialog covers the whole screen instead of
            // wrapping its layout.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }

        findViewById<View>(R.id.speakClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.speakCloseIv).setOnClickListener(this)
        findViewById<VoiceTextView>(R.id.speakSearchTv).setOnClickListener(this)
        // Returning true consumes the long click even when nothing is reported, so onClick does
        // not also fire for the same press. LONG_PRESS_START is only sent when speakType is not
        // CLICK_START.
        findViewById<VoiceTextView>(R.id.speakSearchTv).setOnLongClickListener {
            if (speakType != VoiceType.CLICK_START) {
                findViewById<VoiceTextView>(R.id.speakSearchTv).isLongPress = true
                block(VoiceType.LONG_PRESS_START)
            }
            true
        }
        // A true flag shows the release-to-cancel state, and false restores the long-press state.
        // This is drawn directly without notifying block.
        findViewById<VoiceTextView>(R.id.speakSearchTv).moveBlock = {
            setType(if (it) VoiceType.PRE_CANCEL else VoiceType.LONG_PRESS_START)
        }
        // On release, a true flag reports CANCEL and false reports STOP. The screen keeps its
        // current state until the owner calls setType.
        findViewById<VoiceTextView>(R.id.speakSearchTv).upBlock = {
            if (it) {
                block(VoiceType.CANCEL)
            } else {
                block(VoiceType.STOP)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.speakClose, R.id.speakCloseIv -> {
                // CANCEL is sent before dismiss so the owner is notified while the dialog is still
                // attached.
                block(VoiceType.CANCEL)
                dismiss()
            }
            R.id.speakSearchTv -> {
                // In CLICK_START a tap reports STOP, and any other state reports CLICK_START. Once
                // STOP is applied the button is disabled, so repeat taps are not delivered.
                if (speakType == VoiceType.CLICK_START) {
                    block(VoiceType.STOP)
                } else {
                    block(VoiceType.CLICK_START)
                }
            }
        }
    }

    fun setVolume(volume: Int) {
        // Scales the raw level down by 100 and caps it at 20. For example, 250 gives 2.5, while
        // 3000 gives 30, which is clamped to 20.
        findViewById<VoiceLineView>(R.id.voiceLine).setVolume(min(volume / 100f, 20f))
    }

    fun setShowText(type: VoiceType, result: String) {
        showResult = result
        // While the finger is in the cancel zone the state is not overwritten, but the result is
        // still stored so it appears once the state returns to a start state.
        if (speakType != VoiceType.PRE_CANCEL) {
            setType(type)
        }
    }

    /**
     * Each branch rewrites the button label, the prompt text and the visibility of the two tip
     * views. SUCCESS and CANCEL fall into else, so for them only speakType changes.
     */
    fun setType(type: VoiceType) {
        speakType = type
        when (type) {
            VoiceType.CLICK_START -> {
                findViewById<VoiceTextView>(R.id.speakSearchTv).isEnabled = true
                findViewById<VoiceTextView>(R.id.speakSearchTv).setText(R.string.begin_search)
                if (showResult.isEmpty()) {
                    findViewById<TextView>(R.id.speakTextTv).setText(R.string.speak_want_to_question)
                } else {
                    findViewById<TextView>(R.id.speakTextTv).text = showResult
                }
                findViewById<TextView>(R.id.upCancelText).visibility = View.GONE
                findViewById<TextView>(R.id.cancelTipsTv).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.speakTextTv).visibility = View.VISIBLE
            }
            VoiceType.LONG_PRESS_START -> {
                findViewById<VoiceTextView>(R.id.speakSearchTv).setText(R.string.loosen_search)
                if (showResult.isEmpty()) {
                    findViewById<TextView>(R.id.speakTextTv).setText(R.string.speak_want_to_question)
                } else {
                    findViewById<TextView>(R.id.speakTextTv).text = showResult
                }
                findViewById<TextView>(R.id.upCancelText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cancelTipsTv).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.speakTextTv).visibility = View.VISIBLE
            }
            VoiceType.STOP -> {
                // Disabling the button blocks taps during recognition, and isLongPress is cleared
                // so the next gesture starts fresh.
                findViewById<VoiceTextView>(R.id.speakSearchTv).isEnabled = false
                findViewById<VoiceTextView>(R.id.speakSearchTv).setText(R.string.discerning)
                findViewById<TextView>(R.id.speakTextTv).setText(R.string.discern_please_wait)
                findViewById<TextView>(R.id.upCancelText).visibility = View.GONE
                findViewById<VoiceTextView>(R.id.speakSearchTv).isLongPress = false
                findViewById<TextView>(R.id.cancelTipsTv).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.speakTextTv).visibility = View.VISIBLE
            }
            VoiceType.ERROR -> {
                // ERROR re-enables the button and clears isLongPress, so the user can retry with
                // either a tap or a long press.
                findViewById<VoiceTextView>(R.id.speakSearchTv).isEnabled = true
                findViewById<VoiceTextView>(R.id.speakSearchTv).setText(R.string.press_to_speak)
                findViewById<TextView>(R.id.speakTextTv).setText(R.string.sorry_please_again)
                findViewById<TextView>(R.id.upCancelText).visibility = View.GONE
                findViewById<VoiceTextView>(R.id.speakSearchTv).isLongPress = false
                findViewById<TextView>(R.id.cancelTipsTv).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.speakTextTv).visibility = View.VISIBLE
            }
            VoiceType.PRE_CANCEL -> {
                // isEnabled and upCancelText are left untouched here, so they keep the values set
                // by LONG_PRESS_START.
                findViewById<VoiceTextView>(R.id.speakSearchTv).setText(R.string.loosen_finger_cancel_search)
                findViewById<TextView>(R.id.speakTextTv).setText(R.string.loosen_finger_cancel_search)
                findViewById<TextView>(R.id.cancelTipsTv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.speakTextTv).visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    enum class VoiceType {
        CLICK_START, LONG_PRESS_START, STOP, ERROR, SUCCESS, PRE_CANCEL, CANCEL
    }
}
