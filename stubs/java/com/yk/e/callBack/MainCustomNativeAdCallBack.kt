// Stand-in for com.yk.e.callBack.MainCustomNativeAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack

import android.view.View
import com.yk.e.`object`.AdInfo

/**
 * Events of a custom-layout native ad (com.wangxiong.sdk.view.CustomNativeLoader).
 */
interface MainCustomNativeAdCallBack {
    fun onAdLoaded(view: View?)
    fun onAdVideoStart()
    fun onAdVideoComplete()
    fun onAdShow(info: AdInfo?)
    fun onAdClick()
    fun onAdClose()
    fun onAdFail(code: Int, msg: String?)
}
