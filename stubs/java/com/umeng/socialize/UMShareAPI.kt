/*
 * Stand-in for the share SDK's main object (not served by any registry). It is a plain stand-in, but
 * isInstall is real: it asks the PackageManager whether the platform's app is installed on the device.
 */
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.umeng.socialize.bean.SHARE_MEDIA

class UMShareAPI private constructor(private val context: Context) {

    fun isInstall(activity: Activity?, media: SHARE_MEDIA): Boolean =
        try {
            (activity ?: context).packageManager.getPackageInfo(media.appPackage, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    companion object {
        private var api: UMShareAPI? = null

        @JvmStatic
        fun get(context: Context?): UMShareAPI =
            api ?: UMShareAPI(context!!.applicationContext).also { api = it }
    }
}
