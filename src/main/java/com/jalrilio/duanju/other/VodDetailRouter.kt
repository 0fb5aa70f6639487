package com.jalrilio.duanju.other

import android.content.Context

import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity

/**
 * 打开剧集详情：vod_type 1 为长剧，其余为短剧
 */
object VodDetailRouter {

    /**
     * @param byVodId true for list items that carry the drama id in vod_id (hot search, collection
     * hot list); otherwise the drama id is the item's id.
     */
    @JvmOverloads
    fun openDetail(context: Context, vod: VodDataBean, byVodId: Boolean = false) {
        val vodId = if (byVodId) vod.vod_id else vod.id
        if (vod.vod_type == 1) {
            LongDramaDetailActivity.startDetail(context, vodId)
        } else {
            HomeVodCacheDetailActivity.start(context, vodId)
        }
    }
}
