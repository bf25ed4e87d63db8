/*
 * Measures and empties the app's internal and external cache directories. Both public calls go
 * through cacheDirs, and a null context gives "0K" or does nothing.
 */
package com.gardetec.ytb.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object DataCleanUtils {

    /** Size of the internal and external cache dirs, formatted ("0K", "1.25MB" ...). */
    fun getTotalCacheSize(context: Context?): String {
        context ?: return formatSize(0.0)
        val size = cacheDirs(context).sumOf { folderSize(it) }
        return formatSize(size.toDouble())
    }

    fun clearAllCache(context: Context?) {
        context ?: return
        // Deletes each child but keeps the directories themselves; an unreadable directory gives a
        // null listFiles and is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0K"
        val mb = kb / 1024
        // E.g. 1,310,720 bytes: 1280 KB, then 1.25 MB, giving "1.25MB". Under 1024 bytes gives
        // "0K".
        if (mb < 1) return BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
    }
}
