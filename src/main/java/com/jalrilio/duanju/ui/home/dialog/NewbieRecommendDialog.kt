/*
 * Shows a bottom-anchored dialog with up to five recommended videos in a looping horizontal
 * carousel. It plays a muted preview of the centred item and opens that item's detail screen on
 * tap. updateRecommendList fills the list, moves the ViewPager2 to a virtual index near the middle
 * of an Int.MAX_VALUE range, binds the title and theme labels, logs exposure and requests
 * playback. Page callbacks map virtual indexes back to list indexes, and playback waits for the
 * scroll to settle before attaching one shared ExoPlayer to the visible holder. Player events
 * switch the cover image on or off, and dismiss releases the player.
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
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.databinding.ItemImageBinding
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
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
 * 新人破冰 推荐视频 弹出框
 */
class NewbieRecommendDialog(private val mContext: Context, val activity: Activity) :
    AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {
    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Real list index (0..size-1) of the centred page, not the ViewPager2 index; the play button
     * and the skip check in onPageSelected both rely on it.
     */
    private var currentPosition = 0
    /**
     * Index that the idle-scroll handler reports and plays; onPageSelected sets it before the
     * scroll settles, so the page that finally settles is the one played.
     */
    private var selectedPosition = 0
    private var titleView: TextView? = null
    private var labelContainer: LinearLayout? = null
    private var leaveButton: TextView? = null
    private var playButton: LinearLayout? = null
    private val recommendList = ArrayList<VodRecommendBean>()
    /**
     * Holder that currently shows the shared player; refreshCoverVisibility only touches this one.
     */
    private var currentHolder: ImageViewHolder? = null
    /**
     * Wanted state of the current cover: true on a page change, at the end of playback or on an
     * error, and false once the player is actually playing.
     */
    private var coverVisible = true
    private val retryCounts = mutableMapOf<Int, Int>() // 记录每个位置的重试次数
    /**
     * False while the pager is dragging or settling; newly attached children start playback only
     * when it is true, so previews never start mid-swipe.
     */
    private var scrollIdle = true
    /**
     * Keys of the form "id_collectionId" that have already been reported as exposures; a new list
     * clears it.
     */
    private val reportedKeys = HashSet<String>()
    private val cacheManager: VideoCacheManager by lazy { VideoCacheManager.getInstance(mContext) }
    /**
     * URL last loaded into the player; schedulePlay reloads media only when the URL differs,
     * otherwise it just resumes.
     */
    private var currentUrl: String? = null
    /**
     * Builds the single ExoPlayer on first access. It buffers at least 5 s and at most 20 s, needs
     * 250 ms of buffer to start and 500 ms to resume after a rebuffer. Media loads through the
     * cache manager's data source factory.
     */
    private val playerLazy = lazy {
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5_000,
                20_000,
                250,
                500
            )
            .build()
        ExoPlayer.Builder(mContext)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheManager.createDataSourceFactory(false)))
            .build().apply {
                // Passing false for audio-focus handling, plus zero volume, keeps the preview
                // silent and leaves other audio alone. With repeat off, playback reaches
                // STATE_ENDED, which the listener uses to show the cover again.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(), false
                )
                volume = 0f
                repeatMode = Player.REPEAT_MODE_OFF
                // playerListener is declared further down, but the lazy block only runs after
                // construction, so it is already set by then.
                addListener(playerListener)
            }
    }

    private val player: ExoPlayer by playerLazy

    /**
     * Turns the pager into a peeking carousel. Two offscreen pages stay bound, and disabling
     * clipping lets side pages draw outside their bounds. The transformers run in order: a 12dp
     * margin, the gallery 3D effect, then the scale and alpha from pageTransform.
     */
    private fun setupViewPager() {
        viewPager?.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 2
            clipToPadding = false
            clipChildren = false

            val pageLandMargin = (resources.displayMetrics.density * 12).toInt()
            val transformer = CompositePageTransformer()
            transformer.addTransformer(MarginPageTransformer(pageLandMargin))
            transformer.addTransformer(Gallery3DPageTransformer())
            transformer.addTransformer { page, position -> pageTransform(page, position) }
            setPageTransformer(transformer)

            adapter = RecommendPagerAdapter()
        }
        // ViewPager2's first child is its internal RecyclerView. Padding each side by 16% of the
        // screen width exposes the neighbouring pages; for example, 1080 px gives 172 px per side.
        recyclerView = viewPager?.getChildAt(0) as? RecyclerView
        recyclerView?.apply {
            val horizontalPadding = (resources.displayMetrics.widthPixels * 0.16).toInt()
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            clipToPadding = false
            clipChildren = false
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Exposure and playback happen only once the scroll is idle, using the index that
                // onPageSelected already stored.
                scrollIdle = state == ViewPager2.SCROLL_STATE_IDLE
                if (scrollIdle) {
                    reportExposure(selectedPosition)
                    playItem(selectedPosition)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Returning early when the real index is unchanged also covers
                // updateRecommendList's jump to index 0, which binds the page itself.
                val real = toRealPosition(position)
                // 如果真实位置没变化，就什么也不做，避免重复绑定/重复播放
                if (real == currentPosition) return

                // Retry counts belong to the page being left, so a new page starts with a fresh
                // budget.
                retryCounts.clear() // 清除上个页面的重试计数
                currentPosition = real
                coverVisible = true
                bindInfo(currentPosition)

                selectedPosition = currentPosition
            }

        })
        // Covers the case where the centred page's view attaches after playback was requested,
        // such as on first layout. It plays only if the attached child is the holder at the
        // pager's current item and scrolling is idle.
        recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView?.getChildViewHolder(view) as? ImageViewHolder ?: return
                val currentHolder =
                    recyclerView?.findViewHolderForAdapterPosition(viewPager?.currentItem ?: 0) as? ImageViewHolder
                if (holder == currentHolder && scrollIdle) {
                    this@NewbieRecommendDialog.currentHolder = holder
                    playItem(currentPosition)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })

    }

    companion object {
        /**
         * 根据离中心的距离缩放页面并调整透明度
         */
        @JvmStatic fun pageTransform(page: View, position: Float) {
            // Position 0 is the centre and ±1 are the neighbours. For example, 0.5 gives absPos
            // 0.5, scale 0.925 and alpha 0.75. Anything at or beyond 1 is clamped to scale 0.85
            // and alpha 0.5.
            val absPos = Math.abs(position).coerceIn(0f, 1f)
            val scale = 0.85f + (1 - absPos) * 0.15f
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = 0.5f + (1 - absPos) * 0.5f
        }
    }

    /**
     * 无限循环中，把 position 映射到真实位置
     */
    private fun toRealPosition(pos: Int): Int {
        // The double modulo keeps negative input in range: with size 5, pos -2 gives -2 % 5 = -2,
        // then (-2 + 5) % 5 = 3.
        val size = recommendList.size
        if (size == 0) return 0
        return ((pos % size) + size) % size
    }

    /**
     * 把真实位置映射成“尽量靠近中心”的 ViewPager2 虚拟位置
     */
    private fun toVirtualPosition(realPos: Int): Int {
        val size = recommendList.size
        if (size == 0) return 0
        // center is 1073741823. With size 5, center % 5 = 3, so base = 1073741820, which is a
        // multiple of the size. Real index 2 then maps to 1073741822, and mapping it back gives 2,
        // with about a billion pages to swipe in either direction.
        val center = Int.MAX_VALUE / 2
        val base = center - (center % size)
        return base + toRealPosition(realPos)
    }

    /**
     * 无限循环的推荐页适配器
     */
    inner class RecommendPagerAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        // 虚拟条目数量（无限循环用）
        private val virtualCount = Int.MAX_VALUE

        // 真实为空时返回 0
        override fun getItemCount(): Int = if (recommendList.size == 0) 0 else virtualCount

        /**
         * Every page uses the same item layout, so the view type is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding =
                ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            if (recommendList.size == 0) return // 保险：避免偶发 IndexOutOfBounds
            val realPos = toRealPosition(position)
            holder.bind(recommendList[realPos])
        }
    }

    inner class ImageViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled across virtual positions, so each bind detaches the player and
         * shows the cover; schedulePlay later attaches the player to the current holder only.
         */
        fun bind(data: VodRecommendBean) {
            Glide.with(itemView.context)
                .load(data.vod_pic)
                .placeholder(R.drawable.bg_home_detail_recommend_img)
                .error(R.drawable.bg_home_detail_recommend_img)
                .into(binding.coverImage)

            binding.playerView.player = null
            binding.coverImage.visibility = View.VISIBLE

            // 点封面/整条目：统计点击&上报&跳详情
            val clickListener = View.OnClickListener { v ->
                if (ButtonClickUtils.isFastClick()) return@OnClickListener
                StatsUtil.logViewClick(v)
                reportClick(data)
                dismiss()
                HomeVodCacheDetailActivity.start(mContext, data.id)
            }
            // The same listener sits on the cover, the player view and the root, so a tap anywhere
            // opens the detail screen. dismiss runs first, which releases the player.
            binding.coverImage.setOnClickListener(clickListener)
            binding.playerView.setOnClickListener(clickListener)
            binding.root.setOnClickListener(clickListener)
        }
    }

    /**
     * Every callback here only changes the cover of currentHolder.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // READY alone does not hide the cover; it is hidden only when playback is actually
                // running, for example not while paused.
                Player.STATE_READY -> {
                    if (player.isPlaying) {
                        coverVisible = false
                        refreshCoverVisibility()
                    }
                }

                // With repeat off, playback stops once at the end. Seeking to 0 and showing the
                // cover means a later schedulePlay with the same URL resumes from the start.
                Player.STATE_ENDED -> {
                    player.pause()
                    player.seekTo(0) // 下次播放从头开始
                    coverVisible = true
                    refreshCoverVisibility()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                coverVisible = false
                refreshCoverVisibility()
            }
        }

        // currentUrl is left unchanged here, so a later request for the same URL goes down the
        // resume branch of schedulePlay.
        override fun onPlayerError(error: PlaybackException) {
            // 如果播放失败，显示封面
            player.pause()
            coverVisible = true
            refreshCoverVisibility()
        }
    }


    /**
     * Both buttons send their clicks to onClick through this dialog.
     */
    private fun bindViews(v: View) {
        viewPager = v.findViewById(R.id.viewPager2)
        titleView = v.findViewById(R.id.tv_title)
        labelContainer = v.findViewById(R.id.ll_label)
        leaveButton = v.findViewById(R.id.btLeave)
        playButton = v.findViewById(R.id.btPlay)

        leaveButton?.setOnClickListener(this)
        playButton?.setOnClickListener(this)
    }

    /**
     * Takes a real index and ignores one outside the list. The theme string is split on commas, so
     * "A,B" gives two labels. Tapping a label opens ContainerActivity hosting SingleRankFragment
     * with that label as title and topic_name, and topic_id 0.
     */
    private fun bindInfo(position: Int) {
        val item = recommendList.getOrNull(position) ?: return
        titleView?.text = item.vod_name
        labelContainer?.apply {
            removeAllViews() // 清空旧的
            if (!StringUtils.isEmpty(item.theme)) {
                val themes = item.theme.split(",")
                themes.forEach { label ->
                    val labelView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_home_detail_recommend_theme, this, false)
                    val tvName = labelView.findViewById<TextView>(R.id.tv_name)
                    tvName.text = label
                    labelView.setFunnelClickListener {
                        if (!ButtonClickUtils.isFastClick()) {
                            val intent = Intent(mContext, ContainerActivity::class.java)
                            intent.putExtra("acvitity_title", label)
                            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                            val bundle = Bundle()
                            bundle.putString("topic_name", label)
                            bundle.putInt("topic_id", 0)
                            intent.putExtra("bundle", bundle)
                            mContext.startActivity(intent)
                        }
                    }
                    addView(labelView)
                }
            }


        }
    }

    /**
     * Compares adapter (virtual) positions with viewPager.currentItem. Every other visible holder
     * loses the player and shows its cover, so only one PlayerView is ever bound to the shared
     * player.
     */
    private fun resetOtherHolders() {
        val rv = recyclerView ?: return
        val currentItem = viewPager?.currentItem ?: return

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val holder = rv.getChildViewHolder(child) as? ImageViewHolder ?: continue
            val itemPos = rv.getChildAdapterPosition(child)
            if (itemPos != currentItem) {
                holder.binding.playerView.player = null
                holder.binding.coverImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Items without show_collection_play_url are skipped. When activeActivityCount is at most 0
     * and the host is an AppActivity, scheduling waits for the FunUtil.checkP2pPort callback;
     * otherwise it runs at once.
     */
    private fun playItem(position: Int) {
        if (recommendList.isEmpty()) return
        val vodRedPackListResponse = recommendList.getOrNull(position)
        val rawUrl = vodRedPackListResponse?.show_collection_play_url ?: return

        if (AppApplication.activeActivityCount <= 0 && activity is AppActivity) {
            FunUtil.checkP2pPort(activity) {
                schedulePlay(position, rawUrl)
            }
        } else {
            schedulePlay(position, rawUrl)
        }
    }

    /**
     * Preloading goes through the same gate as playItem.
     */
    private fun checkLoginThenPreload() {
        if (AppApplication.activeActivityCount <= 0 && activity is AppActivity) {
            FunUtil.checkP2pPort(activity) {
                preloadVideos()
            }
        } else {
            preloadVideos()
        }
    }

    /**
     * Anchors the window to the bottom at full width and content height; assigning the attributes
     * back to the window applies the changes.
     */
    private fun configureWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setClipToOutline(false)
        }
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun refreshCoverVisibility() {
        currentHolder?.binding?.coverImage?.visibility =
            if (coverVisible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when the host is not an AppActivity; the statistics code and id fields are the
     * same ones used for exposure.
     */
    private fun reportClick(data: VodRecommendBean) {
        val mainActivity = activity as? AppActivity ?: return
        StatsUtil.logClickAction(
            mainActivity,
            StatsApi.WrapStasBean(
                tj_code = "50007",
                vod_id = data.id.toString(),
                collection_id = data.show_collection_id.toString()
            )
        )
    }

    private fun reportExposure(pos: Int) {
        val mainActivity = activity as? AppActivity ?: return
        val it = recommendList.getOrNull(pos) ?: return

        // 用“ID+剧集ID”去重：同一条推荐只曝光一次
        val key = "${it.id}_${it.show_collection_id}"
        // HashSet.add returns false for a key already present, so the id 12 / collection 34 pair
        // is reported once per list.
        if (!reportedKeys.add(key)) return

        StatsUtil.logExposureAction(
            mainActivity,
            StatsApi.WrapStasBean(
                tj_code = "50007",
                vod_id = it.id.toString(),
                collection_id = it.show_collection_id.toString()
            )
        )
    }

    /**
     * Posting to the RecyclerView defers the lookup until pending layout has run, so the current
     * holder usually exists by then. If it is missing, playItem is retried 200 ms later: the
     * counter goes 0→1→2→3 over the first three lookups, and on the fourth it is removed and
     * playback is not attempted again.
     */
    fun schedulePlay(pos: Int, url: String) {
        val localUrl = AppUtils.getPlayUrl(url)
        val rv = recyclerView ?: return
        rv.post {
            val holder = recyclerView?.findViewHolderForAdapterPosition(viewPager?.currentItem ?: 0)
                    as? ImageViewHolder
            currentHolder = holder
            if (holder == null) {
                val retry = retryCounts[pos] ?: 0
                if (retry < 3) { // 最多重试3次
                    retryCounts[pos] = retry + 1
                    recyclerView?.postDelayed({ playItem(pos) }, 200L)
                } else {
                    retryCounts.remove(pos)
                }
                return@post
            }

            // Once the holder is found, the retry budget is reset and the other visible holders
            // are cleared before this one takes the player.
            retryCounts.remove(pos)
            resetOtherHolders()
            currentHolder?.binding?.playerView?.player = player

            // A new URL replaces the media completely. The same URL only calls play when the
            // player is idle or paused.
            if (currentUrl != localUrl) {
                player.stop()
                player.clearMediaItems()
                player.setMediaItem(MediaItem.fromUri(localUrl))
                player.prepare()
                player.play()
                currentUrl = localUrl
            } else {
                if (player.playbackState == Player.STATE_IDLE || !player.isPlaying) {
                    player.play()
                }
            }
            // Right after prepare the player is still buffering, so isPlaying is false and the
            // cover stays until the listener hides it.
            coverVisible = !player.isPlaying
            refreshCoverVisibility()
        }
    }

    /**
     * Converts each non-null URL the same way schedulePlay does, so the shallow preload fills the
     * cache the player later reads from.
     */
    fun preloadVideos() {
        val urls = recommendList.mapNotNull { it.show_collection_play_url }
            .map { AppUtils.getPlayUrl(it) }
        if (urls.isNotEmpty()) {
            cacheManager.preload(
                urls,
                VideoCacheManager.CacheType.SHALLOW
            )
        }
    }

    /**
     * Detaches the view before releasing the player. Any Throwable is swallowed so super.dismiss
     * always runs.
     */
    override fun dismiss() {
        try {
            currentHolder?.binding?.playerView?.player = null
            player.pause()
            player.clearMediaItems()
            player.release()
        } catch (_: Throwable) {
        }
        super.dismiss()
    }

    /**
     * Keeps only the first five items. Clearing reportedKeys lets the new items report exposure
     * again. The adapter is notified before setCurrentItem so its item count is no longer zero.
     * Before onCreate the pager and RecyclerView are null, so only the list and the preload are
     * updated.
     */
    fun updateRecommendList(list: List<VodRecommendBean>) {
        recommendList.clear()
        reportedKeys.clear()
        recommendList.addAll(list.take(5))
        (viewPager?.adapter as? RecommendPagerAdapter)?.notifyDataSetChanged()
        checkLoginThenPreload() // 预加载视频 如果当前没有登录 就淦登录流程
        if (recommendList.isNotEmpty()) {
            currentPosition = 0
            val virtualIndex = toVirtualPosition(currentPosition)
            viewPager?.setCurrentItem(virtualIndex, false)

            bindInfo(currentPosition)
            selectedPosition = currentPosition
            reportExposure(selectedPosition)
            playItem(currentPosition)
        }
    }

    /**
     * Logs a click for any view; only the leave and play buttons have further effects.
     */
    override fun onClick(v: View?) {
        v?.let { StatsUtil.logViewClick(it) }
        if (v?.id == R.id.btLeave) this.dismiss()
        else if (v?.id == R.id.btPlay) {
            // 只用 currentPosition（真实位置），避免 selectedPosition 和 virtual index 混淆
            val rec = recommendList.getOrNull(currentPosition) ?: return
            reportClick(rec)
            dismiss()
            HomeVodCacheDetailActivity.start(mContext, rec.id)
        }
    }

    /**
     * The content view must be set and the views looked up before setupViewPager, which needs
     * viewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(mContext, R.layout.pop_layout_home_vod_recommend, null)
        setContentView(v)
        bindViews(v)
        setupViewPager()
        configureWindow()

    }

    /**
     * The "view" funnel event here pairs with "hidden" in onStop, and both are logged only when
     * the host is an AppActivity.
     */
    override fun onStart() {
        super.onStart()
        val mainActivity = activity as? AppActivity
        mainActivity?.let { StatsUtil.logUserFunnelAction(it, "view", "NewbieRecommendDialog") }
    }

    override fun onStop() {
        val mainActivity = activity as? AppActivity
        mainActivity?.let { StatsUtil.logUserFunnelAction(it, "hidden", "NewbieRecommendDialog") }
        super.onStop()
    }

}
