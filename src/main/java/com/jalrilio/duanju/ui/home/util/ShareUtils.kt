/*
 * Builds and launches Android share intents for plain text and for images, and prepares the image
 * file to share. Text goes straight to the Facebook app when that package is installed, and
 * otherwise to the system chooser. For images, saveShareBitmap writes a JPEG to one fixed file
 * under the external cache's "sharepic" folder, replacing it each time, and shareImage later takes
 * an existing file path and hands it out through a FileProvider content URI. combineBitmaps can
 * build a composite picture before it is saved. Every launch goes through startActivitySafely.
 */
package com.jalrilio.duanju.ui.home.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.other.MLog
import com.safedk.android.utils.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareUtils {

    companion object {

        /**
         * Computed once, when the companion is first used, from the application instance, so that
         * instance must already exist by then; the trailing separator lets it be used as a
         * directory prefix.
         */
        val shareDir: String = AppApplication.getInstance().externalCacheDir.toString() + File.separator + "sharepic" + File.separator
        /**
         * A single fixed name, so each save overwrites the previous share picture and all callers
         * share this one file.
         */
        val shareFileName: String = "share_pic.jpg";

        /**
         * getPackageInfo throws NameNotFoundException when the package is absent, and that
         * exception is the only "not installed" signal used here.
         */
        @JvmStatic
        fun shareToFacebook(activity: Context, text: String) {
            try {
                activity.packageManager.getPackageInfo("com.facebook.katana", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // Facebook 应用未安装
                Toast.makeText(activity, "未安装Facebook应用", Toast.LENGTH_SHORT).show()
                // Falls back to the generic chooser so the text can still be shared through
                // another app.
                shareText(activity, text)
                return
            }
            // Facebook 应用已安装
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // setPackage limits resolution to the Facebook app, so no chooser is shown on this
            // path.
            shareIntent.setPackage("com.facebook.katana")
            startActivitySafely(activity, shareIntent)
        }

        /**
         * A null title is still put into EXTRA_TITLE as a null extra.
         */
        @JvmStatic
        fun shareText(
            context: Context,
            content: String,
            title: String? = null
        ) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.putExtra(Intent.EXTRA_TITLE, title)
            // Wrapping in createChooser shows the picker every time, even when the user has set a
            // default app for ACTION_SEND.
            startActivitySafely(context, Intent.createChooser(shareIntent, null))
        }

        /**
         * Returns null only when external storage is not mounted; exceptions while writing are
         * printed and swallowed, so a non-null result does not prove the picture was written.
         */
        fun saveShareBitmap(context: Context, curentBitmap: Bitmap?): File? {
            if (isExternalStorageMounted()) {
                val folder: File? = File(shareDir)
                folder?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                var bitmapFile: File? = File(shareDir, shareFileName)
                // Removes the previous share picture before the new one is written to the same
                // path.
                bitmapFile?.let { if (it.exists()) it.delete() } // 删除旧文件

                try {
                    val out: FileOutputStream = FileOutputStream(bitmapFile)
                    // 判断 bitmap 不为空
                    var bitmap: Bitmap? = curentBitmap
                    // When no bitmap is passed, the launcher icon is decoded from resources, so a
                    // picture is still written.
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                    }
                    // 压缩写入文件
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    MLog.logError("===========>>>> 图片合成路径 " + bitmapFile?.getAbsolutePath())

                    // flush and close have their own try, so an IOException there is printed and
                    // the file is still returned.
                    try {
                        out?.flush()
                        out?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return bitmapFile
            } else {
                return null
            }
        }

        /**
         * Only the exact MEDIA_MOUNTED state passes; a read-only mount or any other state returns
         * false.
         */
        fun isExternalStorageMounted(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        /**
         * The output has the background's size, and the foreground is drawn unscaled with its
         * top-left corner at (60, 1084) in background pixels, with any overflow clipped. Example:
         * on a 1080x1920 background, a 900x700 foreground covers x 60..960 and y 1084..1784. A
         * null background returns null.
         */
        fun combineBitmaps(background: Bitmap?, foreground: Bitmap): Bitmap? {
            if (background == null) {
                return null
            }
            val bgWidth = background!!.width
            val bgHeight = background!!.height
            val fgWidth = foreground.width
            val fgHeight = foreground.height
            // create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
            val newBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
            // The canvas draws into newBitmap, so both drawBitmap calls end up in the returned
            // bitmap.
            val cv = Canvas(newBitmap)

            // draw bg into
            cv.drawBitmap(background!!, 0f, 0f, null)

            // draw fg into
            cv.drawBitmap(foreground, 60f, 1084f, null)

            // save all clip
            cv.save()
            // store
            cv.restore()
            return newBitmap
        }

        /**
         * A missing file is only logged, and the method returns with no user feedback;
         * getUriForFile needs a provider registered for packageName + ".fileProvider" whose paths
         * cover the file.
         */
        fun shareImage(context: Context, imagePath: String) {
            val imageFile = File(imagePath)
            if (!imageFile.exists()) {
                LogHelper.log("图片文件不存在：", imagePath)
                return
            }
            // 获取文件Uri
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                imageFile
            )
            // Intent
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The read grant lets the receiving app open the content URI without holding storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setType("image/*")
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // 设置分享标题
            shareIntent.putExtra(Intent.EXTRA_TITLE, "share image")
            startActivitySafely(context, Intent.createChooser(shareIntent, "choose share app"))
        }

        /**
         * The single launch point for every share method; a null intent is ignored.
         */
        private fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
