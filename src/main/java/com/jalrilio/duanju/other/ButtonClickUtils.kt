/*
 * Two debounce gates keep process-wide state in this object: isFastClick throttles every click in
 * the app together, while isFastDoubleClick throttles only repeats of the same id.
 */
package com.jalrilio.duanju.other

import android.os.SystemClock

/**
 *    desc   : 防重复点击工具
 */
object ButtonClickUtils {

    /** 两次点击的最短间隔（毫秒） */
    private const val MIN_CLICK_INTERVAL = 500L

    /**
     * Starts at minus the interval so the very first click passes even at elapsed time 0.
     */
    private var lastClickTime = -MIN_CLICK_INTERVAL

    private var lastClickId = 0

    private var lastIdClickTime = -MIN_CLICK_INTERVAL

    /**
     * 距上一次被放行的点击不足 [MIN_CLICK_INTERVAL] 毫秒时返回 true（视为重复点击）
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks leave the timestamp alone, so the window counts from the last allowed
        // click: 1000 allowed, 1300 rejected, 1500 allowed.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }

    /**
     * 同一个 id（控件 id 或数据 id）在 [MIN_CLICK_INTERVAL] 毫秒内再次点击时返回 true
     */
    @JvmStatic
    fun isFastDoubleClick(id: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A different id always passes and takes over: A at 1000 ms, B at 1100, then A again at
        // 1200 all pass.
        if (id == lastClickId && now - lastIdClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickId = id
        lastIdClickTime = now
        return false
    }
}
