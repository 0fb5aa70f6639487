/*
 * A draggable floating task badge that shows a ring of progress and the coins available from
 * watch-time tasks, and docks to the left or right edge of its parent. start() posts a 200 ms
 * ticker and fetches the task list; each tick advances the shared progress while some watch task
 * is still below its threshold, and every 25th tick collapses the badge after idle time and
 * re-checks claimable tasks. requestTask() fills taskItems and sets expanded, which turns on the
 * claim button and the 65dp height. Because dispatchDraw() draws the children itself, the layer
 * order is set there. Touches drag the badge, snap it to an edge, or open the task page.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.TaskApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.RefreshTaskEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.activity.TaskActivity
import com.jalrilio.duanju.ui.fragment.TaskFragment
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务悬浮球（带圆环进度）
 */
class TaskFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Same 3dp width as borderPaint, so the progress stroke lies exactly over the border ring; the
     * round cap rounds the ends of the arc.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(3f).toFloat()
        color = ContextCompat.getColor(context, R.color.task_progress_color)
        strokeCap = Paint.Cap.ROUND
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.task_bg_color)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(3f).toFloat()
        color = ContextCompat.getColor(context, R.color.task_border_color)
    }

    /**
     * Set from outside through setProgressActive(); progress only advances while this is true and
     * taskItems is not empty.
     */
    private var progressActive = false  // 是否正在累计进度
    /**
     * Highest claimable-task count seen by the ticker; it is raised or lowered to each new count,
     * and a rise expands a collapsed badge.
     */
    private var pendingCount = 0         // 当前可领取的任务数

    private val bounds = RectF()

    /**
     * Read by the ticker's idle check; touches and expand() refresh it.
     */
    private var lastActiveTime = System.currentTimeMillis()
    private var onRight = true  // 当前是否停靠在右侧
    private var collapsed = false
    /**
     * This is not the opposite of collapsed: it means claimable tasks exist, so the claim button
     * shows and the expanded height becomes 65dp instead of 50dp.
     */
    private var expanded = false  // 是否有可领取的任务（显示立即领取按钮）
    private var dragging = false
    private var allFinished = false  // 全部任务已完成，隐藏浮球
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var running = false  // 定时器是否在运行
    private var tickCount = 0            // tick 计数，用于每5秒执行一次检查
    private val progressDuration = 30_000L  // 30秒满圆环
    /**
     * Reset to 10 s on each touch down and each expand(). The check runs every 5 s, so collapse
     * happens 10 to 15 s after the last activity.
     */
    private var idleTimeout = 10_000L  // 空闲收缩延迟
    /**
     * Holds only items whose task_type equals TaskFragment.TASK_TYPE_WATCH; each is reached when
     * StatsUtil.getWatchDuration() is at least num * 60.
     */
    private var taskItems: MutableList<TaskApi.TaskItemBean> = mutableListOf()  // 运营系统任务列表（task_type==3）

    /**
     * Played once by coinDropView's update listener rather than looping; collapse() swaps it for a
     * static image.
     */
    private val hongbaoView: LottieAnimationView = LottieAnimationView(context).apply {
        setAnimation(R.raw.hongbao_ani)
        repeatCount = 0  // 只播放一次
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    // 金币面额文字
    private val coinText = TextView(context).apply {
        text = context.getString(R.string.task_default_coin)
        setTextColor(Color.WHITE)
        textSize = 11f
        includeFontPadding = false
        setShadowLayer(3f, 0f, 2f, ContextCompat.getColor(context, R.color.task_bg_color))
        visibility = View.GONE
    }

    // 立即领取按钮 - 互动条（默认隐藏，有可领任务时显示）
    private val claimButton = TextView(context).apply {
        text = context.getString(R.string.task_float_claim)
        setTextColor(Color.WHITE)
        textSize = 10f
        setBackgroundResource(R.drawable.shape_task_claim_btn)
        setPadding(
            SizeUtils.dp2px(5f), SizeUtils.dp2px(2f),
            SizeUtils.dp2px(5f), SizeUtils.dp2px(2f)
        )
        gravity = Gravity.CENTER
        visibility = View.GONE  // 初始隐藏，requestTask 后按需显示
    }

    // 金币动画（coin_drop.json 镶嵌金币掉落动画）
    private val coinDropView: LottieAnimationView = LottieAnimationView(context).apply {
        // Loops forever; each pass through the middle of a loop starts the one-shot hongbaoView
        // animation, so the two stay in step.
        setAnimation(R.raw.coin_drop)
        repeatCount = LottieDrawable.INFINITE
        visibility = View.VISIBLE
        scaleType = ImageView.ScaleType.FIT_CENTER
        // 动画约50%处播放红包动画
        addAnimatorUpdateListener {
            val progress = it.animatedFraction
            // The window from 0.45 to 0.55 of the loop, together with the isAnimating guard, gives
            // about one start per loop instead of one per frame.
            if (progress > 0.45f && progress < 0.55f && !hongbaoView.isAnimating) {
                hongbaoView.playAnimation()
            }
        }
        playAnimation()
    }

    /**
     * Child layout inside the 50dp badge: gift at 2dp from the top, coin text at 28dp, claim
     * button at 45dp (seen in full only at the 65dp expanded height), and the coin-drop animation
     * 25dp above the top edge.
     */
    init {
        // 允许子 View（金币动画）绘制在球形区域外
        clipChildren = false

        // 默认尺寸
        val defaultSize = SizeUtils.dp2px(50f)
        layoutParams = LayoutParams(defaultSize, defaultSize)

        // 红包LottieView：43dp，水平居中，顶部留 2dp
        val hongbaoSize = SizeUtils.dp2px(43f)
        addView(hongbaoView, LayoutParams(hongbaoSize, hongbaoSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = SizeUtils.dp2px(2f)
        })

        // 金币面额文字（水平居中于红包区域下方）
        addView(coinText, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = SizeUtils.dp2px(28f)
        })

        // 立即领取按钮（金币文字下方）
        addView(claimButton, LayoutParams(
            SizeUtils.dp2px(54f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = SizeUtils.dp2px(45f)
        })

        // 镶嵌金币动画（水平居中，向上超出球顶部）
        addView(coinDropView, LayoutParams(
            SizeUtils.dp2px(33f), SizeUtils.dp2px(40f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = -SizeUtils.dp2px(25f)
        })

        // Needed because children are drawn by hand in dispatchDraw(); without it the background
        // and ring would not be drawn.
        setWillNotDraw(false)

        // 长按展开
        setOnLongClickListener {
            if (collapsed) {
                expand()
                true
            } else false
        }
    }

    // 200ms 定时器：进度累计 + 每5秒执行空闲收缩与可领奖状态检查
    private val ticker = object : Runnable {
        // Once stop() clears running, a tick that is still queued returns without posting again,
        // which ends the loop.
        override fun run() {
            if (!running) return
            // 进度累计（仅在有运营系统数据时累计）
            if (progressActive && taskItems.isNotEmpty()) {
                val todayMinutes = StatsUtil.getWatchDuration()
                // 检查是否还有未完成的可累计任务
                val hasCumulative = taskItems.any { task ->
                    task.is_finish != 1 && todayMinutes < task.num * 60
                }
                // With every task either finished or past its threshold, progress is left as is
                // here, and the 5-second check pins it to 1.
                if (hasCumulative) {
                    // 每200ms增加200/duration，30秒满圆环
                    progress += 200f / progressDuration
                    if (progress >= 1f) {
                        progress = 0f
                        // 进度满圆环：金币数字跳动
                        if (!collapsed) {
                            pulseCoinText()
                        }
                    }
                    invalidate()
                }
            }

            // 每5秒处理一次空闲收缩 + 可领奖状态变化检查
            if (tickCount % 25 == 0) {
                // 空闲收缩（仅在展开状态时）
                if (!collapsed) {
                    val now = System.currentTimeMillis()
                    if (now - lastActiveTime > idleTimeout) {
                        collapse()
                    }
                }
                if (taskItems.isNotEmpty()) {
                    val todayMinutes = StatsUtil.getWatchDuration()
                    val hasCumulative = taskItems.any { task ->
                        task.is_finish != 1 && todayMinutes < task.num * 60
                    }
                    if (!hasCumulative) {
                        // 没有可累计的任务 → 进度显示为满
                        progress = 1f
                        invalidate()
                    }
                    // 检查是否有新的可领任务
                    val newClaimable = taskItems.count { task ->
                        task.is_finish != 1 && todayMinutes >= task.num * 60
                    }
                    // A rise in claimables expands a collapsed badge first, so the claim button
                    // and 65dp height can then apply within the same tick.
                    if (newClaimable > pendingCount) {
                        pendingCount = newClaimable
                        // 展开互动条
                        if (collapsed) {
                            expand()
                        }
                        if (!collapsed) {
                            claimButton.setVisibility(VISIBLE)
                            val lp = layoutParams
                            lp.height = SizeUtils.dp2px(65f)
                            layoutParams = lp
                            requestLayout()
                        }
                    } else if (newClaimable < pendingCount) {
                        pendingCount = newClaimable
                    }
                    // 状态变化时更新互动条展开/收缩
                    val showClaimBar = newClaimable > 0
                    // The expanded flag changes only on a switch between none and some claimables;
                    // while collapsed only the flag is set, and expand() later shows the button.
                    if (showClaimBar && !expanded) {
                        expanded = true
                        if (!collapsed) {
                            claimButton.setVisibility(VISIBLE)
                            val lp = layoutParams
                            lp.height = SizeUtils.dp2px(65f)
                            layoutParams = lp
                            requestLayout()
                        }
                    } else if (!showClaimBar && expanded) {
                        expanded = false
                        claimButton.setVisibility(GONE)
                        if (!collapsed) {
                            val lp = layoutParams
                            lp.height = SizeUtils.dp2px(50f)
                            layoutParams = lp
                            requestLayout()
                        }
                    }
                }
            }
            tickCount++
            postDelayed(this, 200)
        }
    }

    /**
     * Controls only whether the ring advances; the ticker keeps running and checking either way.
     */
    fun setProgressActive(active: Boolean) {
        progressActive = active
    }

    /**
     * 启动进度累计
     */
    fun start() {
        // Calling start() twice would post a second ticker chain that doubles the progress speed;
        // the running guard prevents that.
        if (running) return
        running = true
        lastActiveTime = System.currentTimeMillis()
        post(ticker)
        // 从API加载运营系统数据以确定是否需要累计
        requestTask()
    }

    /**
     * 停止计时
     */
    fun stop() {
        // Removes the pending ticker so no tick fires after stop; the flag also stops any tick
        // already underway.
        running = false
        removeCallbacks(ticker)
    }

    /**
     * super is not called, so only visible children are drawn, in this order: gift and coin text
     * below the ring, then claim button and coin drop above it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val sw = progressPaint.strokeWidth
        val h = SizeUtils.dp2px(if (collapsed) 31f else 50f).toFloat()
        val w = SizeUtils.dp2px(if (collapsed) 35f else 50f).toFloat()
        // The stroke is centred on its path, so insetting by half its width keeps the whole ring
        // inside the view. Sizes come from collapsed and not from the measured size, so drawing
        // matches the target size while a resize is still pending.
        bounds.set(sw / 2, sw / 2, w - sw / 2, h - sw / 2)

        // 内容区域（圆环内切边框）
        val contentBounds = RectF(
            bounds.left + sw / 2, bounds.top + sw / 2,
            bounds.right - sw / 2, bounds.bottom - sw / 2
        )

        if (collapsed) {
            // 收缩态：贴边一侧为直角的半圆角矩形背景
            val r = h / 2f - sw / 2
            // Radii run top-left, top-right, bottom-right, bottom-left; docked right, the left
            // corners are round and the side against the screen edge stays square.
            val bgRadii = if (onRight) {
                floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            } else {
                floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
            }
            val bgPath = Path()
            bgPath.addRoundRect(contentBounds, bgRadii, Path.Direction.CW)
            canvas.drawPath(bgPath, bgPaint)
        } else {
            // 展开态画圆形 bg
            canvas.drawArc(contentBounds, 0f, 360f, true, bgPaint)
        }

        // 先绘制红包和金币文字，再绘制边框与进度条
        val drawingTime = drawingTime
        if (hongbaoView.visibility == View.VISIBLE) drawChild(canvas, hongbaoView, drawingTime)
        if (coinText.visibility == View.VISIBLE) drawChild(canvas, coinText, drawingTime)
        if (collapsed) {
            val cornerR = h / 2f

            // 边框路径
            val mainPath = Path()
            // Open path that starts at the docked edge. Docked right it runs along the bottom,
            // round the left half-circle (arc from 90° through 180°) and back along the top, so
            // progress grows from the bottom-right corner.
            if (onRight) {
                // 右侧停靠: 左侧圆角，右侧开口
                val arcRect = RectF(bounds.left, bounds.top, bounds.left + bounds.height(), bounds.bottom)
                mainPath.moveTo(bounds.right, bounds.bottom)
                mainPath.lineTo(bounds.left + cornerR, bounds.bottom)
                mainPath.arcTo(arcRect, 90f, 180f)
                mainPath.lineTo(bounds.right, bounds.top)
            } else {
                // 左侧停靠: 右侧圆角，左侧开口
                val arcRect = RectF(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom)
                mainPath.moveTo(bounds.left, bounds.top)
                mainPath.lineTo(bounds.right - cornerR, bounds.top)
                mainPath.arcTo(arcRect, -90f, 180f)
                mainPath.lineTo(bounds.left, bounds.bottom)
            }

            // 绘制边框
            canvas.drawPath(mainPath, borderPaint)

            // 进度条 - 按进度截取边框路径绘制
            val pm = PathMeasure(mainPath, false)
            // Collapsed, progress 0.5 draws the first half of the path's length, which ends at the
            // middle of the rounded side.
            val totalLen = pm.length
            val progressLen = totalLen * progress
            val progressPath = Path()
            pm.getSegment(0f, progressLen, progressPath, true)
            canvas.drawPath(progressPath, progressPaint)
        } else {
            canvas.drawArc(bounds, 0f, 360f, false, borderPaint)

            // 进度条
            val sweepAngle = 360f * progress
            canvas.drawArc(bounds, -90f, sweepAngle, false, progressPaint)
        }


        // 绘制立即领取按钮
        if (claimButton.visibility == View.VISIBLE) {
            drawChild(canvas, claimButton, drawingTime)
        }
        // 绘制金币动画（镶嵌在球顶部）
        if (coinDropView.visibility == View.VISIBLE) drawChild(canvas, coinDropView, drawingTime)
    }

    private fun openTaskPage() {
        // Works only when the context is an AppActivity. HomeActivity switches to its fragment at
        // index 2; any other activity starts TaskActivity.
        val activity = context as? AppActivity ?: return
        if (activity is HomeActivity) {
            activity.switchFragment(2)
        } else {
            activity.startActivity(Intent(activity, TaskActivity::class.java))
        }
    }

    // 金币面额弹跳动画
    private fun pulseCoinText() {
        // Grows to 1.2x in 150 ms and goes back in another 150 ms, 300 ms in all; called on each
        // full ring unless collapsed.
        coinText.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            resetCoinTextScale()
        }.start()
    }

    private fun resetCoinTextScale() {
        coinText.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
    }

    /**
     * Flags, animations and coin text are restored before the parent check, so without a parent
     * only the size, gift layout and slide are skipped.
     */
    private fun expand() {
        collapsed = false
        // 展开时重置收缩延迟为默认10秒
        idleTimeout = 10_000L
        // 恢复 Lottie 动画（播放一次）
        hongbaoView.setImageDrawable(null)  // 清除收缩时设的静态图
        hongbaoView.setAnimation(R.raw.hongbao_ani)
        hongbaoView.repeatCount = 0
        // Rewinds the gift animation so the coin-drop listener can play it once more from the
        // start.
        hongbaoView.progress = 0f
        // 恢复金币掉落动画
        coinDropView.visibility = View.VISIBLE
        coinDropView.playAnimation()
        // 更新金币面额文字显示
        updateCoinText()
        // 恢复立即领取按钮（如果之前可领取）
        if (expanded) {
            claimButton.visibility = View.VISIBLE
        }

        lastActiveTime = System.currentTimeMillis()
        val parentView = parent as? View ?: return
        val newWidth = SizeUtils.dp2px(50f)
        val newHeight = SizeUtils.dp2px(if (expanded) 65f else 50f)

        val lp = layoutParams
        lp.width = newWidth
        lp.height = newHeight
        layoutParams = lp

        val hLp = hongbaoView.layoutParams as LayoutParams
        hLp.width = SizeUtils.dp2px(43f)
        hLp.height = SizeUtils.dp2px(43f)
        hLp.topMargin = SizeUtils.dp2px(2f)
        hongbaoView.layoutParams = hLp

        val sbh = SizeUtils.dp2px(12f).toFloat()
        // Slides to 12dp inside the docked edge, the same margin used by drag snapping and
        // positionAtEdge().
        val targetX = if (onRight) parentView.width - newWidth.toFloat() - sbh else sbh
        animate().x(targetX).setDuration(300).start()
        invalidate()
    }

    /**
     * Public, and also called by the ticker's idle check. The watch progress keeps advancing while
     * collapsed, and only the ring's shape changes.
     */
    fun collapse() {
        collapsed = true
        hongbaoView.cancelAnimation()
        hongbaoView.setImageResource(R.drawable.ic_task_float_gift_shrink)

        // 停止金币动画并隐藏
        coinDropView.cancelAnimation()
        coinDropView.pauseAnimation()
        coinDropView.visibility = View.GONE
        coinText.visibility = View.GONE

        // 隐藏立即领取按钮
        claimButton.visibility = View.GONE

        // 收缩时不停止进度累计，进度在任何状态下都持续

        val parentView = parent as? View ?: return
        val newWidth = SizeUtils.dp2px(35f)
        // 20dp gift plus 5.5dp top and bottom margin gives 31dp, which is the collapsed height
        // drawn in dispatchDraw() and set in onMeasure().
        val newHeight = SizeUtils.dp2px(31f)  // 20dp红包 + 5.5dp边界*2

        val lp = layoutParams
        lp.width = newWidth
        lp.height = newHeight
        layoutParams = lp

        val hLp = hongbaoView.layoutParams as LayoutParams
        hLp.width = SizeUtils.dp2px(20f)
        hLp.height = SizeUtils.dp2px(20f)
        hLp.topMargin = SizeUtils.dp2px(5.5f)
        hongbaoView.layoutParams = hLp

        val barWidth = progressPaint.strokeWidth
        // Moves one stroke width past the docked edge, so the open ends of the border path fall
        // outside the parent and the tab looks attached to the screen side.
        val targetX = if (onRight) {
            parentView.width - newWidth.toFloat() + barWidth
        } else {
            -barWidth
        }
        animate().x(targetX).setDuration(300).start()
        invalidate()
    }

    /**
     * 从运营系统任务列表刷新状态
     */
    fun requestTask() {
        // Without an AppActivity context no request is sent and the current state stays.
        val activity = context as? com.jalrilio.duanju.app.AppActivity ?: return
        EasyHttp.post(activity)
            .api(TaskApi())
            .request(object : HttpCallbackProxy<HttpData<TaskApi.TaskBean>>(activity) {
                override fun onHttpSuccess(data: HttpData<TaskApi.TaskBean>) {
                    val task = data.getResult() ?: return
                    // 从运营系统任务中筛选 task_type==3
                    taskItems.clear()
                    for (item in task.task_list) {
                        if (item.task_type == TaskFragment.TASK_TYPE_WATCH) {
                            taskItems.add(item)
                        }
                    }
                    // 是否全部完成
                    allFinished = taskItems.all { it.is_finish == 1 }
                    if (allFinished) {
                        // 全部完成，隐藏悬浮球并停止累计
                        visibility = View.GONE
                        stop()
                        return
                    }
                    // 未全部完成，显示悬浮球
                    visibility = View.VISIBLE
                    // 是否有可领取的任务
                    val todayMinutes = StatsUtil.getWatchDuration()
                    val hasClaimable = taskItems.any { task ->
                        task.is_finish != 1 && todayMinutes >= task.num * 60
                    }
                    // Set right away from the response, while the ticker's own change check
                    // compares against this value on its next 5-second pass.
                    expanded = hasClaimable
                    if (hasClaimable) {
                        // 有可领奖，显示互动条
                        if (!collapsed) {
                            claimButton.visibility = View.VISIBLE
                            val lp = layoutParams
                            lp.height = SizeUtils.dp2px(65f)
                            layoutParams = lp
                            requestLayout()
                        }
                    } else {
                        // 无可领奖，隐藏互动条
                        claimButton.visibility = View.GONE
                        if (!collapsed) {
                            val lp = layoutParams
                            lp.height = SizeUtils.dp2px(50f)
                            layoutParams = lp
                            requestLayout()
                        }
                    }
                    // While collapsed the coin text is hidden, and expand() calls updateCoinText()
                    // itself.
                    if (!collapsed) {
                        updateCoinText()
                    }
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 确保父容器关闭剪裁，允许金币动画溢出
        (parent as? ViewGroup)?.clipChildren = false
        (parent as? ViewGroup)?.clipToPadding = false
        // The guard stops a second registration when the view is attached again;
        // onDetachedFromWindow() unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Posted so it runs after layout, when parent and own width and height are known.
        post { positionAtEdge() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticker chain so no posted ticks remain on a detached view.
        stop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forces an exact size whatever the parent offers: 35x31dp collapsed, 50x50dp expanded, or
     * 50x65dp with claimables. This keeps the size in line with dispatchDraw() even if the layout
     * params differ.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandedH = SizeUtils.dp2px(50f)
        val collapsedW = SizeUtils.dp2px(35f)
        val collapsedH = SizeUtils.dp2px(31f)

        val w = if (collapsed) collapsedW else expandedH
        var h = if (collapsed) collapsedH else expandedH
        // 互动条展开时额外加高度
        if (expanded && !collapsed) {
            h += SizeUtils.dp2px(15f)
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Delivered on the main thread, since requestTask() and its callback change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTaskEvent(event: RefreshTaskEvent) {
        // 收到刷新事件后重新请求任务列表
        requestTask()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always returns true, so this view takes the whole gesture and the base class's click and
        // long-press handling is not run.
        if (event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastActiveTime = System.currentTimeMillis()
                idleTimeout = 10_000L
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastTouchX
                val dy = event.rawY - lastTouchY
                // Until dragging starts, lastTouchX/Y stay at the down point, so the slop is
                // measured from where the finger landed; after that, each move is measured from
                // the previous event.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    if (collapsed) {
                        expand()
                    }
                }
                if (dragging) {
                    val parentView = parent as? View ?: return true
                    // Keeps the badge fully inside the parent horizontally; vertically it stays
                    // below the status bar plus 60dp.
                    val newX = (x + dx).coerceIn(0f, (parentView.width - width).toFloat())
                    // 纵向范围：状态栏 + 60dp ~ 父容器底部
                    val statusBarH = BarUtils.getStatusBarHeight()
                    val minY = (statusBarH + SizeUtils.dp2px(60f)).toFloat()
                    val maxY = (parentView.height - height).toFloat()
                    val newY = (y + dy).coerceIn(minY, maxY)
                    x = newX
                    y = newY
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastActiveTime = System.currentTimeMillis()
                // A gesture that never went past the slop counts as a tap.
                if (!dragging) {
                    // 单击 → 跳转任务页
                    performClick()
                    openTaskPage()
                } else {
                    // 松开后吸附到最近边缘
                    val parentView = parent as? View ?: return true
                    val centerX = x + width / 2f
                    // Snaps to the side holding the badge's centre; in a 1080px-wide parent, a
                    // centre at 600 docks right.
                    onRight = centerX > parentView.width / 2f
                    val sbh = SizeUtils.dp2px(12f).toFloat()
                    val targetX = if (onRight) parentView.width - width.toFloat() - sbh else sbh
                    animate().x(targetX).setDuration(300).start()
                }
            }
        }
        return true
    }

    /**
     * Initial place: docked right with a 12dp margin, one third down the parent. translationX is
     * cleared so x maps straight to the left position.
     */
    private fun positionAtEdge() {
        val parentView = parent as? View ?: return
        translationX = 0f
        val sbh = SizeUtils.dp2px(12f).toFloat()
        x = parentView.width.toFloat() - width.toFloat() - sbh
        y = parentView.height / 3f
        onRight = true
    }

    /**
     * 进度满圆环时调用，触发一次金币动画
     */
    fun pulse() {
        pulseCoinText()
    }

    /**
     * displayedCoins is shared by every instance, and -1 marks that nothing has been shown yet.
     * Either branch leaves it equal to the computed value; the first branch only skips the write
     * when they already match.
     */
    fun updateCoinText() {
        val coinValue = calculateWatchTaskCoins()

        if (displayedCoins != -1 && coinValue >= displayedCoins && running) {
            // 运行中且金币未减少：仅在增加时更新
            if (coinValue > displayedCoins) {
                displayedCoins = coinValue
            }
        } else {
            // 首次显示、金币减少或未运行：直接更新
            displayedCoins = coinValue
        }

        coinText.text = displayedCoins.toString()
        // 金币数不为 0 且未收缩时才显示，否则隐藏
        if (displayedCoins != 0 && !collapsed) {
            coinText.visibility = View.VISIBLE
        } else {
            coinText.visibility = View.GONE
        }
    }

    /**
     * 计算当前可领取的累计金币数
     * 按时间从短到长累加所有满足条件的任务金币
     */
    fun calculateWatchTaskCoins(): Int {
        val todayMinutes = StatsUtil.getWatchDuration()
        var total = 0
        val sortedTasks = taskItems.sortedBy { it.num }
        for (task in sortedTasks) {
            if (todayMinutes >= task.num * 60) {
                if (task.is_finish != 1) {
                    total += task.gold_coin
                }
            } else {
                break
            }
        }
        return total
    }

    /**
     * 静态状态，所有实例共享
     */
    companion object {
        // 静态保存进度（0~1）
        var progress: Float = 0f
        // 静态保存显示的金币数
        var displayedCoins: Int = -1
    }
}
