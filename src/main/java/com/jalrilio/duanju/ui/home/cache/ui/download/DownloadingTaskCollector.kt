/*
 * Rebuilds the list of tasks not yet completed from the full task map on every emission. It stores
 * the list on the downloading fragment, feeds it to the adapter and shows the empty view only when
 * nothing remains.
 */
package com.jalrilio.duanju.ui.home.cache.ui.download

import android.view.View

import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects download updates and shows the items that are not completed yet.
 */
internal class DownloadingTaskCollector(
    private val fragment: DownloadActivity.DownloadingFragment
) : FlowCollector<Map<String, VideoCacheManager.DownloadInfo>> {

    override suspend fun emit(value: Map<String, VideoCacheManager.DownloadInfo>) {
        updateDownloadLists(value)
    }

    private fun updateDownloadLists(tasks: Map<String, VideoCacheManager.DownloadInfo>) {
        // Tasks are sorted by seriesId, then by episodeIndex, so the episodes of one series stay
        // together in order.
        val downloadList = tasks.values.filter { it.status != VideoCacheManager.DownloadStatus.COMPLETED }
            .sortedWith(compareBy({ it.seriesId }, { it.episodeIndex }))

        fragment.downloadingList = downloadList

        fragment.adapter.submitList(downloadList)

        fragment.emptyView?.visibility = if (downloadList.isEmpty()) View.VISIBLE else View.GONE
        fragment.recyclerView?.visibility = if (downloadList.isEmpty()) View.GONE else View.VISIBLE
    }
}
