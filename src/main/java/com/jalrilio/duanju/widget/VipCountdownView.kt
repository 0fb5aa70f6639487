/*
 * Counts down inside a shape text view by posting itself as a Runnable once per second and showing
 * the remaining time as HH:MM:SS. When the count reaches zero, it restores the text that was shown
 * before counting began. startFromStoredTime derives the count from a stored millisecond
 * timestamp, while startCountdown takes the count directly. Pending ticks are removed on detach.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.other.MLog
import com.hjq.shape.view.ShapeTextView

class VipCountdownView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    ShapeTextView(context, attrs, defStyleAttr), Runnable {
    // 剩余时间
    private var remainingSeconds = 0

    // 倒计时总时间
    private var totalSeconds = 60


    /**
     * The text captured before counting, which reset puts back.
     */
    private var originalText : CharSequence? = null


    companion object {
        const val SECOND_UNIT = "S"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    /**
     * 启动倒计时方法
     */
    fun startFromStoredTime(): Boolean {
        val lastTime = SPUtils.getInstance().getLong("cout_down")
        // The stored timestamp minus the current time, in milliseconds, divided down to whole
        // seconds; a timestamp 90,500 ms ahead gives 90. A past timestamp gives zero or less, so
        // run resets at once and this returns false.
        totalSeconds = (lastTime - System.currentTimeMillis()).toInt() / 1000

        MLog.logError("============>>>> ${totalSeconds}")

        originalText = text

        // 设置剩余时间
        remainingSeconds = totalSeconds

        // 开始倒计时
        post(this)
        return totalSeconds>0
    }

    /**
     * Only stores the value; it neither changes remainingSeconds nor starts a tick.
     */
    fun setCountdownTime(seconds: Int) {
        totalSeconds = seconds
    }

    override fun run() {

        // The value is decremented before display: a count of 60 shows 00:00:59 at once and
        // 00:00:00 after 59 s, and the next tick restores the text.
        if (remainingSeconds > 0) {
            remainingSeconds--
            setText(formatTime(remainingSeconds))
            postDelayed(this, 1000)
        } else {

            reset()
        }
    }

    fun reset(){
        // Zero marks the view as idle, so the next startCountdown captures the text again.
        remainingSeconds = 0
        setText(originalText)
    }

    /**
     * 启动倒计时方法
     */
    fun startCountdown(totalSeconds:Int): Boolean {
        this.totalSeconds = totalSeconds
        // Drops any pending tick so restarting does not run two chains at once.
        removeCallbacks(this)

        // Mid-count, text holds the formatted time, so it is captured only when idle.
        if (remainingSeconds <= 0) {
            originalText = text
        }
        // 设置剩余时间
        remainingSeconds = this.totalSeconds

        // 开始倒计时
        post(this)
        return this.totalSeconds>0
    }

    /**
     * For example, 3725 seconds gives 1 h, 2 min, 5 s, shown as "01:02:05".
     */
    fun formatTime(seconds: Int): String {
        val hour = seconds / 3600
        val minute = (seconds % 3600) / 60
        val second = seconds % 60

        return String.format("%02d:%02d:%02d", hour, minute, second)
    }
}
