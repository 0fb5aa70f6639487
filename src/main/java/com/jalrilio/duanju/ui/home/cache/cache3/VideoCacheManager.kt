/*
 * Runs two Media3 SimpleCache stores over one database provider. The play cache is filled by
 * playback and preload jobs and evicts least recently used data; the download cache holds offline
 * downloads and never evicts. Download state lives in downloadsFlow, an immutable map replaced
 * through update. Each change goes through updateDownload, which also queues a database write on
 * the single dbExecutor so writes run in submit order. startDownloadTask either starts a worker on
 * the three-thread pool or appends the url to queue. When a worker ends, the finally block in
 * runDownload frees its slot, restarts a pending resume and pulls the next urls from the queue.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import android.content.Context
import android.net.Uri
import android.os.StatFs
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import com.jalrilio.duanju.database.DownloadDao
import com.jalrilio.duanju.database.table.DownloadEntry
import com.jalrilio.duanju.other.MLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.InterruptedIOException
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * 视频缓存管理 (单例)
 * - 播放缓存：边播边存 + 预缓存，按最近最少使用淘汰
 * - 离线下载：单独的下载缓存，不淘汰；下载队列与状态经 [DownloadDao] 存入 download_status 表
 */
class VideoCacheManager private constructor(context: Context) {
    val tag = "VideoCacheManager"
    private val appContext = context.applicationContext

    private val databaseProvider = StandaloneDatabaseProvider(appContext)

    /** 播放缓存：播放与预缓存写入，超过上限时淘汰最久未用的内容 */
    private val playCache: Cache = SimpleCache(
        File(appContext.cacheDir, "video_play_cache"),
        LeastRecentlyUsedCacheEvictor(PLAY_CACHE_MAX_BYTES),
        databaseProvider
    )

    /** 下载缓存：离线下载的内容，只在删除下载时移除 */
    val cache: Cache = SimpleCache(
        File(appContext.filesDir, "video_download"),
        NoOpCacheEvictor(),
        databaseProvider
    )

    /**
     * Cross-protocol redirects, such as http to https, are refused by the default HTTP factory;
     * this setting lets them load.
     */
    private val httpFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    /**
     * DefaultDataSource wraps the HTTP factory and also handles non-network schemes such as file
     * and asset URIs.
     */
    private val upstreamFactory = DefaultDataSource.Factory(appContext, httpFactory)

    val downloadDao: DownloadDao = DownloadDao.getInstance()

    /** url → 下载信息，界面订阅它显示下载列表 */
    val downloadsFlow = MutableStateFlow<Map<String, DownloadInfo>>(emptyMap())

    /** 正在下载的任务，url → 任务 */
    val activeDownloads = ConcurrentHashMap<String, ActiveDownload>()
    /**
     * This cap on simultaneous downloads also sizes downloadExecutor. With 3 downloads active, a
     * fourth startDownloadTask call goes to queue, and startNextQueued starts it when one
     * finishes.
     */
    val maxConcurrent = 3

    /** 等待空位的下载 url，按加入顺序；读写时在它自身上同步 */
    val queue: MutableList<String> = LinkedList()

    /** 停止尚未结束时又被恢复的下载，停止结束后重新开始 */
    val pendingResumes: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** url → (上次采样的已下载字节数, 采样时间 ms)，用来算下载速度 */
    val speedSamples = ConcurrentHashMap<String, Pair<Long, Long>>()

    /** 下载刚开始、还没有速度采样时显示的速度文字，第一次进度更新后移除 */
    val speedHints = ConcurrentHashMap<String, String>()

    /**
     * Maps each url to its preload job, whether running or waiting. A key being present is what
     * makes preload skip that url again.
     */
    val preCacheJobs = ConcurrentHashMap<String, Future<*>>()
    /**
     * Holds the set of urls with a preload in flight, published for observers; release empties it.
     */
    val preCachingUrls = MutableStateFlow<Set<String>>(emptySet())

    /**
     * The pool size equals maxConcurrent, so each started download gets a thread without waiting.
     */
    private val downloadExecutor: ExecutorService = Executors.newFixedThreadPool(maxConcurrent)
    /**
     * Preload jobs run two at a time; further jobs wait in the pool's own queue.
     */
    private val preCacheExecutor: ExecutorService = Executors.newFixedThreadPool(2)

