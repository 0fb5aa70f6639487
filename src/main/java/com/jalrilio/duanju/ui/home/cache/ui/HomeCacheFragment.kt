/*
 * Runs a vertically paged feed of recommended short videos on top of a shared player manager and a
 * video cache manager. Loading starts in initMyData, which checks network, login and port before
 * the view model fetches recommendations. createObserver then stores each play URL by absolute
 * position in urlMap, appends the items to the adapter and preloads them. Each page change goes
 * through startPlay and updatePlayerBinding, which prepare the page's player, bind it to the
 * page's holder and attach the one shared Player.Listener that drives the UI and statistics. Two
 * pairs of clocks track watching: lookContentTime/lookCurrentTime feed per-video StatsUtil action
 * reports, and localLookContentTime/localLookCurrentTime feed a 30-second watch-duration
 * heartbeat; onPause flushes both, and onResume re-prepares playback and resumes it after 300 ms.
 */
package com.jalrilio.duanju.ui.home.cache.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.app.vm.BaseVmFragment
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.GuideUtils
import com.jalrilio.duanju.other.HomeSearchEvent
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.RefreshLikeEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager
import com.jalrilio.duanju.ui.home.cache.ui.adapter.SinglePlayerCacheVideoAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.ui.home.detail.HomeVodDetailInfoActivity
import com.jalrilio.duanju.ui.home.dialog.HomeMoreDialog
import com.jalrilio.duanju.ui.home.event.HomeFirstLoadEvent
import com.jalrilio.duanju.ui.home.event.HomeVodSelectSpeedEvent
import com.jalrilio.duanju.ui.home.util.LikeAnimationUtils
import com.jalrilio.duanju.ui.home.util.ShareUtils
import com.jalrilio.duanju.ui.viewmodel.HomeViewModel
import com.jalrilio.duanju.widget.AppUtils
import com.jalrilio.duanju.widget.TaskFloatView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Implements View.OnClickListener for the retry and search buttons, and the app status listener so
 * that onBackground can notice a share that sent the app to the background.
 */
