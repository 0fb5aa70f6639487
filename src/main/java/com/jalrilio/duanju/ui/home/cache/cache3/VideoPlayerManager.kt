/*
 * Keeps one shared set of Media3 ExoPlayer instances for a scrolled video list, binding list
 * positions to players so the current item plays while its neighbours are already prepared. The
 * pool is built at construction from the count returned by AppUtils.getPlayerPoolNum().
 * preparePlayer and createPlayer(position, ...) swap pool slots for fresh players whose data
 * source factory comes from VideoCacheManager for the target URL, and record the bindings in
 * positionMap. Per-position calls (pause, resume, seek, reset) find players only through that map.
 * The subtitle maps feed buildMediaItem, the client set decides when releaseAll runs, and the
 * remaining methods toggle views of an adapter view holder.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.mp4.Mp4Extractor

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.jalrilio.duanju.other.AppUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.ui.home.cache.ui.adapter.SinglePlayerCacheDetailAdapter

/**
 * 全局播放器池 (单例)
 * - 支持多客户端接入
 */
@OptIn(UnstableApi::class)
class VideoPlayerManager private constructor(context: Context) : DefaultLifecycleObserver {
    private val tag = "VideoPlayerManager"
    // 全局 Application 级 Context，不会持有 Activity 引用
    private val appContext = context.applicationContext
    /**
     * Supplies the data source factories and the URL resolution used by every player and media
     * item built here, so the pool and the cache share one VideoCacheManager instance.
     */
    private val cacheManager = VideoCacheManager.getInstance(appContext)

    // 底层播放器实例池
    private var playerPool: List<ExoPlayer> = emptyList()

    // position → player 映射
    private val positionMap = mutableMapOf<Int, ExoPlayer>()

    // 已接入的客户端 ID，全部释放后才真正释放播放器池
    private val activeClients = mutableSetOf<String>()

    // 记录每个视频 URL 的字幕路径
    private val videoSubtitleMap = mutableMapOf<String, String>()
    // autoPlay 为 true 时使用的字幕路径
    private val pendingSubtitleMap = mutableMapOf<String, String>()

    var stateListener: OnVideoStateListener? = null
    // 初始倍速
    private var speedValue = 1.0f
    // 设置倍速时同步应用到池中所有播放器
    var playbackSpeed: Float
        get() = speedValue
        set(value) {
            // The value is stored before the loop so players created later through
            // createPlayer(factory) also read it via playbackSpeed. The loop only reaches players
            // currently in playerPool.
            speedValue = value
            for (p in playerPool) {
                p.setPlaybackSpeed(value)
            }
        }

