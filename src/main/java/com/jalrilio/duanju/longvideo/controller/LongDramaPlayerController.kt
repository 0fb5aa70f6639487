/*
 * Settings helper for the player view. It maps media volume and window brightness to a 0–100
 * scale, stores the scale mode, sets playback speed through the view's player, and schedules
 * hiding the control bar. onPlayingChanged cancels any pending hide job and, only while playing,
 * launches a new one in a main-thread scope. That job calls onPlayingDelayElapsed, which hides the
 * controls only if the player is still playing. The scope lives until release cancels it, so
 * release must be called when the view is done.
 */
package com.jalrilio.duanju.longvideo.controller

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 长剧播放控制：音量、亮度、比例、倍速，以及播放后控制栏的自动隐藏
 */
class LongDramaPlayerController(
    private val view: LongDramaPlayerControllerView
) {
    private val scope = MainScope()
    private var hideJob: Job? = null
    private val audioManager = view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * 最近选择的比例模式：1 自适应/固定比例，2 比例全屏
     */
    var scaleMode = 1
        private set

    /**
     * 当前倍速
     */
    val currentSpeed: Float
        get() = view.player.playbackParameters.speed

    /**
     * 播放状态变化或控制栏重新显示时调用：播放中 3 秒后隐藏控制栏
     */
    fun onPlayingChanged(isPlaying: Boolean) {
        // Each call replaces the pending job, so showing the controls again restarts the
        // countdown, and a pause cancels it.
        hideJob?.cancel()
        if (isPlaying) {
            hideJob = scope.launch { PlayingChangedDelay(this@LongDramaPlayerController).run() }
        }
    }

    /**
     * 3 秒延时结束，仍在播放时隐藏控制栏
     */
    fun onPlayingDelayElapsed() {
        if (view.player.isPlaying) {
            view.hideControls()
        }
    }

    /**
     * 打开侧边栏时收起控制栏
     */
    fun onSidebarOpened() {
        hideJob?.cancel()
        view.hideControls()
    }

    /**
     * Example: max 15 and current 9 give 9 * 100 / 15 = 60. A max of 0 or less gives 0.
     */
    fun getVolumeProgress(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (max <= 0) return 0
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    fun setVolume(progress: Int) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer division truncates: with max 15, progress 60 gives 9 and progress 50 gives 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress.coerceIn(0, 100) * max / 100, 0)
    }

    /**
     * 窗口未设置亮度时读取系统亮度（0-255）
     */
    fun getBrightnessProgress(context: Context): Int {
        // A negative window brightness means the window follows the system, so the system setting
        // is read instead.
        val windowBrightness = (context as? Activity)?.window?.attributes?.screenBrightness ?: -1f
        if (windowBrightness >= 0f) {
            // Example: a window value of 0.5 gives 50.
            return (windowBrightness * 100).toInt()
        }
        // The system value is on the 0–255 scale; the fallback 128 gives 50.
        val system = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        return system * 100 / 255
    }

    /**
     * 只改变当前窗口的亮度
     */
    fun setBrightness(progress: Int) {
        val window = (view.context as? Activity)?.window ?: return
        val attributes = window.attributes
        // Progress 0 becomes 0.01 rather than 0, and 100 becomes 1.0.
        attributes.screenBrightness = progress.coerceIn(1, 100) / 100f
        window.attributes = attributes
    }

    fun setScaleMode(mode: Int) {
        scaleMode = mode
    }

    fun setSpeed(speed: Float) {
        view.player.setPlaybackSpeed(speed)
    }

    fun release() {
        // Cancels any pending hide job; onPlayingChanged launches nothing after this.
        scope.cancel()
    }
}
