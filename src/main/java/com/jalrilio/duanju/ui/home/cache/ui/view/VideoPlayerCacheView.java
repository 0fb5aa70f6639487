/*
 * Wraps a media3 PlayerView with its own play/pause icon, seek bar, time labels, loading icon and
 * error panel, all taken from the inflated layout and driven by an ExoPlayer that the caller
 * supplies. The caller first calls setPlayer, which also creates the one-second progress runnable,
 * and then calls rebindPlayerListener so that PlayerEventListener receives player callbacks.
 * Player events update the shared flags isPlaying, isReady and duration, show or hide the loading
 * and error views, and forward to the optional OnVideoStateListener. The progress ticks and the
 * seek bar listener share duration and isSeeking: ticks move the bar and the time text, and a drag
 * halts the ticks and seeks when released.
 */
package com.jalrilio.duanju.ui.home.cache.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.MLog;

/**
 * 自定义视频播放器视图，基于ExoPlayer实现，支持显示播放/暂停、进度条（可拖拽）、
 * 当前时间 / 总时长、日志调试 等核心功能。
 * <p>
 * 主要功能：
 * <ul>
 *   <li>播放 / 暂停控制（点击播放按钮）</li>
 *   <li>进度条显示与拖拽 seek，拖拽时显示当前时间</li>
 *   <li>自动更新当前播放时间</li>
 *   <li>日志调试输出（打印播放状态变化）</li>
 * </ul>
 *
 */
public class VideoPlayerCacheView extends FrameLayout {
    public PlayerView playerView;
    public TextView currentTimeText, totalTimeText;
    public LinearLayout errorLayout,timeLayout;
    public ImageView playPauseIcon,loadingIcon;
    public Button retryButton;

    public SeekBar seekBar;
    public ExoPlayer player;
    /**
     * Total length in milliseconds as last read from the player. The ticks divide by it and the
     * seek listener multiplies by it, and it is 0 until a length has been read.
     */
    public long duration = 0;
    /**
     * Set once a positive length has been written to totalTimeText; updateDuration writes that
     * label only while this is false.
     */
    public boolean durationSet = false;
    public Activity activity;
    /**
     * True from the start to the end of a seek-bar drag; while it is true, onProgressChanged shows
     * the dragged time in the label.
     */
    public boolean isSeeking = false;
    public String sourceUrl;
    /**
     * The listener most recently attached by rebindPlayerListener, kept so it can be removed
     * before a new one is added.
     */
    public PlayerEventListener playerListener;
    /**
     * Follows the player through onIsPlayingChanged, and is also set directly by play, pause,
     * reset and the ended state so the icon changes at once.
     */
    public boolean isPlaying = false;
    public boolean isReady=false;
    public String message="";
    public boolean autoPlay = true;
    /**
     * Position in milliseconds captured by onHostPause and retryPlayback.
     */
    public long savedPosition = 0;
    public OnVideoStateListener videoStateListener;

    // 进度更新相关
    public Handler handler = new Handler();
    /**
     * Null until setPlayer calls createProgressRunnable. The start and stop methods post and
     * remove this exact instance on a handler bound to the looper of the thread that built the
     * view.
     */
    public Runnable progressRunnable;
    public static final int PROGRESS_INTERVAL_MS = 1000; // 1秒更新一次

    /**
     * Inflates the layout and wires the listeners right away; methods that check for a null player
     * do nothing until setPlayer is called.
     */
    public VideoPlayerCacheView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 开始播放
     */
    public void play() {
        // Only requests playback and sets isPlaying and the icon; the progress ticks start later,
        // when onIsPlayingChanged reports that playback has begun.
        if (player != null) {
            player.setPlayWhenReady(true);
            isPlaying = true;
            updatePlayPauseIcon();
        }
    }

