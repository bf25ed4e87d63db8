/*
 * Stand-in for the share SDK's share request (not served by any registry). It is a plain stand-in: no
 * share platform or network is reached. share() writes what would be shared to the log and reports
 * through the callback on the main thread: onStart, then onResult for the platform.
 */
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.MediaObject

class ShareAction(activity: Activity) {
    private lateinit var platform: SHARE_MEDIA
    private var text: String? = null
    private var media: MediaObject? = null
    private var callback: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }

    fun withText(text: String): ShareAction = apply { this.text = text }

    fun withMedia(media: MediaObject): ShareAction = apply { this.media = media }

    fun setCallback(callback: UMShareListener): ShareAction = apply { this.callback = callback }

    fun share() {
        val platform = platform
        Log.i("ShareAction", "share to $platform: text=$text media=$media")
        Handler(Looper.getMainLooper()).post {
            callback?.onStart(platform)
            callback?.onResult(platform)
        }
    }
}
