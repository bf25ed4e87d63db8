/*
 * Stand-in for the install-attribution SDK's entry point (not served by any registry). It is a plain
 * stand-in: no attribution server exists, so every install looks like one with no channel and no data.
 * getInstall still answers, on the main thread, because the app runs code login and ordering inside the
 * adapter's onInstall.
 */
package com.fm.openinstall

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData

object OpenInstall {

    /** True when this process is the app's main process (its name is the package name). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val name = (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
            ?: (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }

    @JvmStatic
    fun init(context: Context) {}

    /** Answers with empty install data: no channel, no parameters. */
    @JvmStatic
    fun getInstall(adapter: AppInstallAdapter) {
        Handler(Looper.getMainLooper()).post { adapter.onInstall(AppData("", "")) }
    }
}
