/*
 * Reports and clears the app's cache. getCacheSize sums the internal cache directory and, when
 * external storage is mounted, the external one, then formats the byte count. clear empties the
 * same directories but keeps the directories themselves.
 */
package com.jalrilio.duanju.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 *    desc   : 应用缓存管理（内部与外部缓存目录的大小统计与清理）
 */
object CacheDataManager {

    /**
     * 缓存大小，例如 "0KB"、"1.25MB"
     */
    fun getCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size.toDouble())
    }

    /**
     * 清除缓存目录里的全部文件（目录本身保留）
     */
    fun clear(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        // A null directory or a null listing is skipped silently. Each child, file or folder, is
        // deleted recursively.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Recursive byte total: a null or missing path counts 0 and a plain file counts its length.
     */
    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) {
            return 0
        }
        if (!file.isDirectory) {
            return file.length()
        }
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /**
     * 字节数格式化为 KB / MB / GB / TB（保留两位小数）
     */
    private fun getFormatSize(size: Double): String {
        // Example: 1,572,864 bytes gives 1536 KB, then 1.5 MB, which is below 1024, so the result
        // is "1.50MB". Anything under 1024 bytes prints "0KB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0KB"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return format(kiloByte) + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return format(megaByte) + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return format(gigaByte) + "GB"
        }
        return format(teraBytes) + "TB"
    }

    private fun format(value: Double): String {
        // Rounds half-up to two decimal places. toPlainString avoids exponent notation and keeps
        // trailing zeros, as in "1.50".
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
