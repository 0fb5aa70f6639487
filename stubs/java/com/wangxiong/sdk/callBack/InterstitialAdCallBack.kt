// Stand-in for com.wangxiong.sdk.callBack.InterstitialAdCallBack (an ad SDK no registry serves).
package com.wangxiong.sdk.callBack

import com.yk.e.`object`.AdInfo

/**
 * Events of an interstitial ad (InterstitialAdLoader).
 */
interface InterstitialAdCallBack {
    fun onAdClose()
    fun onAdFail(code: Int, msg: String?)
    fun onAdShow(info: AdInfo?)
    fun onAdClick()
    fun onAdLoaded()
    fun onAdVideoStart()
    fun onAdVideoComplete()
}
