/*
 * Rebuilds one summary row per series that has completed episodes from the full task map on every
 * emission. It stores the rows on the completed fragment, feeds them to its adapter and toggles
 * the empty view against the list.
 */
package com.jalrilio.duanju.ui.home.cache.ui.download

import android.view.View

import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects download updates for the completed tab and shows them grouped by series.
 */
internal class CompletedSeriesCollector(
    private val fragment: DownloadActivity.CompletedFragment
) : FlowCollector<Map<String, VideoCacheManager.DownloadInfo>> {

    override suspend fun emit(value: Map<String, VideoCacheManager.DownloadInfo>) {
        updateCompletedSeries(value)
    }

    private fun updateCompletedSeries(tasks: Map<String, VideoCacheManager.DownloadInfo>) {
        // Title and cover come from each group's first episode, count and size from all of its
        // episodes: completed episodes of one series sized 10 and 20 give one row with
        // episodeCount 2 and totalSize 30.
        val completedSeries = tasks.values
            .filter { it.status == VideoCacheManager.DownloadStatus.COMPLETED }
            .groupBy { it.seriesId }
            .map { (seriesId, episodes) ->
                DownloadActivity.SeriesInfo(
                    seriesId = seriesId,
                    seriesTitle = episodes.firstOrNull()?.seriesTitle ?: "",
                    seriesCover = episodes.firstOrNull()?.seriesCover ?: "",
                    episodeCount = episodes.size,
                    totalSize = episodes.sumOf { it.fileSize }
                )
            }
            .sortedByDescending { it.seriesId }

        fragment.seriesList = completedSeries
        fragment.adapter.submitList(completedSeries)

        // The null-safe calls skip either view when it is null.
        fragment.emptyView?.visibility = if (completedSeries.isEmpty()) View.VISIBLE else View.GONE
        fragment.recyclerView?.visibility = if (completedSeries.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
