/*
 * Plays one drama episode by episode in a vertical ViewPager2, with a single ExoPlayer listener
 * moved from page to page. initData picks the starting episode and position, either from the
 * intent or from the saved watch history. The detail is either passed in or fetched by the view
 * model, and onDetailLoaded fills vodCollectionList, rebuilds urlMap and selects the page. Each
 * page change goes through playEpisode, which asks the shared VideoPlayerManager for a player and
 * binds it to that page's holder. The player listener then drives the progress ticks, the
 * watch-time log, the error layout and the step to the next episode. The resumed and adShowing
 * flags decide whether a bound player may play, and attachOwner in initView must be matched by
 * detachOwner in onDestroy.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseVmActivity
import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.database.table.LookHistoryEntry
import com.jalrilio.duanju.databinding.ActivityHomeVodDetailBinding
import com.jalrilio.duanju.databinding.DialogIsOpenPipBinding
import com.jalrilio.duanju.http.api.SecurityQuestionApi
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.AppUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.ad.DetailAdPoolManager
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager
import com.jalrilio.duanju.ui.home.cache.ui.adapter.SinglePlayerCacheDetailAdapter
import com.jalrilio.duanju.ui.home.detail.HomeVodDetailInfoActivity
import com.jalrilio.duanju.ui.home.dialog.HomeVodCacheGoldBuyDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodDownloadSetNumDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodFinishRecommendDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodMoreDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodSetNumDialog1
import com.jalrilio.duanju.ui.home.dialog.HomeVodSingleDownloadDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodSpeedDialog
import com.jalrilio.duanju.ui.home.dialog.VideoCacheFeedbackPop
import com.jalrilio.duanju.ui.home.event.VodInfoRecommendSkipEvent
import com.jalrilio.duanju.ui.home.event.VodInfoSelectPlayEvent
import com.jalrilio.duanju.ui.home.event.VodSelectSpeedEvent
import com.jalrilio.duanju.ui.home.event.VodSelectorPlayEvent
import com.jalrilio.duanju.ui.home.util.LikeAnimationUtils
import com.jalrilio.duanju.ui.home.util.ShareUtils
import com.jalrilio.duanju.widget.AppUtils as PlayUrlUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 短剧播放页：竖向翻页逐集播放；锁定的剧集需金币或看广告解锁，按 ViewModel 返回的结果解锁；
 * 集间广告由 [DetailAdPoolManager] 展示；可倍速、选集、下载、反馈、画中画
 */
class HomeVodCacheDetailActivity : BaseVmActivity<HomeVodCacheDetailViewModel>() {

