/*
 * Custom FrameLayout that owns an ExoPlayer rendering to a SurfaceView inside an
 * AspectRatioFrameLayout, inflates the control layout, and wires its buttons, seek bar and swipe
 * gestures. Player events arrive through playerListener. It updates the icons, the loading and
 * error views, the aspect ratio and the watched-time count, then forwards to the host's listeners
 * and to LongDramaPlayerController for auto-hide. The host drives it with playUrl, stop, pause,
 * resume, setEpisodes, the ad prompt and setLandscape, and must call release because the player is
 * built with the view. While attached, the progress display refreshes every 500 ms.
 */
package com.jalrilio.duanju.longvideo.controller

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.jalrilio.duanju.R
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import java.util.Locale

/**
 * 长剧播放器：ExoPlayer 画面、控制栏、手势、加载/错误状态、广告提示与侧边栏
 */
class LongDramaPlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 暂停广告容器
     */
    class PauseAdView(val container: FrameLayout) {
        /**
         * Empties and hides the ad container; the container view itself stays in the layout.
         */
        fun close() {
            container.removeAllViews()
            container.visibility = GONE
        }
    }

    /**
     * Created with the view and freed only by release.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    private val contentFrame = AspectRatioFrameLayout(context)
    private val surfaceView = SurfaceView(context)

    val pauseAdView: PauseAdView

    val controller: LongDramaPlayerController
    private val sidebarManager: LongDramaSidebarManager

    private val controllerUi: View
    private val loadingView: View
    private val errorView: View
    private val gestureTipView: View
    private val gestureIcon: ImageView
    private val gestureText: TextView
    private val adPromptView: View
    private val titleView: TextView
    private val currentTimeView: TextView
    private val totalTimeView: TextView
    private val seekBar: SeekBar
    private val playPauseView: ImageView
    private val playPauseLandView: ImageView
    private val backView: View
    private val backPortraitView: View
    private val fullscreenView: View
    private val bottomLandView: View
    private val topRightInfoView: View

    var isLandscape: Boolean = false
        private set

    /**
     * 竖屏下点击倍速时调用（倍速侧边栏只在横屏显示）
     */
    var dismissListener: (() -> Unit)? = { hideControls() }

    var episodeSelectListener: ((Int, VodCollectionBean) -> Unit)? = null
    var backListener: (() -> Unit)? = null
    var fullscreenListener: (() -> Unit)? = null
    var nextEpisodeListener: (() -> Unit)? = null
    var adWatchListener: (() -> Unit)? = null

    /**
     * 用户点击播放/暂停，参数为点击后是否在播放
     */
    var userPlayPauseListener: ((Boolean) -> Unit)? = null
    var playingListener: ((Boolean) -> Unit)? = null
    var completionListener: (() -> Unit)? = null

    /**
     * Null means the frame follows the video's own ratio; onVideoSizeChanged applies the video
     * ratio only while this is null.
     */
    private var fixedAspectRatio: Float? = null
    /**
     * 0 until the first non-empty video size arrives.
     */
    private var videoAspectRatio = 0f
    /**
     * True while the seek bar is dragged, so updateProgress does not move the thumb under the
     * finger.
     */
    private var isSeeking = false

    // 实际播放时长（毫秒）
    private var watchedMs = 0L
    /**
     * Elapsed-realtime time when playback started, and 0 while not playing.
     */
    private var playingSince = 0L

    /**
     * Reposts itself every 500 ms. It is started on attach and removed on detach and in release.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            postDelayed(this, 500)
        }
    }

    /**
     * -1 marks a new gesture from onDown. The first vertical scroll sets the starting level, and
     * the rest of the swipe is measured from it.
     */
    private var gestureStartProgress = 0
    private var gestureIsBrightness = false
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true lets the detector go on to receive scroll and tap events for this
            // touch.
            gestureStartProgress = -1
            return true
        }

        // Fires only once a double tap is ruled out, so a double tap toggles playback without also
        // toggling the bar.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (controllerUi.visibility == VISIBLE) hideControls() else showControls()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            togglePlayPause()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A scroll with no start event is ignored.
            val start = e1 ?: return false
            val dy = start.y - e2.y
            if (gestureStartProgress < 0) {
                // The half of the screen the swipe starts in decides brightness (left) or volume
                // (right); only mostly vertical swipes count.
                if (Math.abs(dy) < Math.abs(e2.x - start.x)) return false
                gestureIsBrightness = start.x < width / 2f
                gestureStartProgress = if (gestureIsBrightness) {
                    controller.getBrightnessProgress(context)
                } else {
                    controller.getVolumeProgress()
                }
            }
            // dy is measured from the down point, so the value is absolute for the whole swipe.
            // Example: height 1000, start level 40, finger 250 px higher gives 40 + 25 = 65.
            // Moving down lowers it, and the result is clamped to 0–100.
            val progress = (gestureStartProgress + dy * 100 / height.coerceAtLeast(1)).toInt().coerceIn(0, 100)
            if (gestureIsBrightness) {
                controller.setBrightness(progress)
                sidebarManager.setBrightnessProgress(progress)
                gestureIcon.setImageResource(R.drawable.ic_longdetail_brightness)
            } else {
                controller.setVolume(progress)
                sidebarManager.setVolumeProgress(progress)
                gestureIcon.setImageResource(R.drawable.ic_longdetail_volume)
            }
            gestureText.text = "$progress%"
            gestureTipView.visibility = VISIBLE
            return true
        }
    })

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Example: playing from 1,000 ms to 6,000 ms elapsed adds 5,000 ms to watchedMs.
            val now = SystemClock.elapsedRealtime()
            if (isPlaying) {
                playingSince = now
            } else if (playingSince > 0) {
                watchedMs += now - playingSince
                playingSince = 0
            }
            val icon = if (isPlaying) R.drawable.ic_longvideo_pause else R.drawable.ic_longvideo_play
            playPauseView.setImageResource(icon)
            playPauseLandView.setImageResource(icon)
            // Starts or cancels the auto-hide countdown before the host is told.
            controller.onPlayingChanged(isPlaying)
            playingListener?.invoke(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The loading view shows only while buffering.
            loadingView.visibility = if (playbackState == Player.STATE_BUFFERING) VISIBLE else GONE
            if (playbackState == Player.STATE_READY) {
                totalTimeView.text = formatTime(durationMs())
            }
            // At the end the controls come back and the host is told, which lets it advance to the
            // next episode.
            if (playbackState == Player.STATE_ENDED) {
                showControls()
                completionListener?.invoke()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            loadingView.visibility = GONE
            // Stays visible until the retry button or the next playUrl or stop.
            errorView.visibility = VISIBLE
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.width == 0 || videoSize.height == 0) return
            // Example: 1920×1080 with pixel ratio 1 gives about 1.78. Empty sizes are skipped so
            // the ratio never divides by 0.
            videoAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            if (fixedAspectRatio == null) {
                contentFrame.setAspectRatio(videoAspectRatio)
            }
        }
    }

    /**
     * The property initializers above, including the player, run before this block, so the player
     * can be attached to the surface here.
     */
    init {
        setBackgroundColor(0xFF000000.toInt())
        LayoutInflater.from(context).inflate(R.layout.layout_long_drama_player_controller, this, true)

        contentFrame.addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        findViewById<FrameLayout>(R.id.fl_player_surface).addView(
            contentFrame,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
        player.setVideoSurfaceView(surfaceView)

        pauseAdView = PauseAdView(findViewById(R.id.fl_native_ad_container))
        controllerUi = findViewById(R.id.rl_controller_ui)
        loadingView = findViewById(R.id.ll_loading)
        errorView = findViewById(R.id.ll_error_view)
        gestureTipView = findViewById(R.id.ll_gesture_tip)
        gestureIcon = findViewById(R.id.iv_gesture_icon)
        gestureText = findViewById(R.id.tv_gesture_tip)
        adPromptView = findViewById(R.id.ll_ad_prompt)
        titleView = findViewById(R.id.tv_video_title)
        currentTimeView = findViewById(R.id.tv_current_time)
        totalTimeView = findViewById(R.id.tv_total_time)
        seekBar = findViewById(R.id.seek_bar)
        playPauseView = findViewById(R.id.iv_play_pause)
        playPauseLandView = findViewById(R.id.iv_play_pause_land)
        backView = findViewById(R.id.iv_back)
        backPortraitView = findViewById(R.id.iv_back_portrait)
        fullscreenView = findViewById(R.id.iv_fullscreen)
        bottomLandView = findViewById(R.id.rl_bottom_land)
        topRightInfoView = findViewById(R.id.ll_top_right_info)

        // The controller and sidebar manager are created after all views are found, and
        // setLandscape runs last because it calls sidebarManager.
        controller = LongDramaPlayerController(this)
        sidebarManager = LongDramaSidebarManager(this, controller)

        bindControls()
        player.addListener(playerListener)
        setLandscape(false)
    }

    private fun bindControls() {
        backView.setOnClickListener { backListener?.invoke() }
        backPortraitView.setOnClickListener { backListener?.invoke() }
        fullscreenView.setOnClickListener { fullscreenListener?.invoke() }
        playPauseView.setOnClickListener { togglePlayPause() }
        playPauseLandView.setOnClickListener { togglePlayPause() }
        findViewById<View>(R.id.iv_next_episode).setOnClickListener { nextEpisodeListener?.invoke() }
        findViewById<View>(R.id.iv_rewind_10s).setOnClickListener { seekBy(-10_000L) }
        findViewById<View>(R.id.iv_forward_10s).setOnClickListener { seekBy(10_000L) }
        findViewById<View>(R.id.tv_error_retry).setOnClickListener {
            errorView.visibility = GONE
            // Retry prepares the current media item again and starts playing it.
            player.prepare()
            player.play()
        }
        findViewById<View>(R.id.btn_ad_prompt_watch).setOnClickListener { adWatchListener?.invoke() }
        // Unlocking goes through the ad alone; there is no share-to-unlock path.
        findViewById<View>(R.id.btn_ad_prompt_share).visibility = GONE

        // The bar works in thousandths of the duration. Example: progress 250 of a 600,000 ms
        // video is 150,000 ms.
        seekBar.max = 1000
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    currentTimeView.text = formatTime(durationMs() * progress / 1000)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                isSeeking = false
                // The seek happens only on release of the thumb, and the hide countdown restarts
                // afterwards.
                player.seekTo(durationMs() * seekBar.progress / 1000)
                controller.onPlayingChanged(player.isPlaying)
            }
        })
    }

    /**
     * 从 startPositionMs 开始播放 url
     */
    fun playUrl(url: String, startPositionMs: Long) {
        // Clears any earlier error and shows loading until the first state change. A negative
        // start position becomes 0.
        errorView.visibility = GONE
        loadingView.visibility = VISIBLE
        val uri = Uri.parse(url)
        val builder = MediaItem.Builder().setUri(uri)
        player.setMediaItem(builder.build(), startPositionMs.coerceAtLeast(0L))
        player.prepare()
        player.play()
        // Shows the bar; auto-hide is scheduled through onPlayingChanged whenever the player
        // reports playing.
        showControls()
    }

    /**
     * 停止当前视频（等待广告或切换剧集时）
     */
    fun stop() {
        player.stop()
        // With the media cleared, resume does nothing until the next playUrl.
        player.clearMediaItems()
        loadingView.visibility = GONE
        errorView.visibility = GONE
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        // Does nothing with no media item or after the end; togglePlayPause seeks to 0 first to
        // restart an ended video.
        if (player.mediaItemCount > 0 && player.playbackState != Player.STATE_ENDED) {
            player.play()
        }
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    val currentPosition: Long
        get() = player.currentPosition.coerceAtLeast(0L)

    val duration: Long
        get() = durationMs()

    /**
     * 返回上次取值后的实际播放时长并清零
     */
    fun takeWatchedMs(): Long {
        val now = SystemClock.elapsedRealtime()
        // If still playing, the span up to now is counted and playingSince moves to now, so the
        // same span is not counted twice. Example: started at 10,000 ms, taken at 25,000 ms gives
        // 15,000, and counting continues from 25,000.
        if (playingSince > 0) {
            watchedMs += now - playingSince
            playingSince = now
        }
        val result = watchedMs
        watchedMs = 0
        return result
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setEpisodes(episodes: List<VodCollectionBean>, selectedIndex: Int) {
        sidebarManager.showEpisodes(episodes, selectedIndex)
    }

    fun showAdPrompt() {
        adPromptView.visibility = VISIBLE
    }

    fun hideAdPrompt() {
        adPromptView.visibility = GONE
    }

    fun setLandscape(landscape: Boolean) {
        // Only toggles the landscape and portrait controls and closes the sidebars; the player's
        // size is set by the host.
        isLandscape = landscape
        bottomLandView.visibility = if (landscape) VISIBLE else GONE
        topRightInfoView.visibility = if (landscape) VISIBLE else GONE
        backView.visibility = if (landscape) VISIBLE else GONE
        backPortraitView.visibility = if (landscape) GONE else VISIBLE
        fullscreenView.visibility = if (landscape) GONE else VISIBLE
        sidebarManager.hideSidebars()
    }

    fun setVideoResizeMode(resizeMode: Int) {
        contentFrame.resizeMode = resizeMode
    }

    /**
     * null 时使用视频本身的宽高比
     */
    fun setAspectRatio(aspectRatio: Float?) {
        fixedAspectRatio = aspectRatio
        // With null, the video's ratio is used, which is 0 before the first video size.
        contentFrame.setAspectRatio(aspectRatio ?: videoAspectRatio)
    }

    fun showControls() {
        controllerUi.visibility = VISIBLE
        // Making the bar visible restarts the countdown that hides it again while playing.
        controller.onPlayingChanged(player.isPlaying)
    }

    fun hideControls() {
        controllerUi.visibility = GONE
    }

    fun release() {
        // The refresh is stopped and the hide scope cancelled before the player is released, so
        // neither touches a released player.
        removeCallbacks(progressRunnable)
        controller.release()
        player.removeListener(playerListener)
        player.release()
    }

    private fun togglePlayPause() {
        // Pauses when playback is wanted and not ended. Otherwise a finished video is rewound to 0
        // and resumed. The listener gets true only if play is wanted and media is loaded, so a tap
        // with nothing loaded reports false.
        val playing = if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
            player.pause()
            false
        } else {
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
            resume()
            player.playWhenReady && player.mediaItemCount > 0
        }
        showControls()
        userPlayPauseListener?.invoke(playing)
    }

    private fun seekBy(offsetMs: Long) {
        // Clamped to 0 and the duration; with an unknown duration, which counts as 0, any seek
        // goes to 0.
        val target = (player.currentPosition + offsetMs).coerceIn(0L, durationMs())
        player.seekTo(target)
        updateProgress()
        controller.onPlayingChanged(player.isPlaying)
    }

    private fun durationMs(): Long {
        val value = player.duration
        // An unknown or negative duration counts as 0, which the callers treat as "no progress".
        return if (value == C.TIME_UNSET || value < 0) 0L else value
    }

    private fun updateProgress() {
        if (isSeeking) return
        val total = durationMs()
        currentTimeView.text = formatTime(currentPosition)
        totalTimeView.text = formatTime(total)
        // Example: position 90,000 of 600,000 gives 150, and the buffered position is scaled the
        // same way.
        seekBar.progress = if (total > 0) (currentPosition * 1000 / total).toInt() else 0
        seekBar.secondaryProgress = if (total > 0) (player.bufferedPosition * 1000 / total).toInt() else 0
    }

    private fun formatTime(ms: Long): String {
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // Example: 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05".
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            gestureTipView.visibility = GONE
        }
        // Every touch is consumed so the detector sees whole gestures; the gesture tip is hidden
        // when the finger lifts or the touch is cancelled.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The progress refresh runs only while the view is attached to a window.
        post(progressRunnable)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(progressRunnable)
        super.onDetachedFromWindow()
    }
}
