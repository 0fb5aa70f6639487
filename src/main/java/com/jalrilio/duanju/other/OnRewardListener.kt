/*
 * Adapts the ad SDK's AdCallBack events to six task-page callbacks through default method bodies,
 * so implementers only write those six.
 */
package com.jalrilio.duanju.other

import com.yk.e.`object`.AdInfo

/**
 *    desc   : 激励视频回调（任务页使用），以 [Admanager.AdCallBack] 的形式交给 [Admanager.loadReward]
 */
interface OnRewardListener : Admanager.AdCallBack {

    /** 广告加载（缓存）完成 */
    fun onLoadSuccess()

    /** 广告加载失败 */
    fun onLoadError(code: Int)

    /** 广告无法展示 */
    fun onShowError(msg: String?)

    /** 广告开始展示 */
    fun onShow()

    /** 奖励验证通过 */
    fun onRewarded()

    /** 广告关闭 */
    fun onClose()

    override fun onAdVideoCache() {
        onLoadSuccess()
    }

    override fun onAdFail(code: Int, msg: String?) {
        onLoadError(code)
        // A failure fires onLoadError with the code and then onShowError with the message,
        // whichever stage failed.
        onShowError(msg)
    }

    override fun onAdShow(info: AdInfo?) {
        onShow()
    }

    override fun onReward(reward: String?) {
        onRewarded()
    }

    override fun onAdClose() {
        onClose()
    }
}
