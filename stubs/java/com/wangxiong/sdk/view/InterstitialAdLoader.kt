// Stand-in for com.wangxiong.sdk.view.InterstitialAdLoader (an ad SDK no registry serves): a placeholder interstitial.
package com.wangxiong.sdk.view

import android.app.Activity
import com.wangxiong.sdk.callBack.InterstitialAdCallBack
import com.yk.e.`object`.AdInfo

/**
 * An interstitial ad. loadAd always loads (onAdLoaded); showAd shows it once, reporting onAdShow,
 * onAdVideoStart, onAdVideoComplete and onAdClose. Callbacks are posted on the main thread.
 */
class InterstitialAdLoader(activity: Activity, private val adId: String?, private val callBack: InterstitialAdCallBack) {
    private var loaded = false
    private var shown = false

    fun loadAd() {
        AdRuntime.log("interstitial load $adId")
        AdRuntime.post {
            loaded = true
            callBack.onAdLoaded()
        }
    }

    /** True until the ad has loaded, and again once it was shown. */
    fun isExpired(): Boolean = !loaded || shown

    fun showAd() {
        if (isExpired()) {
            AdRuntime.post { callBack.onAdFail(AdRuntime.CODE_NOT_READY, "interstitial ad not loaded or already shown") }
            return
        }
        shown = true
        AdRuntime.log("interstitial show $adId")
        AdRuntime.post {
            callBack.onAdShow(AdInfo())
            callBack.onAdVideoStart()
            callBack.onAdVideoComplete()
            callBack.onAdClose()
        }
    }
}
