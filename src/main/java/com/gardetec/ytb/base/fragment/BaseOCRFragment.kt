/*
 * Gets text from a camera shot and hands it to subclasses through resultOCR. startOCR first makes
 * sure the camera permission is held: if it is missing, an explanatory dialog is shown, and its
 * action asks for the permission. startCamera then opens the OCR CameraActivity with an output
 * file path and a "general" content type, under a private request code. onActivityResult matches
 * that code, runs OCRUtils.recGeneralBasic and passes on any non-empty string it returns.
 */
package com.gardetec.ytb.base.fragment

import android.app.Activity
import android.content.Intent
import com.baidu.ocr.ui.camera.CameraActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.utils.FileUtil
import com.gardetec.ytb.utils.OCRUtils
import com.gardetec.ytb.utils.PermissionDialogUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.utils.preferences.setPermissionCamera

/**
 * OCR Fragment基类
 *
 */
abstract class BaseOCRFragment : BaseFragment() {
    abstract fun resultOCR(result: String)

    protected fun startOCR() {
        val rxPermissions = RxPermissions(this)
        if (!rxPermissions.isGranted(android.Manifest.permission.CAMERA)) {
            mActivity?.apply {
                // This runs only while mActivity is set. If the fragment is not attached to a
                // BaseNativeActivity, nothing is shown and nothing is requested.
                PermissionDialogUtils.showTipsDialogPermissionCamera(this) {
                    val subscribe =
                        rxPermissions.request(android.Manifest.permission.CAMERA)
                            .subscribe { granted ->
                                if (granted) { // 用户已经同意该权限
                                    setPermissionCamera(true)
                                    // The permission flag is saved before the camera opens, both
                                    // here and in the already-granted branch.
                                    startCamera()
                                } else {
                                    PermissionDialogUtils.showDialogPermissionCamera(
                                        this
                                    )
                                }
                            }
                    if (subscribe.isDisposed) return@showTipsDialogPermissionCamera
                }
            }
        } else {
            setPermissionCamera(true)
            startCamera()
        }
    }

    fun startCamera() {
        val intent = Intent(mActivity, CameraActivity::class.java)
        intent.putExtra(
            "outputFilePath",
            FileUtil.getSaveFile(YTBApplication.instance).absolutePath
        )
        intent.putExtra("contentType", "general")
        // The same constant is checked in onActivityResult, so results coming back with any other
        // request code are ignored.
        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 识别成功回调，通用文字识别
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            OCRUtils.recGeneralBasic {
                // A recognition that returns an empty string does not reach resultOCR; the user
                // sees a retry toast instead.
                if (it.isEmpty()) {
                    ToastUtils.show("没有识别结果，请重试")
                } else {
                    resultOCR(it)
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_GENERAL_BASIC = 106
    }
}
