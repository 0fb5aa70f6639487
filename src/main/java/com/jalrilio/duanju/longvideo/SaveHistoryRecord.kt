/*
 * Inserts the watch history row, then reports look-time stats for the current episode. Position,
 * actual watched time and duration are in milliseconds. Integer division turns each into whole
 * seconds, so 2,999 ms is reported as 2.
 */
package com.jalrilio.duanju.longvideo

import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.database.table.LookHistoryEntry
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import kotlin.jvm.internal.Ref

/**
 * 保存观看历史并上报观看时长。
 */
internal fun saveHistoryRecord(
    history: LookHistoryEntry,
    activity: LongDramaDetailActivity,
    currentItem: VodCollectionBean,
    actualBusinessLookTime: Ref.LongRef
) {
    LookHistoryDao.getInstance().insertHistory(history)
    StatsUtil.logHomeVodLookTime(
        activity,
        activity.videoId,
        currentItem.id,
        currentItem.collection_order,
        (history.look_position / 1000).toInt(),
        (actualBusinessLookTime.element / 1000).toInt(),
        (history.duration / 1000).toInt(),
        false,
        1
    )
}
