/*
 * Decides whether to show the notification-permission dialog, and remembers in SPUtils storage
 * when the dialog last appeared. showPopupIfNeeded runs shouldShowPopup. That check returns false
 * when notifications are already enabled and true when no time was ever saved. Otherwise it
 * returns true only when at least two local calendar days have passed. showNotificationPopup saves
 * the current time before showing the dialog, which starts the next waiting period. Through
 * pendingShow a caller can defer a request: checkAndShowPendingPopup clears the flag and then runs
 * the same check.
 */
package com.jalrilio.duanju.other

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.ui.dialog.NotificationPermissionDialog
import java.util.TimeZone

/**
 * 通知弹窗管理器
 * 控制通知权限弹窗的显示逻辑
 */
object NotificationPopupManager {

    const val KEY_LAST_POPUP_TIME = "key_last_notification_popup_time"

    /**
     * Nothing in this object sets the flag to true. checkAndShowPendingPopup clears it before
     * checking, so each time it is set leads to at most one check.
     */
    var pendingShow = false

    fun checkAndShowPendingPopup(context: Context) {
        MLog.logInfo("checkAndShowPendingPopup pendingShow:$pendingShow")
        if (pendingShow) {
            pendingShow = false
            showPopupIfNeeded(context)
        }
    }

    /**
     * 检查是否需要显示通知权限弹窗
     * @param context 上下文
     * @return true 表示需要显示，false 表示不需要显示
     */
    fun shouldShowPopup(context: Context): Boolean {
        // 检查通知权限是否已开启
        if (isNotificationEnabled(context)) {
            return false // 已开启权限，不需要显示
        }

        // 检查上次弹出时间
        val spUtils = SPUtils.getInstance()
        val lastPopupTime = spUtils.getLong(KEY_LAST_POPUP_TIME, 0L)

        val currentTime = System.currentTimeMillis()

        // 如果从未弹出过，直接显示
        if (lastPopupTime == 0L) {
            return true
        }

        // 计算本地自然日期
        val timeZone = TimeZone.getDefault()
        // rawOffset is the zone's standard offset without daylight saving, so day boundaries are
        // counted in standard local time.
        val offset = timeZone.rawOffset.toLong()
        
        // 转换为本地时间戳，再除以一天的毫秒数，获得自然日序号
        val lastLocalDay = (lastPopupTime + offset) / (24 * 60 * 60 * 1000)
        val currentLocalDay = (currentTime + offset) / (24 * 60 * 60 * 1000)
        
        // The difference is counted in calendar days, not elapsed hours. In UTC+8, a popup at
        // 23:00 on day N and a check at 00:30 on day N+2 gives 2, so the dialog shows after only
        // 25.5 hours. A check at 23:59 on day N+1 gives 1, so it does not.
        val daysDiff = currentLocalDay - lastLocalDay

        // 如果间隔两天及以上，则显示弹窗
        return daysDiff >= 2
    }

    /**
     * 检查通知权限是否已开启
     * @param context 上下文
     * @return true 表示已开启，false 表示未开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * 显示通知弹窗
     * @param context 上下文
     */
    private fun showNotificationPopup(context: Context) {
        // 更新最后弹出时间
        val spUtils = SPUtils.getInstance()
        // The time is saved before the dialog is shown, so the next check is suppressed even if
        // the dialog is dismissed at once. With false as the third argument, SPUtils writes
        // asynchronously.
        spUtils.put(KEY_LAST_POPUP_TIME, System.currentTimeMillis(), false)

        // 显示通知权限弹窗
        NotificationPermissionDialog(context).show()
    }

    /**
     * 检查并显示通知权限弹窗（如果需要）
     * @param context 上下文
     */
    fun showPopupIfNeeded(context: Context) {
        if (shouldShowPopup(context)) {
            showNotificationPopup(context)
        }
    }
}
