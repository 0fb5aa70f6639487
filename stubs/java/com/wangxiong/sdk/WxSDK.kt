// Stand-in for com.wangxiong.sdk.WxSDK (an ad SDK no registry serves): no ad network behind it, every call succeeds.
package com.wangxiong.sdk

import android.app.Activity
import android.content.Context
import com.wangxiong.sdk.callBack.InitSdkCallback
import com.wangxiong.sdk.view.AdRuntime
import com.yk.e.callBack.MainPreloadAdCallback

/**
 * Entry point of the ad SDK. There is no ad network behind this stand-in: init succeeds at once
 * (it has nothing to wait for), preloads succeed with their callbacks posted on the main thread,
 * and the loaders in com.wangxiong.sdk.view hand out plain placeholder ads.
 */
object WxSDK {

    fun initSdk(context: Context, callback: InitSdkCallback) {
        AdRuntime.log("initSdk")
        callback.onInitSuccess()
    }

    /** Logs the SDK's calls and ad events when true. */
    fun setDebugFlag(debug: Boolean) {
        AdRuntime.debug = debug
    }

    /** Prepares the ad cache; the placeholder ads need none. */
    fun initAdCache(activity: Activity) {
        AdRuntime.log("initAdCache")
    }

    fun preloadRewardAd(callback: MainPreloadAdCallback) {
        AdRuntime.log("preloadRewardAd")
        AdRuntime.post { callback.onSucceeded() }
    }

    fun preloadInterstitialAd(callback: MainPreloadAdCallback) {
        AdRuntime.log("preloadInterstitialAd")
        AdRuntime.post { callback.onSucceeded() }
    }
}
