/*
 * Wraps the system ClipboardManager to write and read plain text. It also checks and requests a
 * background clipboard-read permission, but only on API 33 and up; on older versions the
 * permission counts as held.
 */
package com.jalrilio.duanju.other

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object ClipboardUtils {
    const val readClipboardPermission = "android.permission.READ_CLIPBOARD_IN_BACKGROUND"
    /**
     * Passed to requestPermissions, so the activity's onRequestPermissionsResult receives 1001 for
     * this request.
     */
    const val requestCode = 1001  // 定义 requestCode

    // 检查是否有后台读取剪贴板的权限
    fun hasBackgroundPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                readClipboardPermission
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // 低版本默认有权限
            true
        }
    }

    // 公开的复制方法
    fun copyToClipboard(context: Context, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "text" only describes the clip, and content becomes the clip's single item.
        val clip = ClipData.newPlainText("text", content)
        clipboard.setPrimaryClip(clip)
    }

    // 公开的权限请求方法
    fun requestClipboardPermission(activity: Activity) {
        // Asks only on API 33+ when the permission is not yet granted. The answer arrives later in
        // the activity's callback, so callers cannot read it when this returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasBackgroundPermission(activity)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(readClipboardPermission),
                requestCode
            )
        }
    }

    // 公开的读取剪贴板内容方法
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returns null when there is no clip, when the clip has zero items, or when any exception
        // occurs. Otherwise only the first item's text is read, and an item with no text also
        // yields null.
        if (!clipboard.hasPrimaryClip()) return null

        val clip = clipboard.primaryClip
        if ((clip?.itemCount ?: 0) == 0) return null

        return try {
            clip?.getItemAt(0)?.text?.toString()
        } catch (e: Exception) {
            null
        }
    }
}