    /** 数据库读写按提交顺序在一个线程上执行 */
    private val dbExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A null write sink makes this cache read-only, so playback never writes into the download
     * cache. Misses go to dataSourceFactory(false), which reads and writes the play cache.
     * FLAG_IGNORE_CACHE_ON_ERROR makes a cache error bypass the cache instead of failing playback.
     */
    private val playbackFactory: CacheDataSource.Factory by lazy {
        // 已下载的内容先从下载缓存读（只读），其余经播放缓存走网络
        CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(null)
            .setUpstreamDataSourceFactory(dataSourceFactory(false))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    init {
        // Loading is queued as the first dbExecutor task, so every persist write queued later runs
        // after it.
        dbExecutor.execute { loadDownloadsFromDatabase() }
    }

    fun logTag(): String = tag

    // ======================== 数据源 ========================

    /**
     * 写入用的数据源：forDownload 为 true 时读写下载缓存，否则读写播放缓存，缺的部分走网络
     */
    fun dataSourceFactory(forDownload: Boolean): CacheDataSource.Factory {
        // No write sink factory is set, so CacheDataSource uses its default CacheDataSink.
        // Anything read from upstream is therefore written into the chosen cache.
        return CacheDataSource.Factory()
            .setCache(if (forDownload) cache else playCache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 播放器用的数据源：forDownload 为 false 时先读已下载的内容，再读播放缓存和网络；
     * 为 true 时只用下载缓存
     */
    fun createDataSourceFactory(forDownload: Boolean): CacheDataSource.Factory {
        // With true, each call builds a new writable factory on the download cache. With false,
        // every caller shares the one lazy playback factory.
        return if (forDownload) dataSourceFactory(true) else playbackFactory
    }

    /**
     * 某个地址的播放数据源。已下载完成的地址直接读下载缓存，不再经过播放缓存
     */
    fun createDataSourceFactory(url: String): CacheDataSource.Factory {
        // Completion is checked at call time; a download that finishes later does not change a
        // factory already handed out.
        return if (isDownloadCompleted(url)) {
            // Misses on a completed url still reach the network but are stored nowhere, since this
            // cache is read-only and the play cache is not in this chain.
            CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(null)
                .setUpstreamDataSourceFactory(upstreamFactory)
        } else {
            playbackFactory
        }
    }

    /**
     * 交给播放器的地址。缓存以地址为键，去掉首尾空白后原样使用
     */
    fun resolveUrl(url: String): String = url.trim()

    // ======================== 预缓存 ========================

    /**
     * 预缓存每个地址的开头部分，DEEP 比 SHALLOW 缓存得多；已在预缓存或已下载完成的地址跳过
     */
    fun preload(urls: List<String>, type: CacheType) {
        for (raw in urls) {
            val url = resolveUrl(raw)
            // Blank urls, urls that already hold a job and completed downloads are skipped. A
            // duplicate later in the same list is also skipped, because the first pass registered
            // its job.
            if (url.isEmpty() || preCacheJobs.containsKey(url) || isDownloadCompleted(url)) continue
            // The url is published before the job is scheduled, so observers see it at once.
            preCachingUrls.update { it + url }
            // Registered before it runs, so the job's own removal in its finally block comes after.
            val job = FutureTask(PreCacheJob(url, type.bytes, this)::run, null)
            preCacheJobs[url] = job
            // The job runs on the two-thread preCacheExecutor. cancel(true) on a FutureTask stops
            // it if it has not started and interrupts its thread if it is running.
            preCacheExecutor.execute(job)
        }
    }

    /**
     * 取消所有未完成的预缓存，把带宽让给当前播放
     */
    fun release() {
        // Removing entries inside this loop is allowed because ConcurrentHashMap iterators do not
        // throw ConcurrentModificationException.
        for ((url, future) in preCacheJobs) {
            future.cancel(true)
            preCacheJobs.remove(url)
        }
        preCachingUrls.value = emptySet()
    }

    // ======================== 下载状态 ========================

    fun hasDownload(url: String): Boolean = downloadsFlow.value.containsKey(url)

    /**
     * Only COMPLETED counts. A paused or failed partial download is still preloaded and still goes
     * through playbackFactory.
     */
    fun isDownloadCompleted(url: String): Boolean =
        downloadsFlow.value[url]?.status == DownloadStatus.COMPLETED

    /** 下载目录所在磁盘的可用字节数 */
    fun getAvailableSpace(): Long {
        val dir = appContext.filesDir
        // availableBytes counts only the space usable by apps, which can be less than the total
        // free space.
        return StatFs(dir.path).availableBytes
    }

    /** 已下载内容占用的字节数 */
    fun getDownloadSpace(): Long = cache.cacheSpace

    // ======================== 下载队列 ========================

    /**
     * 登记下载任务（IDLE）并存库；地址已登记时不变
     */
    fun addDownloadTask(info: DownloadInfo) {
        // Only info.url decides. A second call for the same url with other fields is dropped.
        if (hasDownload(info.url)) return
        // Whatever status the caller passed becomes IDLE, so adding never starts a download;
        // startDownloadTask does that.
        val idle = info.copyInfo(status = DownloadStatus.IDLE)
        downloadsFlow.update { it + (info.url to idle) }
        persist(idle)
    }

    /**
     * 有空位时立即下载，否则排队等待
     */
    fun startDownloadTask(info: DownloadInfo) {
        val url = info.url
        // The stored entry is used, not the argument. A url never registered through
        // addDownloadTask does nothing, and fields of info other than url are ignored.
        val current = downloadsFlow.value[url] ?: return
        // Completed and already-running urls return here, which keeps one url from holding two
        // slots.
        if (current.status == DownloadStatus.COMPLETED || activeDownloads.containsKey(url)) return
        if (activeDownloads.size < maxConcurrent) {
            startDownloadInternal(current)
        } else {
            synchronized(queue) {
                // The contains check keeps a url from being queued twice when start is requested
                // again.
                if (!queue.contains(url)) queue.add(url)
            }
            // A queued download shows IDLE with no speed text until a slot opens.
            updateDownload(url) { it.copyInfo(status = DownloadStatus.IDLE, downloadSpeed = "") }
        }
    }

    fun startDownloadInternal(info: DownloadInfo) {
        val url = info.url
        // The url leaves the queue first, so startNextQueued cannot start it a second time.
        synchronized(queue) { queue.remove(url) }
        val task = ActiveDownload()
        // putIfAbsent claims the slot atomically. If another thread claimed this url first, this
        // call returns without changing any state.
        if (activeDownloads.putIfAbsent(url, task) != null) return
        // formatSpeed(0) gives "0 B/s", which is shown until the first progress sample replaces
        // it.
        speedHints[url] = formatSpeed(0)
        updateDownload(url) {
            it.copyInfo(status = DownloadStatus.DOWNLOADING, downloadSpeed = speedHints[url] ?: "", errorMessage = null)
        }
        // The worker is submitted only after the map entry and status are set, so runDownload
        // always finds its task registered.
        task.future = downloadExecutor.submit(Runnable { runDownload(info, task) })
    }

    private fun runDownload(info: DownloadInfo, task: ActiveDownload) {
        val url = info.url
        // The total is held in a LongRef that the listener receives, and the completion step reads
        // whatever value it holds then. It starts from the stored totalSize.
        val totalLength = Ref.LongRef().apply { element = info.totalSize }
        val listener = DownloadProgressListener(totalLength, this, info, url)
        try {
            // Any url containing ".m3u8" in any case is treated as HLS, including one where that
            // text sits only in the query string.
            if (url.contains(".m3u8", ignoreCase = true)) {
                val downloader = HlsDownloader(MediaItem.fromUri(Uri.parse(url)), dataSourceFactory(true))
                task.hlsDownloader = downloader
                // This check comes after the downloader is stored. A cancel that ran earlier found
                // no downloader to stop, so the flag is what catches it. The same applies to the
                // writer below.
                if (task.canceled) throw InterruptedIOException()
                // This adapts the segment callback to the CacheWriter progress shape: the percent
                // value is dropped, and 0 is passed as newly cached bytes.
                downloader.download { contentLength, bytesDownloaded, _ ->
                    listener.onProgress(contentLength, bytesDownloaded, 0)
                }
            } else {
                // CacheWriter copies the whole resource from its start into the download cache. A
                // null buffer lets it allocate its own.
                val writer = CacheWriter(
                    dataSourceFactory(true).createDataSource(),
                    DataSpec(Uri.parse(url)),
                    null,
                    listener
                )
                task.writer = writer
                if (task.canceled) throw InterruptedIOException()
                // cache() blocks until done. A cancel makes it throw InterruptedIOException, which
                // is handled below.
                writer.cache()
            }
            // HLS reports no total length, so the bytes counted by the listener stand in for it.
            val size = if (totalLength.element > 0) totalLength.element else downloadsFlow.value[url]?.bytesCached ?: 0L
            // For example, a 5_242_880-byte file ends with totalSize and bytesCached both
            // 5_242_880 and progress 1.
            updateDownload(url) {
                it.copyInfo(
                    totalSize = size,
                    bytesCached = size,
                    progress = 1f,
                    downloadSpeed = "",
                    status = DownloadStatus.COMPLETED
                )
            }
            MLog.debugTagged(tag, "下载完成: ${info.title} 第${info.episodeIndex}集")
        } catch (e: Exception) {
            // The canceled flag, not the exception type, decides the outcome: a pause lands in
            // PAUSED, anything else in FAILED. After deleteDownload the url is already gone from
            // downloadsFlow, so neither update writes anything.
            if (task.canceled) {
                updateDownload(url) { it.copyInfo(status = DownloadStatus.PAUSED, downloadSpeed = "") }
            } else {
                MLog.errorTagged(tag, "下载失败: $url :$e")
                updateDownload(url) {
                    it.copyInfo(status = DownloadStatus.FAILED, downloadSpeed = "", errorMessage = e.toString())
                }
            }
        } finally {
            // The slot is freed before any restart, so the restarts below see room under
            // maxConcurrent.
            activeDownloads.remove(url)
            speedSamples.remove(url)
            speedHints.remove(url)
            // A resume that was requested while the cancel was in progress restarts here, unless
            // the download was deleted in the meantime.
            if (pendingResumes.remove(url) && hasDownload(url)) {
                downloadsFlow.value[url]?.let { startDownloadTask(it) }
            }
            // Remaining slots are refilled after every finish, whether it succeeded or failed.
            startNextQueued()
        }
    }

    private fun startNextQueued() {
        while (activeDownloads.size < maxConcurrent) {
            // Each url is taken under the queue lock one at a time, so it is handed out only once.
            val next = synchronized(queue) { if (queue.isEmpty()) null else queue.removeAt(0) } ?: return
            // Urls deleted since they were queued are skipped.
            val info = downloadsFlow.value[next] ?: continue
            // Completed urls are dropped without taking a slot, and the loop tries the next one.
            if (info.status != DownloadStatus.COMPLETED) startDownloadInternal(info)
        }
    }

    /**
     * 暂停：停止正在进行的下载，或把排队的下载移出队列
     */
    fun pauseDownload(url: String) {
        // Clearing any pending resume means a pause that follows a resume-during-cancel wins.
        pendingResumes.remove(url)
        val wasQueued = synchronized(queue) { queue.remove(url) }
        val task = activeDownloads[url]
        if (task != null) {
            // An active task is only flagged and interrupted here. Its status becomes PAUSED
            // later, in the catch block of runDownload.
            task.cancel()
        } else if (wasQueued || downloadsFlow.value[url]?.status == DownloadStatus.IDLE) {
            updateDownload(url) { it.copyInfo(status = DownloadStatus.PAUSED, downloadSpeed = "") }
        }
    }

    /**
     * 继续下载；上一次停止还没结束时，结束后再开始
     */
    fun resumeDownload(url: String) {
        val info = downloadsFlow.value[url] ?: return
        if (activeDownloads.containsKey(url)) {
            // A running task that is not canceled is left alone. A task that is being canceled is
            // marked, so the finally block of runDownload restarts it.
            if (activeDownloads[url]?.canceled == true) pendingResumes.add(url)
            return
        }
        startDownloadTask(info)
    }

    fun resumeAllPausedDownloads() {
        ResumeAllPausedDownloads(this).run()
    }

    /**
     * 删除下载：停止任务，移出列表和数据库，并删掉已下载的数据
     */
    fun deleteDownload(url: String) {
        pendingResumes.remove(url)
        synchronized(queue) { queue.remove(url) }
        activeDownloads[url]?.cancel()
        // The url leaves the flow before the delete is queued. Persist writes still waiting on
        // dbExecutor then see it missing and skip, and the delete runs after all of them, so no
        // row is written back.
        downloadsFlow.update { it - url }
        dbExecutor.execute {
            downloadDao.deleteDownload(url)
            RemoveFromDownloadQueue(url, this).run()
        }
    }

    /**
     * 按 transform 更新一个下载的信息并存库；地址不在列表里时不做任何事
     */
    fun updateDownload(url: String, transform: (DownloadInfo) -> DownloadInfo) {
        var updated: DownloadInfo? = null
        // MutableStateFlow.update can run the lambda more than once under contention; updated
        // keeps the result of the attempt that won.
        downloadsFlow.update { map ->
            val old = map[url] ?: return@update map
            val new = transform(old)
            updated = new
            map + (url to new)
        }
        updated?.let { persist(it) }
    }

    private fun persist(info: DownloadInfo) {
        dbExecutor.execute {
            // A row deleted meanwhile is not written back.
            if (downloadsFlow.value.containsKey(info.url)) {
                downloadDao.insertOrUpdateDownload(toDownloadEntry(info))
            }
        }
    }

    private fun loadDownloadsFromDatabase() {
        LoadDownloadsFromDatabase(this).run()
    }

    /**
     * 表里没有任何下载时，清空列表，并删掉下载缓存里已没有记录的数据
     */
    fun handleEmptyDownloads() {
        MLog.debugTagged(tag, "数据库中没有下载记录")
        downloadsFlow.value = emptyMap()
        for (key in cache.keys) {
            cache.removeResource(key)
        }
    }

    fun toDownloadInfo(entry: DownloadEntry): DownloadInfo {
        // An unknown or null stored status name falls back to IDLE rather than throwing, as
        // valueOf would.
        val status = DownloadStatus.values().firstOrNull { it.name == entry.status } ?: DownloadStatus.IDLE
        return DownloadInfo(
            entry.url,
            entry.title ?: "",
            entry.episode,
            entry.episodeId,
            entry.seriesId ?: "",
            entry.thumbnailUrl ?: "",
            entry.dataInfo ?: "",
            entry.errorMessage,
            entry.progress,
            entry.downloadedBytes,
            entry.totalBytes,
            entry.downloadSpeed ?: "",
            entry.createTime,
            entry.updateTime,
            status
        )
    }

    private fun toDownloadEntry(info: DownloadInfo): DownloadEntry {
        // updateTime and priority are not set on the entry here.
        val entry = DownloadEntry()
        entry.url = info.url
        entry.title = info.title
        entry.episode = info.episodeIndex
        entry.episodeId = info.episodeId
        entry.seriesId = info.seriesId
        entry.thumbnailUrl = info.seriesCover
        entry.dataInfo = info.json
        entry.status = info.status.name
        entry.progress = info.progress
        entry.downloadedBytes = info.bytesCached
        entry.totalBytes = info.totalSize
        entry.errorMessage = info.errorMessage
        entry.downloadSpeed = info.downloadSpeed
        entry.createTime = info.createTime
        return entry
    }

    /**
     * 每秒字节数的显示文字，例如 1_000_000 得到 "976.6 KB/s"，2_097_152 得到 "2.0 MB/s"
     */
    fun formatSpeed(bytesPerSec: Long): String {
        // The thresholds use 1024, and values under 1024 print as whole bytes, so 512 gives "512
        // B/s". Locale.US keeps the dot as the decimal separator.
        return when {
            bytesPerSec >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB/s", bytesPerSec / (1024.0 * 1024.0))
            bytesPerSec >= 1024L -> String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1024.0)
            else -> "$bytesPerSec B/s"
        }
    }

    /**
     * 一个正在进行的下载；cancel 让 CacheWriter 或 HlsDownloader 停下
     */
    class ActiveDownload {
        /**
         * canceled is written by the caller's thread and read by the worker, so it is volatile.
         * The writer and hlsDownloader fields are set by the worker and read by cancel on another
         * thread.
         */
        @Volatile
        var canceled = false
        @Volatile
        var writer: CacheWriter? = null
        @Volatile
        var hlsDownloader: HlsDownloader? = null
        var future: Future<*>? = null

        fun cancel() {
            // The flag is set first, so a worker that stores its writer after this call still sees
            // canceled at its check and stops.
            canceled = true
            writer?.cancel()
            hlsDownloader?.cancel()
        }
    }

    /**
     * 一集的下载信息。episodeIndex 为集数，seriesId 为剧集 id，json 为整部剧的详情
     */
    data class DownloadInfo(
        val url: String,
        val title: String,
        @JvmField val episodeIndex: Int,
        val episodeId: Int,
        val seriesId: String,
        val seriesCover: String,
        val json: String,
        val errorMessage: String? = null,
        val progress: Float = 0f,
        val bytesCached: Long = 0L,
        val totalSize: Long = 0L,
        val downloadSpeed: String = "",
        val createTime: Long = System.currentTimeMillis(),
        val updateTime: Long? = null,
        val status: DownloadStatus = DownloadStatus.IDLE,
        @JvmField val priority: Int = 0,
    ) {
        /** 剧名，即 title */
        val seriesTitle: String get() = title

        /** 加入下载的时间 */
        val addedAt: Long get() = createTime

        /** 最后一次存库的时间，未存过时为加入时间 */
        val timestamp: Long get() = updateTime ?: createTime

        val fileSize: Long get() = totalSize

        /**
         * Every copy made through here stamps updateTime with the current time, which timestamp
         * then reports. Url and episode fields cannot change through it.
         */
        fun copyInfo(
            totalSize: Long = this.totalSize,
            progress: Float = this.progress,
            bytesCached: Long = this.bytesCached,
            downloadSpeed: String = this.downloadSpeed,
            status: DownloadStatus = this.status,
            errorMessage: String? = this.errorMessage,
        ): DownloadInfo = copy(
            totalSize = totalSize,
            progress = progress,
            bytesCached = bytesCached,
            downloadSpeed = downloadSpeed,
            status = status,
            errorMessage = errorMessage,
            updateTime = System.currentTimeMillis()
        )
    }

    /**
     * Constant names are stored as text in the status column and matched by name on load. A
     * renamed constant turns old rows into IDLE.
     */
    enum class DownloadStatus {
        IDLE, DOWNLOADING, PAUSED, COMPLETED, FAILED
    }

    /**
     * 预缓存深度：DEEP 用于首页信息流，SHALLOW 用于推荐弹窗的静音预览
     */
    enum class CacheType(val bytes: Long) {
        /**
         * DEEP is 2_097_152 bytes and SHALLOW is 524_288; this value is passed to PreCacheJob as
         * its byte count.
         */
        DEEP(2L * 1024 * 1024),
        SHALLOW(512L * 1024)
    }

    companion object {
        /**
         * 512 MB is 536_870_912 bytes; beyond this the play cache evicts its least recently used
         * data.
         */
        private const val PLAY_CACHE_MAX_BYTES = 512L * 1024 * 1024

        @Volatile
        private var INSTANCE: VideoCacheManager? = null

        /**
         * Double-checked locking on the volatile INSTANCE builds at most one manager. Only the
         * application context is kept.
         */
        fun getInstance(context: Context): VideoCacheManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoCacheManager(context).also { INSTANCE = it }
            }
        }

        /** 下载排序键：集数 */
        @JvmStatic
        fun episodeIndex(info: DownloadInfo): Any = info.episodeIndex

        /** 下载排序的第二个键：加入时间 */
        @JvmStatic
        fun sortKeySecond(info: DownloadInfo): Any = info.addedAt
    }
}

/**
 * 从数据库恢复时，未完成的下载显示为暂停
 */
object `VideoCacheManager$loadDownloadsFromDatabase$1` {
    /**
     * The status becomes PAUSED and the speed text is cleared whatever the stored status was.
     * Because this goes through copyInfo, updateTime becomes the current time.
     */
    @JvmStatic
    fun toPausedInfo(info: VideoCacheManager.DownloadInfo): VideoCacheManager.DownloadInfo =
        info.copyInfo(status = VideoCacheManager.DownloadStatus.PAUSED, downloadSpeed = "")
}

/**
 * 全部继续时，排队等待的下载显示为 IDLE
 */
object `VideoCacheManager$resumeAllPausedDownloads$1` {
    /**
     * Because this goes through copyInfo, updateTime is also reset to the current time.
     */
    @JvmStatic
    fun toIdleInfo(info: VideoCacheManager.DownloadInfo): VideoCacheManager.DownloadInfo =
        info.copyInfo(status = VideoCacheManager.DownloadStatus.IDLE, downloadSpeed = "")
}
