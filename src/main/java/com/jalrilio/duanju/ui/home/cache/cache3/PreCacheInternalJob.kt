/*
 * Pre-caches the first size bytes of a URL into the manager's cache with a CacheWriter built from
 * dataSourceFactory(false). CacheWriter.cache() blocks, so the work runs on the calling thread.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import android.net.Uri
import android.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.flow.update

internal class PreCacheJob internal constructor(
    private val url: String,
    private val size: Long,
    private val manager: VideoCacheManager,
) {

    fun run() {
        try {
            val dataSpec = DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setLength(size)
                .build()

            // Neither a temporary buffer nor a progress listener is supplied, so this write
            // reports no progress.
            val cacheWriter = CacheWriter(
                manager.dataSourceFactory(false).createDataSource(),
                dataSpec,
                null,
                null,
            )

            cacheWriter.cache()
        } catch (e: Exception) {
            Log.e(manager.logTag(), "预缓存任务失败: $url", e)
        } finally {
            // This runs on success or failure, so the URL is dropped from both preCacheJobs and
            // preCachingUrls whatever the outcome.
            manager.preCacheJobs.remove(url)
            manager.preCachingUrls.update { it - url }
        }
    }
}
