/*
 * Builds and launches shares of text, an image or a web link to a chosen social platform through
 * the Umeng ShareAction API. Each method wraps its content in a media object, binds the target
 * platform and the shared listener, then calls share(). The outcome is reported to the user as a
 * toast.
 */
package com.gardetec.ytb.utils

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object UMShareUtils {

    /**
     * One listener instance serves every share; success, cancel and error each map to a fixed
     * toast, while start does nothing.
     */
    private val umShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.show("分享成功")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.show("取消分享")
        }

        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.show("分享失败")
        }
    }

    fun shareText(activity: BaseActivity, type: SHARE_MEDIA, text: String) {
        val shareAction = ShareAction(activity)
            .setPlatform(type)
            .withText(text)
            .setCallback(umShareListener)
        shareAction.share()
    }

    fun shareImage(activity: BaseActivity, type: SHARE_MEDIA, imageUrl: String) {
        val imgThumb = UMImage(activity, imageUrl)
        // The image is set as its own thumbnail, so the same URL serves both the preview and the
        // full picture.
        imgThumb.setThumb(imgThumb)

        val shareAction = ShareAction(activity)
            .setPlatform(type)
            .withMedia(imgThumb)
            .setCallback(umShareListener)
        shareAction.share()
    }

    fun shareLink(activity: BaseActivity, type: SHARE_MEDIA, title: String, content: String, url: String) {
        val web = UMWeb(url)
        val icon = UMImage(activity, R.mipmap.ic_launcher)
        web.title = title
        web.setThumb(icon)  //缩略图
        web.description = content

        val shareAction = ShareAction(activity)
            .setPlatform(type)
            .withMedia(web)
            .setCallback(umShareListener)
        shareAction.share()
    }
}
