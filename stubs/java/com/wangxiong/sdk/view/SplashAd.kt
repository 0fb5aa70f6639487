// Stand-in for com.wangxiong.sdk.view.SplashAd (an ad SDK no registry serves): a placeholder splash ad.
package com.wangxiong.sdk.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.wangxiong.sdk.callBack.SplashAdCallBack
import com.yk.e.`object`.AdInfo
import com.yk.e.view.MainSplashAd

/**
 * A splash ad. loadAd puts a plain placeholder view in the container and reports onAdLoaded;
 * showAd (MainSplashAd) reports onAdShow and onAdComplete, takes the view away and reports
 * onAdClose. Callbacks are posted on the main thread.
 */
class SplashAd(
    private val activity: Activity,
    private val adId: String?,
    private val container: FrameLayout?,
    private val callBack: SplashAdCallBack
) : MainSplashAd() {
    private var adView: View? = null
    private var released = false

    /** Loads finish at once here, so the time-out (in seconds) never runs out. */
    fun setLoadTimeOut(seconds: Int) {}

    fun loadAd() {
        AdRuntime.log("splash load $adId")
        AdRuntime.post {
            if (!released) {
                val view = AdRuntime.splashView(activity)
                container?.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                adView = view
                markLoaded()
                callBack.onAdLoaded()
            }
        }
    }

    override fun show() {
        AdRuntime.log("splash show $adId")
        AdRuntime.post {
            callBack.onAdShow(AdInfo())
            callBack.onAdComplete()
            removeView()
            callBack.onAdClose()
        }
    }

    override fun release() {
        released = true
        removeView()
    }

    /** The view may have been moved to another container, so it leaves whatever parent it has. */
    private fun removeView() {
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adView = null
    }
}
