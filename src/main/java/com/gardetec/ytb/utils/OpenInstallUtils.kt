/*
 * Reads the install data recorded by the OpenInstall SDK and hands the caller a referrer id string
 * parsed from its JSON, delivered asynchronously through the block.
 */
package com.gardetec.ytb.utils

import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.gardetec.ytb.utils.json.GsonUtils

object OpenInstallUtils {

    fun getReferrerId(block: (referrerId: String) -> Unit) {
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                LogUtils.d("OpenInstall getInstall : installData = $appData")
                // Missing or empty "utbuid" in the install data falls back to "0"
                val referrerId = (appData.data.run {
                    if (isNotEmpty()) {
                        GsonUtils.GsonToMaps<Any>(this)
                    } else null
                }?.get("utbuid")?.let { if (it is Number) it.toLong().toString() else it.toString() } ?: "0").run { if (isEmpty()) "0" else this }
                block(referrerId)
            }
        })
    }

}
