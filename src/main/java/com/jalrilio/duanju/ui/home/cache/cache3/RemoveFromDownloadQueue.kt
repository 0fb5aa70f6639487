/*
 * Deletes cached data for one URL from the manager's cache. Errors are only logged.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import com.jalrilio.duanju.other.MLog

class RemoveFromDownloadQueue internal constructor(
    private val url: String,
    private val manager: VideoCacheManager,
) {

    fun run() {
        try {
            // HLS playlists are detected by an .m3u8 substring in any letter case.
            // HlsDownloader.remove() clears the playlist together with its segments, which are
            // cached under their own keys.
            if (url.contains(".m3u8", ignoreCase = true)) {
                MLog.debugTagged(
                    manager.logTag(),
                    "检测到删除请求为 M3U8 流，使用 HlsDownloader.remove() 清理所有切片: $url"
                )
                val mediaItem = MediaItem.fromUri(Uri.parse(url))
                HlsDownloader(mediaItem, manager.dataSourceFactory(true)).remove()
            } else {
                // Other URLs are removed span by span, with the URL itself used as the cache key.
                val spans = manager.cache.getCachedSpans(url)
                if (spans.isNotEmpty()) spans.forEach { manager.cache.removeSpan(it) }
            }
        } catch (e: Exception) {
            MLog.errorTagged(manager.logTag(), "删除缓存文件失败: $url :$e")
        }
    }
}