class HomeCacheFragment : BaseVmFragment<HomeActivity, HomeViewModel>(), View.OnClickListener,
    Utils.OnAppStatusChangedListener {
    /**
     * Views are looked up lazily and typed as nullable, so each use tolerates a missing id.
     * ViewPager2's first child is its internal RecyclerView, which several methods query to find
     * the current page's holder.
     */
    private val rvHomeList: ViewPager2? by lazy { findViewById(R.id.rv_home_list) }
    private val ivHomeSearch: ImageView? by lazy { findViewById(R.id.iv_home_search) }
    private val loadingProgress: ProgressBar? by lazy { findViewById(R.id.loadingProgress) }
    private val rlError: RelativeLayout? by lazy { findViewById(R.id.rlError) }
    private val btn_retry: Button? by lazy { findViewById(R.id.btn_retry) }

    /**
     * Read by the same positions the pager uses (currentPlayingPosition, currentItem) to get ids
     * for statistics and refresh events.
     */
    private var videoItems = ArrayList<VodRecommendBean>()
    private lateinit var playerManager: VideoPlayerManager
    private lateinit var cacheManager: VideoCacheManager
    private var videoAdapter: SinglePlayerCacheVideoAdapter? = null
    /**
     * Stays -1 until the first page is selected. onPageSelected ignores a selection equal to it,
     * and startPlay sets it before the deferred bind runs.
     */
    var currentPlayingPosition = -1
    /**
     * Play URL per absolute adapter position, filled by createObserver with keys oldSize + i so
     * appended pages continue the numbering. The whole map goes to playerManager.preparePlayer,
     * and onPlayClick and startPlay read single entries.
     */
    private val urlMap = mutableMapOf<Int, String>()
    /**
     * Vod ids whose 80 percent progress report (action code 3) has been logged; updateProgress
     * skips ids already in the set.
     */
    private val finishReported = mutableSetOf<Int>()
    private var hander: Handler? = null
    var lastVisiblePosition = 0
    var totalItemCount = 0
    private var moreDialog: HomeMoreDialog? = null
    var itemView: View? = null
    /**
     * A non-zero loadStartTime while firstFrameTime is 0 means the first-frame measurement that
     * startPlay opened is still pending. lookCurrentTime is the start of the running watch span (0
     * when none) and lookContentTime the milliseconds already collected for the current video.
     */
    private var loadStartTime = 0L
    private var firstFrameTime = 0L
    private var lookContentTime = 0L
    private var lookCurrentTime = 0L

    // 播放速度长按相关
    private var isLongPressed = false

    // 进度更新相关
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Holder of the page being played. startPlay, onPlayerAttached and onResume set it, and the
     * listener uses it to toggle the thumbnail, loading, error and pause views.
     */
    private var viewHolder: SinglePlayerCacheVideoAdapter.VideoViewHolder? = null
    /**
     * Player last bound by updatePlayerBinding; onDestroy releases it.
     */
    private var playerer: ExoPlayer? = null
    /**
     * True between onSeekStart and onSeekComplete, so the one-second progress loop does not
     * overwrite the seek bar while the user drags it.
     */
    private var isUserSeeking = false

    // 播放进度保存相关
    private var errorPosition: Long = 0

    var recyclerView: RecyclerView? = null
    /**
     * Mirrors onResume/onPause. It gates autoplay on STATE_READY, the swipe guide, and whether
     * setFirstLoading pauses the first frame.
     */
    var mResume: Boolean = false
    /**
     * Set true on every onResume. From then on updatePlayerBinding hides the thumbnail whatever
     * the play state.
     */
    var isSelectorSkip: Boolean = false
    /**
     * jumpOutside is set by onBackground only after shareCLick was set. onResume logs action code
     * 7 when both are set and then clears them.
     */
    var jumpOutside: Boolean = false
    var shareCLick: Boolean = false
    /**
     * Recorded in startPlay from cacheManager.hasDownload for the URL about to play.
     */
    private var isLastFromCache: Boolean = false//当前地址是否已有缓存
    /**
     * 拉取推荐列表
     */
    fun getPort() {
        val act: Activity? = activity
        if (act != null && !act.isFinishing && !act.isDestroyed && isAdded) {
            if (AppApplication.activeActivityCount <= 0) {
                FunUtil.checkP2pPort(act as AppActivity) { isSuccess: Boolean ->
                    val host: Activity? = activity
                    if (host != null && !host.isFinishing && !host.isDestroyed && isAdded) {
                        if (isSuccess == true) {
                            hander?.postDelayed({
                                if (activity != null && isAdded) {
                                    // Passes true here, while the paging call in
                                    // onPageScrollStateChanged passes false.
                                    mViewModel.loadRecommendList(true, activity as AppActivity, viewLifecycleOwner)
                                }
                            }, 1000)
                        } else {
                            loadingProgress?.visibility = View.GONE
                            rlError?.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                hander?.postDelayed({
                    if (activity != null && isAdded) {
                        mViewModel.loadRecommendList(true, activity as AppActivity, viewLifecycleOwner)
                    }
                }, 1000)
            }
        }
    }

    /**
     * The player that currently carries playerListener and its position, or null and -1.
     * clearCurrentPlayerListener uses them to remove the listener from exactly that player.
     */
    private var currentListeningPlayer: ExoPlayer? = null
    private var currentListeningPosition: Int = -1

    // 观看心跳相关
    private val heartbeatHandler = Handler(Looper.getMainLooper())
    /**
     * Every 30 s, adds the running span to the carried remainder and reports whole seconds once
     * the total reaches 30 s. The sub-second remainder is kept and the span restarts at now.
     * Example: a carry of 400 ms and a span started 30,200 ms ago give 30,600 ms, so 30 s is
     * reported and 600 ms carried. The runnable reschedules itself even when no span is running.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            // 检查Fragment是否已附加且活动未null，且未被销毁
            if (!isAdded || activity == null || (activity?.isFinishing == true) || (activity?.isDestroyed == true)) {
                // Returning here also ends the self-rescheduling loop until startHeartbeatTimer
                // posts it again.
                return
            }
            if (localLookCurrentTime > 0) {
                val currentTime = System.currentTimeMillis()
                val totalTime = currentTime - localLookCurrentTime + localLookContentTime
                if (totalTime >= 30 * 1000L) {
                    val duration = (totalTime / 1000).toInt()
                    if (duration > 0) {
                        getAttachActivity()?.let { StatsUtil.addWatchDuration(duration, it) }
                    }
                    localLookContentTime = totalTime - duration * 1000L
                    localLookCurrentTime = currentTime
                }
            }
            heartbeatHandler.postDelayed(this, 30 * 1000L)
        }
    }

    // ===== 3秒重复曝光（仅 play）=====
    private val lastExposureTimes = mutableMapOf<Int, Long>()
    /**
     * Exposure logging waits exposureDelayMillis after playback starts and skips any vod exposed
     * within reExposureIntervalMillis. lastExposureTimes keeps the last logged time per vod id for
     * the life of the fragment.
     */
    private val reExposureIntervalMillis = 3_000L
    private var exposureRunnable: Runnable? = null
    private val exposureDelayMillis = 2_000L
    private var exposureScheduledVodId = -1

    /**
     * Drops any pending exposure runnable. It is called on page changes, on pause and before each
     * new schedule, so at most one exposure is pending.
     */
    private fun cancelExposureTimer() {
        exposureRunnable?.let { hander?.removeCallbacks(it) }
        exposureRunnable = null
        exposureScheduledVodId = -1
    }
    /**
     * Heartbeat span pair, kept apart from lookContentTime/lookCurrentTime. The heartbeat and
     * stopHeartbeatTimerAndSave flush this pair as watch duration, while the look pair feeds
     * per-video action reports.
     */
    private var localLookContentTime = 0L
    private var localLookCurrentTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_cache
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Creates hander on the main thread's looper, where fragment callbacks run, before initMyData;
     * getPort and the posted statistic reports depend on it.
     */
    override fun initView() {
        btn_retry?.setOnClickListener(this)
        ivHomeSearch?.setOnClickListener(this)
        hander = Handler()
        val taskFloatView = findViewById<TaskFloatView>(R.id.taskFloatView)
        // Started here and stopped in onDestroy. playerListener and setPlayerListener switch its
        // progress on and off with isPlaying.
        taskFloatView?.start()
        initMyData()
    }

    /**
     * Wires everything in order: event bus and app status listener, then the shared player manager
     * and cache manager, then adapter and pager, then the initial load, item listener and page
     * callbacks. The manager is attached under this fragment's toString key, the same key that
     * onDestroy detaches.
     */
    private fun initMyData() {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // onBackground marks a share that left the app, so onResume can log it.
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(this)
        playerManager = VideoPlayerManager.getInstance(requireContext().applicationContext)
        playerManager.attachOwner(this.toString())

        cacheManager = VideoCacheManager.getInstance(requireContext().applicationContext)

        // 创建适配器
        videoAdapter = SinglePlayerCacheVideoAdapter(
            videoItems,
            requireContext(),
            playerManager,
            reelAdapterCallbacks
        )
        rvHomeList?.adapter = videoAdapter

        // 设置预加载页面数
        rvHomeList?.offscreenPageLimit = 1

        // There are three entry paths. Offline shows the error layout at once and runs the port
        // check with its result ignored. A missing token logs in first. Otherwise getPort loads
        // directly.
        if (!NetworkUtils.isConnected()) {
            loadingProgress?.visibility = View.GONE
            rlError?.visibility = View.VISIBLE
            if (AppApplication.activeActivityCount <= 0) {
                FunUtil.checkP2pPort(requireActivity() as AppActivity) { }
            }
        } else if (StringUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            FunUtil.checkLogin(requireActivity() as AppActivity, object : FunUtil.InitCallBack {
                override fun onInitResult(isSuccess: Boolean) {
                    if (isSuccess == true) {
                        getPort()
                    } else {
                        loadingProgress?.visibility = View.GONE
                        rlError?.visibility = View.VISIBLE
                    }
                }
            })
        } else {
            getPort()
        }
        // Item actions change the shown count by one before the view model call, which gets the
        // same views to update. ButtonClickUtils.isFastClick drops rapid repeats.
        videoAdapter?.setListener(object : SinglePlayerCacheVideoAdapter.OnVideoClickListener {
            override fun onLikeClick(item: VodRecommendBean?, position: Int, thumbUpView: ImageView?, thumbUpText: TextView?) {
                if (ButtonClickUtils.isFastClick()) return
                // is_like == 1 means already liked, so this branch unlikes: a count of 12 is shown
                // as 11, and the animation callback switches to the unliked drawable.
                if (item != null && item.is_like == 1) {
                    //已点赞
                    thumbUpText?.text = FunUtil.formatCount(item.like_count - 1)
                    LikeAnimationUtils.animateLike(thumbUpView!!, false) {
                        setLikeIcon(thumbUpView, R.drawable.ic_home_like)
                    }
                    mViewModel.removeLike(
                        requireActivity() as HomeActivity,
                        viewLifecycleOwner,
                        item,
                        thumbUpView,
                        thumbUpText
                    )
                } else {
                    thumbUpText?.text =
                        FunUtil.formatCount(item!!.like_count + 1)
                    LikeAnimationUtils.animateLike(thumbUpView!!, true) {
                        setLikeIcon(thumbUpView, R.drawable.ic_home_like_selector)
                    }
                    mViewModel.addLike(
                        requireActivity() as HomeActivity,
                        viewLifecycleOwner,
                        item!!,
                        thumbUpView,
                        thumbUpText
                    )
                }
            }

            private fun setLikeIcon(imageView: ImageView, resId: Int) {
                imageView.setImageResource(resId)
            }

            // A new dialog is created on every tap. Its share option goes through onVideoClick, so
            // the same debounce and share flag apply.
            override fun onMoreClick(item: VodRecommendBean?, pos: Int) {
                moreDialog = HomeMoreDialog(requireContext())
                moreDialog?.listener = object : HomeMoreDialog.onItemMoreClickListener {
                    override fun onShare() = onVideoClick(item, pos)
                }
                moreDialog?.show()
            }
            override fun onCollectClick(item: VodRecommendBean?, position: Int, collectView: ImageView?, collectText: TextView?) {
                if (ButtonClickUtils.isFastClick()) return
                // is_collect == 1 means already collected. The icon and count (collect_count minus
                // or plus one) change at once, with no animation, before the view model call.
                if (item != null && item.is_collect == 1) {
                    //已收藏
                    collectView?.setImageResource(R.drawable.ic_home_collect)
                    collectText?.text =
                        FunUtil.formatCount(item.collect_count - 1)
                    mViewModel.removeCollection(
                        requireActivity() as HomeActivity,
                        viewLifecycleOwner,
                        item,
                        collectView,
                        collectText
                    )
                } else {
                    collectView?.setImageResource(R.drawable.ic_home_collect_selector)
                    collectText?.text =
                        FunUtil.formatCount(item!!.collect_count + 1)
                    mViewModel.addCollection(
                        requireActivity() as AppActivity,
                        viewLifecycleOwner,
                        item!!,
                        collectView,
                        collectText
                    )
                }
            }

            override fun onContentClick(item: VodRecommendBean?, position: Int) {
                if (ButtonClickUtils.isFastClick()) return
                HomeVodDetailInfoActivity.start(
                    requireContext(),
                    item!!.id,
                    0,
                    item.show_collection_id,
                    true
                )
            }

            override fun onVideoClick(item: VodRecommendBean?, position: Int) {
                if (ButtonClickUtils.isFastClick()) return
                // Set before sharing the text stored under share_content; onResume clears it once
                // the round trip is logged.
                shareCLick = true
                ShareUtils.shareText(
                    requireContext(),
                    SPUtils.getInstance().getString("share_content"),
                    ""
                )
            }

            // Opens ContainerActivity hosting SingleRankFragment by canonical class name. The
            // topic name is both the title and a bundle value, and topic_id is fixed at 0.
            override fun onLabelClick(topicName: String?) {
                // 跳转到话题详情页
                val intent = Intent(requireContext(), ContainerActivity::class.java)
                intent.putExtra("acvitity_title", topicName)
                intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                val bundle = Bundle()
                bundle.putString("topic_name", topicName)
                bundle.putInt("topic_id", 0)
                intent.putExtra("bundle", bundle)
                requireContext().startActivity(intent)
            }

            // Gives the detail page the current playback position, and writes the URL from urlMap
            // into show_collection_play_url so that page can continue the same stream. The posted
            // report closes the running span first: lookContentTime of 4,000 ms plus a span
            // started 3,500 ms ago gives 7,500 ms, logged as 7 s with action code 2, after which
            // both values reset.
            override fun onPlayClick(item: VodRecommendBean?, position: Int) {
                if (ButtonClickUtils.isFastClick()) return
                var currentPosition: Long = 0
                playerManager.getPlayer(position)?.let {
                    currentPosition = it.currentPosition
                }
                item?.show_collection_play_url = urlMap[position] ?: ""

                HomeVodCacheDetailActivity.start(requireContext(), item!!.id, item, true, item.show_collection_id, currentPosition, true)
                if (lookCurrentTime >= 0) {
                    MLog.debugTagged("SinglePlayer", "跳转: " + lookContentTime)
                    hander?.post {
                        if (lookCurrentTime > 0) lookContentTime += (System.currentTimeMillis() - lookCurrentTime)
                        StatsUtil.logVodAction(
                            getAttachActivity()!!,
                            2,
                            videoItems[position].id,
                            videoItems[position].show_collection_id,
                            (lookContentTime / 1000).toInt(),
                            ""
                        )
                        lookContentTime = 0L
                        lookCurrentTime = 0L
                    }
                }
            }
        })

        // 注册页面变化监听器
        rvHomeList?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On a real page change it cancels pending exposure, removes the listener from the old
            // player, closes the running span, flushes the heartbeat, and only then starts the new
            // page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                MLog.infoTagged("wangyi", "onPageSelected")
                MLog.logWithLevel(3, "====", "进入了onPageSelected:" + currentPlayingPosition + "---" + position)
                // 检查是否是同一个视频，避免重复调用
                if (currentPlayingPosition == position) {
                    return
                }

                cancelExposureTimer()

                // 移除旧播放器的监听器
                if (currentPlayingPosition >= 0) {
                    playerManager.getPlayer(currentPlayingPosition)?.removeListener(playerListener)
                }

                var currentTime = System.currentTimeMillis()
                if (lookCurrentTime > 0) {
                    lookContentTime += (currentTime - lookCurrentTime)
                    lookCurrentTime = currentTime
                }
                stopHeartbeatTimerAndSave()

                // Time gathered for the old page is dropped here without an action report.
                // lookCurrentTime stays at now, so a span counts as running until the new video's
                // playback callbacks replace it.
                lookContentTime = 0
                MLog.logWithLevel(3, "wangyi", "观看时长：" + lookContentTime)

                // 开始播放新视频
                startPlay(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // When the pager comes to rest within the last four items, the next page
                    // loads. With 10 items, currentItem 6 meets 6 >= 10 - 4. loadingMore, set
                    // here, blocks further requests until it is cleared.
                    ViewPager2.SCROLL_STATE_IDLE -> { // 0: 静止，没有滚动
                        MLog.infoTagged("wangyi", "进入了")
                        val currentItem = rvHomeList!!.currentItem
                        lastVisiblePosition = currentItem

                        // 检测是否滑到底
                        totalItemCount = videoItems.size
                        if (lastVisiblePosition >= totalItemCount - 4 && mViewModel.loadingMore.get() != true) {
                            mViewModel.loadingMore.set(true)
                            mViewModel.loadRecommendList(false, requireActivity() as HomeActivity, viewLifecycleOwner)
                        }
                    }
                }
            }

        })

        setupPlayerListener()

    }

    /**
     * 重复曝光
     */
    private fun schedulePlayExposureIfNeeded() {
        cancelExposureTimer()

        // Captures the pager's current item so the runnable can tell whether the user swiped away
        // in the meantime.
        val position = rvHomeList?.currentItem ?: return
        if (position < 0 || position >= videoItems.size) return

        val vodId = videoItems[position].id
        val showCollectionId = videoItems[position].show_collection_id
        val now = System.currentTimeMillis()
        val last = lastExposureTimes[vodId]
        if (last != null && now - last < reExposureIntervalMillis) {
            // 3秒内已播放曝光过，这次不记录
            return
        }

        exposureScheduledVodId = vodId

        val runnable = Runnable {
            // 如果中途视频已经切走，不再曝光
            val currentItem = rvHomeList?.currentItem ?: -1
            if (currentItem != position) return@Runnable

            val player = playerManager.getPlayer(currentItem)
            if (player != null && player.isPlaying) {
                val currentTime = System.currentTimeMillis()
                val lastTime = lastExposureTimes[vodId]
                if (lastTime == null || currentTime - lastTime >= reExposureIntervalMillis) {
                    StatsUtil.logVodAction(getAttachActivity()!!, 1, vodId, showCollectionId, 0, "0")
                    lastExposureTimes[vodId] = currentTime
                }
                exposureRunnable = null
                exposureScheduledVodId = -1
            }
        }
        exposureRunnable = runnable

        hander?.postDelayed(runnable, exposureDelayMillis)
    }

    /**
     * One listener instance shared across players. setPlayerListener and
     * clearCurrentPlayerListener move it to the current page's player, and its callbacks act on
     * the views in viewHolder.
     */
    private var playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            MLog.debugTagged("wangyi", "onIsPlayingChanged: $isPlaying")
            val taskFloatView = view?.findViewById<TaskFloatView>(R.id.taskFloatView)
            taskFloatView?.setProgressActive(isPlaying)
            // On start: if the first-frame measurement is pending, setFirstLoading starts the
            // spans and exposure; otherwise they start here. Either way the cover, loading and
            // error views are hidden, and the progress loop and heartbeat start.
            if (isPlaying) {
                if (firstFrameTime == 0L && loadStartTime > 0) {
                    setFirstLoading()
                } else {
                    val nowMs = System.currentTimeMillis()
                    lookCurrentTime = nowMs
                    localLookCurrentTime = nowMs
                    schedulePlayExposureIfNeeded()
                }
                viewHolder?.thumbnail?.visibility = View.GONE
                viewHolder?.loadingIcon?.visibility = View.GONE
                viewHolder?.errorLayout?.visibility = View.GONE
                startProgressUpdate()
                startHeartbeatTimer()
                if (mResume) {
                    activity?.let { GuideUtils.showSwipeGuide(it, "is_shown_swipe_guide_feed", this@HomeCacheFragment) }
                }
            } else {
                // On stop, the running span is folded into lookContentTime and marked idle, the
                // heartbeat flushes its whole seconds, and the progress loop stops, so paused time
                // adds to neither clock.
                cancelExposureTimer()
                var currentTime = System.currentTimeMillis()
                if (lookCurrentTime > 0) {
                    lookContentTime += (currentTime - lookCurrentTime)
                    lookCurrentTime = 0
                }
                stopHeartbeatTimerAndSave()
                stopProgressUpdate()
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            MLog.debugTagged("wangyi", "onPlayWhenReadyChanged: $playWhenReady")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> MLog.debugTagged("wangyi", "播放状态变化:" + "STATE_IDLE ")
                // While buffering, the loading icon replaces the pause icon.
                Player.STATE_BUFFERING -> {
                    MLog.debugTagged("wangyi", "播放状态变化:" + "STATE_BUFFERING ")
                    viewHolder?.loadingIcon?.visibility = View.VISIBLE
                    viewHolder?.playPauseIcon?.visibility = View.GONE
                }
                Player.STATE_READY -> {
                    viewHolder?.thumbnail?.visibility = View.GONE
                    viewHolder?.loadingIcon?.visibility = View.GONE

                    // Autoplay happens only while resumed. The play call is posted to the pager so
                    // it runs after this state callback returns, and it is skipped if playback has
                    // already started.
                    if (mResume) {
                        val player = playerManager.getPlayer(rvHomeList?.currentItem)
                        MLog.debugTagged("wangyi", "播放状态变化:" + "STATE_READY :" + player?.playWhenReady?.toString())
                        if (player != null) {
                            rvHomeList?.post {
                                if (!player.isPlaying) {
                                    player.play()
                                }
                            }
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    MLog.debugTagged("wangyi", "播放状态变化:" + "STATE_ENDED ")
                    // An ended video is handled only while this fragment's activity is on top. The
                    // current player rewinds and all players pause, then playDetailNextVideo runs
                    // with currentPlayingPosition.
                    if (ActivityManager.getInstance().topActivity == activity){
                        if (viewHolder != null){
                            val player = playerManager.getPlayer(rvHomeList?.currentItem)
                            player?.seekTo(0) // 重置到开头
                            playerManager.pauseAll()
                        }
                        playDetailNextVideo(currentPlayingPosition)
                    }
                }
            }
        }

        @OptIn(UnstableApi::class)
        override fun onPlayerError(error: PlaybackException) {
            MLog.debugTagged("wangyi", "播放错误: ${error.message}$error")

            // 保存当前播放进度
            errorPosition = playerManager.getPlayer(rvHomeList?.currentItem)?.currentPosition ?: 0L
            MLog.logWithLevel(2, "wangyi", "错误发生时的播放进度: ${errorPosition} ms")
            var currentTime = System.currentTimeMillis()
            if (lookCurrentTime > 0) {
                lookContentTime += (currentTime - lookCurrentTime)
                lookCurrentTime = 0
            }
            stopHeartbeatTimerAndSave()


            viewHolder?.let { holder ->
                MLog.logWithLevel(5, "wangyi", "播放错误: 进入：$holder")
                holder.loadingIcon.visibility = View.GONE
                holder.playPauseIcon.visibility = View.GONE
                holder.thumbnail.visibility = View.GONE
                holder.errorLayout.visibility = View.VISIBLE
                // Feedback is sent only for ExoPlaybackException. Source errors send the
                // underlying source exception text, other types send the whole error text. It is
                // also sent only while this fragment's activity is alive and on top.
                if (error is ExoPlaybackException) {
                    val errorMessage = when (error.type) {
                        ExoPlaybackException.TYPE_SOURCE -> {
                            error.sourceException.toString()
                        }

                        else -> error.toString()
                    }
                    val act = activity
                    if (act != null && !act.isFinishing && !act.isDestroyed && isAdded && ActivityManager.getInstance().topActivity == act) {
                        mViewModel.submitFeedback(act as AppActivity, viewLifecycleOwner, 3, "", errorMessage, videoItems[currentPlayingPosition].id, videoItems[currentPlayingPosition].show_collection)
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)

            // Zero sizes are skipped. Portrait video zooms to fill and other video fits the width:
            // 720x1280 gives RESIZE_MODE_ZOOM, and 1920x1080 gives RESIZE_MODE_FIXED_WIDTH.
            if (videoSize.width != 0 && videoSize.height != 0) {
                val recyclerViewCache = rvHomeList?.getChildAt(0) as? RecyclerView
                val holder = recyclerViewCache?.findViewHolderForAdapterPosition(rvHomeList?.currentItem ?: -1)
                        as? SinglePlayerCacheVideoAdapter.VideoViewHolder

                holder?.playerView?.findViewById<PlayerView>(R.id.playerViewCache)?.let {
                    it.resizeMode = if (videoSize.height > videoSize.width) {
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    } else {
                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                }
            }
        }
    }

    /**
     * The adapter calls these for seeking, retry, taps, long presses, first-frame handling and
     * binding a player to a holder.
     */
    private val reelAdapterCallbacks = object : SinglePlayerCacheVideoAdapter.ReelAdapterCallbacks {
        override fun onSeekStart() {
            isUserSeeking = true
        }

        // Applies the drag result, resumes playback and posts action code 5 for the video at
        // currentPlayingPosition.
        override fun onSeekComplete(position: Int, progress: Long) {
            isUserSeeking = false
            val player = playerManager.getPlayer(position)
            player?.seekTo(progress)
            player?.play()
            // 记录拖动统计
            hander?.post {
                StatsUtil.logVodAction(
                    getAttachActivity()!!,
                    5,
                    videoItems[currentPlayingPosition].id,
                    videoItems[currentPlayingPosition].show_collection_id,
                    0,
                    ""
                )
            }
        }

        override fun formatProgress(progress: Long): String {
            return formatTime(progress)
        }

        // Rebuilds a failed player. The position saved by onPlayerError is used if there is one,
        // otherwise the player's own position. After release and prepare, the rebind and seek wait
        // 100 ms, and errorPosition is then cleared so a later retry does not reuse it.
        override fun onRetryClick(position: Int) {
            MLog.debugTagged("wangyi", "重试播放: position=$position")
            // 检查是否有保存的播放进度
            val savedPosition = if (errorPosition > 0) {
                errorPosition
            } else {
                // 如果没有保存的进度，从当前播放器获取
                val currentPlayer = playerManager.getPlayer(position)
                currentPlayer?.currentPosition ?: 0L
            }
            MLog.logWithLevel(2, "wangyi", "保存播放进度: ${savedPosition} ms")
            playerManager.releasePlayer(position)
            playerManager.preparePlayer(position, urlMap, false)
            rvHomeList?.postDelayed({
                updatePlayerBinding(position)
                val player = playerManager.getPlayer(position)
                if (player != null && savedPosition > 0) {
                    player.seekTo(savedPosition)
                    MLog.debugTagged("wangyi", "恢复播放进度: $savedPosition ms")
                }
                errorPosition = 0L
            }, 100)
        }

        // Toggles playWhenReady. The pause icon shows when requested playback is being paused and
        // hides when playback resumes.
        override fun onPlayerClick(position: Int) {
            val player = playerManager.getPlayer(position)
            player?.let {
                if (it.playWhenReady){
                    viewHolder?.playPauseIcon?.visibility = View.VISIBLE
                }else{
                    viewHolder?.playPauseIcon?.visibility = View.GONE
                }
                it.playWhenReady = !it.playWhenReady
            }
        }

        // A long press on a playing video switches to 2x speed, posts HomeVodSelectSpeedEvent(1)
        // and logs action code 4 with speed 2.0. onPlayerTouch undoes this.
        override fun onPlayerLongClick(position: Int) {
            val player = playerManager.getPlayer(position)
            player?.let {
                if (it.isPlaying) {
                    isLongPressed = true
                    EventBus.getDefault().post(HomeVodSelectSpeedEvent(1))
                    player.setPlaybackSpeed(2f)
                    hander?.post {
                        StatsUtil.logVodAction(
                            getAttachActivity()!!,
                            4,
                            videoItems[currentPlayingPosition].id,
                            videoItems[currentPlayingPosition].show_collection_id,
                            0,
                            "2.0"
                        )
                    }
                }
            }
        }

        // Only after a long press does lifting or cancelling the touch restore 1x and post
        // HomeVodSelectSpeedEvent(2).
        override fun onPlayerTouch(position: Int, evevt: MotionEvent) {
            if (isLongPressed) {
                if (evevt.action == MotionEvent.ACTION_UP || evevt.action == MotionEvent.ACTION_CANCEL) {
                    MLog.infoTagged("wangyi", "点击")
                    val player = playerManager.getPlayer(position)
                    isLongPressed = false
                    EventBus.getDefault().post(HomeVodSelectSpeedEvent(2))
                    player?.setPlaybackSpeed(1f)
                }
            }
        }

        override fun getCurrentPosition(): Int {
            return rvHomeList?.currentItem ?: -1
        }

        // True while the first-frame measurement is pending, that is after startPlay set
        // loadStartTime and before firstFrameTime is recorded.
        override fun isAutoPlayEnabled(): Boolean {
            MLog.infoTagged("wangyi", "isFirstFrameLoading")
            return firstFrameTime == 0L && loadStartTime > 0
        }

        // Records the first-frame time here instead of in setFirstLoading and clears
        // loadStartTime, so the next onIsPlayingChanged(true) takes the ordinary branch. Spans
        // start only if none is already running.
        override fun onPauseRequested() {
            firstFrameTime = System.currentTimeMillis() - loadStartTime
            loadStartTime = 0L
            MLog.infoTagged("wangyi", "onFirstFrameShown:" + firstFrameTime)

            // 播放时记录当前时间
            val nowMs = System.currentTimeMillis()
            if (lookCurrentTime <= 0) lookCurrentTime = nowMs
            if (localLookCurrentTime <= 0) localLookCurrentTime = nowMs
            startHeartbeatTimer()
        }

        override fun onPlayerAttached(
            holder: SinglePlayerCacheVideoAdapter.VideoViewHolder,
            position: Int,
            player: Player?
        ) {
            // The holder is kept only when a player comes with it, so viewHolder keeps pointing at
            // the last page that received one.
            if (player != null) {
                viewHolder = holder
                // 更新UI状态
                updateProgress()

                // 播放中则开始进度更新
                if (player.isPlaying) {
                    startProgressUpdate()
                }
            }
        }

        override fun onLoadFailed(seriesId: String) {
        }
    }

    private fun setupPlayerListener() {

    }

    /**
     * 设置播放器监听器（确保不会重复添加）
     */
    private fun setPlayerListener(player: ExoPlayer, position: Int) {
        // 移除旧播放器的监听器
        clearCurrentPlayerListener()

        // 位置无效或已有监听时不再添加
        if (position < 0 || currentListeningPosition != -1) {
            return
        }
        // 添加新的监听器
        player.addListener(playerListener)
        currentListeningPlayer = player
        currentListeningPosition = position


        MLog.debugTagged("wangyi", "设置播放器监听器 - position: $position")
        val taskFloatView = view?.findViewById<TaskFloatView>(R.id.taskFloatView)
        taskFloatView?.setProgressActive(player.isPlaying)
    }

    /**
     * 清理播放器监听器
     */
    private fun clearCurrentPlayerListener() {
       // Both fields are reset after removal, so a second call finds nothing and does nothing.
       currentListeningPlayer?.let {
           it.removeListener(playerListener)
           MLog.debugTagged("wangyi", "移除播放器监听器 - position: $currentListeningPosition")
       }
        currentListeningPlayer = null
        currentListeningPosition = -1
    }
    /**
     * Restarts the 30 s countdown. Removing first keeps at most one heartbeat pending.
     */
    private fun startHeartbeatTimer() {
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
        heartbeatHandler.postDelayed(heartbeatRunnable, 30 * 1000L)
    }
    /**
     * Cancels the heartbeat and reports what is left: the running span is added to the carried
     * time and whole seconds are reported. For 12,700 ms, 12 s is reported and the 700 ms
     * remainder is cleared along with both fields. When the fragment is detached it returns right
     * after cancelling and leaves both fields as they were.
     */
    private fun stopHeartbeatTimerAndSave() {
        heartbeatHandler.removeCallbacks(heartbeatRunnable)

        // 检查Fragment是否已附加且活动未null，且未被销毁
        if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        var currentTime = System.currentTimeMillis()
        if (localLookCurrentTime > 0) {
            localLookContentTime += (currentTime - localLookCurrentTime)
            localLookCurrentTime = 0
        }
        val duration = (localLookContentTime / 1000).toInt()

        if (duration > 0) {
            getAttachActivity()?.let { StatsUtil.addWatchDuration(duration, it) }
        }

        // 清理
        localLookContentTime = 0L
        localLookCurrentTime = 0L
    }
    @OptIn(UnstableApi::class)
    private fun setFirstLoading() {
        val nowMs = System.currentTimeMillis()
        lookCurrentTime = nowMs
        localLookCurrentTime = nowMs
        schedulePlayExposureIfNeeded()
        // 首次加载完成
        firstFrameTime = nowMs - loadStartTime
        loadStartTime = 0L
        // The first frame arrived while not resumed, so playback is paused and
        // HomeFirstLoadEvent is posted.
        if (!mResume) {
            viewHolder?.playerView?.player?.pause()
            EventBus.getDefault().post(HomeFirstLoadEvent())
        }
        MLog.debugTagged("wangyi", "onIsPlayingChanged" + " firstFrameTime: $firstFrameTime")
        try {
            if (currentPlayingPosition >= 0 && currentPlayingPosition < videoItems.size) {
                if (activity is HomeActivity) {
                    StatsUtil.logVodPlay(
                        activity as AppActivity,
                        videoItems[currentPlayingPosition].id,
                        videoItems[currentPlayingPosition].show_collection_id,
                        videoItems[currentPlayingPosition].show_collection,
                        firstFrameTime,true,1
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startHeartbeatTimer()
    }
    /**
     * Restarts the one-second progress loop. Removing first stops two loops from running at once.
     */
    private fun startProgressUpdate() {
        MLog.debugTagged("wangyi", "启动进度更新")
        progressHandler.removeCallbacks(progressUpdateRunnable)
        progressHandler.post(progressUpdateRunnable)
    }

    private fun stopProgressUpdate() {
        MLog.debugTagged("wangyi", "停止进度更新")
        progressHandler.removeCallbacks(progressUpdateRunnable)
    }
    /**
     * Keeps rescheduling while the user seeks but skips the update, so the bar catches up once
     * isUserSeeking clears.
     */
    private val progressUpdateRunnable = object : Runnable {
        override fun run() {
            if (!isUserSeeking) {
                updateProgress()
            }
            progressHandler.postDelayed(this, 1000) // 每秒更新一次
        }
    }

    /**
     * Syncs the seek bar and time labels, in milliseconds, with the current page's player, and
     * skips an unknown duration (0 or negative). Progress is a whole percentage: 48,500 of 60,000
     * ms gives 80, which triggers the one-time action code 3 report for that vod id.
     */
    private fun updateProgress() {
        viewHolder?.let { holder ->
            val position = rvHomeList?.currentItem
            val player = playerManager.getPlayer(position) ?: return
            val current = player.currentPosition
            val duration = player.duration

            if (duration > 0) {
                holder.seekBar.max = duration.toInt()
                holder.seekBar.progress = current.toInt()
                holder.currentTime.text = formatTime(current)
                holder.totalTime.text = formatTime(duration)

                var progress = duration.let { (current * 100 / it) }
                if (position != null) {
                    if (position >= 0 && position < videoItems.size ) {
                        val vodId = videoItems[position].id
                        val showCollectionId = videoItems[position].show_collection_id
                        if (progress >= 80 && !finishReported.contains(vodId)) {
                            hander?.post {
                                StatsUtil.logVodAction(getAttachActivity()!!, 3, vodId, showCollectionId, 0, "")
                                finishReported.add(vodId)
                            }
                            MLog.infoTagged(
                                "wangyi",
                                "wanbo观看时长：" + lookContentTime
                            )
                        }
                    }
                }
            }
        } ?: run {
            MLog.debugTagged("wangyi", "updateProgress: activeViewHolder is null")
        }
    }

    /**
     * Minutes are not wrapped into hours: 125,400 ms gives 02:05 and 3,725,000 ms gives 62:05.
     * Locale.US keeps the digits ASCII.
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.US,"%02d:%02d", minutes, seconds)
    }


    override fun initData() {

    }

    /**
     * Each page of results continues the urlMap keys from the old size: 10 existing items and 5
     * new ones fill keys 10 to 14. This happens before appendVideos is called. Subtitles are
     * registered by play URL, and all new URLs are preloaded with the DEEP cache type.
     */
    override fun createObserver() {
        mViewModel.recommendList.observe(this) {
            MLog.logError("=====>返回推荐数据=$it")
            val oldSize = videoItems.size
            val videoCacheUrlList = mutableListOf<String>()
            for (i in it.indices) {
                val playUrl = AppUtils.getPlayUrl(it[i].show_collection_play_url)
                urlMap[oldSize + i] = playUrl
                if (!StringUtils.isEmpty(it[i].show_collection_srt_url)) {
                    playerManager.addSubtitle(playUrl, it[i].show_collection_srt_url)
                }
                videoCacheUrlList.add(playUrl)
            }

            // 添加到适配器
            videoAdapter?.appendVideos(it)

            cacheManager.preload(videoCacheUrlList, VideoCacheManager.CacheType.DEEP)
        }

        // 监听加载状态
        mViewModel.loadState.observe(this) {
            // Only states 1 and 2 change the views; any other value leaves them as they are.
            when (it) {
                1 -> { // 加载成功
                    loadingProgress?.visibility = View.GONE
                    rlError?.visibility = View.GONE
                }
                2 -> { // 加载失败
                    loadingProgress?.visibility = View.GONE
                    rlError?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Applies a collect change made elsewhere, acting only while another activity is on top. It
     * matches the playing item's id to collectionId. collectionCount 1 adds one and marks the item
     * collected; any other value subtracts one and unmarks it. The adapter then rebinds the
     * current holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshCollectionEvent) {
        MLog.infoTagged("wangyi","接收")
        if (ActivityManager.getInstance().topActivity == activity){
        }else{
            if (videoItems.isNotEmpty()) {
                if (currentPlayingPosition < videoItems.size) {
                    if (videoItems[currentPlayingPosition].id == event.collectionId) {
                        if (viewHolder != null){
                            if (event.collectionCount == 1){
                                videoItems[currentPlayingPosition].collect_count  = videoItems[currentPlayingPosition].collect_count + 1
                                videoItems[currentPlayingPosition].is_collect = 1
                                videoAdapter?.bindCollect(event.collectionCount,  viewHolder, videoItems[currentPlayingPosition])
                            }else{
                                videoItems[currentPlayingPosition].collect_count = videoItems[currentPlayingPosition].collect_count - 1
                                videoItems[currentPlayingPosition].is_collect = 0
                                videoAdapter?.bindCollect(event.collectionCount,  viewHolder, videoItems[currentPlayingPosition])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern for likes. It matches the playing item's show_collection_id to event.likeCount,
     * and likeId 1 means liked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshLikeEvent) {
        if (ActivityManager.getInstance().topActivity == activity){
        }else{
            if (videoItems.isNotEmpty()) {
                if (currentPlayingPosition < videoItems.size) {
                    if (videoItems[currentPlayingPosition].show_collection_id == event.likeCount) {
                        if (viewHolder != null) {
                            if (event.likeId == 1) {
                                videoItems[currentPlayingPosition].like_count =
                                    videoItems[currentPlayingPosition].like_count + 1
                                videoItems[currentPlayingPosition].is_like = 1
                                videoAdapter?.bindLike(
                                    event.likeId,
                                    viewHolder,
                                    videoItems[currentPlayingPosition]
                                )
                            } else {
                                videoItems[currentPlayingPosition].like_count =
                                    videoItems[currentPlayingPosition].like_count - 1
                                videoItems[currentPlayingPosition].is_like = 0
                                videoAdapter?.bindLike(
                                    event.likeId,
                                    viewHolder,
                                    videoItems[currentPlayingPosition]
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Opens the cache detail page for the item at the given position when its show_collection is
     * above 0. It then posts action code 2 with the collected seconds and action code 6 for that
     * item, and resets both look fields. The reports are posted even when no page opens.
     */
    fun playDetailNextVideo(nextPosition: Int) {
        if (videoAdapter != null){
            if (videoAdapter!!.getVideoList().isNotEmpty()) {
                if (videoAdapter!!.getVideoList()[nextPosition].show_collection > 0) {
                    HomeVodCacheDetailActivity.start(
                        requireContext(),
                        videoAdapter!!.getVideoList()[nextPosition].id,
                        true,
                        videoAdapter!!.getVideoList()[nextPosition].show_collection_id,
                        0L,
                        true,
                        true
                    )
                }
            }
        }
        if (lookCurrentTime >= 0) {
            MLog.debugTagged("SinglePlayer", "跳转: " + lookContentTime)
            hander?.post {
                StatsUtil.logVodAction(
                    getAttachActivity()!!,
                    2,
                    videoItems[nextPosition].id,
                    videoItems[nextPosition].show_collection_id,
                    (lookContentTime / 1000).toInt(),
                    ""
                )
                StatsUtil.logVodAction(
                    getAttachActivity()!!,
                    6,
                    videoItems[nextPosition].id,
                    videoItems[nextPosition].show_collection_id,
                    0,
                    ""
                )
                lookContentTime = 0L
                lookCurrentTime = 0L
            }
        }
    }
    /**
     * Sets currentPlayingPosition at once, but waits until the pager's RecyclerView has laid out
     * the new page before looking up the holder and preparing the player. Setting loadStartTime
     * and zeroing firstFrameTime here opens the first-frame measurement that setFirstLoading or
     * onPauseRequested later closes.
     */
    fun startPlay(position: Int) {
        currentPlayingPosition = position
        recyclerView = rvHomeList?.getChildAt(0) as? RecyclerView
        // 当前页布局完成后开始播放
        recyclerView?.post {
            viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? SinglePlayerCacheVideoAdapter.VideoViewHolder
            val url = urlMap[position] ?: ""
            isLastFromCache = cacheManager.hasDownload(url)
            clearCurrentPlayerListener()
            loadStartTime = System.currentTimeMillis()
            firstFrameTime = 0L
            playerManager.preparePlayer(position, urlMap, false)
            updatePlayerBinding(position)
        }
    }

    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        if (shareCLick) {
            jumpOutside = true
        }
    }
    /**
     * Retry repeats the initial load with the loading view shown, logging in first when no token
     * is stored. Search only posts HomeSearchEvent(0).
     */
    override fun onClick(v: View) {
        StatsUtil.logViewClick(v)
        super.onClick(v)
        var viewId = v.id
        if (viewId == R.id.btn_retry) {
            if (ButtonClickUtils.isFastClick()) return
            loadingProgress?.visibility = View.VISIBLE
            rlError?.visibility = View.GONE
            if (StringUtils.isEmpty(
                    SPUtils.getInstance().getString(
                        "token"
                    )
                )
            ) {
                FunUtil.checkLogin(requireActivity() as AppActivity, object : FunUtil.InitCallBack {
                    override fun onInitResult(isSuccess: Boolean) {
                        if (isSuccess == true) {
                            getPort()
                        } else {
                            loadingProgress?.visibility = View.GONE
                            rlError?.visibility = View.VISIBLE
                        }
                    }
                })
            } else {
                getPort()
            }
        } else if (viewId == R.id.iv_home_search) {
            EventBus.getDefault().post(HomeSearchEvent(0))
        }
    }

    /**
     * Tears down what initMyData and playback set up: adapter references, the dialog, pending work
     * on hander and progressHandler, the bound player, the player manager owner key, the app
     * status listener and the event bus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        var taskFloatView = findViewById<TaskFloatView>(R.id.taskFloatView)
        taskFloatView?.stop()
        // 清理适配器
        videoAdapter?.let {
            it.preloadedUrls?.clear()
            it.preloadedUrls = null
            it.listener = null
        }
        videoAdapter = null
        moreDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            moreDialog = null
        }

        // 清理 hander
        hander?.let {
            it.removeCallbacksAndMessages(null)
            hander = null
        }

        // 清理 progressHandler
        progressHandler.removeCallbacksAndMessages(null)
        playerer?.release()
        playerer = null

        playerManager.detachOwner(this.toString())
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(this)
        // 清理事件总线
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops everything tied to being visible: keep-screen-on, the pending resume, the running span
     * and heartbeat, all players, and the current page's PlayerView binding and listener. onResume
     * rebinds them.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mResume = false
        MLog.infoTagged("====", "进入onPause")
        // 清理待执行的恢复播放任务
        progressHandler.removeCallbacks(resumePlayRunnable)

        var currentTime = System.currentTimeMillis()
        if (lookCurrentTime > 0) {
            lookContentTime += (currentTime - lookCurrentTime)
            lookCurrentTime = 0
        }
        stopHeartbeatTimerAndSave()

        playerManager.pauseAll()

        // 解绑当前页的播放器
        val recyclerViewCache = rvHomeList?.getChildAt(0) as? RecyclerView
        val holder = recyclerViewCache?.findViewHolderForAdapterPosition(rvHomeList?.currentItem!!)
                as? SinglePlayerCacheVideoAdapter.VideoViewHolder
        holder?.playerView?.player?.removeListener(playerListener)
        holder?.playerView?.player = null

        stopProgressUpdate()
    }

    /**
     * 恢复当前页的播放
     */
    private val resumePlayRunnable = Runnable {
        if (mResume) {
            if (rvHomeList != null) {
                if (viewHolder?.errorLayout?.visibility == View.VISIBLE) {
                    return@Runnable
                }
                val currentItem = rvHomeList!!.currentItem
                playerManager.resumePlayer(currentItem)
                val player = playerManager.getPlayer(currentItem)
                if (player != null && player.isPlaying) {
                    if (lookCurrentTime <= 0) {
                        lookCurrentTime = System.currentTimeMillis()
                        localLookCurrentTime = lookCurrentTime
                        schedulePlayExposureIfNeeded()
                        startHeartbeatTimer()
                    }
                    activity?.let { GuideUtils.showSwipeGuide(it, "is_shown_swipe_guide_feed", this@HomeCacheFragment) }
                } else if (player != null && player.playWhenReady && lookCurrentTime <= 0) {
                    lookCurrentTime = System.currentTimeMillis()
                    localLookCurrentTime = lookCurrentTime
                }
            }
        }
    }

    /**
     * 手动更新播放器绑定
     */
    @OptIn(UnstableApi::class)
    private fun updatePlayerBinding(position: Int) {
        viewHolder?.let { holder ->
            playerer = playerManager.getPlayer(position)
            // 如果没有播放器，使用当前URL准备
            if (playerer == null) {
                val url = urlMap[position]
                url?.let {
                    playerer = playerManager.createPlayer(position, it, false)
                }
            }
            // 重新绑定播放器
            holder.playerView.player = null
            holder.playerView.player = playerer

            val player = playerer ?: return
            // 设置播放器监听
            setPlayerListener(player, position)

            // 更新UI状态
            if (player.isPlaying && firstFrameTime == 0L && loadStartTime > 0) {
                setFirstLoading()
            }
            // The thumbnail changes only when the manager allows playback. After any resume,
            // isSelectorSkip hides it even while paused.
            if (playerManager.playbackAllowed) {
                if (!isSelectorSkip) {
                    holder.thumbnail.visibility = if (player.isPlaying) View.GONE else View.VISIBLE
                } else {
                    holder.thumbnail.visibility = View.GONE
                }
            }
            holder.playPauseIcon.visibility = View.GONE
            updateBufferingState(holder, player)
            updateProgress()

            // 开始进度更新
            if (player.isPlaying) {
                var currentTime = System.currentTimeMillis()
                if (lookCurrentTime <= 0) lookCurrentTime = currentTime
                if (localLookCurrentTime <= 0) localLookCurrentTime = currentTime
                startProgressUpdate()
                startHeartbeatTimer()
            }
        }
    }

    /**
     * Restores keep-screen-on and mResume, then returns early if the page shows an error, which
     * also skips the share report below. Otherwise it refreshes viewHolder, re-prepares and
     * rebinds the current page to undo the unbinding in onPause, and schedules resumePlayRunnable.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mResume = true
        MLog.infoTagged("wangyi", "HomeCacheFragment onResume checkAndShowPendingPopup")
        NotificationPopupManager.checkAndShowPendingPopup(requireActivity())
        val isErrorShown = viewHolder?.errorLayout?.visibility == View.VISIBLE
        if (isErrorShown) {
            // 播放出错时不自动恢复
            return
        }

        if (rvHomeList != null) {
            val currentItem = rvHomeList!!.currentItem
            isSelectorSkip = true
            val recyclerViewCache = rvHomeList?.getChildAt(0) as? RecyclerView
            val holder = recyclerViewCache?.findViewHolderForAdapterPosition(currentItem)
                    as? SinglePlayerCacheVideoAdapter.VideoViewHolder
            if (holder != null) {
                viewHolder = holder
            }
            // 重新初始化当前视频的播放器
            playerManager.preparePlayer(currentItem, urlMap, false)
            updatePlayerBinding(currentItem)

            // 恢复当前播放器
            progressHandler.removeCallbacks(resumePlayRunnable)
            progressHandler.postDelayed(resumePlayRunnable, 300)
        }
        // The share round trip ends here with action code 7 for the playing item.
        if (shareCLick) {
            if (jumpOutside) {
                shareCLick = false
                jumpOutside = false
                hander?.post {
                    StatsUtil.logVodAction(
                        getAttachActivity()!!,
                        7,
                        videoItems[currentPlayingPosition].id,
                        videoItems[currentPlayingPosition].show_collection_id,
                        0,
                        ""
                    )
                }
            }
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 更新缓冲状态指示器
     */
    private fun updateBufferingState(holder: SinglePlayerCacheVideoAdapter.VideoViewHolder, player: Player) {
        // The loading icon shows only in STATE_BUFFERING.
        val isBuffering = player.playbackState == Player.STATE_BUFFERING
        holder.loadingIcon.visibility = if (isBuffering) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): HomeCacheFragment {
            return HomeCacheFragment()
        }

        /**
         * 结果不用处理的布尔回调（如无网络时的 p2p 检查），返回 Unit
         */
        @JvmStatic
        fun unitResult(isSuccess: Boolean?): Any = Unit
    }
}
