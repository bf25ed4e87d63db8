/*
 * Saves a bitmap as a JPEG in a ytb folder on external storage, then inserts it into the system
 * gallery and asks the media scanner to index the file. Results are shown as toasts through
 * runOnUiThread, so it can be called off the main thread.
 */
package com.gardetec.ytb.utils

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    fun saveImageToGallery(activity: Activity, bmp: Bitmap) {
        // 首先保存图片
        val appDir = File(Environment.getExternalStorageDirectory(), "ytb")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // A millisecond timestamp name keeps successive saves from overwriting each other.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(appDir, fileName)
        try {
            FileOutputStream(imageFile).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            activity.runOnUiThread { ToastUtils.show("保存失败") }
            return
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(activity.contentResolver,
                    imageFile.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // 最后通知图库更新
        MediaScannerConnection.scanFile(activity, arrayOf(imageFile.absolutePath), null, null)
        LogUtils.i(Thread.currentThread().name)
        activity.runOnUiThread { ToastUtils.show("保存成功") }
    }

}
