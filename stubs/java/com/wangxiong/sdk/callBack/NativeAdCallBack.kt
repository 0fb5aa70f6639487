// Stand-in for com.wangxiong.sdk.callBack.NativeAdCallBack (an ad SDK no registry serves).
package com.wangxiong.sdk.callBack

import android.view.View
import com.yk.e.`object`.AdInfo

/**
 * Events of a template native ad (NativeLoader); onAdLoaded hands the ad's view.
 */
interface NativeAdCallBack {
    fun onAdClose()
    fun onAdFail(code: Int, msg: String?)
    fun onAdShow(info: AdInfo?)
    fun onAdClick()
    fun onAdLoaded(view: View?)
    fun onAdVideoStart()
    fun onAdVideoComplete()
}