    /** 获取全局 Manager 静态入口 */
    companion object {
        /**
         * Volatile so the unsynchronized first read in getInstance sees an instance that another
         * thread has already fully assigned.
         */
        @Volatile
        private var INSTANCE: VideoPlayerManager? = null

        /**
         * 格式化倍速显示
         */
        fun formatSpeed(speed: Float): String {
            // Whole speeds get an explicit ".0", and others are printed as-is: 2.0f gives "2.0X",
            // 1.5f gives "1.5X", and 0.75f has intValue 0, which does not match, so it gives
            // "0.75X".
            val intValue = speed.toInt()
            return if (speed == intValue.toFloat()) {
                "${intValue}.0X"
            } else {
                "${speed}X"
            }
        }

        fun getInstance(context: Context): VideoPlayerManager {
            // Double-checked locking, so the context argument is used only on the first creation
            // and ignored later. releaseAll sets INSTANCE back to null, so the next call builds a
            // new manager with a new pool.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoPlayerManager(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * Cleared by createPlayerPool whenever the configured pool count is not 3. It must be declared
     * above the init block so its initializer runs first and does not overwrite that result.
     */
    var playbackAllowed = true // 全局播放状态开关 (默认允许, 播放池数量不为 3 时关闭)

    /**
     * Runs after the property initializers above it, so cacheManager, speedValue and
     * playbackAllowed already exist when createPlayerPool and createPlayer read them.
     */
    init {
        // 初始化播放器池
        playerPool = createPlayerPool()
    }


    /**
     * Every pooled player is released and all bindings are dropped before the new pool is built,
     * so no position keeps a released player. Positions stay unbound until preparePlayer or
     * createPlayer(position, ...) runs again.
     */
    fun rebuildPool() {
        Log.i(tag, "重置播放器池")
        for (p in playerPool) p.release()
        positionMap.clear()
        playerPool = createPlayerPool()
    }


    /**
     * 构建预加载池实例。
     */
    fun createPlayerPool(): List<ExoPlayer> {

        val appInfo = AppUtils
        if (appInfo.getPlayerPoolNum() != 3){
            playbackAllowed = false
        }
        Log.i("zhangsan","播放池："+appInfo.getPlayerPoolNum())

        // A count of 0 leaves the pool empty, and createPlayer(position, ...) then returns null.
        val playerCount = appInfo.getPlayerPoolNum()

        // 重制底层实例清单
        val pListMain = mutableListOf<ExoPlayer>()

        // One placeholder player is built per configured slot, for example 3 slots give 3 players.
        // A negative count makes repeat run zero times, just like 0.
        repeat(playerCount) {
            pListMain.add(createPooledPlayer())
        }
        return pListMain
    }

    /**
     * Placeholder players get their factory from createDataSourceFactory(false), which is not tied
     * to any URL. Binding a position replaces them with players built from a per-URL factory.
     */
    fun createPooledPlayer(): ExoPlayer {
        val dataSourceFactory = cacheManager.createDataSourceFactory(false)
        return createPlayer(dataSourceFactory)
    }

    fun createPlayer(dataSourceFactory: CacheDataSource.Factory): ExoPlayer {
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // Use extractor flags for progressive mp4
        val extractorsFactory = DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(true)
            .setMp4ExtractorFlags(Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS)

        // Constant-bitrate seeking lets seeks work in files without a seek table by assuming a
        // constant bitrate. The flag makes the MP4 extractor ignore edit lists.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)

        // Passing true with the audio attributes makes ExoPlayer handle audio focus itself. The
        // renderers prefer extension decoders when present, and decoder fallback lets a failing
        // decoder be replaced by the next one.
        val player = ExoPlayer.Builder(appContext)
            .setMediaSourceFactory(mediaSourceFactory)
            .setAudioAttributes(audioAttrs, true)
            .setLoadControl(DefaultLoadControl())
            .setRenderersFactory(
                DefaultRenderersFactory(appContext)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    .setEnableDecoderFallback(true)
            )
            .build()

        // 基础配置
        player.repeatMode = Player.REPEAT_MODE_OFF
        // A prepared player must not start on its own. preparePlayer decides which player plays.
        player.playWhenReady = false
        
        // New players copy the speed set earlier. A speed of 1.0 is skipped because it is the
        // default, and 0 or less is skipped by the guard.
        val initSpeed = playbackSpeed
        // 非默认倍速时应用到新播放器
        if (initSpeed > 0 && initSpeed != 1.0f) {
            try {
                player.setPlaybackSpeed(initSpeed)
            } catch (e: Exception) {
                MLog.errorTagged(tag, "设置初始倍速失败: ${e.message}")
            }
        }

        return player
    }

    /**
     * 替换视频列表内所有的字幕
     */
    fun replaceVideoSubtitles(subtitleMap: Map<String, String>) {
        // Replaces the map wholesale, so URLs missing from the new map lose their subtitle. This
        // only affects media items built afterwards, not players that are already prepared.
        videoSubtitleMap.clear()
        videoSubtitleMap.putAll(subtitleMap)
    }

    /**
     * 替换 autoPlay 时使用的字幕。
     */
    fun replacePendingSubtitles(subtitleMap: Map<String, String>) {
        // Same wholesale replacement, applied to the map that buildMediaItem reads when autoPlay
        // is true.
        pendingSubtitleMap.clear()
        pendingSubtitleMap.putAll(subtitleMap)
    }

    fun clearPendingSubtitles() {
        pendingSubtitleMap.clear()
    }

    /**
     * 设置单个视频的字幕路径，为空时移除
     */
    fun addSubtitle(videoUrl: String, subtitlePath: String?) {
        // A null or empty path removes the entry, so hasVideoSubtitle returns false for that URL
        // afterwards.
        if (subtitlePath.isNullOrEmpty()) {
            videoSubtitleMap.remove(videoUrl)
        } else {
            videoSubtitleMap[videoUrl] = subtitlePath
        }
    }

    /**
     * True for any stored key, including an empty path stored through replaceVideoSubtitles, in
     * which case buildMediaItem still attaches nothing.
     */
    fun hasVideoSubtitle(videoUrl: String): Boolean {
        return videoSubtitleMap.containsKey(videoUrl)
    }

    fun getVideoSubtitle(videoUrl: String): String? {
        return videoSubtitleMap[videoUrl]
    }

    /**
     * 统一构建 MediaItem，有字幕时挂载 SubRip 字幕
     * @param url 视频原始地址
     * @param autoPlay 为 true 时使用 pendingSubtitleMap，否则使用 videoSubtitleMap
     */
    fun buildMediaItem(url: String, autoPlay: Boolean): MediaItem {
        // The media URI is always cacheManager.resolveUrl(url). The autoPlay path attaches a
        // subtitle only if NetworkUtils.isConnected() also returns true. The other path has no such
        // check.
        return if (autoPlay) {
            // StringUtils.isEmpty treats a missing key as empty. For example,
            // pendingSubtitleMap["a.mp4"] = "/s/a.srt" while connected yields a default-selected
            // SubRip track, and the same entry while offline yields a plain item.
            if (!StringUtils.isEmpty(pendingSubtitleMap[url]) && NetworkUtils.isConnected()) {
                val subtitleConfig = MediaItem.SubtitleConfiguration.Builder(Uri.parse(pendingSubtitleMap[url]))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()

                MediaItem.Builder()
                    .setUri(cacheManager.resolveUrl(url))
                    .setSubtitleConfigurations(listOf(subtitleConfig))
                    .build()
            } else {
                MediaItem.fromUri(cacheManager.resolveUrl(url))
            }
        } else {
            // The same subtitle test as above, but reading videoSubtitleMap.
            if (!StringUtils.isEmpty(videoSubtitleMap[url])) {
                val subtitleConfig = MediaItem.SubtitleConfiguration.Builder(Uri.parse(videoSubtitleMap[url]))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()

                MediaItem.Builder()
                    .setUri(cacheManager.resolveUrl(url))
                    .setSubtitleConfigurations(listOf(subtitleConfig))
                    .build()
            } else {
                MediaItem.fromUri(cacheManager.resolveUrl(url))
            }
        }
    }

    // ======================== 客户端管理 ========================

    fun attachOwner(clientId: String) {
        // A set, so attaching the same id twice counts once, and a single detachOwner call then
        // undoes both attaches.
        activeClients.add(clientId)
        MLog.infoTagged(tag, "客户端接入播放器池: $clientId, 当前总客户端数: ${activeClients.size}")
    }

    /**
     * Removing an id that was never attached changes nothing, but the emptiness check still runs,
     * so with no clients left any detach call releases the whole pool and clears the singleton.
     */
    fun detachOwner(clientId: String) {
        activeClients.remove(clientId)
        MLog.infoTagged(tag, "客户端释放播放器池, 当前剩余客户端: ${activeClients.size} ($clientId)")
        
        // 没有任何活跃客户端时才真正释放播放器池
        if (activeClients.isEmpty()) {
            MLog.logWithLevel(Log.DEBUG, tag, "无活跃客户端，真正释放播放器池资源")
            releaseAll()
        }
    }

    /**
     * 获取该位置当前绑定的播放器。
     */
    fun getPlayer(position: Int?): ExoPlayer? = positionMap[position]

    /**
     * Get a player for a position:
     * 1. If this position already has a player (from preload), use it
     * 2. Otherwise, replace an unassigned pool player with a new one for the url and assign it
     */
    fun createPlayer(position: Int, url: String, isPlaying: Boolean): ExoPlayer? {
        // Check if already assigned
        positionMap[position]?.let { return it }
        // Returns null with an empty pool, and also just below when every pool player is already
        // bound to a position.
        if (playerPool.isEmpty()) return null

        // Find an unoccupied player in the pool
        val available = playerPool.firstOrNull { p -> !positionMap.values.contains(p) } ?: return null

        // The chosen free player is only paused here, then discarded. Its replacement is built by
        // createPlayer(factory), which places this URL's factory in the new player's media source
        // factory.
        available.pause()
        val factory = cacheManager.createDataSourceFactory(url)
        val targetPlayer = createPlayer(factory)

        // isPlaying chooses between pendingSubtitleMap and videoSubtitleMap. playWhenReady stays
        // false from createPlayer, so this player prepares but does not start until resumePlayer
        // or preparePlayer sets it.
        targetPlayer.setMediaItem(buildMediaItem(url, isPlaying))

        targetPlayer.prepare()

        // Release the old host
        available.release()
        
        // 用新实例替换池中的旧实例
        val idx = playerPool.indexOf(available)
        // The pool list is copied and the copy is assigned, so loops already running over the old
        // list are unaffected. The slot keeps its index, so pool order is preserved.
        if (idx >= 0) {
            playerPool = playerPool.toMutableList().apply { set(idx, targetPlayer) }
        }
        positionMap[position] = targetPlayer
        return targetPlayer
    }

    /**
     * The window depends on pool size: 1 gives [c], 2 gives [c, c+1], and any other size gives [c,
     * c-1, c+1]. Positions without a URL are then filtered out, so center 0 with urls {0, 1} and
     * three players gives [0, 1].
     */
    fun preparePlayer(centerPos: Int, urls: Map<Int, String>, autoPlay: Boolean) {
        // 需要维护的位置：当前位置及其相邻位置
        val window = when (playerPool.size) {
            1 -> listOf(centerPos)
            2 -> listOf(centerPos, centerPos + 1)
            else -> listOf(centerPos, centerPos - 1, centerPos + 1)
        }.filter { urls.containsKey(it) }

        val newMap = mutableMapOf<Int, ExoPlayer>()
        // Holds players not yet claimed. Step 1 removes reused players from it, and step 2 takes
        // free players from its front in pool order.
        val playersCopy = playerPool.toMutableList()

        // Step 1: 复用已加载相同 URL 的播放器
        for (pos in window) {
            val targetUrl = urls[pos] ?: continue
            val resolved = cacheManager.resolveUrl(targetUrl)
            // A player matches if its current item URI equals the raw URL, the resolved URL, or
            // resolves to the same value. This way a player loaded through either form of the URL
            // is reused without reloading.
            val reusable = playerPool.firstOrNull {
                it.currentMediaItem?.localConfiguration?.uri?.toString() == targetUrl ||
                    it.currentMediaItem?.localConfiguration?.uri?.toString() == resolved ||
                    it.currentMediaItem?.localConfiguration?.uri?.toString()?.let { u -> cacheManager.resolveUrl(u) } == resolved
            }
            if (reusable != null) {
                newMap[pos] = reusable
                playersCopy.remove(reusable)
            }
        }

        // Step 2: 尚未分配的位置，用空闲播放器替换为新实例并加载
        for (pos in window) {
            if (newMap.containsKey(pos)) continue
            val targetUrl = urls[pos] ?: continue
            // When the window has more positions than free players, the remaining positions stay
            // unbound and have no positionMap entry.
            if (playersCopy.isEmpty()) continue // 没有空闲播放器

            val targetPlayer = playersCopy.removeAt(0)

            // The old player is paused and emptied before it is released below, so it stops output
            // while its replacement prepares.
            targetPlayer.pause()
            targetPlayer.clearMediaItems()

            val dsFactory = cacheManager.createDataSourceFactory(targetUrl)
            // The replacement starts with playWhenReady false from createPlayer, so nothing plays
            // until step 3 picks the center.
            val reusable = createPlayer(dsFactory)
            reusable.setMediaItem(buildMediaItem(targetUrl, autoPlay))
            reusable.prepare()

            // 释放被替换的旧实例
            targetPlayer.release()

            // 在池中替换为新实例
            val idx = playerPool.indexOf(targetPlayer)
            // The slot is swapped in a copied list, as in createPlayer(position, ...), which keeps
            // each pool index stable.
            if (idx != -1) {
                playerPool = playerPool.toMutableList().apply { set(idx, reusable) }
            }

            newMap[pos] = reusable
        }

        // Step 3: 只有当前位置自动播放
        for ((pos, player) in newMap) {
            // Only centerPos gets playWhenReady true. The autoPlay flag only chose the subtitle
            // map and does not decide what plays.
            if (pos == centerPos) {
                player.playWhenReady = true
                player.prepare()
            } else {
                player.playWhenReady = false
            }
        }

        // Those left from the pool not referenced: stop them and clear their media
        for (p in playerPool) {
            // Unbound players are stopped and emptied, so their currentMediaItem becomes null and
            // step 1 of a later call cannot match them.
            if (p !in newMap.values) {
                p.stop()
                p.clearMediaItems()
            }
        }

        // 更新位置映射
        positionMap.clear()
        // The map is replaced wholesale, so positions outside the window, including ones bound
        // earlier by createPlayer(position, ...), lose their binding.
        positionMap.putAll(newMap)
    }

    // ======================== 播放控制 ========================

    fun pauseAll() {
        // Acts on every pool player, bound or not, unlike pausePosition.
        for (player in playerPool) {
            MLog.infoTagged(tag, "pauseAll player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
            player.playWhenReady = false
            player.pause()
            MLog.logWithLevel(Log.DEBUG, tag, "pauseAll after pause player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
        }
    }

    /**
     * 暂停指定位置的播放器
     */
    fun pausePosition(position: Int) {
        // Only playWhenReady is cleared. An unbound position just logs.
        positionMap[position]?.let { player ->
            MLog.infoTagged(tag, "pause position=$position, player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
            player.playWhenReady = false
            MLog.logWithLevel(Log.DEBUG, tag, "pause after position=$position, player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
        } ?: MLog.infoTagged(tag, "pause position=$position, player=null")
    }

    fun resumePlayer(position: Int?) {
        // A null or unbound position finds no entry and only logs.
        positionMap[position]?.let { player ->
            MLog.infoTagged(tag, "resume position=$position, player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
            player.playWhenReady = true
            MLog.logWithLevel(Log.DEBUG, tag, "resume after position=$position, player=${player.hashCode()}, state=${player.playbackState}, isPlaying=${player.isPlaying}, playWhenReady=${player.playWhenReady}, currentPosition=${player.currentPosition}")
        } ?: MLog.infoTagged(tag, "resume position=$position, player=null")
    }

    /**
     * 跳转指定位置播放器的进度
     */
    fun seekTo(position: Int, timePos: Long) {
        // Does nothing when the position has no bound player.
        getPlayer(position)?.seekTo(timePos)
    }

    /**
     * 重置指定位置的播放器
     */
    fun releasePlayer(position: Int) {
        MLog.infoTagged(tag, "重置播放器: position=$position")
        // The binding and the pool slot are both kept. The player is left with no media, so
        // resuming it plays nothing until preparePlayer loads it again.
        positionMap[position]?.apply {
            stop()
            clearMediaItems()
            playWhenReady = false
        }
    }

    /**
     * 释放所有播放器并清除单例
     */
    fun releaseAll() {
        // Each player is released but still referenced by playerPool. Clearing INSTANCE makes the
        // next getInstance call build a fresh manager and pool.
        for (player in playerPool) {
            player.playWhenReady = false
            player.pause()
            player.stop()
            player.release()
        }
        positionMap.clear()
        INSTANCE = null
    }

    // ======================== 视图层派发 ========================

    fun showPlayIcon(show: Boolean, holder: SinglePlayerCacheDetailAdapter.VideoViewHolder?) {
        // Always reveals the info panels. INVISIBLE keeps the icon's layout space, whereas
        // hideControls uses GONE.
        holder?.let { h ->
            h.bottomInfo.visibility = View.VISIBLE
            h.rightPanel.visibility = View.VISIBLE
            h.topRightPanel?.visibility = View.VISIBLE
            if (show) {
                h.playPauseIcon.visibility = View.VISIBLE
            } else {
                h.playPauseIcon.visibility = View.INVISIBLE
            }
        }
    }

    fun isPlayIconVisible(holder: SinglePlayerCacheDetailAdapter.VideoViewHolder?): Boolean {
        // A null holder gives false.
        return holder?.playPauseIcon?.visibility == View.VISIBLE
    }

    /**
     * Uses INVISIBLE, so the layout keeps its size. hideControls also collapses the item layout,
     * detail bar, icon and seek bar with GONE.
     */
    fun hideInfoPanels(holder: SinglePlayerCacheDetailAdapter.VideoViewHolder?) {
        holder?.apply {
            bottomInfo.visibility = View.INVISIBLE
            rightPanel.visibility = View.INVISIBLE
            topRightPanel?.visibility = View.INVISIBLE
            playPauseIcon.visibility = View.INVISIBLE
        }
    }

    fun hideControls(holder: SinglePlayerCacheDetailAdapter.VideoViewHolder?) {
        holder?.apply {
            bottomInfo.visibility = View.INVISIBLE
            rightPanel.visibility = View.INVISIBLE
            topRightPanel?.visibility = View.INVISIBLE
            itemLayout.setVisibility(View.GONE)
            detailBottom.setVisibility(View.GONE)
            playPauseIcon.setVisibility(View.GONE)
            seekBar.setVisibility(View.GONE)
        }
    }

    /**
     * Restores everything hideControls hid except playPauseIcon, whose visibility is left to
     * showPlayIcon.
     */
    fun showAllPanels(context: Context, holder: SinglePlayerCacheDetailAdapter.VideoViewHolder?) {
        holder?.apply {
            bottomInfo.visibility = View.VISIBLE
            rightPanel.visibility = View.VISIBLE
            topRightPanel?.visibility = View.VISIBLE
            itemLayout.setVisibility(View.VISIBLE)
            detailBottom.setVisibility(View.VISIBLE)
            seekBar.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Derived on every read, for example a speed of 1.25f reads as "1.25X".
     */
    val speedLabel: String get() = formatSpeed(playbackSpeed)

    interface OnVideoStateListener {
        fun onReady()
        fun onError(msg: String?)
        fun onPlay()
        fun onPause()
        fun onCompleted()

        fun onStop()

    }


    /**
     * The lifecycle callbacks below only log. Pausing or releasing players here is left to the
     * explicit calls such as pauseAll and detachOwner.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.i("zhangsan","现在状态为：onResume")

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.i("zhangsan","现在状态为：onPause")


    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.i("zhangsan","现在状态为：onStop")

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.i("zhangsan","现在状态为：onStart")

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.i("zhangsan","现在状态为：onDestroy")

    }
}
