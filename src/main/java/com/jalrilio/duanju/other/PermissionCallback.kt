/*
 * Abstract base callback for XXPermissions requests that handles denial; subclasses complete it.
 * onDenied picks one of three responses. A permanent denial gets a dialog that leads to the
 * settings page. A denial of background location alone gets its own toast. Anything else gets a
 * generic toast. The dialog text comes from describePermissions, which maps each permission to a
 * localized group name, drops repeated names while keeping first-seen order, and fills the joined
 * names into a format string.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.os.Build
import com.jalrilio.duanju.R
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.ui.dialog.MessageDialog
import com.hjq.base.BaseDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils

/**
 * 权限申请回调类
 * 用于处理权限申请过程中的成功和拒绝情况
 */
abstract class PermissionCallback : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // The permanent-denial branch is checked first, so a permanently denied background
        // location permission gets the dialog, not the background-location toast.
        if (never) {
            // 权限被永久拒绝，弹窗引导用户去设置界面开启
            showPermissionDialog(permissions)
            return
        }
        if (permissions.size == 1 && Permission.ACCESS_BACKGROUND_LOCATION == permissions[0]) {
            // 仅后台定位权限被拒绝
            ToastUtils.show(R.string.common_permission_fail_4)
            return
        }

        // 显示普通权限拒绝提示
        ToastUtils.show(R.string.common_permission_fail_1)
    }

    /**
     * 显示权限申请提示弹窗
     * 当用户选择“Don't ask me again”后显示
     */
    fun showPermissionDialog(permissions: List<String>) {
        // The dialog is anchored to the current top activity, not to a passed context. If there is
        // none, or it is finishing or destroyed, nothing is shown, because a dialog needs a live
        // window.
        val activity = ActivityManager.getInstance().topActivity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val dialog = MessageDialog.Builder(activity)
            .setTitle(R.string.common_permission_alert)
            .setMessage(describePermissions(activity, permissions))
            .setConfirm(R.string.common_permission_goto)
            .setCancel(null)
            .setCancelable(false)

        dialog.setListener(object : MessageDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) {
                // Opens the system settings page where the listed permissions can be granted.
                XXPermissions.startPermissionActivity(activity, permissions)
            }

            override fun onCancel(dialog: BaseDialog?) {}
        })

        dialog.show()
    }

    /**
     * 描述权限申请被拒绝的原因
     */
    fun describePermissions(context: Context, permissions: List<String>): String {
        // An empty list gets the generic failure text.
        if (permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2)
        }

        val permissionList = mutableListOf<String>()
        for (permission in permissions) {
            val permissionDescription = when (permission) {
                Permission.READ_CALENDAR, Permission.WRITE_CALENDAR ->
                    context.getString(R.string.common_permission_calendar)

                Permission.READ_CALL_LOG, Permission.WRITE_CALL_LOG, Permission.PROCESS_OUTGOING_CALLS ->
                    // Android 10 及以上单独描述为通话记录权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.getString(R.string.common_permission_call_log)
                    } else {
                        context.getString(R.string.common_permission_phone)
                    }

                Permission.CAMERA ->
                    context.getString(R.string.common_permission_camera)

                Permission.GET_ACCOUNTS, Permission.READ_CONTACTS, Permission.WRITE_CONTACTS ->
                    context.getString(R.string.common_permission_contacts)

                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION ->
                    if (permissions.contains(Permission.ACCESS_FINE_LOCATION) || permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                        context.getString(R.string.common_permission_location)
                    } else {
                        context.getString(R.string.common_permission_location_background)
                    }

                Permission.RECORD_AUDIO ->
                    context.getString(R.string.common_permission_microphone)

                Permission.READ_PHONE_NUMBERS, Permission.READ_PHONE_STATE,
                Permission.CALL_PHONE, Permission.ADD_VOICEMAIL,
                Permission.USE_SIP, Permission.ANSWER_PHONE_CALLS ->
                    context.getString(R.string.common_permission_phone)

                Permission.BODY_SENSORS ->
                    context.getString(R.string.common_permission_sensors)

                Permission.ACTIVITY_RECOGNITION ->
                    context.getString(R.string.common_permission_activity_recognition)

                Permission.SEND_SMS, Permission.RECEIVE_SMS,
                Permission.READ_SMS, Permission.RECEIVE_WAP_PUSH,
                Permission.RECEIVE_MMS -> context.getString(R.string.common_permission_sms)

                Permission.NOTIFICATION_SERVICE ->
                    context.getString(R.string.common_permission_notification)

                Permission.SYSTEM_ALERT_WINDOW ->
                    context.getString(R.string.common_permission_window)

                Permission.WRITE_SETTINGS ->
                    context.getString(R.string.common_permission_setting)

                else -> null
            }

            // Several permissions share one description. For example, [CAMERA, READ_CONTACTS,
            // WRITE_CONTACTS] yields [camera, contacts]. Permissions that map to null are skipped.
            if (permissionDescription != null && !permissionList.contains(permissionDescription)) {
                permissionList.add(permissionDescription)
            }
        }

        if (permissionList.isNotEmpty()) {
            val builder = StringBuilder()
            for (permissionDescription in permissionList) {
                if (builder.isEmpty()) {
                    builder.append(permissionDescription)
                    continue
                }
                // Names are joined with the Chinese enumeration comma, with no separator before
                // the first.
                builder.append("、").append(permissionDescription)
            }
            // A trailing space is appended before formatting. For example, camera and contacts
            // become "camera、contacts " inside the fail_3 template.
            return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString())
        }

        // Reached when every permission fell into the else branch, so there was nothing to name.
        return context.getString(R.string.common_permission_fail_2)
    }
}
