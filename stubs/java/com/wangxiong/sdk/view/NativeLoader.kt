// Stand-in for com.wangxiong.sdk.view.NativeLoader (an ad SDK no registry serves): a placeholder template native ad.
package com.wangxiong.sdk.view

import android.app.Activity
import com.wangxiong.sdk.callBack.NativeAdCallBack
import com.yk.e.`object`.AdInfo

/**
 * A template native ad. loadAd hands a plain placeholder view to onAdLoaded; onAdShow comes when
 * the view is first on screen, onAdClick on a tap on it, onAdClose from its close button.
 */
class NativeLoader(private val activity: Activity, private val adId: String?, private val callBack: NativeAdCallBack) {

    fun loadAd() {
        AdRuntime.log("native load $adId")
        AdRuntime.post {
            val view = AdRuntime.nativeView(
                activity,
                onShow = { callBack.onAdShow(AdInfo()) },
                onClick = { callBack.onAdClick() },
                onClose = { callBack.onAdClose() }
            )
            callBack.onAdLoaded(view)
        }
    }
}
