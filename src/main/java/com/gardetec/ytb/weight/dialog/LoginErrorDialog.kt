/*
 * Shows a full-screen login-failure dialog with three actions: contacting customer service,
 * retrying login through the caller's block, and closing. Clicks from all three views are routed
 * through the single onClick.
 */
package com.gardetec.ytb.weight.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class LoginErrorDialog(
    val activity: BaseActivity,
    private val block: () -> Unit
) :
    Dialog(activity, R.style.NormalDialogStyle), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_error_dialog)
        // Setting both dimensions to MATCH_PARENT makes the window cover the screen instead of
        // wrapping its content.
        window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }

        findViewById<TextView>(R.id.contactsService).setOnClickListener(this@LoginErrorDialog)
        findViewById<TextView>(R.id.loginAgainTv).setOnClickListener(this@LoginErrorDialog)
        findViewById<ImageView>(R.id.closeIv).setOnClickListener(this@LoginErrorDialog)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.contactsService -> {
                // The dialog stays open here, so the user can still retry or close after
                // contacting service.
                GetLinkAddressUtils.getLinkAddress(activity, ProtocolCode.CUSTOMER_SERVICE)
            }
            R.id.loginAgainTv -> {
                // The caller's retry runs before dismiss(), so the retry work starts while the
                // dialog is still showing.
                block.invoke()
                dismiss()
            }
            R.id.closeIv -> {
                dismiss()
            }
        }
    }

}
