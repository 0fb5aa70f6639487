/*
 * Restores saved download records from downloadDao into the manager's downloadsFlow. It then moves
 * any record stored as DOWNLOADING, IDLE or FAILED to PAUSED, with its speed cleared.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadInfo
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadStatus

class LoadDownloadsFromDatabase internal constructor(
    private val manager: VideoCacheManager,
) {

    fun run() {
        try {
            val downloads = manager.downloadDao.queryAllDownloads()
            if (downloads.isNullOrEmpty()) {
                manager.handleEmptyDownloads()
            }

            // The map is keyed by URL, so when two rows share a URL the later row wins.
            val downloadsMap = downloads!!.associate { it.url to manager.toDownloadInfo(it) }
            manager.downloadsFlow.value = downloadsMap

            // This filters on the stored status strings rather than on the mapped info. Each
            // matching URL is rewritten inside the map that was just published.
            downloads
                .filter { it.status == "DOWNLOADING" || it.status == "IDLE" || it.status == "FAILED" }
                .forEach { manager.updateDownload(it.url, { info -> pauseInfo(info) }) }
        } catch (e: Exception) {
            MLog.errorTagged(manager.logTag(), "从数据库加载下载状态失败$e")
        }
    }

    companion object {
        private fun toPausedInfo(info: DownloadInfo): DownloadInfo {
            return info.copyInfo(status = DownloadStatus.PAUSED, downloadSpeed = "")
        }

        private fun pauseInfo(info: DownloadInfo): DownloadInfo = toPausedInfo(info)
    }
}
