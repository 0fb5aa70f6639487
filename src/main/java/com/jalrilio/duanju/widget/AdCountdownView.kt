/*
 * Text view counting down once per second as hours, minutes and seconds. start resets the count
 * and posts the view itself as a Runnable; each run subtracts one second and reposts until zero.
 * Only one tick is pending at a time, because start first removes callbacks of this; detaching
 * cancels and nothing resumes.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 *    desc   : 广告解锁次数用完后的倒计时文本（时:分:秒，每秒刷新，到 0 停止）
 */
class AdCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    /** 剩余秒数 */
    private var remainingSeconds = 0

    /**
     * 从 seconds 秒开始倒计时（先取消正在进行的倒计时）
     */
    fun start(seconds: Int) {
        cancel()
        // Negative input is treated as 0, which shows 00:00:00 and posts nothing.
        remainingSeconds = seconds.coerceAtLeast(0)
        text = formatTime(remainingSeconds)
        if (remainingSeconds > 0) {
            postDelayed(this, 1000)
        }
    }

    /**
     * 取消倒计时，文本停在当前值
     */
    fun cancel() {
        removeCallbacks(this)
    }

    override fun run() {
        remainingSeconds--
        text = formatTime(remainingSeconds)
        if (remainingSeconds > 0) {
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

    /**
     * 例如 3725 秒显示为 01:02:05
     */
    private fun formatTime(seconds: Int): String {
        // Hours are not capped, so 360000 seconds gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
