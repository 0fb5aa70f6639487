/*
 * Detail and playback screen for one long drama, chosen by the id in the intent. loadDetails asks
 * the view model for the detail, and the observers in createObserver feed the result into
 * showDetail. showDetail picks an episode and start position from a saved index, from watch
 * history or from the first episode, then calls playEpisode. playEpisode either starts the player
 * view or parks the URL behind the pre-roll ad prompt. Switching episode, pausing the screen,
 * changing language and switching season each save history first. The saved index and position
 * fields carry the playing episode across a reload, and the ad controller is rebuilt whenever the
 * drama id changes.
 */
package com.jalrilio.duanju.longvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseVmActivity
import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.database.table.LookHistoryEntry
import com.jalrilio.duanju.databinding.ActivityLongVideoDetailBinding
import com.jalrilio.duanju.http.api.SecurityQuestionApi
import com.jalrilio.duanju.longvideo.ad.LongDramaAdController
import com.jalrilio.duanju.longvideo.ad.LongDramaAdSdkImpl
import com.jalrilio.duanju.longvideo.adapter.LongDramaEpisodeAdapter
import com.jalrilio.duanju.longvideo.controller.LongDramaPlayerControllerView
import com.jalrilio.duanju.longvideo.dialog.LongDramaDescDialog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.home.adapter.VodInfoRecommendAdapter
import com.jalrilio.duanju.ui.home.bean.AudioTypeEntry
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.dialog.HomeVodDownloadSetNumDialog
import com.jalrilio.duanju.ui.home.dialog.HomeVodSingleDownloadDialog
import com.jalrilio.duanju.ui.home.dialog.VideoCacheFeedbackPop
import com.jalrilio.duanju.ui.home.util.ShareUtils
import com.jalrilio.duanju.widget.AppUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 长剧详情 + 播放页
 */
class LongDramaDetailActivity : BaseVmActivity<LongDramaDetailViewModel>() {

