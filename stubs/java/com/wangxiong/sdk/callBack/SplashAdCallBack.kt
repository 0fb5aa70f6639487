// Stand-in for com.wangxiong.sdk.callBack.SplashAdCallBack (an ad SDK no registry serves).
package com.wangxiong.sdk.callBack

import com.yk.e.`object`.AdInfo

/**
 * Events of a splash ad (SplashAd).
 */
interface SplashAdCallBack {
    fun onAdClose()
    fun onAdFail(code: Int, msg: String?)
    fun onAdShow(info: AdInfo?)
    fun onAdClick()
    fun onAdLoaded()
    fun onAdSkipped()
    fun onAdComplete()
}
