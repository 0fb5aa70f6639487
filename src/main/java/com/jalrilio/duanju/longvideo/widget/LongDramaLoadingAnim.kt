/*
 * Draws three coloured dots side by side whose diameters grow and shrink on each frame, forming a
 * looping loading pulse. Each dot is a CircleWrapper holding its maximum size, base size, current
 * size and direction. onDraw advances and draws the dots in index order and then calls invalidate,
 * so the animation keeps running as long as the view is drawn. The first dot drives the others:
 * whenever its size is back at its base, dots two and three snap to their own base, which keeps
 * the three phases aligned.
 */
package com.jalrilio.duanju.longvideo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalrilio.duanju.ui.home.widget.dpToPx
import kotlin.math.min

/**
 * 长剧的加载动画
 *
 */
class LongDramaLoadingAnim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * One colour per dot, chosen by the dot's index.
     */
    private val colors = intArrayOf(-14848, -15415176, -16590337)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circles = ArrayList<CircleWrapper>()
    private val arcRect = RectF()
    private val dotRadius: Int =
        dpToPx(5)
    private val dotSpacing: Int =
        dpToPx(5)
    /**
     * Used only to derive speed below.
     */
    private val fps = 83 //fps
    private var speed: Int //每帧移动的距离（px）

    init {
        paint.style = Paint.Style.FILL
        val radius = dotRadius.toDouble()
        // The frame count truncates first: 0.3 × 83 = 24.9 becomes 24. With a 10 px radius, 20 /
        // 24 truncates to 0, so the check below raises it to 1 px per frame.
        speed = ((2 * radius) / ((300 * 1.0 / 1000) * fps).toInt()).toInt()
        if (speed <= 0) {
            speed = 1
        }
        createCircles()
    }

    private fun createCircles() {
        // base is one diameter. Dot 1 starts full size and shrinking; dots 2 and 3 start at 75%
        // and 50% and grow; with base 20 that is 20, 15 and 10.
        val base = dotRadius * 2
        val max1 = base
        val current1 = max1
        circles.add(CircleWrapper(max1, base, current1, -1))
        val start2: Int = (base * 0.75).toInt()
        val current2 = start2
        circles.add(CircleWrapper(base, start2, current2, 1))
        val start3: Int = (base * 0.5).toInt()
        val current3 = start3
        circles.add(CircleWrapper(base, start3, current3, 1))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawCircle(canvas, 0)
        drawCircle(canvas, 1)
        drawCircle(canvas, 2)

        // Requesting a redraw from inside onDraw makes each displayed frame advance the dots by
        // one step.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = measureHeight(heightMeasureSpec)
        val width = measureWidth(widthMeasureSpec)

        setMeasuredDimension(width, height)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        if (specMode != MeasureSpec.EXACTLY) {
            val width = 2 * dotRadius
            // With radius 10 and spacing 10, three dots need 3 × 20 + 2 × 10 = 80 px.
            val desired = circles.size * width + (circles.size - 1) * dotSpacing
            specSize = if (specMode == MeasureSpec.AT_MOST) {
                min(desired, specSize)
            } else {
                desired
            }
        }

        return specSize
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        if (specMode != MeasureSpec.EXACTLY) {
            val desired = 2 * dotRadius
            specSize = if (specMode == MeasureSpec.AT_MOST) {
                min(desired, specSize)
            } else {
                desired
            }
        }

        return specSize
    }

    private fun updateCircle(circle: CircleWrapper) {
        // Sizes bounce between 0 and max; an overshoot is clamped to the bound and the direction
        // flips.
        circle.current = circle.current + circle.direction * speed
        if (circle.current >= circle.max) {
            circle.direction = -1
            circle.current = circle.max
        }
        if (circle.current <= 0) {
            circle.direction = 1
            circle.current = 0
        }
    }

    private fun drawCircle(canvas: Canvas, idx: Int) {
        paint.color = colors[idx]
        val circle = circles[idx]
        if (idx > 0) {
            val c0 = circles[0]
            // Dot 0 has already stepped this frame, so the check sees its new size. Because dot
            // 0's base equals its max, the others reset each time dot 0 returns to full size.
            if (c0.current == c0.base - 0) {
                circle.current = circle.base - 0
            } else {
                updateCircle(circle)
            }
        } else {
            updateCircle(circle)
        }
        val radius = dotRadius
        // Same formula as measureWidth, so the row is centred; integer division drops odd
        // half-pixels.
        val totalWidth = 2 * circles.size * radius + (dotSpacing * (circles.size - 1))
        val wStartPosition = width / 2 - totalWidth / 2

        // With width 80 and radius 10, the centres fall at 10, 40 and 70.
        val cx = wStartPosition + (circle.max + dotSpacing) * idx + radius
        val cy: Int = height / 2

        // current is the drawn diameter. A full 360° arc with the fill style paints a solid circle
        // inside the square centred on (cx, cy).
        val sideLength = circle.current
        arcRect.left = (cx - sideLength / 2).toFloat()
        arcRect.top = (cy - sideLength / 2).toFloat()
        arcRect.right = arcRect.left + sideLength
        arcRect.bottom = arcRect.top + sideLength

        canvas.drawArc(arcRect, 0f, 360f, false, this.paint)
    }

    /**
     * All fields are mutable, because the dots' size and direction are changed in place on every
     * frame.
     */
    class CircleWrapper(var max: Int, var base: Int, var current: Int, var direction: Int)
}