    companion object {
        private const val INTENT_KEY_VOD_ID = "vod_id"

        /**
         * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
         * is added; startActivity needs it in that case.
         */
        fun startDetail(context: Context, vodId: Int) {
            val intent = Intent(context, LongDramaDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vodId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLongVideoDetailBinding
    /**
     * Set in initView from the binding. The player view is also reached from outside this class,
     * which is why this field and the ones below are public.
     */
    lateinit var playerControllerView: LongDramaPlayerControllerView
    lateinit var detailContainer: NestedScrollView
    /**
     * Assigned only through bindAdController, first from initData. onDestroy checks isInitialized
     * before using it.
     */
    lateinit var adController: LongDramaAdController

    // 当前剧 id
    var videoId = 0

    // 下一次 playUrl 的起始位置，用过一次后归零
    var startPositionMs = 0L

    // 重新加载详情（切换语言、重试）后要恢复的集数下标和位置，-1 表示没有
    var savedPlayingIndex = -1
    var savedPositionMs = -1L

    // 本剧第一次加载详情时从观看历史恢复集数和位置
    var isInitialLoad = true

    // 暂停广告展示过后回到页面时保持暂停
    var keepPausedAfterPauseAd = false

    // 贴片广告流程进行中
    var isProcessingAd = false

    // 当前集是否已开始播放（playUrl 后重置）
    var hasStartedPlay = false

    /**
     * Last detail shown. Its id is compared with each new detail to tell a new drama from a
     * reload, and with videoId before a retry.
     */
    private var vodDetail: VodItemBean? = null
    /**
     * Replaced from vod_collection on every showDetail. All index checks in this class go against
     * this list.
     */
    private var episodes: List<VodCollectionBean> = emptyList()
    /**
     * -1 means no episode is chosen yet. playEpisode saves the old episode only when this is 0 or
     * more.
     */
    private var currentIndex = -1
    /**
     * Starts at 1 and is replaced by the detail's audio_type when that is not null. It is written
     * into history and compared against the language options.
     */
    private var audioType = 1
    /**
     * URL held back while the ad prompt is shown. It is null when playback started directly, and
     * startPreRollAd does nothing while it is null.
     */
    private var pendingPlayUrl: String? = null
    /**
     * Drama id the current adController was built for. It lets bindAdController skip rebuilding
     * for the same id.
     */
    private var adControllerVodId = 0
    /**
     * Whether the player was playing at onPause. onResume restarts playback only when this is
     * true.
     */
    private var resumeOnStart = false
    /**
     * Portrait height taken from the layout in initView. It is put back when leaving landscape,
     * because landscape sets MATCH_PARENT.
     */
    private var portraitPlayerHeight = 0
    private val feedbackTags = ArrayList<SecurityQuestionApi.QuestionBean>()
    /**
     * Created on the first recommendation list and only updated after that.
     */
    private var recommendAdapter: VodInfoRecommendAdapter? = null
    /**
     * Portrait episode strip. A click goes to playEpisode, which hands the index back through
     * setEpisodes, and that is what moves the highlight.
     */
    private val episodeAdapter = LongDramaEpisodeAdapter(LongDramaEpisodeAdapter.LayoutType.PORTRAIT) { index, _ ->
        playEpisode(index)
    }

    override fun getViewModelClass(): Class<LongDramaDetailViewModel> = LongDramaDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_long_video_detail

    override fun initView() {
        // The binding is built on the first child of the content view that the base class inflated
        // from getLayoutId.
        binding = ActivityLongVideoDetailBinding.bind(getContentView().getChildAt(0))
        playerControllerView = binding.playerControllerView
        detailContainer = binding.nsvDetailContainer
        // Read before any orientation change, so it holds the portrait height.
        portraitPlayerHeight = binding.rlPlayerContainer.layoutParams.height

        binding.rvEpisodes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvEpisodes.adapter = episodeAdapter
        binding.rvRecommendList.layoutManager = GridLayoutManager(this, 3)
        // With nested scrolling off, the grid scrolls together with the surrounding
        // NestedScrollView.
        binding.rvRecommendList.isNestedScrollingEnabled = false

        binding.ivErrorBack.setOnClickListener { finish() }
        // A retry keeps the episode and position only when the shown detail is the drama being
        // loaded. After a failed season switch, vodDetail still holds the old drama, so its index
        // is not carried into the new one.
        binding.btnRetry.setOnClickListener {
            binding.rlError.visibility = View.GONE
            if (vodDetail?.id == videoId) {
                savedPlayingIndex = currentIndex
                savedPositionMs = playerControllerView.currentPosition
            }
            loadDetails(audioType)
        }
        // The dialog is given the current height of the detail area below the player.
        binding.llIntro.setOnClickListener {
            vodDetail?.let { LongDramaDescDialog(this, it, detailContainer.height).show() }
        }
        binding.llFavorite.setOnClickListener { toggleCollection() }
        binding.llDownload.setOnClickListener { showDownloadDialog() }
        binding.llShare.setOnClickListener {
            ShareUtils.shareText(this, SPUtils.getInstance().getString("share_content"), "")
        }
        binding.llFeedback.setOnClickListener { showFeedback() }
        binding.llVipSubscribe.setOnClickListener {
            MineSpUtils.getUserInfo()?.let { VipActivity.launch(this, it.nickname, it.is_vip) }
        }
        binding.sllSeasonSelector.setOnClickListener { showSeasonPopup() }

        playerControllerView.backListener = { onBackPressed() }
        // Only the orientation is requested here; the player resizing happens in
        // onConfigurationChanged through applyOrientation.
        playerControllerView.fullscreenListener = {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        playerControllerView.episodeSelectListener = { index, _ -> playEpisode(index) }
        // Manual "next episode". On the last episode it only shows a toast and playback is left as
        // it is.
        playerControllerView.nextEpisodeListener = {
            if (currentIndex + 1 < episodes.size) {
                playEpisode(currentIndex + 1)
            } else {
                toast(R.string.long_drama_last_episode)
            }
        }
        // Auto-advance on completion. The last episode has no following playEpisode to save it, so
        // history is saved here.
        playerControllerView.completionListener = {
            if (currentIndex + 1 < episodes.size) {
                playEpisode(currentIndex + 1)
            } else {
                saveHistory()
                toast(R.string.long_drama_play_end)
            }
        }
        // Only a true value is recorded. It marks that the current episode really played, which
        // saveHistory requires; playEpisode resets it.
        playerControllerView.playingListener = { playing ->
            if (playing) hasStartedPlay = true
        }
        // Driven by the user's play/pause taps only, not by pauses from code. Pausing shows the
        // native pause ad in the player's ad container; playing again calls pauseAd on that same
        // container.
        playerControllerView.userPlayPauseListener = { playing ->
            val container = playerControllerView.pauseAdView.container
            if (playing) {
                adController.pauseAd(container)
            } else {
                adController.showNativeAd(container, PauseAdListener(this))
            }
        }
        // The "watch ad" button of the prompt shown by playEpisode.
        playerControllerView.adWatchListener = { startPreRollAd() }
    }

    override fun initData() {
        // A missing extra gives 0, which the check below treats as invalid.
        videoId = intent.getIntExtra(INTENT_KEY_VOD_ID, 0)
        // Bound before the id check, so the controller exists even when the screen finishes right
        // away on an id of 0 or less.
        bindAdController(videoId)
        if (videoId <= 0) {
            toast(R.string.long_drama_param_error)
            finish()
        }
    }

    override fun initLayoutData() {
        if (videoId > 0) {
            // The first load uses the audio type saved in this drama's history, and 1 when there
            // is none.
            loadDetails(LookHistoryDao.getInstance().queryItemHistory(videoId)?.audio_type ?: 1)
        }
    }

    override fun createObserver() {
        // Any status ends the loading dialog; only status 2 shows the error panel, and every other
        // value hides it.
        mViewModel.status.observe(this, LiveDataObserverAdapter { status ->
            hideDialog()
            binding.rlError.visibility = if (status == 2) View.VISIBLE else View.GONE
        })
        mViewModel.vodDetail.observe(this, LiveDataObserverAdapter { value ->
            (value as? VodItemBean)?.let { showDetail(it) }
        })
        mViewModel.title.observe(this, LiveDataObserverAdapter { value ->
            binding.tvTitle.text = value as String?
        })
        mViewModel.info.observe(this, LiveDataObserverAdapter { value ->
            binding.tvDesc.text = value as String?
        })
        mViewModel.episodeTotal.observe(this, LiveDataObserverAdapter { value ->
            binding.tvEpisodeCount.text = value as String?
        })
        mViewModel.collected.observe(this, LiveDataObserverAdapter { value ->
            updateCollectIcon(value == true)
        })
        mViewModel.recommends.observe(this, LiveDataObserverAdapter { value ->
            @Suppress("UNCHECKED_CAST")
            val list = value as? ArrayList<VodRecommendBean> ?: return@LiveDataObserverAdapter
            binding.tvRecommend.visibility = View.VISIBLE
            val adapter = recommendAdapter
            if (adapter == null) {
                recommendAdapter = VodInfoRecommendAdapter(this, list).also {
                    it.itemClickListener = DetailRecommendClickListener(this)
                    binding.rvRecommendList.adapter = it
                }
            } else {
                adapter.updateRecommendations(list)
            }
        })
    }

    /**
     * 按当前 videoId 加载详情
     */
    private fun loadDetails(audioLangFlag: Int) {
        showDialog()
        // The result arrives through the vodDetail observer, which calls showDetail.
        mViewModel.loadVideoDetails(this, this, videoId, audioLangFlag)
    }

    /**
     * 广告统计按剧 id 上报，换剧时重建
     */
    private fun bindAdController(vodId: Int) {
        // The same id keeps the existing controller. A different id first cancels the old
        // controller's ad, so a season switch from 12 to 15 builds a new controller for 15, while
        // a reload of 12 keeps the old one.
        if (this::adController.isInitialized) {
            if (adControllerVodId == vodId) return
            adController.cancelAd()
        }
        adControllerVodId = vodId
        // The lambda reads the episode order at call time, so it follows currentIndex without a
        // rebuild; with no current episode it gives 0.
        adController = LongDramaAdController(
            this,
            LongDramaAdSdkImpl(vodId) { episodes.getOrNull(currentIndex)?.collection_order ?: 0 }
        )
    }

    private fun showDetail(data: VodItemBean) {
        // Also true on the first load, because vodDetail is still null then.
        val newDrama = vodDetail?.id != data.id
        vodDetail = data
        audioType = data.audio_type ?: audioType
        episodes = data.vod_collection
        // Rebinds only when the detail's id differs from the id the controller was built for.
        bindAdController(data.id)

        var index = 0
        var position = 0L
        // Choice of start point. A saved index from a retry or language switch wins. Otherwise, on
        // the first load of a drama, the history episode is used if it is still in the list.
        // Otherwise playback starts at episode 0 from 0 ms.
        if (savedPlayingIndex in episodes.indices) {
            index = savedPlayingIndex
            position = savedPositionMs.coerceAtLeast(0L)
        } else if (isInitialLoad) {
            val history = LookHistoryDao.getInstance().queryItemHistory(data.id)
            val historyIndex = episodes.indexOfFirst { it.id == history?.collection_id }
            if (history != null && historyIndex >= 0) {
                index = historyIndex
                // A finished episode starts again from the beginning.
                position = if (history.duration > 0 && history.look_position >= history.duration) 0L else history.look_position
            }
        }
        // Cleared here so a later reload, such as a language switch without a saved index, does
        // not restore again.
        isInitialLoad = false
        savedPlayingIndex = -1
        savedPositionMs = -1L

        updateCollectIcon(data.is_collect == 1)
        bindLanguages(data.audio_type_option.orEmpty())
        bindSeasons(data)
        binding.llEpisodeContainer.visibility = if (episodes.size > 1) View.VISIBLE else View.GONE
        // The VIP banner shows for anyone whose stored user info is missing or has is_vip other
        // than 1.
        binding.rlVipBanner.visibility = if (MineSpUtils.getUserInfo()?.is_vip == 1) View.GONE else View.VISIBLE

        // Statistics and recommendations run once per drama, not on a language reload or a retry
        // of the same drama.
        if (newDrama) {
            StatsUtil.logDramaDetailView(data.id, data.vod_name, data.theme)
            mViewModel.getVodRecommend(this, this, data.theme)
        }
        if (episodes.isEmpty()) {
            // With no episodes, only the player is stopped; currentIndex and the episode lists are
            // left unchanged.
            playerControllerView.stop()
            return
        }
        // Consumed by playEpisode below; because currentIndex is -1, playEpisode neither saves nor
        // zeroes it.
        startPositionMs = position
        // The old episode (of this or the previous drama) was already saved by whoever started
        // this load, so no second save happens when the first episode starts.
        currentIndex = -1
        playEpisode(index)
    }

    /**
     * 播放第 index 集；需要贴片广告时先显示广告提示
     */
    private fun playEpisode(index: Int) {
        // Out-of-range indices are ignored, and so is any episode change while the pre-roll ad
        // flow is running.
        if (index !in episodes.indices || isProcessingAd) return
        // Moving to another episode saves the old one and drops any pending start position.
        // Replaying the same index keeps startPositionMs.
        if (currentIndex >= 0 && index != currentIndex) {
            saveHistory()
            startPositionMs = 0L
        }
        currentIndex = index
        val item = episodes[index]
        // The detail strip and the player sidebar both get the full list and the selected index,
        // which keeps their highlights in step.
        episodeAdapter.setEpisodes(episodes, index)
        binding.rvEpisodes.scrollToPosition(index)
        playerControllerView.setEpisodes(episodes, index)
        val name = vodDetail?.vod_name.orEmpty()
        // Example: name "X" with 30 episodes at index 2 gives "X" plus the formatted episode title
        // for 3. A single-episode drama shows only the name.
        playerControllerView.setTitle(
            if (episodes.size > 1) name + " " + getString(R.string.long_drama_episode_title, index + 1) else name
        )
        playerControllerView.stop()
        // saveHistory skips this episode until the player reports it playing.
        hasStartedPlay = false
        adController.pauseAd(playerControllerView.pauseAdView.container)

        val url = AppUtils.getPlayUrl(item.m3u8_url)
        // When an ad is needed, the URL waits for the prompt button and startPositionMs is not
        // cleared in this branch.
        if (needPreRollAd()) {
            pendingPlayUrl = url
            playerControllerView.showAdPrompt()
        } else {
            pendingPlayUrl = null
            playerControllerView.hideAdPrompt()
            playerControllerView.playUrl(url, startPositionMs)
            // Used for one playUrl only, so later episodes start from the beginning.
            startPositionMs = 0
        }
    }

    /**
     * 非会员、无免广告时长，且距上次看完长剧激励广告已超过后台配置的免广告秒数时，播放前需看贴片广告
     */
    private fun needPreRollAd(): Boolean {
        val userInfo = MineSpUtils.getUserInfo()
        // VIP users and users with remaining ad-free seconds never get the pre-roll.
        if (userInfo?.is_vip == 1 || (userInfo?.ad_free_seconds ?: 0) > 0) return false
        if (!adController.isPreRollReady()) return false
        // The configured value is stored as a string; text that is not a number counts as 0, which
        // removes the ad-free window.
        val freeSeconds = SPUtils.getInstance().getString(SPKey.longAdFreeTimeKey, "0").toLongOrNull() ?: 0L
        val lastClose = SPUtils.getInstance().getLong(SPKey.longRewardAdCloseTimeKey, 0L)
        // Example: a setting of "600" needs 600,000 ms since the last reward-ad close. A close
        // 500,000 ms ago gives no ad, and 700,000 ms ago gives an ad. A close time never stored is
        // 0, which always exceeds the window.
        return System.currentTimeMillis() - lastClose >= freeSeconds * 1000
    }

    private fun startPreRollAd() {
        // Only runs while a URL is parked by playEpisode and no ad flow is already running.
        val url = pendingPlayUrl ?: return
        if (isProcessingAd) return
        isProcessingAd = true
        showDialog()
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch { playEpisodeAfterAd(url) }
    }

    fun saveLongRewardAdCloseTime() {
        // Read by needPreRollAd as the start of the ad-free window.
        SPUtils.getInstance().put(SPKey.longRewardAdCloseTimeKey, System.currentTimeMillis())
    }

    /**
     * 保存当前集的观看历史（当前集播放过才保存）
     */
    fun saveHistory() {
        // Nothing is saved without a detail, without a valid current episode, or before the
        // episode has actually played.
        val data = vodDetail ?: return
        val item = episodes.getOrNull(currentIndex) ?: return
        if (!hasStartedPlay) return
        val history = LookHistoryEntry().apply {
            id = data.id
            vod_name = data.vod_name
            theme = data.theme
            icon_type = data.icon_type
            vod_pic = data.vod_pic
            vod_isend = data.vod_isend
            vod_total = data.vod_total
            vod_serial = data.vod_serial
            // Duration and position are read from the player at save time, so this must run before
            // the player is stopped or switched.
            duration = playerControllerView.duration
            look_position = playerControllerView.currentPosition
            collection_id = item.id
            collection_name = item.title
            collection_order = item.collection_order
            is_local = data.is_local
            view_count = data.view_count
            audio_type = audioType
            vod_tag = data.vod_tag
            vod_type = data.vod_type ?: 1
        }
        val lookTime = Ref.LongRef()
        // takeWatchedMs resets the player's counter, so each save carries only the time played
        // since the previous save.
        lookTime.element = playerControllerView.takeWatchedMs()
        saveHistoryRecord(history, this, item, lookTime)
    }

    private fun updateCollectIcon(collected: Boolean) {
        binding.ivCollect.setImageResource(
            if (collected) R.drawable.ic_longdetail_favorite_selected else R.drawable.ic_longdetail_favorite_unselected
        )
    }

    /**
     * The choice between add and delete reads is_collect of the last loaded detail.
     */
    private fun toggleCollection() {
        val data = vodDetail ?: return
        if (data.is_collect == 1) {
            mViewModel.getCollectionDel(this, this, data)
        } else {
            mViewModel.getCollectionAdd(this, this, data)
        }
    }

    private fun showDownloadDialog() {
        val data = vodDetail ?: return
        val item = episodes.getOrNull(currentIndex) ?: return
        val cacheManager = VideoCacheManager.getInstance(this)
        // A drama with at most one episode gets the single-episode dialog for the current episode;
        // otherwise the dialog is given the full episode list and the current index.
        if (episodes.size <= 1) {
            HomeVodSingleDownloadDialog(this, this, data, item, cacheManager).show()
        } else {
            HomeVodDownloadSetNumDialog(this, this, data, data.vod_collection, currentIndex, cacheManager).show()
        }
    }

    private fun showFeedback() {
        val pop = VideoCacheFeedbackPop(this, this, this, feedbackTags)
        pop.setClickListener { tags, content ->
            pop.dismiss()
            // With no current episode, the feedback is sent with episode id 0.
            val collectionId = episodes.getOrNull(currentIndex)?.id ?: 0
            mViewModel.submitFeedback(this, this, 2, tags.orEmpty(), content.orEmpty(), videoId, collectionId)
        }
        pop.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 原声/配音切换：保留当前集数和位置后按新的音频类型重新加载
     */
    private fun bindLanguages(options: List<AudioTypeEntry>) {
        // The row shows only with more than one option. Only the first two options get a view, the
        // original and dubbing labels; extra options are not shown.
        binding.llLanguageContainer.visibility = if (options.size > 1) View.VISIBLE else View.GONE
        val views = listOf<TextView>(binding.tvLanguageOriginal, binding.tvLanguageDubbing)
        views.forEachIndexed { i, view ->
            val option = options.getOrNull(i)
            view.visibility = if (option == null) View.GONE else View.VISIBLE
            if (option == null) return@forEachIndexed
            val type = option.type ?: 0
            view.text = option.type_name
            view.isSelected = type == audioType
            view.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (type == audioType) R.color.common_accent_color else R.color.common_text_color
                )
            )
            view.setOnClickListener {
                // Tapping the active type does nothing. Any other type saves history and keeps the
                // index and position for showDetail to restore after the reload.
                if (type == audioType) return@setOnClickListener
                saveHistory()
                savedPlayingIndex = currentIndex
                savedPositionMs = playerControllerView.currentPosition
                loadDetails(type)
            }
        }
    }

    private fun bindSeasons(data: VodItemBean) {
        val entries = data.series_info.orEmpty()
        binding.llSeasonContainer.visibility = if (entries.size > 1) View.VISIBLE else View.GONE
        // The label is the entry for this drama's id; failing that the entry marked default; with
        // neither, the text is left unchanged.
        val current = entries.firstOrNull { it.vod_id == data.id } ?: entries.firstOrNull { it.default == true }
        current?.let { binding.tvCurrentSeason.text = it.series }
    }

    /**
     * Nothing opens when the drama has no series entries.
     */
    private fun showSeasonPopup() {
        val entries = vodDetail?.series_info.orEmpty()
        if (entries.isEmpty()) return
        val popup = ListPopupWindow(this)
        popup.anchorView = binding.sllSeasonSelector
        popup.setAdapter(SeriesAdapter(this, entries.map { it.series }, entries, R.layout.item_long_drama_season_dropdown))
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            val targetVodId = entries[position].vod_id
            // Picking the drama already shown does nothing.
            if (targetVodId != videoId) switchDrama(targetVodId)
        }
        popup.show()
    }

    /**
     * 切换到同系列的另一季
     */
    private fun switchDrama(targetVodId: Int) {
        // History of the old drama is saved first, because the reload replaces episodes and
        // currentIndex.
        saveHistory()
        startPositionMs = 0L
        savedPlayingIndex = -1
        savedPositionMs = -1L
        // With isInitialLoad true and no saved index, showDetail resumes the new drama from its
        // own history.
        isInitialLoad = true
        detailContainer.scrollTo(0, 0)
        videoId = targetVodId
        // The audio type comes from the new drama's history, and 1 when there is none.
        loadDetails(LookHistoryDao.getInstance().queryItemHistory(videoId)?.audio_type ?: 1)
    }

    private fun applyOrientation(landscape: Boolean) {
        playerControllerView.setLandscape(landscape)
        detailContainer.visibility = if (landscape) View.GONE else View.VISIBLE
        val params = binding.rlPlayerContainer.layoutParams
        // Landscape fills the screen with the player; portrait restores the height taken in
        // initView.
        params.height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else portraitPlayerHeight
        binding.rlPlayerContainer.layoutParams = params
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (landscape) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * In landscape, back first returns to portrait instead of leaving the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (playerControllerView.isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // History is saved before pausing, while the player still reports its position.
        saveHistory()
        resumeOnStart = playerControllerView.isPlaying
        playerControllerView.pause()
    }

    override fun onResume() {
        super.onResume()
        // When keepPausedAfterPauseAd is set, this one resume leaves playback paused and clears
        // the flag.
        if (keepPausedAfterPauseAd) {
            keepPausedAfterPauseAd = false
            return
        }
        if (resumeOnStart) {
            resumeOnStart = false
            playerControllerView.resume()
        }
    }

    override fun onDestroy() {
        // Both are guarded, because the lateinit fields are only set once initView and initData
        // have run.
        if (this::adController.isInitialized) {
            adController.destroyAd(playerControllerView.pauseAdView.container)
        }
        if (this::playerControllerView.isInitialized) {
            playerControllerView.release()
        }
        super.onDestroy()
    }
}
