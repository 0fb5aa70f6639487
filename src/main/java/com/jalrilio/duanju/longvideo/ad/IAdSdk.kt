package com.jalrilio.duanju.longvideo.ad

import android.app.Activity

/**
 * 长剧广告SDK接口
 */
interface IAdSdk {
    /**
     * 初始化（释放后可再次使用）
     */
    fun initialize()

    /**
     * 释放进行中的广告请求
     */
    fun release()

    /**
     * 广告位是否可用
     */
    fun isAdReady(adId: String): Boolean

    /**
     * 激励视频广告
     */
    fun showRewardedAd(adId: String, activity: Activity, listener: RewardedAdListener)

    /**
     * 插屏广告，canShow 为 false 时不再展示
     */
    fun showInterstitialAd(adId: String, activity: Activity, canShow: () -> Boolean, listener: NativeAdListener)

    /**
     * 原生广告
     */
    fun loadNativeAd(adId: String, listener: NativeAdListener)
}