    companion object {
        /**
         * Extra keys written by the start overloads and read back in initData; both sides must use
         * the same constant, or initData reads the value as its default.
         */
        private const val INTENT_KEY_VOD_ID = "vod_id"
        private const val INTENT_KEY_IS_COLLECTION = "is_collection"
        private const val INTENT_KEY_COLLECTION_ID = "collection_id"
        private const val INTENT_KEY_POSITION_MS = "position_ms"
        private const val INTENT_KEY_PLAY_NEXT = "play_next"
        private const val INTENT_KEY_VOD_RECOMMEND = "vod_recommend"
        private const val INTENT_KEY_VOD_ITEM = "vod_item"

        /**
         * 从头播放一部剧；看过的剧从上次看到的那一集和位置继续
         */
        fun start(context: Context, vodId: Int) {
            // Passes isCollection as false, so initData ignores collectionId and positionMs and
            // looks up LookHistoryDao instead.
            start(context, vodId, false, 0, 0L, false, false)
        }

        /**
         * @param isCollection collectionId 是否指定了要播的集
         * @param positionMs 该集开始播放的位置
         * @param fromHome 从首页信息流进入；接着播放靠 positionMs，本页不另作区分
         * @param playNext 指定的集已看完，从它的下一集开始
         */
        fun start(
            context: Context, vodId: Int, isCollection: Boolean, collectionId: Int,
            positionMs: Long, fromHome: Boolean, playNext: Boolean
        ) {
            val intent = Intent(context, HomeVodCacheDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vodId)
            intent.putExtra(INTENT_KEY_IS_COLLECTION, isCollection)
            intent.putExtra(INTENT_KEY_COLLECTION_ID, collectionId)
            intent.putExtra(INTENT_KEY_POSITION_MS, positionMs)
            // playNext is only used by onDetailLoaded, once, and only when the episode after the
            // chosen one exists.
            intent.putExtra(INTENT_KEY_PLAY_NEXT, playNext)
            launch(context, intent)
        }

        /**
         * 从首页信息流进入：推荐条目带着正在播放的地址，无网络时也能先等它
         */
        fun start(
            context: Context, vodId: Int, vodRecommend: VodRecommendBean, isCollection: Boolean,
            collectionId: Int, positionMs: Long, fromHome: Boolean
        ) {
            val intent = Intent(context, HomeVodCacheDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vodId)
            // The bean is read back with getSerializableExtra in initData and handed to every
            // getVodDetailInfo call, including the retry button.
            intent.putExtra(INTENT_KEY_VOD_RECOMMEND, vodRecommend)
            intent.putExtra(INTENT_KEY_IS_COLLECTION, isCollection)
            intent.putExtra(INTENT_KEY_COLLECTION_ID, collectionId)
            intent.putExtra(INTENT_KEY_POSITION_MS, positionMs)
            launch(context, intent)
        }

        /**
         * 带着剧集详情进入（推广弹窗、离线下载），不等网络即可播放；collectionId 为 0 时从第一集开始
         */
        fun start(context: Context, vodId: Int, vodItem: VodItemBean, collectionId: Int) {
            val intent = Intent(context, HomeVodCacheDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vodId)
            intent.putExtra(INTENT_KEY_VOD_ITEM, vodItem)
            // With collectionId 0, isCollection is false, so initData looks up the history. With
            // no history, collection_id stays 0, no episode matches, and onDetailLoaded falls back
            // to index 0.
            intent.putExtra(INTENT_KEY_IS_COLLECTION, collectionId > 0)
            intent.putExtra(INTENT_KEY_COLLECTION_ID, collectionId)
            launch(context, intent)
        }

        /**
         * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
         * is added for it.
         */
        private fun launch(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** 结果不用处理的布尔回调 */
        @JvmStatic
        fun onBooleanCallback(result: Boolean?): Any = Unit

        /** 不用处理的无参回调 */
        @JvmStatic
        fun onNoArgCallback(): Any = Unit
    }

    private lateinit var binding: ActivityHomeVodDetailBinding
    private lateinit var rvHomeList: ViewPager2
    /**
     * A process-wide manager obtained from the application context; players are looked up in it by
     * list position, and this activity is registered in it under ownerId.
     */
    private lateinit var playerManager: VideoPlayerManager
    private lateinit var cacheManager: VideoCacheManager
    private lateinit var adapter: SinglePlayerCacheDetailAdapter
    /**
     * Nullable so onDestroy can release and drop it; every use goes through a safe call.
     */
    private var adPoolManager: DetailAdPoolManager? = null
    lateinit var ivBack: ImageView

    /**
     * Read from the intent, or 0 when missing. Recommendation and skip events compare against it
     * so the drama already open is not started again.
     */
    var vod_id = 0
    /** 当前播放的集 id */
    var collection_id = 0
    var vodDetailBean: VodItemBean? = null
    var vodCollectionList: ArrayList<VodCollectionBean> = ArrayList()
    /**
     * -1 means no episode has been played since the last detail load. onPageSelected uses this to
     * tell the first page from a real episode change.
     */
    var currentPlayingPosition = -1
    var feedbackPop: VideoCacheFeedbackPop? = null
    var fbTaglist: MutableList<SecurityQuestionApi.QuestionBean> = ArrayList()

    /**
     * Consumed once by onDetailLoaded and then cleared, so a later reload does not skip ahead
     * again.
     */
    private var playNext = false
    /** 第一次播放的集开始的位置，用过一次后清零 */
    private var startPositionMs = 0L
    private var vodRecommend: VodRecommendBean? = null

    /** 只含未锁定剧集的播放地址，按位置；锁定的集不交给播放器 */
    private val urlMap = mutableMapOf<Int, String>()
    /**
     * The activity's own toString, computed once, so the attachOwner and detachOwner calls use the
     * same key for this instance.
     */
    private val ownerId: String by lazy { toString() }
    /**
     * Runs progressRunnable on the main thread, where the seek bar and texts can be touched.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * The page bound to the current episode. It is null between playEpisode and attachHolder while
     * the page is not yet laid out.
     */
    private var viewHolder: SinglePlayerCacheDetailAdapter.VideoViewHolder? = null
    /**
     * The one player that carries playerListener, so detachListener removes it from exactly that
     * player even after currentPlayingPosition has moved on.
     */
    private var listeningPlayer: ExoPlayer? = null
    /**
     * While true, the one-second tick leaves the seek bar alone so it does not jump under the
     * user's finger.
     */
    private var isUserSeeking = false
    private var isLongPressed = false
    /**
     * Player position in ms at the last playback error; onRetryClick restarts from it, and 0 means
     * no error position is held.
     */
    private var errorPosition = 0L
    /**
     * True between onResume and onPause. playEpisode and bindPlayer keep a new player paused while
     * it is false.
     */
    private var resumed = false
    /**
     * True while a between-episode ad is showing; resuming and newly bound players stay paused
     * until onAdShowEnd clears it.
     */
    private var adShowing = false
    /** 正在计时的一段观看开始的时间，0 表示没有在计时 */
    private var watchStartMs = 0L
    /**
     * Kept so a second end-of-drama result does not stack a second dialog, and so onDestroy can
     * dismiss it.
     */
    private var finishDialog: HomeVodFinishRecommendDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_home_vod_detail

    override fun getViewModelClass(): Class<HomeVodCacheDetailViewModel> = HomeVodCacheDetailViewModel::class.java

    override fun isStatusBarDarkFont(): Boolean = false

    override fun initView() {
        // Binds to the first child of contentView rather than inflating again, so the layout's
        // root view must be that child.
        binding = ActivityHomeVodDetailBinding.bind(contentView.getChildAt(0))
        binding.setViewModel(mViewModel)
        rvHomeList = binding.rvHomeList
        ivBack = binding.ivBack
        ivBack.setOnClickListener {
            StatsUtil.logViewClick(it)
            finish()
        }
        binding.btnRetry.setOnClickListener {
            StatsUtil.logViewClick(it)
            binding.rlError.visibility = View.GONE
            binding.loadingProgress.visibility = View.VISIBLE
            mViewModel.getVodDetailInfo(this, this, vod_id, vodRecommend)
        }
        // Started here and stopped in onDestroy; its progress is switched on and off by
        // onIsPlayingChanged.
        binding.taskFloatView.start()

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        playerManager = VideoPlayerManager.getInstance(applicationContext)
        // Paired with detachOwner in onDestroy under the same key.
        playerManager.attachOwner(ownerId)
        // Only handed to the download dialogs.
        cacheManager = VideoCacheManager.getInstance(applicationContext)

        adapter = SinglePlayerCacheDetailAdapter(vodCollectionList, this, playerManager, adapterCallbacks)
        adapter.setClickListener(clickListener)
        rvHomeList.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps the neighbouring pages laid out, so findViewHolderForAdapterPosition in
        // playEpisode usually finds the selected page at once.
        rvHomeList.offscreenPageLimit = 1
        rvHomeList.adapter = adapter
        (rvHomeList.getChildAt(0) as? RecyclerView)?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = view.tag as? SinglePlayerCacheDetailAdapter.VideoViewHolder ?: return
                if (holder.bindingAdapterPosition == currentPlayingPosition && holder !== viewHolder) {
                    attachHolder(holder)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        rvHomeList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Repeated selections of the page already playing are ignored, so the player is
                // not restarted.
                if (position == currentPlayingPosition) return
                // False on the first selection after a detail load, so opening at episode 3 is not
                // counted. Swiping on to episode 4 counts, using episode 4's collection_order.
                val watched = currentPlayingPosition >= 0
                playEpisode(position)
                if (watched) {
                    // Each episode change counts one watched episode for the between-episodes ads.
                    adPoolManager?.onEpisodeWatched(vodCollectionList[position].collection_order)
                    adPoolManager?.preloadAd()
                }
            }
        })

