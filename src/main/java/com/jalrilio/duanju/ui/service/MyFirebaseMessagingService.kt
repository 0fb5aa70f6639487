/*
 * Receives Firebase Cloud Messaging callbacks: when a message carries a notification body, it
 * posts a system notification that opens SplashActivity with the message's data entries as extras.
 * When the token is refreshed, it uploads the new token unless it equals the one saved under
 * "device_token". A counter kept in SharedPreferences under "request_code" serves as both the
 * PendingIntent request code and the notification ID, so recent notifications don't replace one
 * another. An optional image URL is downloaded while the notification is built and shown as a big
 * picture.
 */
package com.jalrilio.duanju.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.UserUserApi
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle

import java.net.HttpURLConnection
import java.net.URL

/**
 * 文件：  MyFirebaseMessagingService
 * 包： com.jalrilio.duanju.ui.service
 */

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val TAG = "FirebaseApp"
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MLog.debugTagged(TAG, "From: ${remoteMessage.from}")

        // A data-only payload is just logged and passed to handleNow; whether a notification
        // appears depends only on the notification block below.
        if (remoteMessage.data.isNotEmpty()) {
            MLog.logWithLevel(Log.VERBOSE, TAG, "Message data payload: ${remoteMessage.data}")
            handleNow()
        }
        remoteMessage.notification?.let {
            MLog.logWithLevel(Log.VERBOSE, TAG, "Message Notification Body: ${it.body}")
            val imageURL = it.imageUrl?.toString()  // 获取图片URL
            // A notification with no body posts nothing, even if it has an image or data.
            it.body?.let { msg ->
                val text = msg
                MLog.logWithLevel(Log.VERBOSE, TAG, "==========>>>> $text")
                // The data map goes along so that the tap intent can carry it as extras.
                showNotification(text,remoteMessage.data,imageURL)
            }
        }
    }

    override fun onNewToken(token: String) {
        MLog.debugTagged(TAG, "Refreshed token: $token")
        // Runs the same upload check as any other call, so a token that was already saved is not
        // sent again.
        sendRegistrationTokenToServer2(token)
    }

    fun handleNow() {
        MLog.debugTagged(TAG,"Short lived task is done.")
    }

    fun sendRegistrationTokenToServer2(token: String?) {
        MLog.debugTagged(TAG, "sendRegistrationTokenToServer($token)")
        token?.let { it ->
                // 仅在令牌与已保存的不同时上传
                if (!SPUtils.getInstance().getString("device_token").equals(it)) {
                    val api: UserUserApi = UserUserApi().setParams(it)
                    EasyHttp.post(ApplicationLifecycle.getInstance()).api(api)
                        .request(TokenUploadCallback(it))
                }
        }
    }

    // 在专门的方法中处理显示通知
    fun showNotification(body: String, data: Map<String, String>, imageURL: String?) {
        // Stored 5 becomes 6; stored 1000 becomes 1001; stored 1001 wraps to 1. The values
        // therefore cycle through 1..1001, and an old notification with the same ID is replaced
        // after a full cycle.
        var requestCode = SPUtils.getInstance().getInt("request_code", 0)

// 如果requestCode超过1000，则重置为1
        if (requestCode > 1000) {
            requestCode = 1
            // With false, SPUtils saves asynchronously (apply) rather than with a blocking commit.
            SPUtils.getInstance().put("request_code", requestCode, false) // 重置requestCode的值并保存到SharedPreferences
        } else {
            requestCode++ // 对requestCode自增
            SPUtils.getInstance().put("request_code", requestCode, false) // 保存自增后的requestCode到SharedPreferences
        }
MLog.logDebug("============>>> requestCode $requestCode")
        // 创建Intent以启动应用程序的主活动
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // 添加数据到Intent

        val payload = Bundle().apply {
            // Every data entry is copied as a string extra; push_id and data_type are read back
            // from this bundle for stats.
            data.forEach { (key, value) ->
                putString(key, value)
                MLog.logDebug("FirebaseApp  Key: $key Value: $value")
            }
        }
        intent.putExtras(payload)

        // A changing request code keeps PendingIntents distinct, since intents that differ only in
        // extras would match; with only FLAG_IMMUTABLE, a matching existing one would keep its old
        // extras.
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)

        (ActivityManager.getInstance().topActivity as? AppActivity)?.let {
            // Stats are logged only when the top activity is an AppActivity; missing push_id or
            // data_type fall back to "0".
            StatsUtil.logNotificationAction(
                it, payload.getString("push_id")?:"0",payload.getString("data_type")?:"0","1")
        }

        val channelId = AppApplication.getNotificationChannelId()
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)  // 图标资源
            .setContentTitle(getString(R.string.app_name))  // 通知标题
            .setContentText(body)  // 通知详情
            .setAutoCancel(true)  // 点击通知后自动消失
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // The download blocks this thread until it finishes or fails; in either failure case the
        // notification is still posted as plain text.
        if (!imageURL.isNullOrEmpty()) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imageURL)
                connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                val bitmap = input.use { BitmapFactory.decodeStream(it) }
                // decodeStream returns null when the response isn't a decodable image.
                if (bitmap != null) {
                    // 使用大图样式
                    notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
                }
            } catch (e: Exception) {
                // Any exception, such as a malformed URL or an I/O error, is logged and swallowed.
                LogHelper.log("FirebaseApp Failed to download image: ",e.message)
            } finally {
                connection?.disconnect()
            }
        }


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating the same channel ID on every call does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Reusing the counter as the ID makes this notification replace only the one posted a full
        // cycle earlier.
        notificationManager.notify(requestCode /* ID of notification */, notificationBuilder.build())
    }

    // 假设这里有个方法来检查通知是否启用，这只是一个示例，具体实现需要根据您的应用场景
    fun isNotificationEnabled(): Boolean {
        return true
    }

}
