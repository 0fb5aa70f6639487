/*
 * Callbacks from a rewarded video ad: shown, reward earned, error, closed.
 */
package com.jalrilio.duanju.longvideo.ad

/**
 * 激励视频广告回调
 */
interface RewardedAdListener {
    fun onAdShow()

    fun onRewardEarned()

    fun onAdError(error: AdException)

    fun onAdClose()
}
