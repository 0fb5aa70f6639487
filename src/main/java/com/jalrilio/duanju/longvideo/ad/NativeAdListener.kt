/*
 * Callbacks from a native or interstitial ad: loaded view, error, shown, closed.
 */
package com.jalrilio.duanju.longvideo.ad

import android.view.View

/**
 * 原生/插屏广告回调
 */
interface NativeAdListener {
    fun onAdLoaded(nativeView: View)

    fun onAdError(error: AdException)

    fun onAdShow()

    fun onAdClose()
}
