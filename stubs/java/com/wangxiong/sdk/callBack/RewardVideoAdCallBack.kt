// Stand-in for com.wangxiong.sdk.callBack.RewardVideoAdCallBack (an ad SDK no registry serves).
package com.wangxiong.sdk.callBack

import com.yk.e.`object`.AdInfo

/**
 * Events of a rewarded video ad (RewardVideoLoader): onAdVideoCache when it has loaded, then on
 * showing onAdShow, onAdVideoComplete, onReward and onAdClose.
 */
interface RewardVideoAdCallBack {
    fun onAdClose()
    fun onAdFail(code: Int, msg: String?)
    fun onAdShow(info: AdInfo?)
    fun onAdClick()
    fun onAdVideoCache()
    fun onAdVideoComplete()
    fun onReward(reward: String?)
}
