/*
 * Shows a full-screen share dialog that lays out the actions listed in a ShareBean as a grid and
 * runs the one the user taps. The actions are going home, opening a customer-service or partner
 * link, calling the caller's callback for collect or uncollect, opening the poster screen, copying
 * text, sharing to WeChat, or saving an image after a storage-permission check. onCreate builds
 * the views and the click handling, and shareByWx uses the bean's shareType to choose text, image
 * or link sharing. Each item click dismisses the dialog before acting, and the cancel text and the
 * blank area also dismiss it.
 */
package com.gardetec.ytb.weight.dialog

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.bean.share.ShareBean
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.poster.PosterActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.PermissionDialogUtils
import com.gardetec.ytb.utils.PhoneUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.utils.UMShareUtils
import com.gardetec.ytb.utils.imageload.ImageLoader
import com.gardetec.ytb.utils.preferences.setPermissionStorage
import com.gardetec.ytb.weight.dialog.adapter.ShareDialogAdapter
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * block runs for both COLLECT and CANCEL_COLLECT and gets no argument, so the callback alone
 * cannot tell which of the two was tapped.
 */
class ShareDialog(
    val activity: BaseActivity,
    private val shareBean: ShareBean,
    val block: (() -> Unit)? = null
) : Dialog(activity, R.style.NormalDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.share_dialog)

        findViewById<TextView>(R.id.shareTitleTv).visibility = if (shareBean.showTitle) View.VISIBLE else View.GONE

        // The column count comes from shareBean.itemNum; for example, itemNum 4 with 6 items gives
        // a full first row and a second row of two.
        findViewById<RecyclerView>(R.id.shareRecycler).layoutManager =
            GridLayoutManager(activity, shareBean.itemNum)
        val shareAdapter = ShareDialogAdapter(shareBean.itemList).apply {

            setOnItemClickListener { _, _, position ->

                dismiss()

                // The click position is looked up in the same itemList that was given to the
                // adapter, so the two line up only while that list is left unchanged during the
                // dialog's life.
                when (shareBean.itemList[position]) {

                    ShareBean.ShareEnum.BACK_HOME -> {
                        MainActivity.actionStart(activity, 0)
                    }
                    ShareBean.ShareEnum.CUSTOMER_SERVICE -> {
                        GetLinkAddressUtils.getLinkAddress(activity, ProtocolCode.CUSTOMER_SERVICE)
                    }
                    ShareBean.ShareEnum.COLLECT -> {
                        block?.invoke()
                    }
                    ShareBean.ShareEnum.CANCEL_COLLECT -> {
                        block?.invoke()
                    }

                    ShareBean.ShareEnum.GENERATE_POSTER -> {

                        // Users who are not partners get the open-partner link page instead of the
                        // poster screen.
                        if (!UserStore.isPartner()) {
                            GetLinkAddressUtils.getLinkAddress(activity, ProtocolCode.OPEN_PARTNER)
                        } else {
                            activity.startActivity(Intent(activity, PosterActivity::class.java))
                        }
                    }

                    ShareBean.ShareEnum.COPY_LINK -> {

                        // Content and URL are joined with no separator, and a null part counts as
                        // empty; for example, content "Join " with a null url copies just "Join ".
                        PhoneUtils.copy2Clipboard(
                            (shareBean.share.content ?: "") + (shareBean.share.url ?: "")
                        )
                        ToastUtils.show(activity.getString(R.string.partner_linked_is_copy_go_to_stick))

                    }

                    ShareBean.ShareEnum.WE_CHAT -> {
                        shareByWx(SHARE_MEDIA.WEIXIN)
                    }

                    ShareBean.ShareEnum.SHARE_CIRCLE -> {
                        shareByWx(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }

                    ShareBean.ShareEnum.SAVE_PHOTO -> {
                        // 动态权限
                        val rxPermissions = RxPermissions(activity)
                        // When the permission is already granted, the code skips this block and
                        // saves directly. Otherwise an explanation dialog appears first, and the
                        // system request starts only from that dialog's callback.
                        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionDialogUtils.showTipsDialogPermissionStorage(
                                activity
                            ) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe {
                                        if (it) {
                                            setPermissionStorage(true)
                                            ImageLoader.loadImage(activity, shareBean.share.url ?: "")
                                        } else {
                                            PermissionDialogUtils.showDialogPermissionStorage(activity)
                                        }
                                    }
                            }
                            // Leaving the click lambda here keeps the direct save below from
                            // running before the user has answered the permission request.
                            return@setOnItemClickListener
                        }

                        // The stored storage flag is set to true on every direct save, as well as
                        // after a granted request above.
                        setPermissionStorage(true)
                        ImageLoader.loadImage(activity, shareBean.share.url ?: "")
                    }

                }
            }
        }

        findViewById<RecyclerView>(R.id.shareRecycler).adapter = shareAdapter

        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        // 点击空白区域消失
        findViewById<View>(R.id.clickDismiss).setOnClickListener {
            dismiss()
        }


        // Both window dimensions are set to match the parent, and the attributes are assigned back
        // so the window applies the new size.
        window?.attributes?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = it
        }
    }

    private fun shareByWx(shareMedia: SHARE_MEDIA) {
        // 如果检测到没有安装微信,进行提示
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(activity.getString(R.string.you_have_not_we_chat))
            return
        }

        // shareType decides which fields are sent, and null fields become empty strings. TEXT
        // sends only content, IMAGE uses url as the image source, and LINK sends title, content
        // and url.
        when (shareBean.shareType) {

            ShareBean.ShareType.TEXT -> {
                UMShareUtils.shareText(activity, shareMedia, shareBean.share.content ?: "")
            }

            ShareBean.ShareType.IMAGE -> {
                UMShareUtils.shareImage(activity, shareMedia, shareBean.share.url ?: "")
            }

            ShareBean.ShareType.LINK -> {
                UMShareUtils.shareLink(
                    activity,
                    shareMedia,
                    shareBean.share.title ?: "",
                    shareBean.share.content ?: "",
                    shareBean.share.url ?: ""
                )
            }

        }

    }


}
