/*
 * Draws a small battery icon and keeps it current from system battery broadcasts. The icon has an
 * outlined rounded body, a solid terminal on the right and an inner bar whose width follows the
 * charge level. A receiver is registered on attach and unregistered on detach; each battery intent
 * sets the charging flag and passes level/scale to setLevel, which clamps the value and
 * invalidates so onDraw repaints. The body and terminal rectangles are fixed once at construction
 * from dp sizes and start at the view's origin, so they do not follow the measured size or
 * padding.
 */
package com.jalrilio.duanju.longvideo.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * BatteryView 类用于绘制一个自定义的电池状态视图。
 *
 * 该类继承自 View，通过自定义绘图方法显示电池状态，包括电池主体、电池头、电量等级以及充电状态。
 * 使用 Paint 对象进行绘制，并支持动态更新电池电量。
 *
 * @JvmOverloads 注解用于生成不同参数数量的构造函数，方便使用。
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Raw pixels, not dp-scaled: the gap kept on every side between the outline and the fill bar.
     */
    private val innerPadding = 4f // 内边距（px）

    // 电池的边框和内框的边距
    private val borderInset = 3f

    /**
     * Converted once during construction through the view's display density.
     */
    private val bodyWidth = dpToPx(24f)
    private val bodyHeight = dpToPx(12f)
    private val terminalWidth = dpToPx(2f)
    private val terminalHeight = dpToPx(4f)

    // 电池主体矩形和电池头矩形
    private var bodyRect = RectF()
    /**
     * Starts at the body's right edge and is centred on bodyHeight; at density 2 the body is 24 px
     * high and the terminal 8 px, so it spans y 8..16.
     */
    private var terminalRect = RectF()

    // 边角半径
    private val cornerRadius = dpToPx(1f)

    /**
     * Fraction from 0 to 1; setLevel keeps it in that range.
     */
    private var level = 1f // 默认满电
    private var charging = false // 默认非充电状态

    // 用于绘制电池边框的画笔，支持绘制电池的轮廓。
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is centred on the rectangle edge, so with inset 3 and width 3 the outline
        // covers 1.5..4.5 px from the view edge.
        strokeWidth = borderInset
        color = Color.WHITE
    }

    // 用于绘制电池头（右侧突起部分）的画笔。
    private val terminalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    // 用于绘制电池电量填充区域的画笔，是一个可动态更改颜色的画笔，颜色会根据电池电量和充电状态变化。
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Property initializers run in source order, so this block must stay below the size fields it
     * reads.
     */
    init {
        updateRects()
    }

    /**
     * 用于监听电池状态变化并更新视图的广播接收器。
     */
    private val powerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 获取电池状态，判断是否正在充电
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery also counts as charging, so a plugged-in full battery is drawn green.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

            // 获取电池电量和刻度，并计算当前电量的比例
            val levelIntValue = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // A missing scale arrives as -1, so the update is skipped instead of dividing by it;
            // level 45 with scale 100 gives 0.45.
            if (scale > 0) {
                // 更新电池电量的比例（0-1）
                setLevel(levelIntValue / scale.toFloat())
            }
        }
    }

    /**
     * Battery-changed is a sticky broadcast, so registering delivers the current state at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 当视图附加到窗口时，注册电池状态变化的广播接收器
        context.registerReceiver(
            powerReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 当视图从窗口中移除时，注销电池状态变化的广播接收器
        try {
            // Unregistering a receiver that is not registered throws; that exception is swallowed
            // here.
            context.unregisterReceiver(powerReceiver)
        } catch (e: Exception) { /* ignored */
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制电池边框
        canvas.drawRoundRect(
            bodyRect,
            cornerRadius,
            cornerRadius,
            borderPaint
        )

        // 绘制电池头（右侧突起部分）
        canvas.drawRect(terminalRect, terminalPaint)

        // 设置电池填充颜色（根据充电状态和电量等级）
        fillPaint.color = when {
            // Charging takes priority, so a charging battery at 10% is green, not red.
            charging -> Color.GREEN
            // The comparison is strict, so 0.2 exactly is drawn white.
            level < 0.2f -> Color.RED // 低电量显示红色
            else -> Color.WHITE
        }

        // 绘制电池内部填充区域，按照当前的电量等级进行填充
        val availableWidth= (bodyRect.width() - innerPadding * 2) * level
        canvas.drawRect(
            RectF(
                bodyRect.left + innerPadding,
                bodyRect.top + innerPadding,
                bodyRect.left + innerPadding + availableWidth ,//可用宽度
                bodyRect.bottom - innerPadding
            ),
            fillPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 this is 48 + 4 = 52 px plus horizontal padding.
        val desiredWidth = (bodyWidth + terminalWidth +
            paddingLeft + paddingRight).toInt()
        val desiredHeight = (bodyHeight +
            paddingTop + paddingBottom).toInt()

        // 使用 resolveSize 来确保宽高测量是合适的
        val widthSize = resolveSize(desiredWidth, widthMeasureSpec)
        // resolveSize keeps an EXACTLY size, caps the desired size at an AT_MOST limit, and
        // otherwise uses the desired size.
        val heightSize = resolveSize(desiredHeight, heightMeasureSpec)

        // 设置最终的测量宽高
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * 更新电池矩形（电池主体和电池头的位置）
     */
    private fun updateRects() {
        // 电池主体
        bodyRect = RectF(
            0f + borderInset,
            0f + borderInset,
            bodyWidth - borderInset,
            bodyHeight - borderInset
        )

        // 电池头
        terminalRect = RectF(
            bodyRect.right,
            (bodyHeight - terminalHeight) / 2,
            bodyRect.right + terminalWidth,
            (bodyHeight - terminalHeight) / 2 + terminalHeight
        )
    }

    /**
     * 将 dp 单位的值转换为像素（px）。
     *
     * @param dp 需要转换的 dp 值。
     * @return 转换后的像素值。
     */
    private fun dpToPx(dp: Float): Float {
        // The result is dp times the display density; for example, 24 dp at density 2 gives 48 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    /**
     * 设置电池的电量级别，确保电量级别在 0 到 1 之间。
     *
     * @param lv 电量级别，取值范围为 0 到 1，表示电池的当前电量百分比。
     */
    fun setLevel(lv: Float) {
        // 确保传入的电量值在 0f 到 1f 之间
        level = lv.coerceIn(0f, 1f)
        // Schedules onDraw; broadcasts registered without a handler arrive on the main thread.
        invalidate() // 触发重新绘制
    }
}
