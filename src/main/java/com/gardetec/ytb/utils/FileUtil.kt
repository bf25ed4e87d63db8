package com.gardetec.ytb.utils

import android.content.Context

import java.io.File

/**
 * @Description: 文件工具
 */

object FileUtil {

    /**
     * 获取保存图片的文件
     */
    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")

}
