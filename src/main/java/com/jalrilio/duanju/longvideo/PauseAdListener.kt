/*
 * Sets the activity's keepPausedAfterPauseAd flag both when the pause ad shows and when it closes,
 * and a close also closes the pause ad view. The load and error callbacks do nothing.
 */
package com.jalrilio.duanju.longvideo

import android.view.View
import com.jalrilio.duanju.longvideo.ad.AdException
import com.jalrilio.duanju.longvideo.ad.NativeAdListener

/**
 * 暂停广告回调。
 */
internal class PauseAdListener(
    private val activity: LongDramaDetailActivity
) : NativeAdListener {

    override fun onAdLoaded(nativeView: View) {
    }

    override fun onAdError(error: AdException) {
    }

    override fun onAdShow() {
        activity.keepPausedAfterPauseAd = true
    }

    override fun onAdClose() {
        activity.keepPausedAfterPauseAd = true
        activity.playerControllerView.pauseAdView.close()
    }
}
