/*
 * Shows up to five recommended videos in a bottom dialog as a horizontal carousel that loops in
 * both directions, and plays a muted preview of the centred page. setVodList fills the list, jumps
 * the pager to a looped position near the middle of Int.MAX_VALUE, binds the title and labels,
 * reports exposure and schedules playback. One lazily built ExoPlayer, reading through the video
 * cache, is moved between page holders by schedulePlay, and the player listener shows or hides the
 * cover through coverVisible. Tapping a page or the play button reports a click, dismisses,
 * finishes the host activity and opens the detail screen. onCreate must run before setVodList,
 * because until then pager and pagerRecycler are null and setVodList shows and plays nothing.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.databinding.ItemImageBinding
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.ui.home.widget.Gallery3DPageTransformer
import com.jalrilio.duanju.widget.AppUtils

/**
 * The activity is finished when the user leaves or picks a video, and it is cast to AppActivity
 * for stats; stats calls are skipped when the cast fails.
 */
class HomeVodFinishRecommendDialog constructor(
    private val mContext: Context,
    private val activity: Activity
) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {
    /**
     * Holds at most five beans, because setVodList keeps only the first five; every adapter
     * position is mapped into it through wrapIndex.
     */
    private val vodList: ArrayList<VodRecommendBean> = ArrayList()
    /**
     * Real index of the selected page, from 0 until vodCount, used by the play button and by the
     * attach listener.
     */
    private var currentIndex = 0
    private var pager: ViewPager2? = null
    private var pagerRecycler: RecyclerView? = null
    /**
     * Holder whose cover updateCover toggles; set by schedulePlay after its post and by the attach
     * listener.
     */
    private var currentHolder: ImageViewHolder? = null
    private var leaveButton: TextView? = null
    private var playButton: LinearLayout? = null
    private var titleView: TextView? = null
    private var labelContainer: LinearLayout? = null
    /**
     * Index used for exposure and playback when scrolling settles; follows currentIndex after each
     * selection.
     */
    private var playingIndex = 0
    private val cacheManager by lazy {
        VideoCacheManager.getInstance(mContext)
    }
    /**
     * Lazy, so it is built on first use by schedulePlay or dismiss.
     */
    private val player: ExoPlayer by lazy {
        // Buffers at least 5 s and at most 20 s, and starts playback after 250 ms buffered, or 500
        // ms after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5_000,
                20_000,
                250,
                500
            ).build()
        ExoPlayer.Builder(mContext).setLoadControl(loadControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheManager.createDataSourceFactory(false)))
            .build().apply {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            // false leaves audio focus unhandled by the player, which suits a muted preview.
            setAudioAttributes(audioAttributes, false)
            volume = 0f // 静音
            // With repeat off, the end of a clip reaches STATE_ENDED, where the listener rewinds
            // and shows the cover again.
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(playerListener)
        }
    }
    private val vodCount
        get() = vodList.size
    private var coverVisible = true
    /**
     * Created during construction, before the lazy player is first read, so addListener receives a
     * built listener.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Only the start of playback hides the cover; a pause alone does not bring it back.
            if (isPlaying) {
                coverVisible = false
                updateCover()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    if (player.isPlaying) {
                        coverVisible = false
                        updateCover()
                    }
                }

                // Rewinding to 0 lets the next play call start the clip from the beginning, and
                // the cover replaces the last frame.
                Player.STATE_ENDED -> {
                    player.pause()
                    player.seekTo(0)
                    coverVisible = true
                    updateCover()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            player.pause()
            coverVisible = true
            updateCover()
        }
    }
    /**
     * URL last loaded into the player; schedulePlay reloads media only when it differs, so coming
     * back to the same clip resumes it.
     */
    private var currentPlayUrl: String? = null
    /**
     * Maps a real index to the number of delayed retries schedulePlay has made while the selected
     * holder was not laid out.
     */
    private val retryCounts = mutableMapOf<Int, Int>()
    /**
     * True only while the pager's scroll state is idle.
     */
    private var autoPlay = true
    /**
     * Keys of the form id_collectionId already reported as exposed, so each item is reported once
     * per list.
     */
    private val reportedKeys = HashSet<String>()

    private fun bindViews(rootView: View) {
        pager = rootView.findViewById(R.id.viewPager2)
        titleView = rootView.findViewById(R.id.tv_title)
        labelContainer = rootView.findViewById(R.id.ll_label)
        leaveButton = rootView.findViewById(R.id.btLeave)
        playButton = rootView.findViewById(R.id.btPlay)
        leaveButton?.setOnClickListener(this)
        playButton?.setOnClickListener(this)
    }

    /**
     * Maps any adapter position into the list, including negative ones: with 5 items, 12 gives 2
     * and -1 gives 4. An empty list gives 0.
     */
    private fun wrapIndex(position: Int): Int {
        if (vodList.size == 0) {
            return 0
        }
        return (position % vodList.size + vodList.size) % vodList.size
    }

    private fun setupWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setClipToOutline(false)
        val layoutParams = window?.attributes
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun setupPager() {
        pager?.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps two pages bound on each side so neighbouring pages are visible and already
            // laid out.
            offscreenPageLimit = 2
            setClipToPadding(false)
            setClipChildren(false)
            // Transformers run in order: margin, then Gallery3DPageTransformer, then the scale and
            // alpha of transformPage.
            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(
                    MarginPageTransformer((12 * resources.displayMetrics.density).toInt())
                )
                addTransformer(Gallery3DPageTransformer())
                addTransformer(
                    ViewPager2.PageTransformer { page, position -> Companion.transformPage(page, position) }
                )
            }
            setPageTransformer(compositePageTransformer)
            adapter = RecommendPagerAdapter()
        }
        // ViewPager2's first child is its internal RecyclerView. Padding it by 16% of screen width
        // on each side shows the neighbouring pages; on a 1080 px screen that is 172 px.
        pagerRecycler = pager?.getChildAt(0) as? RecyclerView
        pagerRecycler?.let {
            val sidePadding = (it.resources.displayMetrics.widthPixels * 0.16).toInt()
            it.setPadding(sidePadding, 0, sidePadding, 0)
            it.clipToPadding = false
            it.clipChildren = false
        }
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Playback and exposure wait until a swipe fully settles, so pages passed over
                // mid-fling are neither played nor reported.
                autoPlay = state == ViewPager2.SCROLL_STATE_IDLE

                if (autoPlay) {
                    reportExposure(playingIndex)
                    schedulePlay(playingIndex)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val realPos = wrapIndex(position)
                // Returns early when the real index is unchanged, for example after setVodList
                // jumps to the looped position of index 0 that is already current.
                if (realPos == currentIndex) return
                retryCounts.clear()
                currentIndex = realPos
                // Only marks the cover as visible; the player moves to the new page when the
                // scroll state next becomes idle.
                coverVisible = true
                bindInfo(realPos)
                playingIndex = realPos
            }
        })
        // Covers the case where the selected page's view is attached only after schedulePlay ran,
        // for example on first layout.
        pagerRecycler?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = pagerRecycler?.getChildViewHolder(view) as? ImageViewHolder
                    ?: return
                val selectedHolder =
                    pagerRecycler?.findViewHolderForAdapterPosition(pager?.currentItem ?: 0)
                if (holder == selectedHolder) {
                    if (autoPlay) {
                        currentHolder = holder
                        schedulePlay(currentIndex)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Sets the title and rebuilds one label per comma-separated theme entry. Each label opens
     * ContainerActivity with SingleRankFragment, passing the label as title and topic_name and 0
     * as topic_id.
     */
    fun bindInfo(currIndex: Int) {
        val bean = vodList.getOrNull(currIndex) ?: return
        titleView?.text = bean.vod_name
        // Clears labels left from the previous page before adding the new ones.
        labelContainer?.removeAllViews()
        if (!StringUtils.isEmpty(bean.theme)) {
            val labels = bean.theme.split(",")
            for (item in labels) {
                val labelView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_detail_recommend_theme, labelContainer, false)
                labelView.findViewById<TextView>(R.id.tv_name).text = item
                labelView.setFunnelClickListener {
                    // Drops repeated taps that come too close together.
                    if (ButtonClickUtils.isFastClick()) {
                        return@setFunnelClickListener
                    }
                    val intent = Intent(mContext, ContainerActivity::class.java)
                    intent.putExtra(
                        "acvitity_title",
                        item)
                    intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                    val bundle = Bundle()
                    bundle.putString("topic_name", item)
                    bundle.putInt("topic_id", 0)
                    intent.putExtra("bundle", bundle)
                    mContext.startActivity(intent)
                }
                labelContainer?.addView(labelView)
            }
        }
    }

    private fun updateCover() {
        currentHolder?.binding?.coverImage?.isVisible = coverVisible == true
    }

    /**
     * Returns a position near the middle of the virtual range with the same real index, so the
     * user can swipe far in either direction. With 5 items, start is 1073741823, start % 5 is 3,
     * base is 1073741820, and index 0 maps to 1073741820, which wrapIndex maps back to 0.
     */
    fun getLoopedPosition(position: Int): Int {
        if (vodList.size == 0) {
            return 0
        }
        val start = Int.MAX_VALUE / 2
        val base = start - (start % vodList.size)
        val real = (position % vodList.size + vodList.size) % vodList.size
        return base + real
    }

    /**
     * Detaches the player from its view before releasing it; runCatching makes sure super.dismiss
     * still runs if any player call throws.
     */
    override fun dismiss() {
        runCatching {
            currentHolder?.binding?.playerView?.player = null
            player.pause()
            player.clearMediaItems()
            player.release()
        }
        super.dismiss()
    }

    fun setVodList(list: List<VodRecommendBean>) {
        vodList.clear()
        // Clearing the reported keys means a new list reports exposure again, even for items seen
        // before.
        reportedKeys.clear()
        vodList.addAll(list.take(5))
        val adapter = pager?.adapter as? RecommendPagerAdapter
        // Switches the item count between 0 and Int.MAX_VALUE, depending on whether the new list
        // is empty.
        adapter?.notifyDataSetChanged()
        prefetchCovers()
        if (vodList.isNotEmpty()) {
            currentIndex = 0
            val pos = getLoopedPosition(currentIndex)
            // Jumps without smooth scrolling so no intermediate pages are bound or played.
            pager?.setCurrentItem(pos, false)
            bindInfo(currentIndex)
            playingIndex = currentIndex
            reportExposure(playingIndex)
            schedulePlay(currentIndex)
        }
    }

    /**
     * Reports exposure only when the host is an AppActivity; the key from id and
     * show_collection_id makes a repeat report a no-op.
     */
    private fun reportExposure(position: Int) {
        val activity = this.activity as? AppActivity ?: return
        val bean = vodList.getOrNull(position) ?: return
        val key = "${bean.id}_${bean.show_collection_id}"
        if (!reportedKeys.add(key)) {
            return
        }
        val wrap = StatsApi.WrapStasBean(
            tj_code = "50006",
            type = 0,
            vod_id = bean.id.toString(),
            collection_id = bean.show_collection_id.toString(),
            data_pid = 0
        )
        StatsUtil.logExposureAction(activity, wrap)
    }

    /**
     * Unlike exposure, clicks are not deduplicated, so each tap that reaches here is logged.
     */
    private fun reportClick(bean: VodRecommendBean) {
        val activity = this.activity as? AppActivity ?: return
        val wrap = StatsApi.WrapStasBean(
            tj_code = "50006",
            type = 0,
            vod_id = bean.id.toString(),
            collection_id = bean.show_collection_id.toString(),
            data_pid = 0
        )
        StatsUtil.logClickAction(activity, wrap)
    }

    override fun onClick(v: View?) {
        v?.let {
            StatsUtil.logViewClick(it)
        }
        when (v?.id) {
            // The dialog is dismissed before the activity finishes, so the player is released
            // first.
            R.id.btLeave -> {
                dismiss()
                activity.finish()
            }

            R.id.btPlay -> {
                // Uses currentIndex, the selected page, and does nothing when the list is empty.
                val bean = vodList.getOrNull(currentIndex) ?: return
                reportClick(bean)
                dismiss()
                activity.finish()
                HomeVodCacheDetailActivity.start(mContext, bean.id)
            }
        }
    }

    /**
     * Reports Int.MAX_VALUE items when the list is non-empty, so the carousel loops, and 0 when it
     * is empty, so nothing is shown.
     */
    inner class RecommendPagerAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        private val virtualCount: Int = Int.MAX_VALUE
        override fun getItemCount(): Int {
            return if (vodCount == 0) {
                0
            } else {
                virtualCount
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            return ImageViewHolder(
                ItemImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            if (vodCount == 0) {
                return
            }
            val realIndex = wrapIndex(position)
            val bean = vodList[realIndex]
            holder.bindData(bean)
        }
    }

    inner class ImageViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so the shared player is detached and the cover shown again before
         * the new image loads.
         */
        fun bindData(dataBean: VodRecommendBean) {
            Glide.with(itemView.context)
                .load(dataBean.vod_pic)
                .placeholder(R.drawable.bg_home_detail_recommend_img)
                .error(R.drawable.bg_home_detail_recommend_img)
                .into(binding.coverImage)
            binding.playerView.player = null
            binding.coverImage.isVisible = true
            // Same path as the play button, but for the bean bound to this page, so tapping a side
            // page opens that video.
            val clickListener = View.OnClickListener { view ->
                if (ButtonClickUtils.isFastClick()) {
                    return@OnClickListener
                }
                StatsUtil.logViewClick(view)
                reportClick(dataBean)
                dismiss()
                activity.finish()
                HomeVodCacheDetailActivity.start(mContext, dataBean.id)
            }
            binding.coverImage.setOnClickListener(clickListener)
            binding.playerView.setOnClickListener(clickListener)
            binding.root.setOnClickListener(clickListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = View.inflate(mContext, R.layout.pop_layout_home_vod_recommend, null)
        setContentView(rootView)
        // Views must be bound first because setupPager reads pager.
        bindViews(rootView)
        setupPager()
        setupWindow()
    }

    override fun onStart() {
        super.onStart()
        (activity as? AppActivity)?.let {
            // Paired with the "hidden" event in onStop, so each showing logs one view and one
            // hidden event.
            StatsUtil.logUserFunnelAction(it, "view", "HomeVodFinishRecommendDialog")
        }
    }

    override fun onStop() {
        (activity as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "hidden", "HomeVodFinishRecommendDialog")
        }
        super.onStop()
    }

    /**
     * Preloads the play URLs of all items, not their images, with a shallow cache depth; items
     * without a play URL are skipped.
     */
    private fun prefetchCovers() {
        val urls = vodList.mapNotNull { it.show_collection_play_url }
        val shallow = urls.map { AppUtils.getPlayUrl(it) }
        if (shallow.isNotEmpty()) {
            cacheManager.preload(shallow, VideoCacheManager.CacheType.SHALLOW)
        }
    }

    /**
     * Detaches the player from every visible holder except the one at the pager's current adapter
     * position and shows their covers. It compares adapter positions, not real indices, because
     * one real index can appear at several adapter positions.
     */
    private fun pauseOffscreenPlayers() {
        val rv = pagerRecycler ?: return
        val activeAdapterPosition = pager?.currentItem ?: return
        val childCount = rv.childCount
        for (i in 0 until childCount) {
            val child = rv.getChildAt(i)
            val holder = rv.getChildViewHolder(child) as? ImageViewHolder ?: continue
            val adapterPos = rv.getChildAdapterPosition(child)
            if (adapterPos != activeAdapterPosition) {
                holder.binding.playerView.player = null
                holder.binding.coverImage.isVisible = true
            }
        }
    }

    /**
     * Waits for layout with post, then plays in the holder at pager.currentItem. position only
     * selects the URL and the retry key. When that holder is missing it retries every 200 ms, at
     * most three times, so there are four attempts over about 600 ms before it gives up.
     */
    private fun schedulePlay(position: Int) {
        if (vodList.isEmpty()) {
            return
        }
        val bean = vodList.getOrNull(position) ?: return
        val rawUrl = bean.show_collection_play_url ?: return
        val url = AppUtils.getPlayUrl(rawUrl)
        val rv = pagerRecycler ?: return
        rv.post {
            val activeHolder = rv.findViewHolderForAdapterPosition(pager?.currentItem ?: 0) as? ImageViewHolder
            currentHolder = activeHolder
            if (activeHolder != null) {
                retryCounts.remove(position)
                pauseOffscreenPlayers()
                activeHolder.binding.playerView.player = player
                // A new URL replaces the media item and prepares it; the same URL only resumes
                // play.
                if (currentPlayUrl != url) {
                    player.stop()
                    player.clearMediaItems()
                    player.setMediaItem(MediaItem.fromUri(url))
                    player.prepare()
                    player.play()
                    currentPlayUrl = url
                } else if (player.playbackState == Player.STATE_IDLE || !player.isPlaying) {
                    player.play()
                }
                // Unless the player is already playing, the cover stays up until the listener
                // reports that playback has actually started, which avoids a black frame before
                // the first picture.
                coverVisible = !player.isPlaying
                updateCover()
            } else {
                val retry = retryCounts[position] ?: 0
                if (retry < 3) {
                    retryCounts[position] = retry + 1
                    rv.postDelayed({ schedulePlay(position) }, 200L)
                } else {
                    retryCounts.remove(position)
                }
            }
        }
    }

    companion object {
        /**
         * Scales pages down and fades them by their distance from centre, capped at one page: at
         * position 0.5, scale is 0.925 and alpha 0.75; at 1 or beyond, scale is 0.85 and alpha
         * 0.5.
         */
        fun transformPage(page: View, position: Float) {
            val absPos = kotlin.math.abs(position)
            val clamped = absPos.coerceIn(0f, 1f)
            val scale = 1f - clamped * 0.15f
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = 0.5f + (1f - clamped) * 0.5f
        }
    }
}
