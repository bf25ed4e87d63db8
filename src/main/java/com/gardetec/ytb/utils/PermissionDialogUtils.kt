/*
 * Shows two kinds of permission dialog built with CommonAlertDialog, with the app name taken from
 * resources. The showDialogPermission group tells the user how to allow the storage, camera,
 * microphone or phone permission in system settings, and its confirm button opens this app's
 * details page. The showTipsDialog group explains why a permission is needed. When the matching
 * preference flag is false it shows the explanation and runs the block only on confirm; otherwise
 * it runs the block at once. The flags are only read here.
 */
package com.gardetec.ytb.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.gardetec.ytb.R
import com.gardetec.ytb.utils.preferences.permissionAudio
import com.gardetec.ytb.utils.preferences.permissionCamera
import com.gardetec.ytb.utils.preferences.permissionReadPhoneState
import com.gardetec.ytb.utils.preferences.permissionStorage
import com.gardetec.ytb.weight.dialog.CommonAlertDialog

object PermissionDialogUtils {
    fun showDialogPermissionStorage(context: Context) {
        showDialogPermission(
            context,
            "请前往设置->应用管理->${context.resources.getString(R.string.app_name)}->权限管理->允许存储权限"
        )
    }

    fun showDialogPermissionCamera(context: Context) {
        showDialogPermission(
            context,
            "请前往设置->应用管理->${context.resources.getString(R.string.app_name)}->权限管理->允许相机权限"
        )
    }
    fun showDialogPermissionAudio(context: Context) {
        showDialogPermission(
            context,
            "请前往设置->应用管理->${context.resources.getString(R.string.app_name)}->权限管理->允许麦克风权限"
        )
    }
    fun showDialogPermissionReadPhoneState(context: Context) {
        showDialogPermission(
            context,
            "请前往设置->应用管理->${context.resources.getString(R.string.app_name)}->权限管理->允许电话权限"
        )
    }

    /**
     * Shared body of the four settings-redirect dialogs; msg is the only thing that differs
     * between them.
     */
    private fun showDialogPermission(context: Context, msg: String) {
        CommonAlertDialog.Builder(context)
            .setTitle("权限提示")
            .setContent(msg)
            .setConfirmText("前往")
            .setConfirmListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a URI of the form package:<packageName>, which
                // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's own page rather than
                // a general list.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            .build()
            .show()
    }

    fun showTipsDialogPermissionStorage(context: Context, block: () -> Unit) {
        // When the flag is already true, no dialog appears and block runs synchronously within
        // this call, so callers must not assume a dialog step happened.
        if (!permissionStorage) {
            showTipsDialogPermission(
                context,
                "本 APP 将使用\"存储\"权限",
                "为了正常使用图像搜索、下载等服务，请允许${context.resources.getString(R.string.app_name)} APP 使用存储权限。你可以通过系统“设置”进行权限的管理。",
                block
            )
        } else block()
    }
    fun showTipsDialogPermissionCamera(context: Context, block: () -> Unit) {
        if (!permissionCamera) {
            showTipsDialogPermission(
                context,
                "本 APP 将使用\"相机\"权限",
                "为了正常使用拍照搜索等服务，请允许${context.resources.getString(R.string.app_name)} APP 使用相机权限。你可以通过系统“设置”进行权限的管理。",
                block
            )
        } else block()
    }
    fun showTipsDialogPermissionAudio(context: Context, block: () -> Unit) {
        if (!permissionAudio) {
            showTipsDialogPermission(
                context,
                "本 APP 将使用\"麦克风\"权限",
                "为了正常使用语音搜索、语音输入等服务，请允许${context.resources.getString(R.string.app_name)} APP 使用麦克风权限。你可以通过系统“设置”进行权限的管理。",
                block
            )
        } else block()
    }
    fun showTipsDialogPermissionReadPhoneState(context: Context, block: () -> Unit) {
        if (!permissionReadPhoneState) {
            showTipsDialogPermission(
                context,
                "本 APP 将使用\"电话\"权限",
                "为了正常使用读取本机号码等服务，请允许${context.resources.getString(R.string.app_name)} APP 使用电话权限。你可以通过系统“设置”进行权限的管理。",
                block
            )
        } else block()
    }

    /**
     * block is passed only as the confirm listener, so no other path in this method runs it.
     */
    private fun showTipsDialogPermission(
        context: Context,
        title: String,
        msg: String,
        block: () -> Unit
    ) {
        CommonAlertDialog.Builder(context)
            .setTitle(title)
            .setContent(msg)
            .setConfirmListener(block)
            .build()
            .show()
    }

}
