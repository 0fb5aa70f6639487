/*
 * Restarts the PAUSED, IDLE or FAILED downloads in the manager up to the free concurrency slots
 * and queues the rest. Candidates are ordered by priority, then addedAt, then episodeIndex, all
 * ascending. The first availableSlots go to startDownloadInternal, and the others are appended to
 * manager.queue and marked IDLE. Each URL is cleared from pendingResumes before it is handled.
 */
package com.jalrilio.duanju.ui.home.cache.cache3

import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadInfo
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadStatus
import kotlin.comparisons.compareBy

class ResumeAllPausedDownloads internal constructor(
    private val manager: VideoCacheManager,
) {

    fun run() {
        MLog.debugTagged(manager.logTag(), "========== 恢复所有暂停的下载 ==========")

        // 找出所有 PAUSED、IDLE、FAILED 状态的下载
        val pausedDownloads = manager.downloadsFlow.value.values
            .filter {
                it.status == DownloadStatus.PAUSED || it.status == DownloadStatus.IDLE || it.status == DownloadStatus.FAILED
            }
            .sortedWith(compareBy({ it.priority }, { it.addedAt }, { it.episodeIndex }))

        if (pausedDownloads.isEmpty()) {
            MLog.logWithLevel(2, manager.tag, "没有暂停的下载需要恢复")
            return
        }

        MLog.logWithLevel(2, manager.tag, "找到 ${pausedDownloads.size} 个需要恢复的下载:")

        // 检查是否可以立即开始下载
        val currentConcurrent = manager.activeDownloads.size
        // The count is clamped so that take and drop never get a negative number, which take would
        // reject. For example, maxConcurrent 3 with 1 active gives 2 slots, so of 5 candidates 2
        // start and 3 are queued.
        val availableSlots = (manager.maxConcurrent - currentConcurrent).coerceAtLeast(0)
        MLog.logWithLevel(2, manager.tag, "当前活动下载数: $currentConcurrent")
        MLog.logWithLevel(2, manager.tag, "最大并发数: ${manager.maxConcurrent}")
        MLog.logWithLevel(2, manager.tag, "可以立即开始: $availableSlots 个")

        // 取前 N 个可以立即开始的
        val toStartImmediately = pausedDownloads.take(availableSlots)
        val toQueue = pausedDownloads.drop(availableSlots)

        // 立即开始下载
        MLog.logWithLevel(2, manager.tag, "立即开始 ${toStartImmediately.size} 个下载:")
        toStartImmediately.forEach {
            // 从 pendingResumes 中移除（如果存在）
            manager.pendingResumes.remove(it.url)

            // 再次检查，确保不在活动下载中
            if (!manager.activeDownloads.containsKey(it.url)) {
                manager.startDownloadInternal(it)
            } else {
                MLog.logWithLevel(2, manager.tag, "  ⚠️ 已经在下载中，跳过: ${it.title}")
            }
        }

        // 剩余的加入等待队列
        if (toQueue.isNotEmpty()) {
            toQueue.forEach {
                // 先从 pendingResumes 中移除（如果存在）
                manager.pendingResumes.remove(it.url)
                // 加入等待队列
                synchronized(manager.queue) {
                    if (!manager.queue.contains(it.url)) {
                        manager.queue.add(it.url)
                        MLog.logWithLevel(2, manager.tag, "  ✓ 已加入队列: ${it.title} - 第${it.episodeIndex}集")
                    }
                }
                manager.updateDownload(it.url) { info -> toIdleInfoCopy(info) }
            }
        }

        MLog.logWithLevel(2, manager.tag, "当前等待队列大小: ${manager.queue.size}")
        MLog.logWithLevel(2, manager.tag, "========================================")
    }

    companion object {
        private fun toIdleInfo(info: DownloadInfo): DownloadInfo {
            return info.copyInfo(status = DownloadStatus.IDLE, downloadSpeed = "")
        }

        private fun toIdleInfoCopy(info: DownloadInfo): DownloadInfo = toIdleInfo(info)
    }
}
