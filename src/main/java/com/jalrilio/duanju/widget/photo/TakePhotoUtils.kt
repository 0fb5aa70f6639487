/*
 * Starts the camera or gallery for an image, and reads or writes image files. The camera always
 * writes to one cache file whose Uri getCameraUri rebuilds, so the caller can read it back with
 * getBitmap after the result arrives; each photo overwrites the last.
 */
package com.jalrilio.duanju.widget.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 *    desc   : 拍照 / 相册选图工具
 */
object TakePhotoUtils {

    /** 拍照 */
    private const val TYPE_CAMERA = "1"

    /** 相机照片的保存文件名（每次拍照覆盖） */
    private const val CAMERA_FILE_NAME = "camera_photo.jpg"

    /** 读取图片时的最大边长（px），超出时按 2 的倍数缩小 */
    private const val MAX_SIDE = 1280

    /**
     * 打开相机（type 为 "1"）或相册（其他值），结果在 onActivityResult 的 requestCode 中返回
     */
    fun takePhoto(activity: Activity, type: String, requestCode: Int) {
        val intent = if (type == TYPE_CAMERA) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri(activity))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*")
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 相机照片的 Uri（同一个文件，拍照前后取到的是同一个 Uri）
     */
    fun getCameraUri(activity: Activity): Uri {
        val file = File(activity.externalCacheDir ?: activity.cacheDir, CAMERA_FILE_NAME)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider needs a provider with this authority declared for the cache directory;
            // otherwise getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * 读取 Uri 对应的图片，过大时缩小读取
     */
    fun getBitmap(activity: Activity, uri: Uri?): Bitmap {
        // A null Uri throws the same exception type as an image that cannot be decoded.
        if (uri == null) {
            throw FileNotFoundException("no image uri")
        }
        val resolver = activity.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the size. The stream is used up, so a second one is opened to
        // decode.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Doubles sampleSize until both sides fit, e.g. 4000×3000 gives sampleSize 4 and decodes
        // at 1000×750.
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw FileNotFoundException("cannot decode image: $uri")
    }

    /**
     * 把图片以 JPEG 格式保存到文件
     */
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use {
            // Quality 90; an existing file is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.flush()
        }
    }
}
