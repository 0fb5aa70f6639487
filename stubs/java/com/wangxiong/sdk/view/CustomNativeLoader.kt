// Stand-in for com.wangxiong.sdk.view.CustomNativeLoader (an ad SDK no registry serves): a placeholder custom-layout native ad.
package com.wangxiong.sdk.view

import android.app.Activity
import com.yk.e.`object`.AdInfo
import com.yk.e.callBack.MainCustomNativeAdCallBack

/**
 * A native ad drawn in the app's own layout. loadAd hands a plain placeholder view to
 * onAdLoaded; onAdShow comes when the view is first on screen, onAdClick on a tap on it,
 * onAdClose from its close button.
 */
class CustomNativeLoader(
    private val activity: Activity,
    private val adId: String?,
    private val callBack: MainCustomNativeAdCallBack
) {
    private var loaded = false
    private var closed = false

    /** The layout to draw the ad in; the plain placeholder does not use it. */
    fun setLayoutID(layoutId: Int) {}

    fun loadAd() {
        AdRuntime.log("custom native load $adId")
        AdRuntime.post {
            val view = AdRuntime.nativeView(
                activity,
                onShow = { callBack.onAdShow(AdInfo()) },
                onClick = { callBack.onAdClick() },
                onClose = {
                    closed = true
                    callBack.onAdClose()
                }
            )
            loaded = true
            callBack.onAdLoaded(view)
        }
    }

    /** True until the ad has loaded, and again once it was closed. */
    fun isExpired(): Boolean = !loaded || closed
}
