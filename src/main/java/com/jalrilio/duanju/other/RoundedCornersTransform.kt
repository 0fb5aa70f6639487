/*
 * Glide transformation that paints the source through a clamped BitmapShader onto a pooled
 * ARGB_8888 bitmap of the same size. It paints a rounded rectangle first, then plain squares over
 * the corners chosen to stay square. key() folds the class id and all five settings into one
 * string that drives the disk cache key, equals and hashCode, so Glide treats only identical
 * setups as the same transformation.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 *    desc   : Glide 圆角变换，可指定某几个角保持直角
 *
 * @param radius 圆角半径（px）
 * @param squareLeftTop 左上角保持直角
 * @param squareRightTop 右上角保持直角
 * @param squareLeftBottom 左下角保持直角
 * @param squareRightBottom 右下角保持直角
 */
class RoundedCornersTransform(
    context: Context,
    private val radius: Float,
    private val squareLeftTop: Boolean,
    private val squareRightTop: Boolean,
    private val squareLeftBottom: Boolean,
    private val squareRightBottom: Boolean
) : BitmapTransformation() {

    /** 四个角都是圆角 */
    constructor(context: Context, radius: Float) : this(context, radius, false, false, false, false)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source's size; outWidth and outHeight are not used for sizing.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marked as having alpha so the areas outside the rounded rectangle stay transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        // 需要保持直角的角用原图补齐
        val w = width.toFloat()
        val h = height.toFloat()
        // Each square covers radius by radius at its corner and, since the shader maps the same
        // source pixels, restores them. For 200×100 with radius 16, the bottom-right square spans
        // x 184–200 and y 84–100.
        if (squareLeftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        if (squareRightTop) canvas.drawRect(w - radius, 0f, w, radius, paint)
        if (squareLeftBottom) canvas.drawRect(0f, h - radius, radius, h, paint)
        if (squareRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint)
        return result
    }

    private fun key(): String {
        return "$ID-$radius-$squareLeftTop-$squareRightTop-$squareLeftBottom-$squareRightBottom"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform && other.key() == key()
    }

    override fun hashCode(): Int {
        return key().hashCode()
    }

    companion object {
        private const val ID = "com.jalrilio.duanju.other.RoundedCornersTransform"
    }
}