    /**
     * 启动进度更新
     */
    public final void startProgressUpdates() {
        // Removing before posting keeps a single pending tick, so repeated calls do not stack
        // several one-second loops.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    /**
     * 停止进度更新
     */
    public final void stopProgressUpdates() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * 创建进度更新任务
     */
    public final void createProgressRunnable() {
        // The runnable reposts itself after each update, so it loops every PROGRESS_INTERVAL_MS
        // until removeCallbacks is called; it keeps rescheduling even when updateProgress returns
        // early because there is no player.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                // 继续下一次更新
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        };
    }

    /**
     * 更新进度信息
     */
    public final void updateProgress() {
        if (player == null) return;

        long currentPosition = player.getCurrentPosition();
        // Uses the duration cached by earlier calls, so the first tick after a length becomes
        // known updates only the time text, and the bar catches up on the next tick.
        long totalDuration = duration;

        // 更新进度条
        if (totalDuration > 0) {
            // Bar progress is the position in thousandths of the duration; for example, 30 000 ms
            // out of 120 000 ms gives 250. Long arithmetic keeps the multiply from overflowing an
            // int.
            int progress = (int) ((currentPosition * 1000) / totalDuration);
            seekBar.setProgress(progress);
        }
        // 更新当前时间
        currentTimeText.setText(formatTime(currentPosition));
        // 总时长有变化时更新总时长
        long totalDurationIfAvailable = player.getDuration();
        // The > 0 check skips the unknown-duration value the player returns before the media
        // length is known; unlike updateDuration, this also rewrites the label whenever the length
        // changes.
        if (totalDurationIfAvailable > 0 && totalDurationIfAvailable != this.duration) {
            this.duration = totalDurationIfAvailable;
            totalTimeText.setText(formatTime(this.duration));
            durationSet = true;
        }
    }


    /**
     * 更新播放/暂停图标
     */
    public final void updatePlayPauseIcon() {
        if (isPlaying ) {
            // 正在播放 -> 隐藏播放图标
            playPauseIcon.setVisibility(GONE);
        } else {
            // 已暂停 -> 显示播放图标
            playPauseIcon.setVisibility(VISIBLE);
        }
    }


