package com.jalrilio.duanju.ui.home.cache.ui.download

import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects download updates and shows the completed episodes of the activity's series.
 */
internal class SeriesDetailEpisodeCollector(
    private val activity: SeriesDetailActivity
) : FlowCollector<Map<String, VideoCacheManager.DownloadInfo>> {

    override suspend fun emit(value: Map<String, VideoCacheManager.DownloadInfo>) {
        val episodes = value.values
            .filter {
                // Only completed episodes of this activity's series are shown, in episodeIndex
                // order.
                it.seriesId == activity.seriesId &&
                    it.status == VideoCacheManager.DownloadStatus.COMPLETED
            }
            .sortedBy { it.episodeIndex }

        // With no matching episodes, sortEpisodeBean keeps its earlier value while the list is
        // cleared.
        if (episodes.isNotEmpty()) {
            // The time-ordered copy is not used; the list keeps its episode order
            episodes.sortedBy { it.timestamp }
            // The highest episodeIndex in the list.
            activity.sortEpisodeBean = episodes.last()
            MLog.debugTagged("dev", "排序后数据：${episodes.last().timestamp}--${episodes.first().timestamp}")
        }

        activity.adapter.submitList(episodes)
    }
}
