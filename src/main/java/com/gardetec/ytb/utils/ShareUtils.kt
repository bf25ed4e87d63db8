/*
 * Builds share dialogs with different action button lists for ShareDialog. Three of the four entry
 * points first call getShareAddress, which shows a loading dialog, requests the share address on
 * the main dispatcher and hands the returned Share to a callback that builds and shows the dialog.
 * If that request fails, the user only sees a toast and no dialog opens. The poster variant makes
 * no request and shows the dialog at once, with a Share that carries only the image URL.
 */
package com.gardetec.ytb.utils

import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.BaseResp
import com.gardetec.ytb.data.bean.personal.Share
import com.gardetec.ytb.data.bean.share.ShareBean
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RetrofitUtil
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.weight.dialog.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ShareUtils {

    /**选择是否分享*/
    fun showAskShareDialog(activity: BaseActivity, isCollection: Boolean, block: () -> Unit) {
        val list: MutableList<ShareBean.ShareEnum> = mutableListOf()
        list.add(ShareBean.ShareEnum.BACK_HOME)
        list.add(ShareBean.ShareEnum.CUSTOMER_SERVICE)
        // Exactly one of COLLECT or CANCEL_COLLECT is added as the third button, chosen by
        // isCollection.
        if (isCollection)
            list.add(ShareBean.ShareEnum.COLLECT)
        else
            list.add(ShareBean.ShareEnum.CANCEL_COLLECT)
        getShareAddress(activity) {
            // Only this variant passes block to the dialog, and the dialog is built only after the
            // address request succeeds.
            val shareDialog = ShareDialog(activity, ShareBean(it, 3, list), block)
            shareDialog.show()
        }
    }

    /**分享*/
    fun showShareDialog(activity: BaseActivity) {
        val list: MutableList<ShareBean.ShareEnum> = mutableListOf()
        list.add(ShareBean.ShareEnum.GENERATE_POSTER)
        list.add(ShareBean.ShareEnum.COPY_LINK)
        list.add(ShareBean.ShareEnum.WE_CHAT)
        list.add(ShareBean.ShareEnum.SHARE_CIRCLE)
        getShareAddress(activity) {
            // The list has the same four buttons as showShareDialogWithBack without BACK_HOME and
            // CUSTOMER_SERVICE, and this call also passes a trailing true.
            val shareDialog = ShareDialog(activity, ShareBean(it, 4, list, true))
            shareDialog.show()
        }
    }

    /*分享，带返回首页按钮，及客服*/
    fun showShareDialogWithBack(activity: BaseActivity) {
        val list: MutableList<ShareBean.ShareEnum> = mutableListOf()
        list.add(ShareBean.ShareEnum.GENERATE_POSTER)
        list.add(ShareBean.ShareEnum.COPY_LINK)
        list.add(ShareBean.ShareEnum.WE_CHAT)
        list.add(ShareBean.ShareEnum.SHARE_CIRCLE)
        list.add(ShareBean.ShareEnum.BACK_HOME)
        list.add(ShareBean.ShareEnum.CUSTOMER_SERVICE)
        getShareAddress(activity) {
            val shareDialog = ShareDialog(activity, ShareBean(it, 4, list))
            shareDialog.show()
        }
    }

    /**海报分享*/
    fun showPosterShareDialog(activity: BaseActivity, imgUrl: String) {
        val list: MutableList<ShareBean.ShareEnum> = mutableListOf()
        list.add(ShareBean.ShareEnum.SAVE_PHOTO)
        list.add(ShareBean.ShareEnum.WE_CHAT)
        list.add(ShareBean.ShareEnum.SHARE_CIRCLE)

        // Every field is an empty string or 0 except the last one, which holds imgUrl.
        val share = Share("", "", "", "", 0, imgUrl)
        val bean = ShareBean(share, 3, list, false, ShareBean.ShareType.IMAGE)
        val shareDialog = ShareDialog(activity, bean)
        shareDialog.show()
    }

    /**获取分享地址*/
    private fun getShareAddress(activity: BaseActivity, block: (Share) -> Unit) {

        // The token is signed over the same "8" and userId values that go into the map, so
        // changing either one means changing it in both places.
        val map = RpcHelper.genTemplateParam()
        val userId = UserStore.userId.toString()
        map["Id"] = "8"
        map["userId"] = userId
        map["token"] = RpcHelper.getMd5Sign("8", userId)
        LoadingDialogUtils.show(activity)
        // Runs on Main so that block can create and show the dialog directly. The loading dialog
        // is dismissed after apiData returns or fails, and before block runs.
        GlobalScope.launch(Dispatchers.Main) {
            val data: Share = try {
                val resp: BaseResp<Share> = RetrofitUtil.createService()
                    .getShareAddress(map)
                // Errors thrown by the service call or by apiData are caught below.
                resp.apiData()
            } catch (e: Exception) {
                LoadingDialogUtils.dismiss()
                // The toast is shown only when the exception has a message, and return@launch
                // skips block, so no dialog appears.
                e.message?.let { ToastUtils.show(it) }
                return@launch
            }
            LoadingDialogUtils.dismiss()
            block(data)
        }
    }
}
