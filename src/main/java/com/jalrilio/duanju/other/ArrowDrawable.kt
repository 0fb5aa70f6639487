/*
 * Draws a rounded-rectangle body with a diamond arrow on one side, optionally under a blurred
 * shadow. Builder collects colors, sizes, offsets and two gravities: arrowGravity picks the side
 * the arrow sits on, and gravity picks where along that side. The drawable keeps the Builder and
 * reads its fields at each bounds change and draw. onBoundsChange rebuilds the path, and draw
 * fills it first as a blurred shadow, then in the arrow color. withArrowGravity must be called
 * before withGravity, and build rejects a Builder with either gravity unset.
 */
package com.jalrilio.duanju.other

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.hjq.base.R

import kotlin.math.max
import kotlin.math.min

class ArrowDrawable(builder: Builder) : Drawable() {

    /**
     * Shared by the shadow and body passes; draw sets its mask filter, color and alpha anew each
     * time.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays empty until the first bounds change, so nothing is drawn before then; it is reset and
     * rebuilt on every change.
     */
    private var path = Path()
    private var drawAlpha = 255
    /**
     * Held by reference, so Builder changes made after build take effect at the next bounds change
     * or draw.
     */
    private val builder: Builder

    init {
        this.builder = builder
    }

    override fun draw(canvas: Canvas) {
        // The OUTER blur paints only the halo outside the shape. The color's own alpha is scaled
        // by drawAlpha, e.g. 255 with setAlpha(128) gives 128.
        if (builder.shadowRadius > 0) {
            paint.maskFilter = BlurMaskFilter(builder.shadowRadius.toFloat(), BlurMaskFilter.Blur.OUTER)
            paint.color = builder.shadowColor
            paint.alpha = paint.alpha * drawAlpha / 255
            canvas.drawPath(path, paint)
        }

        // The filter must be cleared, or the body would also be drawn blurred.
        paint.maskFilter = null
        paint.color = builder.arrowColor
        paint.alpha = paint.alpha * drawAlpha / 255
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(viewRect: Rect) {
        path.reset()

        //view 的相对于 shadow
        val backgroundRect = RectF(viewRect)
        // Insetting by shadowRadius on all sides keeps the outer blur inside the bounds.
        backgroundRect.inset(builder.shadowRadius.toFloat(), builder.shadowRadius.toFloat())
        val anchorPoint = PointF()


        // Shrinking the body by arrowSize on the arrow side frees a band for the diamond's outer
        // half. The anchor's coordinate across that edge is set to the body edge.
        when (builder.arrowGravity) {
            Gravity.LEFT -> {
                backgroundRect.left += builder.arrowSize
                anchorPoint.x = backgroundRect.left
            }

            Gravity.RIGHT -> {
                backgroundRect.right -= builder.arrowSize
                anchorPoint.x = backgroundRect.right
            }

            Gravity.TOP -> {
                backgroundRect.top += builder.arrowSize
                anchorPoint.y = backgroundRect.top
            }

            Gravity.BOTTOM -> {
                backgroundRect.bottom -= builder.arrowSize
                anchorPoint.y = backgroundRect.bottom
            }
        }

        // Positions the anchor along the edge: centered cases use half the bounds height or width,
        // and edge cases sit arrowSize in from the body edge.
        when (builder.gravity) {
            Gravity.CENTER_VERTICAL -> anchorPoint.y = (viewRect.height() / 2.0f)
            Gravity.TOP -> anchorPoint.y = (backgroundRect.top + builder.arrowSize)
            Gravity.BOTTOM -> anchorPoint.y = (backgroundRect.bottom - builder.arrowSize)
            Gravity.CENTER_HORIZONTAL -> anchorPoint.x = (viewRect.width() / 2.0f)
            Gravity.LEFT -> anchorPoint.x = (backgroundRect.left + builder.arrowSize)
            Gravity.RIGHT -> anchorPoint.x = (backgroundRect.right - builder.arrowSize)
        }

        anchorPoint.x += builder.offsetX
        anchorPoint.y += builder.offsetY

        val oldAnchorX = anchorPoint.x
        val oldAnchorY = anchorPoint.y

        // Keeps the diamond clear of the rounded corners. Example: body top 0 and bottom 100, with
        // cornerRadius 4 and arrowSize 6, clamps y to 10..90, so offsetY 200 ends at 90.
        when (builder.gravity) {
            Gravity.CENTER_VERTICAL, Gravity.TOP, Gravity.BOTTOM -> {
                anchorPoint.y = max(oldAnchorY, (backgroundRect.top + builder.cornerRadius + builder.arrowSize))
                anchorPoint.y = min(anchorPoint.y, (backgroundRect.bottom - builder.cornerRadius - builder.arrowSize))
            }

            Gravity.CENTER_HORIZONTAL, Gravity.LEFT, Gravity.RIGHT -> {
                anchorPoint.x = max(oldAnchorX, (backgroundRect.left + builder.cornerRadius + builder.arrowSize))
                anchorPoint.x = min(anchorPoint.x, (backgroundRect.right - builder.cornerRadius - builder.arrowSize))
            }
        }

        // A final clamp to the body edges keeps the anchor on the body even when the body is
        // shorter than the corner margins.
        when (builder.arrowGravity) {
            Gravity.LEFT, Gravity.RIGHT -> anchorPoint.y = min(max(anchorPoint.y, backgroundRect.top), backgroundRect.bottom)
            Gravity.TOP, Gravity.BOTTOM -> anchorPoint.x = min(max(anchorPoint.x, backgroundRect.left), backgroundRect.right)
        }

        // The diamond has a half-diagonal of arrowSize and is centered on the anchor, so its outer
        // half reaches exactly arrowSize past the body edge into the freed band.
        val arrowPath = Path()
        arrowPath.moveTo(anchorPoint.x - builder.arrowSize, anchorPoint.y)
        arrowPath.lineTo(anchorPoint.x, anchorPoint.y - builder.arrowSize)
        arrowPath.lineTo(anchorPoint.x + builder.arrowSize, anchorPoint.y)
        arrowPath.lineTo(anchorPoint.x, anchorPoint.y + builder.arrowSize)
        arrowPath.close()


        // Both contours run clockwise, so under Path's default winding fill their overlap stays
        // filled as one shape.
        path.addRoundRect(backgroundRect, builder.cornerRadius.toFloat(), builder.cornerRadius.toFloat(), Path.Direction.CW)
        path.addPath(arrowPath)

        invalidateSelf()
    }

    /**
     * The value is only stored here; draw applies it to both passes.
     */
    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    /**
     * Applies to both the shadow and the body passes.
     */
    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    @Deprecated("")
    override fun getOpacity(): Int {
        // The corners, the arrow band and the shadow leave transparent pixels.
        return PixelFormat.TRANSLUCENT
    }

    class Builder(val context: Context) {

        /**
         * Defaults are read from resources when the Builder is created; the dp sizes are truncated
         * to whole pixels.
         */
        var arrowColor: Int = ContextCompat.getColor(context, R.color.black)
        var shadowColor: Int = ContextCompat.getColor(context, R.color.black20)

        // arrow size
        var arrowSize: Int = context.resources.getDimension(R.dimen.dp_6).toInt()
        var cornerRadius: Int = context.resources.getDimension(R.dimen.dp_4).toInt()
        /**
         * A value of 0 turns off both the shadow pass and the inset.
         */
        var shadowRadius: Int = 0

        // arrow 锚点偏移
        var offsetX: Int = 0
        /**
         * Offsets are added before the corner clamp, so large values stop at the clamp.
         */
        var offsetY: Int = 0

        // arrow 箭头位置(相对于 view)
        var arrowGravity: Int = 0

        // body 箭头位置（相对于 body）
        var gravity: Int = 0

        fun withArrowColor(@ColorInt arrowColor: Int): Builder {
            this.arrowColor = arrowColor
            return this
        }

        fun withShadowColor(@ColorInt shadowColor: Int): Builder {
            this.shadowColor = shadowColor
            return this
        }

        fun withArrowSize(arrowSize: Int): Builder {
            this.arrowSize = arrowSize
            return this
        }

        fun withCornerRadius(cornerRadius: Int): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun withShadowRadius(shadowRadius: Int): Builder {
            this.shadowRadius = shadowRadius
            return this
        }

        fun withOffsetX(offsetX: Int): Builder {
            this.offsetX = offsetX
            return this
        }

        fun withOffsetY(offsetY: Int): Builder {
            this.offsetY = offsetY
            return this
        }

        @SuppressLint("RtlHardcoded")
        fun withGravity(gravity: Int): Builder {
            // START and END resolve to LEFT or RIGHT for the layout direction. CENTER becomes
            // CENTER_VERTICAL for a left or right arrow and CENTER_HORIZONTAL for a top or bottom
            // one, and it throws if arrowGravity is still unset. LEFT or RIGHT is allowed only
            // with a top or bottom arrow, and TOP or BOTTOM only with a left or right arrow.
            // Combined values such as TOP|LEFT are rejected.
            val absoluteGravity = Gravity.getAbsoluteGravity(gravity, context.resources.configuration.layoutDirection)
            val resolvedGravity = when (absoluteGravity) {
                Gravity.CENTER -> when (arrowGravity) {
                    Gravity.LEFT, Gravity.RIGHT -> Gravity.CENTER_VERTICAL
                    Gravity.TOP, Gravity.BOTTOM -> Gravity.CENTER_HORIZONTAL
                    else -> throw IllegalArgumentException("are you ok?")
                }
                else -> absoluteGravity
            }
            when (resolvedGravity) {
                Gravity.LEFT,
                Gravity.RIGHT -> {
                    if (arrowGravity == Gravity.LEFT || arrowGravity == Gravity.RIGHT) {
                        throw IllegalArgumentException("are you ok?")
                    }
                }
                Gravity.TOP,
                Gravity.BOTTOM -> {
                    if (arrowGravity == Gravity.TOP || arrowGravity == Gravity.BOTTOM) {
                        throw IllegalArgumentException("are you ok?")
                    }
                }
                Gravity.CENTER_HORIZONTAL,
                Gravity.CENTER_VERTICAL -> {
                }
                else -> throw IllegalArgumentException("are you ok?")
            }
            this.gravity = resolvedGravity
            return this
        }

        fun withArrowGravity(arrowGravity: Int): Builder {
            // After START and END are resolved, only the four single sides are accepted; CENTER
            // and combined values throw.
            val absoluteGravity = Gravity.getAbsoluteGravity(arrowGravity, context.resources.configuration.layoutDirection)
            if (absoluteGravity != Gravity.LEFT && absoluteGravity != Gravity.RIGHT && absoluteGravity != Gravity.TOP && absoluteGravity != Gravity.BOTTOM) {
                throw IllegalArgumentException("are you ok?")
            }
            this.arrowGravity = absoluteGravity
            return this
        }


        fun applyToView(view: View) {
            view.background = build()
            // Padding is set only when all four paddings are zero, so explicit padding is kept.
            // Each side gets shadowRadius, plus arrowSize on the arrow side, e.g. shadow 4 and
            // arrow 6 on LEFT give 10, 4, 4, 4.
            if ((shadowRadius > 0 || arrowSize > 0)
                && view.paddingTop == 0
                && view.paddingBottom == 0
                && view.paddingLeft == 0
                && view.paddingRight == 0) {

                view.setPadding(
                    shadowRadius + (if (arrowGravity == Gravity.LEFT) arrowSize else 0),
                    shadowRadius + (if (arrowGravity == Gravity.TOP) arrowSize else 0),
                    shadowRadius + (if (arrowGravity == Gravity.RIGHT) arrowSize else 0),
                    shadowRadius + (if (arrowGravity == Gravity.BOTTOM) arrowSize else 0))
            }
        }

        fun build(): Drawable {
            // Zero means unset for both gravities.
            if (arrowGravity == 0 || gravity == 0) {
                throw IllegalArgumentException("are you ok?")
            }

            return ArrowDrawable(this)
        }
    }
}