        // The icon type is read through a lambda, so the ad manager always sees the latest
        // vodDetailBean, including one loaded after construction.
        adPoolManager = DetailAdPoolManager(
            this,
            { vodDetailBean?.icon_type },
            findViewById<FrameLayout>(R.id.fl_native_ad_container),
            onAdShowStart = {
                adShowing = true
                pauseCurrent()
            },
            onAdShowEnd = {
                adShowing = false
                findViewById<FrameLayout>(R.id.fl_native_ad_container).let {
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
                if (resumed) resumeCurrent()
            },
            onAdReady = { poolAd -> showAdPrompt(poolAd) }
        )
    }

    override fun initData() {
        vod_id = intent.getIntExtra(INTENT_KEY_VOD_ID, 0)
        playNext = intent.getBooleanExtra(INTENT_KEY_PLAY_NEXT, false)
        vodRecommend = intent.getSerializableExtra(INTENT_KEY_VOD_RECOMMEND) as? VodRecommendBean
        // An explicit episode from the intent takes precedence; in that case the watch history is
        // not consulted at all.
        if (intent.getBooleanExtra(INTENT_KEY_IS_COLLECTION, false)) {
            collection_id = intent.getIntExtra(INTENT_KEY_COLLECTION_ID, 0)
            startPositionMs = intent.getLongExtra(INTENT_KEY_POSITION_MS, 0L)
        } else {
            // A drama watched before continues from the saved episode and position.
            LookHistoryDao.getInstance().queryItemHistory(vod_id)?.let {
                collection_id = it.collection_id
                // look_position is the millisecond position written by saveHistory; bindPlayer
                // seeks to it once.
                startPositionMs = it.look_position
            }
        }
        // Resets the view model's position until playEpisode sets the real one.
        mViewModel.position.set(0)

        val vodItem = intent.getSerializableExtra(INTENT_KEY_VOD_ITEM) as? VodItemBean
        if (vodItem != null) {
            // The detail passed in is shown without waiting; the list and first episode come up
            // before any network reply.
            onDetailLoaded(vodItem)
            // The passed detail may be older than the server's (unlocks, new episodes).
            if (NetworkUtils.isConnected()) {
                mViewModel.getVodDetailInfoChange(this, this, vod_id, null)
            }
        } else {
            binding.loadingProgress.visibility = View.VISIBLE
            // The spinner stays up until loadState reports back.
            mViewModel.getVodDetailInfo(this, this, vod_id, vodRecommend)
        }
        // Starts loading an ad early so one may be ready by the first episode change.
        adPoolManager?.preloadAd()
    }

