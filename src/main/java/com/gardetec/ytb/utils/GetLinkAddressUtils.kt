/*
 * Fetches a link or text for a ProtocolCode from the server and acts on it by code: it opens a QQ
 * chat, opens a web page, or hands the text to a callback. getLinkAddress shows the shared loading
 * dialog, builds the request params and runs the request in a coroutine; success and error then
 * route by code, and the dialog is dismissed on both paths.
 */
package com.gardetec.ytb.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.bean.personal.Protocol
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.http.RetrofitUtil
import com.gardetec.ytb.ui.web.CommonWebActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GetLinkAddressUtils {

    fun getLinkAddress(activity: BaseActivity, protocolCode: ProtocolCode,
                       block: ((Boolean, String) -> Unit)? = null) {
        LoadingDialogUtils.show(activity)
        // The request id and its token are both computed from the same code() value.
        val map = RpcHelper.genTemplateParam().also {
            val code = protocolCode.code()
            it["Id"] = code
            it["token"] = RpcHelper.getMd5Sign(code)
        }
        // The main dispatcher lets success start activities and show toasts directly from the
        // coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp = RetrofitUtil.createService().getLinkAddress(map)
                val protocol: Protocol = resp.apiData()
                success(activity, protocol, protocolCode, block)
                LoadingDialogUtils.dismiss()
            } catch (e: Exception) {
                error(e.message ?: "", protocolCode)
                block?.invoke(false, "")
                LoadingDialogUtils.dismiss()
            }
        }
    }

    private fun success(activity: BaseActivity, protocol: Protocol,
                        protocolCode: ProtocolCode, block: ((Boolean, String) -> Unit)?) {
        val url = protocol.url ?: ""
        // A code outside these three groups does nothing and leaves the callback uncalled.
        when (protocolCode) {
            // For contact codes, the returned url is used as the QQ number for a type 1 chat.
            ProtocolCode.CONTACT_TEACHER, ProtocolCode.CUSTOMER_SERVICE -> startQQ(activity, 1, url)
            ProtocolCode.YTB_PROTOCOL, ProtocolCode.PRIVACY_PROTOCOL, ProtocolCode.VIP_PROTOCOL,
            ProtocolCode.YTB_PARTNER_PROTOCOL,ProtocolCode.OPEN_PARTNER ->
                CommonWebActivity.actionStart(activity, protocol.name ?: "", url)
            // These codes carry text rather than a link, so it goes to the callback with true;
            // missing content becomes an empty string.
            ProtocolCode.YTB_ABOUT, ProtocolCode.YTB_NOT_AGREE,
            ProtocolCode.TIP_LATER_SETTLE, ProtocolCode.TIP_EARNING_MANAGE,
            ProtocolCode.TIP_EARNING_APPLY -> block?.invoke(true, protocol.content ?: "")

        }
    }

    /**
     * Toasts only for codes that would have opened QQ or a page; the text-only codes stay silent
     * and rely on the callback's false.
     */
    private fun error(errorMessage: String, protocolCode: ProtocolCode) {
        when (protocolCode) {
            ProtocolCode.CONTACT_TEACHER, ProtocolCode.CUSTOMER_SERVICE,
            ProtocolCode.YTB_PROTOCOL, ProtocolCode.PRIVACY_PROTOCOL,
            ProtocolCode.VIP_PROTOCOL, ProtocolCode.YTB_PARTNER_PROTOCOL ,
            ProtocolCode.OPEN_PARTNER-> ToastUtils.show(errorMessage)
            else -> {
            }
        }
    }
    //判断qq包名
    private const val QQFULL = "com.tencent.mobileqq" //qq完整包
    private const val QQLite = "com.tencent.qqlite" //qq轻量包
    private const val QQ_TIM = "com.tencent.tim" //qq TIM版

    /**
     * Scans installed packages for any of the three QQ package names, ignoring case, and stops at
     * the first match.
     */
    private fun isQQInstalled(): Boolean {
        var isInstalled = false
        val manager = YTBApplication.instance.packageManager
        var packageList = manager.getInstalledPackages(0)
        // 获取手机中已安装的全部软件包信息,通过遍历可获取每个软件依次的信息
        for (i in packageList.indices) {
            val pn = packageList[i].packageName
            if (pn.equals(QQFULL, ignoreCase = true) || pn.equals(QQLite, ignoreCase = true)
                    || pn.equals(QQ_TIM, ignoreCase = true)) {
                isInstalled = true //如果存在就将isInstalledqq变量的值改为true
                break
            }
        }
        return isInstalled
    }
    /**
     * @param type:1：单聊，2：个人资料，3：群组
     * @param qqNum:QQ的号码
     */
    private fun startQQ(mContext: Context, type: Int, qqNum: String) {
        //先检查用户是否安装了QQ？
        if (!isQQInstalled()) {
            ToastUtils.show("你还未安装QQ，请先安装")
        } else {
            var url: String? = null
            // Only type 1 is used in this code; qqNum fills the uin field of each scheme.
            when (type) {
                1 -> url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum" // 跳转到单聊页面，呼起qq
                2 -> url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qqNum&card_type=person&source=qrcode" // 呼起qq的个人资料
                3 -> url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qqNum&card_type=group&source=qrcode" // 呼起QQ群组或者讨论组
            }
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

    }
}
