/*
 * Shows a consent dialog for the app's agreements that cannot be cancelled, so only its two
 * buttons close it. onCreate wires the buttons and starts getProtocolTip, which fetches the dialog
 * text from the server. On success, setContentText builds the body, links and button labels from
 * the response. On any failure, setContentByNative writes fixed Chinese text with two built-in
 * links instead. onClick then records consent or runs the caller's block.
 */
package com.gardetec.ytb.weight.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.bean.personal.ProtocolTipResp
import com.gardetec.ytb.http.RetrofitUtil
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.ui.web.CommonWebActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.preferences.setFirstOpenAppProtocol

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * activity supplies the coroutine scope, the strings and the context for opening links; block runs
 * only when the browse button is tapped.
 */
class ProtocolDialog(var activity: BaseActivity, var block: () -> Unit) : AlertDialog(activity),
    View.OnClickListener {
    // AppCompatDialog marks findViewById @Nullable; the views here always exist after setContentView.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are both disabled, so onClick is the only path that
        // dismisses the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.protocol_dialog)
        window?.setBackgroundDrawableResource(R.color.transparent);
        findViewById<TextView>(R.id.agreeProtocolDialog).setOnClickListener(this)
        findViewById<TextView>(R.id.browseProtocolDialog).setOnClickListener(this)
        // The request starts after setContentView because both content builders look up views in
        // the inflated layout.
        getProtocolTip()
    }


    private fun getProtocolTip() {
        val map = RpcHelper.genTemplateParam()

        map["id"] = "11"
        // The token is the MD5 sign of the same "11" id string, so changing the id means changing
        // both lines.
        map["token"] = RpcHelper.getMd5Sign("11")
        // The launch uses the activity's lifecycleScope, not the dialog's, and runs on Main
        // because the builders touch views directly.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                setContentText(RetrofitUtil.createService().getProtocolTip(map).apiData())
            } catch (e: Exception) {
                setContentByNative()
            }
        }
    }

    private fun setContentText(protocolTipResp: ProtocolTipResp) {
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans; without it the
        // links would not respond.
        findViewById<TextView>(R.id.contentProtocolDialog).movementMethod =
            android.text.method.LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.contentProtocolDialog).text = protocolTipResp.welcome + "\n"
        findViewById<TextView>(R.id.contentProtocolDialog).append(protocolTipResp.content)
        // Each entry appends its clickable name, then its plain desc. With two links the body
        // becomes welcome, newline, content, name1, desc1, name2, desc2.
        protocolTipResp.linklist.forEach { link ->
            val linkName = SpannableStringBuilder()
            linkName.append(link.xieyiname)
            // The span runs from 0 to the name's length, so the whole name is clickable and the
            // appended desc is not.
            linkName.setSpan(
                object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        // The link's name and path are passed to CommonWebActivity; the response
                        // itself is never opened.
                        CommonWebActivity.actionStart(
                            activity, link.xieyiname, link.xieyipath
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, R.color.main)
                        //去除默认的下划线
                        ds.isUnderlineText = false
                    }
                }, 0, link.xieyiname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.contentProtocolDialog).append(linkName)
            findViewById<TextView>(R.id.contentProtocolDialog).append(link.desc)
        }
        // Button labels come from the response, so both buttons keep their layout text on the
        // fallback path.
        findViewById<TextView>(R.id.agreeProtocolDialog).text = protocolTipResp.agreebuttontext
        findViewById<TextView>(R.id.browseProtocolDialog).text = protocolTipResp.disagreebuttontext
        findViewById<TextView>(R.id.titleProtocolDialog).text = protocolTipResp.title
    }

    private fun setContentByNative() {
        val ytbProtocolLink = SpannableStringBuilder()
        ytbProtocolLink.append("《优题宝协议》")
        ytbProtocolLink.setSpan(
            object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Unlike the server path, the target address is looked up at tap time from a
                    // ProtocolCode.
                    GetLinkAddressUtils.getLinkAddress(activity, ProtocolCode.YTB_PROTOCOL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.main)
                    //去除默认的下划线
                    ds.isUnderlineText = false
                }
            }, 0, "《优题宝协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyLink = SpannableStringBuilder()
        privacyPolicyLink.append("《隐私政策》")
        privacyPolicyLink.setSpan(
            object : ClickableSpan() {

                override fun onClick(widget: View) {
                    GetLinkAddressUtils.getLinkAddress(activity, ProtocolCode.PRIVACY_PROTOCOL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.main)
                    //去除默认的下划线
                    ds.isUnderlineText = false
                }
            }, 0, "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.contentProtocolDialog).movementMethod =
            android.text.method.LinkMovementMethod.getInstance()

        // Assigning text first clears any partial content before the fixed sentence and the links
        // are appended.
        findViewById<TextView>(R.id.contentProtocolDialog).text = "欢迎你使用${
            activity.getString(R.string.app_name)
        }APP！\n我们非常重视你的个人信息和隐私保护，根据相关法律法规要求，在你使用我们产品前，请仔细阅读"
        findViewById<TextView>(R.id.contentProtocolDialog).append(ytbProtocolLink)
        findViewById<TextView>(R.id.contentProtocolDialog).append("及")
        findViewById<TextView>(R.id.contentProtocolDialog).append(privacyPolicyLink)
        findViewById<TextView>(R.id.contentProtocolDialog).append("相关条款。在你同意并接受后，将可以正常使用本产品为你提供的全部功能。\n")
    }

    override fun onClick(v: View) {
        // Dismissing first means every tap closes the dialog, whichever branch follows.
        dismiss()

        when (v.id) {
            R.id.agreeProtocolDialog -> {
                // Only the agree button stores the first-open flag; block is not called here.
                setFirstOpenAppProtocol(true)
            }
            R.id.browseProtocolDialog -> {
                // The browse button calls block and does not store the flag.
                block()
            }
        }
    }
}