    /**
     * 初始化View
     * @param context 上下文
     */
    public final void initView(Context context) {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.video_player_view_cache, this, true);
        // Inflating with attachToRoot true makes the layout's views children of this view so
        // findViews can reach them, and findViews must run before setupListeners, which attaches
        // listeners to those views.
        findViews();
        setupListeners();
    }

    public final void setupListeners() {

        // 播放/暂停按钮点击事件
        playPauseIcon.setOnClickListener(this::onPlayPauseClick);

        // 进度条拖动事件
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());

        // 重试按钮点击事件
        retryButton.setOnClickListener(this::onRetryClick);
    }

    /**
     * 处理进度条变化事件
     *
     */
    public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Reacts only while isSeeking is true, so progress set by the ticks does not redraw the
         * label; during a drag the label shows the target, e.g. progress 500 over 600 000 ms shows
         * 05:00.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (player != null && isSeeking) {
                long seekPosition = (duration * progress) / 1000;
                currentTimeText.setText(formatTime(seekPosition));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Ticks are removed during the drag so they do not move the bar under the finger, and
            // the visible time layout and the taller bar mark the drag.
            isSeeking = true;
            timeLayout.setVisibility(VISIBLE);
            if (videoStateListener != null) {
                videoStateListener.onSeekStarted();
            }
            handler.removeCallbacks(progressRunnable);
            // 拖动时放大 Y 轴，X 方向不变 → 长度保持 100%
            seekBar.animate()
                    .scaleY(3.0f)   // Y 轴放大 3 倍
                    .setDuration(200)
                    .start();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            timeLayout.setVisibility(GONE);
            if (videoStateListener != null) {
                videoStateListener.onSeekFinished();
            }
            // 恢复 Y 轴
            seekBar.animate()
                    .scaleY(1.0f)
                    .setDuration(200)
                    .withEndAction(()-> seekBar.animate().cancel()) // 动画结束清理
                    .start();
            // Seeks using the same thousandths mapping as the label; for example, progress 250
            // over 120 000 ms seeks to 30 000 ms. Ticks resume only if isPlaying, so a paused
            // video stays still after the seek.
            if (player != null) {
                long seekPosition = (duration * seekBar.getProgress()) / 1000;
                player.seekTo(seekPosition);
                // 恢复进度更新
                if (isPlaying) {
                    handler.post(progressRunnable);
                }
            }
        }

    }
            /**
     * 初始化所有视图引用
     */
    public final void findViews() {
        playerView = findViewById(R.id.playerViewCache);
        currentTimeText = findViewById(R.id.tvCurrentTime);
        totalTimeText = findViewById(R.id.tvTotalTime);
        errorLayout = findViewById(R.id.errorLayout);
        timeLayout = findViewById(R.id.llTime);

        playPauseIcon = findViewById(R.id.ivPlayPause);
        retryButton = findViewById(R.id.btnRetry);
        seekBar= findViewById(R.id.seekBar);
        loadingIcon = findViewById(R.id.ivPlayLoading);
    }

    /**
     * 播放<->暂停
     */
    public final void onPlayPauseClick(View view) {
        togglePlayPause();
    }

    public final void onRetryClick(View view) {

        retryPlayback();
    }
    /** 判断是否真正在播放 */
    public final boolean isActuallyPlaying() {
        // True only when playback is requested and the player is in the ready state, so a
        // buffering or paused player gives false even if isPlaying is set.
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() == Player.STATE_READY;
    }

    /** 重试播放，简化版 */
    public final void retryPlayback() {

        // Hides the error panel and, when a player is set, stores its current position in
        // savedPosition.
        hideErrorLayout();
        if (player != null) {
            savedPosition = player.getCurrentPosition();
        }

    }
    /**
     * Receives events only after rebindPlayerListener adds it to the player; it updates the view's
     * flags and forwards events to videoStateListener.
     */
    public class PlayerEventListener implements Player.Listener {
        @Override
        public void onIsPlayingChanged(boolean newIsPlaying) {
            MLog.infoTagged("zhangsan","进入：onIsPlayingChanged");
            // isPlaying always follows the player, but the progress ticks are started or stopped
            // here only when a videoStateListener is set.
            isPlaying = newIsPlaying;
            if (videoStateListener != null) {
                if (newIsPlaying) {
                    videoStateListener.onPlay();

                    startProgressUpdates();
                } else {
                    videoStateListener.onPause();
                    stopProgressUpdates();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {

            // Buffering shows the loading icon; ready hides it and sets isReady; ended clears the
            // bar and shows the play icon; idle reads the duration again. Other values are
            // ignored.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    showLoading();
                    break;
                case Player.STATE_READY:
                    hideLoading();
                    isReady=true;
                    if (videoStateListener != null) {
                        videoStateListener.onReady();
                    }
                    break;
                case Player.STATE_ENDED:
                    resetProgress();
                    isPlaying = false;
                    updatePlayPauseIcon();
                    if (videoStateListener != null) {
                        videoStateListener.onCompleted();
                    }
                    break;
                case Player.STATE_IDLE:
                    // 播放器空闲状态（初始状态、停止后等）
                    updateDuration();
                    break;
            }
        }

        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            MLog.infoTagged("zhangsan","onPlayerError:" + error.toString());
            String errorMessage = "";
            // Only ExoPlaybackException errors reach showError. A source error reports its
            // underlying exception, and the other listed types report the full exception text.
            if (error instanceof ExoPlaybackException) {
                ExoPlaybackException exoError = (ExoPlaybackException) error;
                switch (exoError.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        errorMessage = exoError.getSourceException().toString();
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                    case ExoPlaybackException.TYPE_REMOTE:
                        errorMessage = exoError.toString();
                        break;
                }
                VideoPlayerCacheView.this.showError(errorMessage);
            }
        }
    }

    /**
     * 显示错误提示
     */
    public final void showError(String intentString) {
        // Restarts the progress ticks, which requires progressRunnable to exist, then swaps the
        // loading icon for the error panel before notifying the listener.
        startProgressUpdates();
        // 显示极简错误提示信息
        hideLoading();
        errorLayout.setVisibility(VISIBLE);
        // 通知监听器
        if (videoStateListener != null) {
            videoStateListener.onError(intentString);
        }
    }

    /**
     * 隐藏错误提示
     */
    public final void hideErrorLayout() {
        errorLayout.setVisibility(GONE);
    }

    /**
     * 显示加载指示器
     */
    public final void showLoading() {
        loadingIcon.setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载指示器
     */
    public final void hideLoading() {
        loadingIcon.setVisibility(GONE);
    }

    /**
     * 设置播放器
     * @param player 播放器
     */
    public void setPlayer(ExoPlayer player) {
        // Does not attach PlayerEventListener; call rebindPlayerListener afterwards to receive
        // player events.
        this.player = player;
        // Clearing the PlayerView first makes it detach and reattach, because PlayerView.setPlayer
        // does nothing when given the player it already holds.
        playerView.setPlayer(null);
        playerView.setPlayer(player);
        // 设置新播放器时创建进度更新任务
        createProgressRunnable();
    }

    /**
     * 绑定播放器监听器
     */
    public void rebindPlayerListener() {
        // Removing the previous listener before adding a new one keeps a single
        // PlayerEventListener on the player, so repeated calls do not duplicate callbacks.
        if (player != null){
            if( playerListener != null ){
                player.removeListener(playerListener);
            }
            playerListener = new PlayerEventListener();
            player.addListener(playerListener);
        }

    }
    //获取播放时长
    public long getPlayerDuration(){
        // Returns 0 without a player; otherwise it returns the raw value, which can be the
        // player's unknown-duration constant rather than a positive length.
        if (player != null){
            return player.getDuration();
        }
        return 0L;
    }
    /**
     * 设置视频状态监听器
     *
     * @param listener 状态监听器接口实例
     */
    public void setVideoStateListener(OnVideoStateListener listener) {
        // Optional: every callback site checks it for null, so the view works without a listener.
        this.videoStateListener = listener;
    }

    /**
     * 更新总时长
     */
    public final void updateDuration() {
        if (player != null) {
            // duration is overwritten on every call, but the label is written only the first time
            // a positive length is seen; later changes reach the label through updateProgress.
            duration = player.getDuration();
            if (duration > 0 && !durationSet) {
                totalTimeText.setText(formatTime(duration));
                durationSet = true;
            }
        }
    }

    /**
     * 将毫秒时间转换为 HH:MM:SS（不足一小时为 MM:SS）格式
     * @param milliseconds 毫秒
     * @return 格式化时间
     */
    public final String formatTime(long milliseconds) {
        // Integer division truncates: 3 725 000 ms is 3725 s, 62 min and 1 h, giving 01:02:05,
        // while 125 000 ms has 0 hours and gives 02:05.
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
        } else {
            return String.format("%02d:%02d", minutes, seconds % 60);
        }
    }

    /**
     * 重置进度条到初始状态
     */
    public final void resetProgress() {
        // Matches formatTime(0), so the label looks the same as at a fresh start.
        seekBar.setProgress(0);
        currentTimeText.setText("00:00");
    }

    /**
     * 获取当前播放位置
     * @return 当前时间，毫秒
     */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * 跳转到指定播放位置
     * @param position 目标位置，毫秒
     */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * 默认自动播放，特殊情况入允许页面不用自动播放时搜先设置否则放在自动播放无效
     */
    public void setAutoPlay(boolean autoPlay) {
        // Only stores the value; it reaches the player when applyAutoPlay runs, so it has to be
        // set before that call.
        this.autoPlay = autoPlay;
    }

    //应用自动播放
    public void applyAutoPlay(){
        if (player != null) {
            player.setPlayWhenReady(autoPlay);
        }
    }

    /**
     * 播放-暂停
     */
    public void togglePlayPause() {
        MLog.infoTagged("zhangsan","进入togglePlayPause");
        // The icon is set here before play or pause set it again through updatePlayPauseIcon; the
        // branch is chosen by isPlaying, not by the player's actual state.
        if (isPlaying) {
            playPauseIcon.setVisibility(VISIBLE);
            pause();
        } else {
            playPauseIcon.setVisibility(GONE);
            play();

        }
    }
    /**
     * 暂停播放
     */
    public void pause() {
        // Stops the ticks at once instead of waiting for onIsPlayingChanged, which stops them only
        // when a state listener is set.
        if (player != null) {
            player.setPlayWhenReady(false);
            isPlaying = false;
            updatePlayPauseIcon();

            // 暂停进度更新
            stopProgressUpdates();
        }
    }
    /**
     * 重置播放器到初始状态
     */
    public void reset() {
        if (player != null) {
            // stop and then clearMediaItems leave the player usable but empty, and the flags and
            // icon return to the not-playing state.
            player.stop();
            player.clearMediaItems();
            isPlaying = false;
            isReady = false;
            updatePlayPauseIcon();
            stopProgressUpdates();
        }
    }

    /**
     * 释放播放器资源
     */
    public void release() {
        releasePlayer();
    }

    /**
     * 隐藏错误提示
     */
    public void hideError() {
        hideErrorLayout();
    }
    public void onStatusMessage(String msg) {
        // 子类可以重写此方法来处理状态消息
    }

    /**
     * 此方法应该在页面的onPause中执行
     */
    public void onHostPause() {
        // Unlike pause, this leaves isPlaying and the icon for onIsPlayingChanged to update.
        if (player != null) {
            savedPosition = player.getCurrentPosition(); // 保存当前播放位置
            player.setPlayWhenReady(false);   // 暂停播放器
        }
        stopProgressUpdates(); // 停止进度更新
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        // 停止进度更新
        stopProgressUpdates();

        // The view releases the player it was given and drops its reference, so later calls that
        // check for a null player do nothing until setPlayer supplies a new one.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 设置播放速度
     * @param speed 播放速度
     */
    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 视频状态监听回调接口
     * <p>
     * 用于监听视频播放过程中的各种状态变化，包括播放控制、进度拖动、播放完成和错误处理等关键事件。
     * 实现此接口可以自定义UI反馈和业务逻辑响应。
     */
    public interface OnVideoStateListener {
        /**
         * 视频开始播放时回调
         * <p>
         * 当用户主动开始播放或视频从暂停状态恢复播放时被调用
         */
        void onPlay();

        /**
         * 视频暂停播放时回调
         * <p>
         * 当用户主动暂停播放或视频因其他原因暂停时被调用
         */
        void onPause();

        /**
         * 视频开始拖动进度条时回调
         * <p>
         * 当用户首次触摸进度条并开始拖动时被调用，用于准备拖动操作
         */
        void onSeekStarted();

        /**
         * 视频拖动进度条完成时回调
         * <p>
         * 当用户停止拖动进度条并释放触摸时被调用，用于执行拖动后的后续操作
         */
        void onSeekFinished();

        /**
         * 播放完成时回调
         * <p>
         * 当视频播放到结尾并自然停止时被调用，播放器状态为 STATE_ENDED
         */
        void onCompleted();

        /**
         * 播放发生错误时回调
         * <p>
         * 当播放过程中出现任何错误（网络错误、格式错误等）时被调用
         *
         * @param error 错误信息描述，可用于错误提示UI显示
         */
        void onError(String error);

        /**
         * 播放器准备就绪时回调
         * <p>
         * 当视频资源加载完成，播放器成功到达 STATE_READY 状态时被调用，
         * 表示视频已准备好开始播放或可以接受播放控制
         */
        void onReady();

    }
}
