/*
 * Builds Android share intents for text, links, single or multiple images and files, and starts
 * them from a given Context, mostly through the system chooser. Callers get the one lazily created
 * instance from obtainInstance. Each share method fills an ACTION_SEND or ACTION_SEND_MULTIPLE
 * intent, grants read access whenever it attaches a stream, and hands the intent to
 * startActivitySafe; shareToPackage instead targets one package directly and reports success as a
 * Boolean. Exceptions while building or starting are caught and printed, then turned into a short
 * toast or a false return.
 */
package com.jalrilio.duanju.ui.home.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.safedk.android.utils.Logger
import java.io.File

/**
 * 跨应用分享工具类
 * 支持分享文字、图片、文件
 */
class ShareManager private constructor()
{

    companion object {
        /**
         * Volatile so a thread that reads a non-null reference outside the lock also sees a fully
         * built object.
         */
        @Volatile
        private var instance: ShareManager? = null

        fun obtainInstance(): ShareManager {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // inside synchronized stops two threads that both saw null from creating two
            // instances.
            return instance ?: synchronized(this) {
                instance ?: ShareManager().also { instance = it }
            }
        }
        private fun startActivitySafe(context: Context, intent: Intent?) {
            // Logs a fixed debug line on every call, even for a null intent; a null intent then
            // returns without starting anything, while a missing handler still makes startActivity
            // throw, which the callers catch.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }

    }

    fun shareToPackage(
        context: Context,
        packageName: String,
        className: String? = null,
        text: String? = null,
        imageUri: Uri? = null,
        mimeType: String = if (imageUri != null) "image/*" else "text/plain"
    ): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType

                text?.let { putExtra(Intent.EXTRA_TEXT, it) }


                imageUri?.let {
                    putExtra(Intent.EXTRA_STREAM, it)
                    // The read grant lets the receiving app open a content URI that it has no
                    // permission of its own to read.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // 指定目标应用的完整信息
                setPackage(packageName)  // 指定包名
                // With a class name the intent names one exact component; with only setPackage the
                // system picks a matching activity inside that package.
                className?.let {
                    setClassName(packageName, it)  // 如果知道类名，更精确
                }
            }

            startActivitySafe(context,intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 分享文本（最基础的分享）
     */
    fun shareText(
        context: Context,
        text: String,
        subject: String? = null,  // 邮件主题等使用
        title: String = "分享到"
    )  {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)

                // 如果有主题，添加主题（邮件分享等）
                subject?.let {
                    putExtra(Intent.EXTRA_SUBJECT, it)
                }
            }

            // The chooser wraps the intent, so the user picks the app and title becomes the
            // chooser's heading.
            startActivitySafe(context,Intent.createChooser(intent, title))
        } catch (e: Exception) {
            e.printStackTrace()
            showNoAppToast(context)
        }
    }
    /**
     * 分享 URL 链接（可附带标题和描述）
     */
    fun shareLink(
        context: Context,
        url: String,
        title: String? = null,
        description: String? = null,
        shareTitle: String = "分享链接"
    ) {
        // Title and description, when present, each come before the URL followed by a blank line;
        // title A with url u yields A, a blank line, then u.
        val shareText = buildString {
            title?.let { append("$it\n\n") }
            description?.let { append("$it\n\n") }
            append(url)
        }

        // The title doubles as EXTRA_SUBJECT, and shareTitle becomes the chooser heading.
        shareText(context, shareText, title,shareTitle)
    }

    /**
     * 分享图片URI
     */
    fun shareImage(
        context: Context,
        imageUri: Uri,
        title: String = "分享图片",
        text: String? = null
    ) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"  // 图片类型

                // 图片URI
                putExtra(Intent.EXTRA_STREAM, imageUri)

                // 可选的附加文字
                text?.let {
                    putExtra(Intent.EXTRA_TEXT, it)
                }

                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivitySafe(context,Intent.createChooser(intent, title))
        } catch (e: Exception) {
            e.printStackTrace()
            showNoAppToast(context)
        }
    }

    /**
     * 分享多张图片
     */
    fun shareImages(
        context: Context,
        imageUris: ArrayList<Uri>,
        title: String = "分享图片",
        text: String? = null
    ) {
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/*"

                // 多张图片的URI列表
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)

                text?.let {
                    putExtra(Intent.EXTRA_TEXT, it)
                }

                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivitySafe(context,Intent.createChooser(intent, title))
        } catch (e: Exception) {
            e.printStackTrace()
            showNoAppToast(context)
        }
    }

    /**
     * 分享文件（非图片类型）
     */
    fun shareFile(
        context: Context,
        file: File,
        mimeType: String = getMimeType(file),
        title: String = "分享文件",
        text: String? = null
    ) {
        try {
            // getUriForFile throws when the file lies outside the provider's configured paths or
            // no provider matches the authority; the catch below then shows the toast.
            val fileUri = getFileUri(context, file)

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, fileUri)

                text?.let {
                    putExtra(Intent.EXTRA_TEXT, it)
                }

                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivitySafe(context,Intent.createChooser(intent, title))
        } catch (e: Exception) {
            e.printStackTrace()
            showNoAppToast(context)
        }
    }

    /**
     * 根据文件扩展名判断 MIME 类型
     */
    private fun getMimeType(file: File): String {
        return when {
            file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") -> "image/jpeg"
            file.name.endsWith(".png") -> "image/png"
            file.name.endsWith(".gif") -> "image/gif"
            file.name.endsWith(".pdf") -> "application/pdf"
            file.name.endsWith(".doc") -> "application/msword"
            file.name.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            file.name.endsWith(".xls") -> "application/vnd.ms-excel"
            file.name.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            file.name.endsWith(".ppt") -> "application/vnd.ms-powerpoint"
            file.name.endsWith(".pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            file.name.endsWith(".zip") -> "application/zip"
            file.name.endsWith(".txt") -> "text/plain"
            else -> "*/*"  // 未知类型
        }
    }

    /**
     * 获取文件的 content:// URI（用于分享）
     */
    private fun getFileUri(context: Context, file: File): Uri {
        // The authority is the app's package name plus .fileprovider, so it has to match the
        // authority of a FileProvider declared for this app.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }

    private fun showNoAppToast(context: Context) {
        // Shown by every chooser-based share method when building or starting its intent throws.
        Toast.makeText(context, "没有找到可用的分享应用", Toast.LENGTH_SHORT).show()
    }

    /**
     * 常用应用的 package 名称（快速调用）
     */
    object AppPackage {
        /**
         * Package names meant for the packageName argument of shareToPackage.
         */
        const val WECHAT = "com.tencent.mm"
        const val QQ = "com.tencent.mobileqq"
        const val WEWORK = "com.tencent.wework"
        const val ALIPAY = "com.eg.android.AlipayGphone"
        const val INSTAGRAM = "com.instagram.android"
        const val MESSENGER = "com.facebook.orca"
        const val WEIBO = "com.sina.weibo"
        const val FACEBOOK = "com.facebook.katana"
        const val TWITTER = "com.twitter.android"
        const val GMAIL = "com.google.android.gm"
        const val DINGTALK = "com.alibaba.android.rimet"
        const val TELEGRAM = "org.telegram.messenger"
        const val WHATSAPP = "com.whatsapp"
    }
}
