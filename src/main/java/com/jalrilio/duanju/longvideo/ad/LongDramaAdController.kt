/*
 * Decides whether and when to show ads around long-drama playback, and skips them for VIP users or
 * users with ad-free seconds left. showNativeAd sets the shared resumed flag and pauseAd clears
 * it. The SDK callbacks read that flag, so a result that arrives after a pause becomes an error or
 * is dropped. A show stamps lastShowTime, which blocks further native requests for five seconds.
 * Pre-roll rewarded ads are wrapped as a suspend call that returns on reward, throws on error and
 * releases the SDK when cancelled.
 */
package com.jalrilio.duanju.longvideo.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.jalrilio.duanju.other.MineSpUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 长剧广告控制器
 */
class LongDramaAdController(
    private val activity: Activity,
    private val adSdk: IAdSdk
) {
    private val preRollPosition = "ad_position_11"
    private val nativePosition = "ad_position_14"

    // 频次控制
    private var lastShowTime = 0L
    /**
     * Example: a show stamped at 10,000 ms blocks native requests until 15,000 ms, so a request at
     * 14,999 ms gets a frequency-capped error.
     */
    private val minAdIntervalMillis = 5000L

    /**
     * True from showNativeAd until pauseAd; canShowAd and the native callbacks read it.
     */
    private var resumed = false

    /**
     * 释放广告资源
     */
    fun destroyAd(adContainer: ViewGroup?) {
        adSdk.release()
        adSdk.initialize()
        adContainer?.removeAllViews()
    }


    /**
     * 暂停广告时调用
     */
    fun pauseAd(adContainer: ViewGroup) {
        // Clearing this first makes any pending native callbacks drop their results.
        resumed = false
        adSdk.initialize()
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
    }
    /**
     * 取消广告加载
     */
    fun cancelAd() {
        adSdk.release()
    }

    /**
     * 检查是否需要显示广告
     */
    private fun shouldShowAds(): Boolean {
        val userInfo = MineSpUtils.getUserInfo()
        // A missing user counts as non-VIP with zero ad-free seconds, so ads are shown when no
        // user info is stored.
        return userInfo?.is_vip != 1 &&
                    (userInfo?.ad_free_seconds ?: 0) <= 0
    }

    /**
     * 原生广告
     */
    fun showNativeAd(adContainer: ViewGroup, listener: NativeAdListener?) {
        resumed = true
        // This check and the interval check both report ERROR_FREQUENCY_CAPPED; only the message
        // differs.
        if (!shouldShowAds()){
            listener?.onAdError(AdException(
                AdException.ERROR_FREQUENCY_CAPPED,
                "User is VIP or in ad-free seconds"
            ))
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastShowTime < minAdIntervalMillis) {
            listener?.onAdError(
                AdException(
                    AdException.ERROR_FREQUENCY_CAPPED,
                    "Native ad frequency capped"
                )
            )
            return
        }
        // The container stays cleared and hidden here; renderAdView makes it visible again once it
        // is given a view.
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
        adSdk.showInterstitialAd(
            nativePosition,
            activity,
            canShow = {
                canShowAd()
            },
            listener = object : NativeAdListener {
                override fun onAdError(error: AdException) {
                    listener?.onAdError(error)
                }

                override fun onAdClose() {
                    listener?.onAdClose()
                }

                override fun onAdLoaded(nativeView: View) {
                    // A load that arrives after pauseAd is reported as a load-failed error instead
                    // of being passed on.
                    if (!resumed) {
                        listener?.onAdError(
                            AdException(
                                AdException.ERROR_LOAD_FAILED,
                                "Player resumed before interstitial ad loaded"
                            )
                        )
                        return
                    }
                    listener?.onAdLoaded(nativeView)
                }

                override fun onAdShow() {
                    // lastShowTime advances only on shows while resumed, so a show after a pause
                    // neither notifies the listener nor starts the interval.
                    if (resumed) {
                        lastShowTime = System.currentTimeMillis()
                        listener?.onAdShow()
                    }
                }
            }
        )
    }

    /**
     * 不处于停止播放状态，且符合显示广告的条件
     */
    private fun canShowAd(): Boolean {
        return resumed && shouldShowAds()
    }

    /**
     * 检查贴片广告是否已就绪
     */
    fun isPreRollReady(): Boolean {
        return adSdk.isAdReady(preRollPosition)
    }

    /**
     * 显示贴片广告（等待奖励回调）
     */
    suspend fun showPreRollAdSuspend(listener: (() -> Unit)): Boolean = suspendCancellableCoroutine { continuation ->
        adSdk.showRewardedAd(
            preRollPosition,
            activity,
            listener = object : RewardedAdListener {
                override fun onAdShow() {
                    listener.invoke()
                }

                override fun onRewardEarned() {
                    // isActive stops a second resume or a resume after cancellation. Closing
                    // without a reward leaves the call suspended until an error or cancellation.
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onAdError(error: AdException) {
                    if (continuation.isActive) continuation.resumeWithException(error)
                }

                override fun onAdClose() {
                }
            }
        )

        // 协程取消时，释放广告
        continuation.invokeOnCancellation {
            adSdk.release()
        }
    }

    fun renderAdView(adContainer: ViewGroup, adView: View) {
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adContainer.visibility = View.VISIBLE
    }
}