    override fun createObserver() {
        // Values other than 1 and 2 leave the spinner and error layout as they are.
        mViewModel.loadState.observe(this) {
            when (it) {
                1 -> {
                    binding.loadingProgress.visibility = View.GONE
                    binding.rlError.visibility = View.GONE
                }
                2 -> {
                    binding.loadingProgress.visibility = View.GONE
                    // A detail already on screen (passed in) stays; only an empty page shows the error.
                    if (vodCollectionList.isEmpty()) binding.rlError.visibility = View.VISIBLE
                }
            }
        }
        mViewModel.vodDetailLive.observe(this) { onDetailLoaded(it) }
        mViewModel.vodDetailUpdate.observe(this) { onDetailUpdated(it) }
        mViewModel.collectionEvent.observe(this) { event ->
            if (event.position in vodCollectionList.indices && vodCollectionList[event.position].id == event.bean.id) {
                vodCollectionList[event.position] = event.bean
                onLockStateChanged(event.position)
            }
        }
        mViewModel.goldUnlock.observe(this) { result ->
            val position = currentPlayingPosition
            if (position !in vodCollectionList.indices) return@observe
            if (result != null) {
                // Unlocked on the server: fetch the episode again so its lock state comes from there.
                mViewModel.getVodCollectionInfo(this, this, vod_id, vodCollectionList[position].id, position)
                adapter.showAdLookPrompt(viewHolder)
            } else {
                // Already unlocked (23004): the detail is out of date.
                mViewModel.getVodDetailInfoChange(this, this, vod_id, binding.loadingProgress)
            }
        }
        mViewModel.unlockEvent.observe(this) {
            // A coin unlock the server refused (for example too few coins): offer to buy coins.
            showGoldBuyDialog()
        }
        // A non-empty list opens the end-of-drama dialog. A null or empty one falls back to asking
        // for a single next drama, which nextVod opens.
        mViewModel.recommendList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                showFinishRecommend(list)
            } else {
                mViewModel.getNextVodRecommend(this, this, vod_id)
            }
        }
        mViewModel.nextVod.observe(this) { next ->
            if (next != null && next.id != vod_id) {
                start(this, next.id)
                finish()
            }
        }
    }

    /**
     * 剧集详情到达：填充列表并定位到要播的集
     */
    private fun onDetailLoaded(bean: VodItemBean) {
        // Replaces everything: the list is cleared and refilled in place, because the adapter was
        // built with this same ArrayList instance.
        vodDetailBean = bean
        binding.rlError.visibility = View.GONE
        binding.tvTopLookTitle.text = bean.vod_name
        mViewModel.collected.set(bean.is_collect == 1)
        // The server's count of ad unlocks left today, which the lock overlay shows.
        AppUtils.setCollectionAdLookNum(bean.ad_unlock_num)
        vodCollectionList.clear()
        vodCollectionList.addAll(bean.vod_collection)
        // Rebuilt before any playEpisode, since preparePlayer looks addresses up by list position.
        rebuildUrlMap()
        // An id not in the list, such as 0 or a removed episode, gives -1 and falls back to the
        // first episode.
        var index = vodCollectionList.indexOfFirst { it.id == collection_id }
        if (index < 0) index = 0
        // With 10 episodes and history at index 4, play starts at index 5 from its beginning. At
        // index 9 there is no next episode, so index 9 plays from the saved position.
        if (playNext && index + 1 < vodCollectionList.size) {
            index++
            startPositionMs = 0L
        }
        playNext = false
        adapter.updateData(vodCollectionList, bean, index, bean.id.toLong())
        // Reset so onPageSelected cannot mistake the new list's page for the one already playing,
        // and so the first page is not counted for ads.
        currentPlayingPosition = -1
        if (vodCollectionList.isNotEmpty()) {
            rvHomeList.setCurrentItem(index, false)
            // setCurrentItem does not report an unchanged page, so the first page is started here.
            if (currentPlayingPosition != index) playEpisode(index)
        }
    }

    /**
     * 解锁或购买后的新详情：只更新锁定状态和价格，不打断播放
     */
    private fun onDetailUpdated(bean: VodItemBean) {
        vodDetailBean = bean
        adapter.setVodItem(bean)
        AppUtils.setCollectionAdLookNum(bean.ad_unlock_num)
        // With nothing on screen yet, an update is handled as a full load.
        if (vodCollectionList.isEmpty()) {
            onDetailLoaded(bean)
            return
        }
        // Only episodes already in the list are replaced, matched by id. Positions do not change,
        // so currentPlayingPosition still points at the same episode, and ids found only in the
        // fresh detail are not added.
        for (fresh in bean.vod_collection) {
            val position = vodCollectionList.indexOfFirst { it.id == fresh.id }
            if (position >= 0) vodCollectionList[position] = fresh
        }
        rebuildUrlMap()
        adapter.notifyItemRangeChanged(0, vodCollectionList.size, "update_locked_all")
        // Starts playback only when the current episode is now unlocked and has no player yet. A
        // player that is already prepared keeps running without interruption.
        if (currentPlayingPosition in vodCollectionList.indices && vodCollectionList[currentPlayingPosition].is_locked == 0
            && playerManager.getPlayer(currentPlayingPosition) == null
        ) {
            playEpisode(currentPlayingPosition)
        }
    }

    /**
     * Only a change to unlocked refreshes the page. For the current episode, playEpisode then
     * prepares a player, since urlMap now holds its address.
     */
    private fun onLockStateChanged(position: Int) {
        rebuildUrlMap()
        if (vodCollectionList[position].is_locked == 0) {
            adapter.notifyItemChanged(position, "update_locked")
            if (position == currentPlayingPosition) playEpisode(position)
        }
    }

    /**
     * Keys are list positions, so the map must be rebuilt after every list replacement or lock
     * change before a player is prepared.
     */
    private fun rebuildUrlMap() {
        urlMap.clear()
        vodCollectionList.forEachIndexed { i, bean ->
            if (bean.is_locked == 0) {
                urlMap[i] = PlayUrlUtils.getPlayUrl(bean.m3u8_url)
                // The subtitle is registered under the same converted address the player is
                // prepared with.
                if (bean.srt_url.isNotEmpty()) playerManager.addSubtitle(urlMap[i]!!, bean.srt_url)
            }
        }
    }

    /**
     * 播放第 position 集；锁定的集只显示解锁层，不交给播放器
     */
    private fun playEpisode(position: Int) {
        // Out-of-range positions, including any position in an empty list, are ignored.
        if (position !in vodCollectionList.indices) return
        // Order matters: the watch time and history of the outgoing episode are recorded while
        // currentPlayingPosition still points at it.
        stopWatchTimer()
        saveHistory()
        currentPlayingPosition = position
        adapter.playingPosition = position
        mViewModel.position.set(position)
        collection_id = vodCollectionList[position].id
        // Unhooks the old player's listener and view so its events and frames stop reaching the
        // new page.
        detachListener()
        viewHolder?.playerView?.player = null
        viewHolder = null
        adapter.preloadNext(position)

        if (vodCollectionList[position].is_locked == 1) {
            // A locked episode gets no player, and every prepared player is paused so no neighbour
            // keeps playing behind the lock overlay.
            playerManager.pauseAll()
        } else {
            playerManager.preparePlayer(position, urlMap, true)
            // A player prepared while in the background or under an ad is held paused.
            if (!resumed || adShowing) pauseCurrent()
        }
        // A page not laid out yet is picked up by the child attach listener in initView.
        val recyclerView = rvHomeList.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? SinglePlayerCacheDetailAdapter.VideoViewHolder
        if (holder != null) attachHolder(holder)
    }

    /**
     * Requires currentPlayingPosition to be a valid index; both callers (playEpisode and the
     * attach listener) only reach this after it is set.
     */
    private fun attachHolder(holder: SinglePlayerCacheDetailAdapter.VideoViewHolder) {
        viewHolder = holder
        if (vodCollectionList[currentPlayingPosition].is_locked == 1) {
            holder.playerView.player = null
            holder.thumbnail.visibility = View.VISIBLE
            adapter.updateAdState(holder)
            return
        }
        adapter.hideLockOverlay(holder)
        bindPlayer(currentPlayingPosition)
    }

    /**
     * Returns quietly when no page is bound or the manager holds no player for this position, for
     * example for a locked episode.
     */
    private fun bindPlayer(position: Int) {
        val holder = viewHolder ?: return
        val player = playerManager.getPlayer(position) ?: return
        detachListener()
        // Clearing first makes PlayerView rebind even when it already holds this player, because
        // setting the same player again does nothing.
        holder.playerView.player = null
        holder.playerView.player = player
        holder.errorLayout.visibility = View.GONE
        player.addListener(playerListener)
        listeningPlayer = player
        // The start position is used once and cleared, so later rebinds of the same episode do not
        // jump back.
        if (startPositionMs > 0) {
            player.seekTo(startPositionMs)
            startPositionMs = 0L
        }
        // Applies the shared speed chosen in the speed dialog; the label on the page is refreshed
        // from the same manager.
        player.setPlaybackSpeed(playerManager.playbackSpeed)
        holder.speedTopText?.text = playerManager.speedLabel
        if (!resumed || adShowing) player.playWhenReady = false
        // a preloaded player already plays: its onIsPlayingChanged(true) came before the listener
        if (player.isPlaying && watchStartMs == 0L) watchStartMs = System.currentTimeMillis()
        adapterCallbacks.onPlayerReadyListener(holder, position, player)
    }

    private fun detachListener() {
        listeningPlayer?.removeListener(playerListener)
        listeningPlayer = null
        // Stopping the ticks here keeps them from reading a player that is no longer bound.
        stopProgressUpdate()
    }

    private fun currentPlayer(): ExoPlayer? = playerManager.getPlayer(currentPlayingPosition)

    private fun pauseCurrent() {
        currentPlayer()?.playWhenReady = false
    }

    /**
     * Does not resume a locked episode, or a page showing the error layout; that player failed and
     * must be restarted through onRetryClick.
     */
    private fun resumeCurrent() {
        if (currentPlayingPosition !in vodCollectionList.indices) return
        if (vodCollectionList[currentPlayingPosition].is_locked == 1) return
        if (viewHolder?.errorLayout?.visibility == View.VISIBLE) return
        playerManager.resumePlayer(currentPlayingPosition)
    }

    /**
     * A single listener instance, attached to one player at a time by bindPlayer and removed by
     * detachListener.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            binding.taskFloatView.setProgressActive(isPlaying)
            if (isPlaying) {
                viewHolder?.thumbnail?.visibility = View.GONE
                viewHolder?.playLoadingIcon?.visibility = View.GONE
                viewHolder?.playPauseIcon?.visibility = View.GONE
                startProgressUpdate()
                if (watchStartMs == 0L) watchStartMs = System.currentTimeMillis()
            } else {
                stopProgressUpdate()
                // Every pause, buffering stall or end closes the current watch segment and logs
                // it; the next play opens a new segment.
                stopWatchTimer()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> viewHolder?.playLoadingIcon?.visibility = View.VISIBLE
                Player.STATE_READY -> viewHolder?.playLoadingIcon?.visibility = View.GONE
                Player.STATE_ENDED -> onEpisodeEnded()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            MLog.errorTagged("HomeVodCacheDetail", "播放错误: ${error.message}")
            // The position is captured for onRetryClick before the page switches to the error
            // layout.
            errorPosition = currentPlayer()?.currentPosition ?: 0L
            stopWatchTimer()
            viewHolder?.let {
                it.playLoadingIcon.visibility = View.GONE
                it.playPauseIcon.visibility = View.GONE
                it.errorLayout.visibility = View.VISIBLE
            }
            if (currentPlayingPosition in vodCollectionList.indices) {
                val bean = vodCollectionList[currentPlayingPosition]
                // Reports the failure automatically with the episode, with no input from the user.
                mViewModel.submitFeedback(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, 3, "", error.toString(), vod_id, bean.collection)
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // A 0×0 size is skipped. Otherwise 720×1280 has height greater than width and uses
            // ZOOM, and 1920×1080 uses FIXED_WIDTH.
            if (videoSize.width != 0 && videoSize.height != 0) {
                // Portrait video fills the screen by cropping; landscape video is fitted to the width.
                viewHolder?.playerView?.resizeMode = if (videoSize.height > videoSize.width) {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
            }
        }
    }

    /**
     * 一集播完：有下一集就翻到下一集（锁定的下一集停在解锁层），最后一集播完推荐其他剧
     */
    private fun onEpisodeEnded() {
        stopWatchTimer()
        val next = currentPlayingPosition + 1
        if (next < vodCollectionList.size) {
            // The smooth scroll fires onPageSelected, which plays the next episode (or shows its
            // lock overlay) and counts it for the between-episode ads.
            rvHomeList.setCurrentItem(next, true)
        } else {
            // Rewinds and pauses the last episode so resuming does not end it again at once. It
            // then asks for the recommendation list, which opens the dialog or a next drama.
            currentPlayer()?.seekTo(0)
            pauseCurrent()
            mViewModel.getFinishRecommendList(this, this, 1, vod_id)
        }
    }

    private fun showFinishRecommend(list: List<VodRecommendBean>) {
        // Not shown while the activity is closing, nor a second time over one already showing.
        if (isFinishing || isDestroyed || finishDialog?.isShowing == true) return
        pauseCurrent()
        finishDialog = HomeVodFinishRecommendDialog(this, this).also {
            it.show()
            it.setVodList(list)
        }
    }

    // ======================== 进度 ========================

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!isUserSeeking) updateProgress()
            progressHandler.postDelayed(this, 1000)
        }
    }

    private fun startProgressUpdate() {
        // Removing first keeps a single chain of ticks when playback restarts.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable)
    }

    private fun updateProgress() {
        val holder = viewHolder ?: return
        val player = currentPlayer() ?: return
        val duration = player.duration
        // ExoPlayer reports an unset, negative duration until the media is known, so nothing is
        // drawn before then.
        if (duration > 0) {
            holder.seekBar.max = duration.toInt()
            holder.seekBar.progress = player.currentPosition.toInt()
            holder.currentTimeText.text = formatTime(player.currentPosition)
            holder.totalTimeText.text = formatTime(duration)
        }
    }

    /** 125_000 ms 显示为 "02:05" */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    // ======================== 观看时长与历史 ========================

    private fun stopWatchTimer() {
        // For example, a segment started at 10_000 and stopped at 12_500 logs 2 seconds. A segment
        // shorter than one second is dropped but still resets the timer.
        if (watchStartMs > 0) {
            val seconds = ((System.currentTimeMillis() - watchStartMs) / 1000).toInt()
            watchStartMs = 0L
            if (seconds > 0 && currentPlayingPosition in vodCollectionList.indices) {
                // Counted towards today's watch time and reported with the episode, as the long drama screen does.
                val bean = vodCollectionList[currentPlayingPosition]
                val player = currentPlayer()
                StatsUtil.logHomeVodLookTime(this, vod_id, bean.id, bean.collection_order,
                    ((player?.currentPosition ?: 0L) / 1000).toInt(), seconds, ((player?.duration ?: 0L).coerceAtLeast(0L) / 1000).toInt())
            }
        }
    }

    /**
     * 记下当前集与位置，下次打开这部剧时从这里继续
     */
    private fun saveHistory() {
        // Nothing is saved before the detail arrives or while no episode is current. The entry
        // copies the drama's display fields along with the episode.
        val detail = vodDetailBean ?: return
        if (currentPlayingPosition !in vodCollectionList.indices) return
        val bean = vodCollectionList[currentPlayingPosition]
        val player = currentPlayer()
        val entry = LookHistoryEntry()
        entry.id = detail.id
        entry.vod_name = detail.vod_name
        entry.theme = detail.theme
        entry.icon_type = detail.icon_type
        entry.vod_pic = detail.vod_pic
        entry.vod_isend = detail.vod_isend
        entry.vod_total = detail.vod_total
        entry.vod_serial = detail.vod_serial
        entry.view_count = detail.view_count
        entry.is_local = detail.is_local
        entry.vod_tag = detail.vod_tag
        // Null type fields are stored as 0 and 1 rather than left empty.
        entry.vod_type = detail.vod_type ?: 0
        entry.audio_type = detail.audio_type ?: 1
        entry.collection_id = bean.id
        entry.collection_name = bean.title
        entry.collection_order = bean.collection_order
        // A locked episode has no player, so it is saved at position 0 and duration 0.
        entry.look_position = player?.currentPosition ?: 0L
        entry.duration = player?.duration?.coerceAtLeast(0L) ?: 0L
        LookHistoryDao.getInstance().insertHistory(entry)
    }

    // ======================== 解锁 ========================

    /**
     * 金币解锁当前集；余额不足时服务器拒绝，unlockEvent 打开购买弹窗
     */
    private fun unlockWithCoins(bean: VodCollectionBean) {
        binding.loadingProgress.visibility = View.VISIBLE
        // The same request serves the ad path in unlockWithAd with a different type argument. Its
        // result reaches goldUnlock or unlockEvent.
        mViewModel.requstGoldUnLock(this, this, 1, vod_id, bean, binding.loadingProgress)
    }

    /**
     * 看完激励视频后按广告解锁当前集；今日次数用完或广告没看完都不解锁
     */
    private fun unlockWithAd(bean: VodCollectionBean) {
        // A limit of 100 or more skips the daily count check entirely.
        val limit = SPUtils.getInstance().getInt("collection_ad_num")
        if (limit < 100 && AppUtils.getRemainingCollectionAd() >= limit) {
            ToastUtils.showShort(R.string.text_home_detail_ad_unlock_num)
            return
        }
        // Uses the first configured reward position; without one, the unlock fails with a toast
        // before any ad loads.
        val position = MineSpUtils.getAdConfig()?.ad_position_2?.firstOrNull()
        if (position == null) {
            ToastUtils.showShort(R.string.text_ad_play_fail)
            return
        }
        // Only a close that follows onReward sends the unlock request; closing the ad early
        // unlocks nothing.
        var rewarded = false
        pauseCurrent()
        Admanager.loadReward(this, position, vod_id, bean.collection, object : Admanager.AdCallBack {
            override fun onReward(reward: String?) {
                rewarded = true
            }

            override fun onAdClose() {
                if (rewarded) {
                    binding.loadingProgress.visibility = View.VISIBLE
                    mViewModel.requstGoldUnLock(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, 2, vod_id, bean, binding.loadingProgress)
                }
            }

            override fun onAdFail(code: Int, msg: String?) {
                ToastUtils.showShort(R.string.text_ad_play_fail)
            }
        })
    }

    private fun showGoldBuyDialog() {
        if (currentPlayingPosition !in vodCollectionList.indices || vodDetailBean == null) return
        // The buy dialog is opened with the current episode's price.
        HomeVodCacheGoldBuyDialog(this, this, vodCollectionList[currentPlayingPosition].price).show()
    }

    /**
     * 集间广告要先询问时，在当前集上显示“看广告继续 / 金币解锁”
     */
    private fun showAdPrompt(poolAd: DetailAdPoolManager.PoolAd) {
        val holder = viewHolder
        // With no page bound there is nowhere to ask, so the ad is destroyed instead of being left
        // pending.
        if (holder == null) {
            poolAd.destroy()
            return
        }
        pauseCurrent()
        holder.adPromptLayout.visibility = View.VISIBLE
        holder.adPromptWatchButton.setOnClickListener {
            StatsUtil.logViewClick(it)
            holder.adPromptLayout.visibility = View.GONE
            // Agreed once today: later ads today show without asking.
            val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
            SPUtils.getInstance().put("ad_prompt_ignore_$today", true)
            // Set before show so playback stays held even before onAdShowStart runs.
            adShowing = true
            poolAd.show()
        }
        holder.adPromptBuyButton.setOnClickListener {
            StatsUtil.logViewClick(it)
            holder.adPromptLayout.visibility = View.GONE
            // Choosing to buy discards the ad, which is then not shown later.
            poolAd.destroy()
            showGoldBuyDialog()
        }
    }

    // ======================== 画中画 ========================

    fun showIsOpenPipDialog() {
        // Lets the user turn on picture-in-picture for this app in the system settings.
        val dialogBinding = DialogIsOpenPipBinding.inflate(layoutInflater)
        val dialog = AppCompatDialog(this, R.style.dialog_center)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvCancel.setOnClickListener {
            StatsUtil.logViewClick(it)
            dialog.dismiss()
        }
        dialogBinding.tvSure.setOnClickListener {
            StatsUtil.logViewClick(it)
            dialog.dismiss()
            // Picture-in-picture is allowed per app in system settings.
            val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:$packageName"))
            // Not every device handles the picture-in-picture settings action, so the app details
            // screen is opened instead to avoid ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
        }
        dialog.show()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture starts on leaving only on API 26 or later, only if the user turned it
        // on, and only while video is playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && SPUtils.getInstance().getBoolean("is_open_pip")
            && currentPlayer()?.isPlaying == true
        ) {
            try {
                // A 9:16 window matches the portrait episodes.
                enterPictureInPictureMode(PipParamsFactory.createPipParamsBuilder().setAspectRatio(Rational(9, 16)).build())
            } catch (e: IllegalStateException) {
                MLog.errorTagged("HomeVodCacheDetail", "画中画不可用: $e")
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Controls and the back button are hidden in the small window and restored on return.
        if (isInPictureInPictureMode) {
            adapter.hideControls(viewHolder)
            ivBack.visibility = View.GONE
        } else {
            adapter.showControls(viewHolder)
            ivBack.visibility = View.VISIBLE
        }
    }

    // ======================== 列表回调 ========================

    private val clickListener = object : SinglePlayerCacheDetailAdapter.OnVideoDetailClickListener {
        override fun onPlayerClick(collection: VodCollectionBean, position: Int) {
            // Opens the info page at the episode playing, not at the clicked position.
            HomeVodDetailInfoActivity.start(this@HomeVodCacheDetailActivity, vod_id, currentPlayingPosition)
        }

        override fun onShareClick(collection: VodCollectionBean, position: Int) {
            ShareUtils.shareText(this@HomeVodCacheDetailActivity, SPUtils.getInstance().getString("share_content"), "")
            StatsUtil.logVodAction(this@HomeVodCacheDetailActivity, 7, vod_id, collection.id, 0, "")
        }

        override fun onCollectClick(collection: VodCollectionBean, position: Int, collectIcon: ImageView, collectCount: TextView) {
            val detail = vodDetailBean ?: return
            // The icon and count change before the request completes; the view model updates the bean.
            if (detail.is_collect == 1) {
                collectIcon.setImageResource(R.drawable.ic_home_collect)
                // The count shown is the bean's count minus or plus one; the bean itself is left
                // to the view model.
                collectCount.text = FunUtil.formatCount(detail.collect_count - 1)
                mViewModel.getCollectionDel(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, detail, collectIcon, collectCount)
            } else {
                collectIcon.setImageResource(R.drawable.ic_home_collect_selector)
                collectCount.text = FunUtil.formatCount(detail.collect_count + 1)
                mViewModel.getCollectionAdd(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, detail, collectIcon, collectCount)
            }
        }

        override fun onGoldTopClick(collection: VodCollectionBean, position: Int, likeIcon: ImageView, likeCount: TextView) {
            // 点赞
            if (collection.is_like == 1) {
                likeCount.text = FunUtil.formatCount(collection.like_count - 1)
                // The final icon is set in the animation's end callback, so it swaps after the
                // animation.
                LikeAnimationUtils.animateLike(likeIcon, false) { likeIcon.setImageResource(R.drawable.ic_home_like) }
                mViewModel.getLikeDel(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, collection, likeIcon, likeCount)
            } else {
                likeCount.text = FunUtil.formatCount(collection.like_count + 1)
                LikeAnimationUtils.animateLike(likeIcon, true) { likeIcon.setImageResource(R.drawable.ic_home_like_selector) }
                mViewModel.getLikeAdd(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, vod_id, collection, likeIcon, likeCount)
            }
        }

        override fun onInviteClick(collection: VodCollectionBean, position: Int) {
            // 顶部更多
            val dialog = HomeVodMoreDialog(this@HomeVodCacheDetailActivity)
            dialog.moreClickListener = HomeVodCacheMoreClickListener(this@HomeVodCacheDetailActivity)
            dialog.show()
            dialog.setSpeedText(playerManager.speedLabel)
        }

        override fun onTagClick(themesIndex: String) {
            openTopic(themesIndex)
        }

        override fun onJoinVipClick(collection: VodCollectionBean, position: Int, speedTopText: TextView) {
            // 顶部倍速
            HomeVodSpeedDialog(this@HomeVodCacheDetailActivity, speedTopText).show()
        }

        override fun onLockClick(collection: VodCollectionBean, position: Int, lockLayout: LinearLayout) {
            // Only the coin path runs here; its failure is turned into the buy dialog by
            // unlockEvent.
            unlockWithCoins(collection)
        }

        override fun onAdLookClick(collection: VodCollectionBean, position: Int, lockLayout: LinearLayout, adLookNumText: TextView) {
            unlockWithAd(collection)
        }

        override fun onItemClick(collection: VodCollectionBean, position: Int) {
            val detail = vodDetailBean ?: return
            HomeVodSetNumDialog1(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, detail, vodCollectionList, currentPlayingPosition).show()
        }

        override fun onPlayPauseClick(position: Int, playPauseIcon: ImageView) {
            togglePlay(playPauseIcon)
        }

        override fun onErrorClick(collection: VodCollectionBean, position: Int) {
            // 下载：多集的剧选集下载，只有一集的按单片下载
            val detail = vodDetailBean ?: return
            // A drama with several episodes gets the episode picker for download; a single episode
            // gets the single-item dialog.
            if (vodCollectionList.size > 1) {
                HomeVodDownloadSetNumDialog(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, detail, vodCollectionList, currentPlayingPosition, cacheManager).show()
            } else {
                HomeVodSingleDownloadDialog(this@HomeVodCacheDetailActivity, this@HomeVodCacheDetailActivity, detail, collection, cacheManager).show()
            }
        }

        override fun onRetryClick() {
            // 开通会员
            val user = MineSpUtils.getUserInfo()
            // Without saved user info, the VIP page opens with an empty nickname and zero values.
            VipActivity.launchWithExtras(this@HomeVodCacheDetailActivity, user?.nickname ?: "", user?.is_vip ?: 0, user?.vip_validity ?: 0L)
        }
    }

    /**
     * Opens the topic ranking in ContainerActivity, which hosts the fragment named by class. The
     * extra and bundle keys must match what ContainerActivity and SingleRankFragment read.
     */
    private fun openTopic(topicName: String) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("acvitity_title", topicName)
        intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
        val bundle = Bundle()
        bundle.putString("topic_name", topicName)
        bundle.putInt("topic_id", 0)
        intent.putExtra("bundle", bundle)
        startActivity(intent)
    }

    private fun togglePlay(playPauseIcon: ImageView?) {
        val player = currentPlayer() ?: return
        // The icon shows while paused.
        playPauseIcon?.visibility = if (player.playWhenReady) View.VISIBLE else View.GONE
        player.playWhenReady = !player.playWhenReady
    }

    private val adapterCallbacks = object : SinglePlayerCacheDetailAdapter.DetailAdapterCallbacks {
        override fun onLockOverlayClick() {
            // Tapping the lock overlay goes straight to buying coins.
            showGoldBuyDialog()
        }

        override fun onLongPressSpeedChange(position: Int, speedLayout: RelativeLayout) {
            val player = currentPlayer() ?: return
            // The long press works only while playing; isLongPressed tells onSpeedAreaTouch that
            // there is a speed to restore.
            if (player.isPlaying) {
                // Double speed while the finger stays down; onSpeedAreaTouch restores it.
                isLongPressed = true
                speedLayout.visibility = View.VISIBLE
                player.setPlaybackSpeed(2f)
            }
        }

        override fun onSpeedTopToggle(position: Int) {
            togglePlay(viewHolder?.playPauseIcon)
        }

        override fun onSpeedAreaTouch(position: Int, event: MotionEvent, speedLayout: RelativeLayout) {
            if (isLongPressed && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                isLongPressed = false
                speedLayout.visibility = View.GONE
                // Restores the shared speed, not 1x, so a speed chosen in the dialog survives the
                // long press.
                currentPlayer()?.setPlaybackSpeed(playerManager.playbackSpeed)
            }
        }

        override fun onRetryClick(position: Int) {
            // A recorded error position wins over the player's own, so an error at 42_000 ms
            // restarts there. The position is then cleared so the next retry does not reuse it.
            val saved = if (errorPosition > 0) errorPosition else currentPlayer()?.currentPosition ?: 0L
            errorPosition = 0L
            detachListener()
            playerManager.releasePlayer(position)
            playerManager.preparePlayer(position, urlMap, true)
            // Set after the new player is prepared and before bindPlayer, which seeks to it once.
            startPositionMs = saved
            bindPlayer(position)
        }

        override fun formatTime(timeMs: Long): String = this@HomeVodCacheDetailActivity.formatTime(timeMs)

        override fun onPlayPauseClick(position: Int, playPauseIcon: ImageView) {
            togglePlay(playPauseIcon)
        }

        override fun onSeekBarChangeStart() {
            isUserSeeking = true
        }

        override fun onSeekBarChangeFinished(position: Int, progress: Long) {
            isUserSeeking = false
            currentPlayer()?.let {
                it.seekTo(progress)
                // A finished drag always resumes playback, even if the video was paused before.
                it.playWhenReady = true
            }
        }

        override fun onPlayerReadyListener(holder: SinglePlayerCacheDetailAdapter.VideoViewHolder, position: Int, player: ExoPlayer?) {
            if (player == null) return
            viewHolder = holder
            // Draws the progress at once instead of waiting for the first one-second tick.
            updateProgress()
            if (player.isPlaying) startProgressUpdate()
        }

        override fun getCurrentPosition(): Int = currentPlayingPosition

        override fun isOnline(): Boolean = NetworkUtils.isConnected()

        override fun onTagClick(theme: String) {
            openTopic(theme)
        }
    }

    // ======================== 事件 ========================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VodSelectSpeedEvent) {
        // The speed is stored on the shared manager, and bindPlayer applies it to each player it
        // binds; the label on the current page is refreshed here.
        playerManager.playbackSpeed = event.speed
        viewHolder?.speedTopText?.text = playerManager.speedLabel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VodSelectorPlayEvent) {
        // Out-of-range indices are ignored. setCurrentItem then goes through onPageSelected and
        // playEpisode like a swipe.
        if (event.index in vodCollectionList.indices) rvHomeList.setCurrentItem(event.index, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VodInfoSelectPlayEvent) {
        if (event.index in vodCollectionList.indices) rvHomeList.setCurrentItem(event.index, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VodInfoRecommendSkipEvent) {
        // event.index is used as a drama id here; a different one opens that drama and closes this
        // page.
        if (event.index != vod_id) {
            start(this, event.index)
            finish()
        }
    }

    // ======================== 生命周期 ========================

    override fun onResume() {
        super.onResume()
        // Set before resuming, so a player bound after this is also allowed to play. A showing ad
        // keeps the video paused.
        resumed = true
        if (!adShowing) resumeCurrent()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The watch segment and history are recorded with the position before the video is paused.
        stopWatchTimer()
        saveHistory()
        // In picture-in-picture the video keeps playing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            pauseCurrent()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from a purchase may have unlocked the episode shown.
        if (currentPlayingPosition in vodCollectionList.indices && vodCollectionList[currentPlayingPosition].is_locked == 1) {
            mViewModel.getVodDetailInfoChange(this, this, vod_id, null)
        }
    }

    override fun onDestroy() {
        // The listener is detached before the players are paused, so their callbacks no longer
        // reach this closing page. detachOwner uses the same ownerId as attachOwner in initView.
        detachListener()
        progressHandler.removeCallbacksAndMessages(null)
        binding.taskFloatView.stop()
        adPoolManager?.release()
        adPoolManager = null
        feedbackPop?.dismiss()
        feedbackPop = null
        finishDialog?.dismiss()
        EventBus.getDefault().unregister(this)
        playerManager.pauseAll()
        playerManager.detachOwner(ownerId)
        super.onDestroy()
    }
}
