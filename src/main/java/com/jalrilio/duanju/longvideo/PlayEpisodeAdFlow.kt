/*
 * Shows a pre-roll ad and then plays the requested URL from startPositionMs. The processing flag
 * and the loading dialog are cleared first, whatever the outcome. Playback starts on success and
 * on every failure except cancellation or code 1003. When it starts, the start position drops to
 * 0, hasStartedPlay resets and the video cache manager is released.
 */
package com.jalrilio.duanju.longvideo

import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.longvideo.ad.AdException
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 播放某集前的广告流程，广告结束或失败后开始播放。
 */
internal suspend fun LongDramaDetailActivity.playEpisodeAfterAd(proxyPlayUrl: String) {
    // runCatching also catches CancellationException, so that exception is rethrown below to let
    // coroutine cancellation propagate.
    val result = runCatching { adController.showPreRollAdSuspend(HideDialogAction(this)) }
    isProcessingAd = false
    hideLoadingDialog(this)

    if (result.isSuccess) {
        // Only the success path records the reward ad close time.
        saveLongRewardAdCloseTime()
        playerControllerView.hideAdPrompt()
        playerControllerView.playUrl(proxyPlayUrl, startPositionMs)
        startPositionMs = 0
        hasStartedPlay = false
        VideoCacheManager.getInstance(this).release()
    }

    result.onFailure { e ->
        if (e is CancellationException) throw e
        // A failure that is not an AdException is logged with a null message.
        val adException = e as? AdException
        LogHelper.log("LongDrama Ad Error: ", adException?.message)

        // Only code 1003 stops playback with a toast; any other failure except cancellation,
        // including one that is not an AdException, plays anyway.
        if (adException?.code == 1003) {
            ToastUtils.showShort(R.string.long_drama_ad_verify_failed)
        } else {
            playerControllerView.hideAdPrompt()
            playerControllerView.playUrl(proxyPlayUrl, startPositionMs)
            startPositionMs = 0
            hasStartedPlay = false
            VideoCacheManager.getInstance(this).release()
        }
    }
}

private fun hideLoadingDialog(activity: LongDramaDetailActivity) {
    activity.hideDialog()
}
