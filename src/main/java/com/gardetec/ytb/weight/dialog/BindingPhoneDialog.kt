/*
 * A full-screen dialog collects a phone number and a verification code and passes them to the two
 * callbacks the caller supplies. Close views dismiss it. The sure button passes the raw field text
 * on. The get-code link checks the number's format first. Another option fills the number from the
 * device once READ_PHONE_STATE is granted. A text watcher ties the sure button's enabled state to
 * both fields. After a code is sent, the caller is expected to call sendSuccess to start the
 * resend countdown on the get-code link.
 */
package com.gardetec.ytb.weight.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.utils.PermissionDialogUtils
import com.gardetec.ytb.utils.RegexUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.utils.preferences.permissionReadPhoneState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindingPhoneDialog(
    val activity: BaseActivity,
    private val blockSure: (phone: String, code: String) -> Unit,
    private val blockGetCode: (phone: String) -> Unit
) : Dialog(activity, R.style.NormalDialogStyle), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.binding_phone_dialog)
        // Forcing MATCH_PARENT on both axes overrides the default dialog size, so the layout fills
        // the screen.
        window?.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }

        findViewById<ImageView>(R.id.closeIv).setOnClickListener(this)
        findViewById<View>(R.id.closeView).setOnClickListener(this)
        findViewById<Button>(R.id.sureBtn).setOnClickListener(this)
        findViewById<TextView>(R.id.getCodeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.bindingThisPhoneTv).setOnClickListener(this)
        // Each field gets its own watcher instance. Each instance rereads both fields, so typing
        // in either one updates the button.
        findViewById<EditText>(R.id.accountEt).addTextChangedListener(MyTextWatcher())
        findViewById<EditText>(R.id.pwdEt).addTextChangedListener(MyTextWatcher())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeView, R.id.closeIv -> dismiss()

            R.id.sureBtn -> {
                val phone = findViewById<EditText>(R.id.accountEt).text.toString()
                val code = findViewById<EditText>(R.id.pwdEt).text.toString()
                // No format check happens here, unlike the get-code path, so blockSure receives
                // whatever text the fields hold.
                blockSure(phone, code)
            }

            R.id.bindingThisPhoneTv -> {
                var phone = ""
                val rxPermissions = RxPermissions(activity)
                val telephonyManager =
                    activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Without the permission, a tip dialog appears first. The system request runs only
                // from that dialog's callback, and a denial shows a second dialog.
                if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                    PermissionDialogUtils.showTipsDialogPermissionReadPhoneState(activity) {
                        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe { granted ->
                                if (granted) {
                                    permissionReadPhoneState = true
                                    // A null line1Number becomes an empty string, so the account
                                    // field is cleared rather than left unchanged.
                                    phone = telephonyManager.line1Number ?: ""
                                    findViewById<EditText>(R.id.accountEt).setText(phone)
                                } else {
                                    PermissionDialogUtils.showDialogPermissionReadPhoneState(activity)
                                }
                            }
                    }
                } else {
                    permissionReadPhoneState = true
                    phone = telephonyManager.line1Number ?: ""
                    findViewById<EditText>(R.id.accountEt).setText(phone)
                }
            }

            R.id.getCodeTv -> {
                val phone = findViewById<EditText>(R.id.accountEt).text.toString()
                // An invalid number shows a toast and returns early, so blockGetCode only ever
                // receives numbers that match the regex.
                if (!RegexUtils.phoneRegex().matches(phone)) {
                    ToastUtils.show("请输入正确的手机号码")
                    return
                }
                blockGetCode(phone)
            }
        }
    }

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * For example, account "13800000000" with an empty code field leaves the button disabled.
         * Filling in the code enables it.
         */
        override fun afterTextChanged(s: Editable?) {
            findViewById<Button>(R.id.sureBtn).isEnabled =
                findViewById<EditText>(R.id.accountEt).text.isNotEmpty() &&
                        findViewById<EditText>(R.id.pwdEt).text.isNotEmpty()

        }
    }

    /**
     * Launching in the activity's lifecycleScope ties the countdown to the activity, not the
     * dialog, so it keeps running after a dismiss until the activity is destroyed.
     */
    fun sendSuccess() {
        // 60-second resend countdown on the code button
        activity.lifecycleScope.launch(Dispatchers.Main) {
            findViewById<TextView>(R.id.getCodeTv).apply {
                isEnabled = false
                (60 downTo 1).forEach {
                    text = "重新发送${it}s"
                    delay(1000)
                }
                text = "重新发送"
                isEnabled = true
            }
        }

    }

}
