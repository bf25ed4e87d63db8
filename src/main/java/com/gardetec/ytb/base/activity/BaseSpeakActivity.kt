/*
 * Adds home and mine tabs and a voice button to the toolbar page and turns speech recognition
 * results into onAsrResultString calls. A tap or long press on the voice button goes through
 * startAsr, which checks the microphone permission before showSpeakDialog creates the recognizer
 * and opens the speaking dialog through SpeakUtils. During a long press, the button's move and
 * release callbacks switch the dialog between its pre-cancel, cancel and stop states. onDestroy
 * clears the recognizer.
 */
package com.gardetec.ytb.base.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.gardetec.ytb.R
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.utils.PermissionDialogUtils
import com.gardetec.ytb.utils.SpeakUtils
import com.gardetec.ytb.utils.preferences.setPermissionAudio
import com.gardetec.ytb.weight.dialog.SpeakDialog
import com.gardetec.ytb.weight.view.VoiceImageView

/**
 * Des   : 带首页及我的图标的页面(带长按 requestAsr)
 */
abstract class BaseSpeakActivity : ToolbarActivity() {

    override fun initView() {
        super.initView()
        findViewById<VoiceImageView>(R.id.voiceImg).setOnClickListener(this)
        findViewById<TextView>(R.id.tabHome).setOnClickListener(this)
        findViewById<TextView>(R.id.tabMine).setOnClickListener(this)
        // Marks the view as long-pressed so its move and release callbacks take over; returning
        // true consumes the gesture, so onClick does not also fire for it.
        findViewById<VoiceImageView>(R.id.voiceImg).setOnLongClickListener {
            startAsr(true)
            findViewById<VoiceImageView>(R.id.voiceImg).isLongPress = true
            true
        }
        // A true flag shows the pre-cancel state and a false flag returns to the long-press-start
        // state.
        findViewById<VoiceImageView>(R.id.voiceImg).moveBlock = {
            SpeakUtils.setSpeakType( if (it) SpeakDialog.VoiceType.PRE_CANCEL else SpeakDialog.VoiceType.LONG_PRESS_START)
        }
        findViewById<VoiceImageView>(R.id.voiceImg).upBlock = {
            if (it) {
                SpeakUtils.setSpeakType(SpeakDialog.VoiceType.CANCEL)
                SpeakUtils.dialogDismiss()
            } else {
                SpeakUtils.setSpeakType(SpeakDialog.VoiceType.STOP)
                SpeakUtils.stop()
            }
        }

    }


    override fun onClick(view: View) {
        // The parent handles the toolbar icon ids first, so both levels of clicks share one
        // listener.
        super.onClick(view)
        when (view.id) {
            R.id.voiceImg -> {
                startAsr()
            }
            R.id.tabHome -> {
                MainActivity.actionStart(this, 0)
            }
            R.id.tabMine -> {
                // The mine tab needs a logged-in user; otherwise the login page opens.
                when (UserStore.isLogin()) {
                    true ->
                        MainActivity.actionStart(this, 1)
                    else ->
                        LoginActivity.actionStart(this)
                }

            }
        }
    }

    /**
     * 权限判断，请求麦克风权限
     */
    protected fun startAsr(isLongPress: Boolean = false) {
        RxPermissions(this).apply {
            // If the permission is already granted, the dialog opens at once; otherwise a tips
            // dialog is shown and the system request runs from its callback.
            when (isGranted(Manifest.permission.RECORD_AUDIO)) {
                false -> {
                    PermissionDialogUtils.showTipsDialogPermissionAudio(this@BaseSpeakActivity) {
                        val disposable = request(Manifest.permission.RECORD_AUDIO).subscribe { isGranted ->
                            when {
                                isGranted -> {
                                    // After a fresh grant, only a tap opens the dialog; a long
                                    // press that triggered the request does not start listening.
                                    if (!isLongPress) showSpeakDialog(isLongPress)
                                }
                                else -> PermissionDialogUtils.showDialogPermissionAudio(this@BaseSpeakActivity)
                            }
                        }
                        disposable.isDisposed
                    }

                }
                true -> {
                    showSpeakDialog(isLongPress)
                }
            }
        }
    }

    fun showSpeakDialog(isLongPress: Boolean) {
        //记录使用麦克风权限--  app：内麦克风录音提示框权限
        setPermissionAudio(true)
        // The recognizer is created before start() or startLongPress(), and its callback forwards
        // each result string to the subclass.
        SpeakUtils.getRecognizer(this) {
            onAsrResultString(it)
        }
        if (isLongPress) {
            SpeakUtils.startLongPress()
            SpeakUtils.showSpeakDialog(this, isLongPress)
        } else {
            SpeakUtils.start()
            SpeakUtils.showSpeakDialog(this)
        }
    }

    abstract fun onAsrResultString(result: String)


    override fun onDestroy() {
        super.onDestroy()
        // Drops the recognizer set up in showSpeakDialog, whose callback refers to this activity.
        SpeakUtils.clearRecognizer()
    }
}
