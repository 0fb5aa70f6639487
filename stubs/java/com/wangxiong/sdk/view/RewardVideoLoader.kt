// Stand-in for com.wangxiong.sdk.view.RewardVideoLoader (an ad SDK no registry serves): a placeholder rewarded video.
package com.wangxiong.sdk.view

import android.app.Activity
import com.wangxiong.sdk.callBack.RewardVideoAdCallBack
import com.yk.e.`object`.AdInfo

/**
 * A rewarded video ad. loadAd always loads (onAdVideoCache); showAd shows it once, reporting
 * onAdShow, onAdVideoComplete, onReward (with the ad id) and onAdClose. Callbacks are posted on
 * the main thread.
 */
class RewardVideoLoader(activity: Activity, private val adId: String?, private val callBack: RewardVideoAdCallBack) {
    private var loaded = false
    private var shown = false

    /** Loads finish at once here, so the time-out (in seconds) never runs out. */
    fun setLoadTimeOut(seconds: Int) {}

    fun loadAd() {
        AdRuntime.log("reward load $adId")
        AdRuntime.post {
            loaded = true
            callBack.onAdVideoCache()
        }
    }

    /** True until the ad has loaded, and again once it was shown. */
    fun isExpired(): Boolean = !loaded || shown

    fun showAd() {
        if (isExpired()) {
            AdRuntime.post { callBack.onAdFail(AdRuntime.CODE_NOT_READY, "reward ad not loaded or already shown") }
            return
        }
        shown = true
        AdRuntime.log("reward show $adId")
        AdRuntime.post {
            callBack.onAdShow(AdInfo())
            callBack.onAdVideoComplete()
            callBack.onReward(adId)
            callBack.onAdClose()
        }
    }
}
