/*
 * Tracks CacheWriter progress for one download and pushes it into the VideoCacheManager download
 * state. The shared totalLength holder is filled from the first positive requestLength, and
 * progress is then a fraction of that size. Updates are throttled to one per second, and speed is
 * measured against the per-URL speedSamples map kept in the manager.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import android.util.Log
import androidx.media3.datasource.cache.CacheWriter
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadInfo
import kotlin.jvm.internal.Ref
import java.util.Locale

class DownloadProgressListener internal constructor(
    private val totalLength: Ref.LongRef,
    private val manager: VideoCacheManager,
    private val info: DownloadInfo,
    private val url: String,
) : CacheWriter.ProgressListener {

    /**
     * Zero at start, so the first callback always passes the one-second throttle.
     */
    private var lastProgressTime = 0L

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // 从 requestLength 动态获取 totalLength
        if (requestLength > 0 && totalLength.element == 0L) {
            totalLength.element = requestLength
            Log.d(
                manager.logTag(),
                "下载时动态获取文件大小: ${info.title}, requestLength=$requestLength, actualTotalSize=${totalLength.element}字节 (${"%.1f".format(Locale.US, totalLength.element / (1024.0 * 1024.0))}MB)"
            )
            // 更新下载信息中的文件大小
            manager.updateDownload(url) { it.copyInfo(totalSize = totalLength.element) }
        }

        val now = System.currentTimeMillis()

        // 每 1 秒更新一次进度（节流）
        if (now - lastProgressTime < 1000) return
        lastProgressTime = now

        val validBytesCached = if (totalLength.element > 0) {
            minOf(bytesCached, totalLength.element)
        } else {
            bytesCached
        }

        // For example, 30 MB cached of a 120 MB total gives 0.25. With no known size, the progress
        // already stored for this URL is reused.
        val progress = if (totalLength.element > 0) {
            (validBytesCached.toFloat() / totalLength.element.toFloat()).coerceIn(0f, 1f)
        } else {
            manager.downloadsFlow.value[url]?.progress ?: 0f
        }

        // 计算下载速度
        val lastSample = manager.speedSamples[url]
        var speedStr = ""

        if (lastSample != null) {
            val (lastBytes, lastTime) = lastSample
            val timeDelta = now - lastTime
            val bytesDelta = bytesCached - lastBytes

            // A sample is replaced only when at least a second has passed and bytes grew;
            // otherwise the speed string stays empty for this update. For example, 2,097,152 bytes
            // over 2000 ms gives 1,048,576 bytes per second.
            if (timeDelta >= 1000 && bytesDelta > 0) {
                val speedBps = (bytesDelta * 1000) / timeDelta
                speedStr = manager.formatSpeed(speedBps)
                manager.speedSamples[url] = Pair(bytesCached, now)
            }
        } else {
            manager.speedSamples[url] = Pair(bytesCached, now)
        }

        manager.updateDownload(url) {
            it.copyInfo(
                progress = progress,
                bytesCached = bytesCached,
                downloadSpeed = speedStr
            )
        }

        manager.speedHints.remove(url)
    }
}
