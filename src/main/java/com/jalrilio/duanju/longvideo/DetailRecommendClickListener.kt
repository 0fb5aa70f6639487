/*
 * Handles taps on recommended titles on the detail page: the bookmark icon toggles the title's
 * collection state, and the poster switches the page to that title. Switching saves history for
 * the title being left, clears the start and saved playback positions, scrolls to the top, then
 * reloads details.
 */
package com.jalrilio.duanju.longvideo

import android.widget.ImageView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.ui.home.adapter.VodInfoRecommendAdapter
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean

/**
 * 详情页推荐项点击监听。
 */
internal class DetailRecommendClickListener(
    private val activity: LongDramaDetailActivity
) : VodInfoRecommendAdapter.onItemClickListener {

    /**
     * The icon changes before the view model request is made, so it already shows the new state.
     * An is_collect of 1 means collected; any other value counts as not collected.
     */
    override fun onItemClick(bean: VodRecommendBean, i: Int, ivCollection: ImageView) {
        if (bean.is_collect == 1) {
            ivCollection.setImageResource(R.drawable.ic_home_detail_info_uncollection)
            activity.mViewModel.getItemCollectionDel(activity, activity, bean, ivCollection)
        } else {
            ivCollection.setImageResource(R.drawable.ic_home_detail_info_collection)
            activity.mViewModel.getItemCollectionAdd(activity, activity, bean, ivCollection)
        }
    }

    override fun onPosterClick(bean: VodRecommendBean, i: Int) {
        // Tapping the poster of the title already shown does nothing.
        if (bean.id != activity.videoId) {
            // This runs before videoId is replaced, so the record is saved under the title being
            // left.
            activity.saveHistory()
            activity.startPositionMs = 0L
            activity.savedPlayingIndex = -1
            activity.savedPositionMs = -1L
            activity.isInitialLoad = true
            activity.detailContainer.scrollTo(0, 0)
            // The second scroll is posted so it runs after pending layout work.
            activity.detailContainer.post { activity.detailContainer.scrollTo(0, 0) }

            val targetVodId = bean.id
            activity.videoId = targetVodId
            activity.showDialog()

            val queryItemHistory =
                LookHistoryDao.getInstance().queryItemHistory(activity.videoId)
            // If the target title has no history row, audio type 1 is used.
            val audioLangFlag = queryItemHistory?.audio_type ?: 1

            activity.mViewModel.loadVideoDetails(activity, activity, activity.videoId, audioLangFlag)
        }
    }
}
