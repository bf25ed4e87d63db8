/*
 * Compares a server version response with the installed version code, offers an update dialog,
 * downloads the APK with a progress dialog and hands it to the system installer. showUpdateDialog
 * calls update on confirm. update streams the response body into a file under the external files
 * directory. installApk builds a view intent through configIntent once the download succeeds.
 * Dialog changes from the download callback are posted with runOnUiThread, and both failure paths
 * restart the whole download when the error action fires.
 */
package com.gardetec.ytb.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat

import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.data.repository.FileRepository
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.dialog.UpdateProgressDialog

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UpdateUtils {

    /**
     * 显示版本更新弹框
     * @param showToast 是否显示已是最新版本的提示
     */
    fun showUpdateDialog(activity: BaseActivity, versionResp: VersionResp, showToast: Boolean = false) {
        val recent = versionResp.recent_force_versioncode
        val latest = versionResp.versioncode
        // 当前应用的版本号
        val current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
        if (current < latest) {
            // Below the forced minimum, the dialog shows only the confirm button; e.g. current 5,
            // recent 7 and latest 9 give a forced single-button dialog, while current 8 offers the
            // normal choice.
            val forceUpdate = current < recent
            CommonAlertDialog.Builder(activity)
                .setTitle("升级提示")
                .setContent(versionResp.content)
                .setConfirmText("立即更新")
                .isSingleButton(forceUpdate)
                .setConfirmListener {
                    update(activity, versionResp.updateurl)
                }
                .build().show()
        } else {
            if (showToast) {
                ToastUtils.show("已是最新版本了~")
            }
        }
    }

    fun update(activity: BaseActivity, updateUrl: String) {
        // The path names the downloaded file itself, and each download overwrites it.
        val path = activity.getExternalFilesDir(null)?.absolutePath + "/ytb"
        val dialog = UpdateProgressDialog(activity)
        val buffer = ByteArray(1024)
        val apkFile = File(path)
        dialog.show()
        dialog.start()
        FileRepository().downloadFiles(updateUrl).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                activity.runOnUiThread {
                    dialog.error {
                        update(activity, updateUrl)
                    }
                }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val input = response.body()!!.byteStream()
                    val outStream = FileOutputStream(apkFile)
                    var hasReadLength: Long = 0 //累计已读大小

                    val contentLength = response.body()!!.contentLength()
                    var length = input.read(buffer)
                    while (length != -1) {
                        outStream.write(buffer, 0, length)
                        hasReadLength += length.toLong()
                        activity.runOnUiThread {
                            // Progress is a percentage of the reported length; e.g. 512000 of
                            // 2048000 bytes gives 25. An unknown length (-1 or 0) skips updates.
                            if (contentLength > 0) dialog.setProgress((hasReadLength * 100 / contentLength).toInt())
                        }
                        length = input.read(buffer)
                    }
                    // Only after the full stream is written does the dialog switch to success; its
                    // action launches installation.
                    activity.runOnUiThread {
                        dialog.success {
                            installApk(activity, apkFile)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        dialog.error {
                            ToastUtils.show(e.message ?: "")
                            update(activity, updateUrl)
                        }
                    }
                }
            }
        })
    }

    fun installApk(activity: BaseActivity, apkfile: File) {
        val intent = configIntent(activity, apkfile)
        // From Android 8.0 the app needs permission to install unknown-source packages; without it
        // the user is sent to the settings screen, and the install is not retried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0需要判断是否允许安装未知来源应用
            if (activity.packageManager.canRequestPackageInstalls()) {
                activity.startActivity(intent)
            } else {
                ToastUtils.show("请开启安装权限")
                activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
            }
        } else {
            activity.startActivity(intent)
        }
    }

    private fun configIntent(activity: BaseActivity, apkfile: File): Intent {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        // From Android 7.0 a FileProvider content URI is used, with authority package name plus
        // ".file_provider" and read permission granted to the installer; older versions use a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                activity.applicationContext,
                YTBApplication.instance.packageName + ".file_provider",
                apkfile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive")
        }
        return intent
    }
}
