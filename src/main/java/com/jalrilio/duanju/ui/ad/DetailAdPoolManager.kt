/*
 * Keeps at most one preloaded ad (reward video, interstitial or native view) ready for the episode
 * screen, and shows it once enough episodes have been watched since the last one. preloadAd checks
 * a series of gates: SDK readiness, charge type, VIP, ad-free seconds, icon type, watch time, the
 * failure limit, pool size and any load already running. It then picks the ad kind and settings
 * for the current rotation slot and starts one load with a 20-second timeout. Every load result
 * goes to onPoolAdLoaded or onLoadFailed, which use isLoading to discard late results and move the
 * rotation on. onEpisodeWatched drives tryShowPoolAd, which repeats the gates and then shows the
 * ad or hands it to onAdReady; nothing here refills the pool, so callers must call preloadAd
 * again.
 */
package com.jalrilio.duanju.ui.ad

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.wangxiong.sdk.view.CustomNativeLoader
import com.wangxiong.sdk.view.InterstitialAdLoader
import com.wangxiong.sdk.view.RewardVideoLoader
import com.yk.e.`object`.AdInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * getIconType is read again on every preload and show attempt. nativeAdContainer receives native
 * ad views. onAdShowStart runs just before this class shows an ad, and onAdShowEnd runs from each
 * loader's close callback. When onAdReady is given, it receives ads whose pausePopupFlag is 1
 * instead of those ads being shown directly.
 */
class DetailAdPoolManager(
    private val activity: AppActivity,
    private val getIconType: () -> Int?,
    private val nativeAdContainer: FrameLayout,
    private val onAdShowStart: () -> Unit,
    private val onAdShowEnd: () -> Unit,
    private val onAdReady: ((PoolAd) -> Unit)? = null
) {

    /**
     * Wraps one loaded ad together with the settings of the rotation slot it was loaded for.
     * requiredEpisodes is the number of episodes that must pass before it is shown. The
     * implementations here report expired once destroy has cleared their loader.
     */
    interface PoolAd {
        val pausePopupFlag: Int
        val requiredEpisodes: Int
        fun isExpired(): Boolean
        fun show()
        fun destroy()
    }

    /**
     * Counts failed loads since the last success; at 3, preloadAd stops loading. Reset by a
     * success, by a show attempt that finds the pool empty, or by an expired ad.
     */
    private var consecutiveFailures = 0
    private val maxConsecutiveFailures = 3

    /**
     * Passed to every loader call, so a change affects only loads started afterwards.
     */
    var adType = 0
    /**
     * True from the start of a load until success, failure or timeout; blocks overlapping loads
     * and marks callbacks that arrive after that as late.
     */
    var isLoading = false
        private set

    /**
     * Advanced on every load result, success or failure, and taken modulo the slot count, so each
     * preload moves to the next slot.
     */
    private var rotationIndex = 0
    /**
     * Incremented per watched episode and reset only when an ad leaves the pool to be shown.
     */
    var episodesSinceAd = 0
    /**
     * Loaders are given currentEpisode + 1.
     */
    var currentEpisode = 0

    /**
     * The one-ad limit comes from the checks in preloadAd and onPoolAdLoaded; the queue itself is
     * unbounded.
     */
    private val adPool = ConcurrentLinkedQueue<PoolAd>()

    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * If a load has not reported after 20 s, it is counted as a failure so isLoading cannot stay
     * true forever; a result arriving later is then treated as late.
     */
    private val timeoutRunnable = Runnable {
        MLog.logError("DetailAdPoolManager: 预加载广告超时20秒，触发兜底防死锁机制")
        if (isLoading) {
            onLoadFailed()
        }
    }

    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Prevents more than one pending refresh; cleared when the posted refresh runs.
     */
    private var countdownScheduled = false
    /**
     * For 120 remaining seconds, this posts a RefreshUserEvent 120,000 ms later, so the user info
     * is reloaded when the ad-free time ends. Values of 0 or above 600 schedule nothing.
     */
    private fun scheduleFreeTimeCountdown(userInfo: UserInfoBean?) {
        if (userInfo != null) {
            val adFreeSeconds = userInfo.ad_free_seconds
            // 如果有值（不等于0），并且小于 10分钟(600秒)，并且剩余时间大于0（大于1秒即可）
            if (adFreeSeconds in 1..<601 && !countdownScheduled) {
                countdownScheduled = true
                MLog.logError("DetailAdPoolManager: 免广告秒数不足10分钟(${adFreeSeconds}s)，添加倒计时，到期后刷新")
                delayHandler.postDelayed({
                    MLog.logError("DetailAdPoolManager: 免广告倒计时结束，触发一次用户信息刷新")
                    EventBus.getDefault().post(RefreshUserEvent(0))
                    this.countdownScheduled = false
                }, adFreeSeconds * 1000L)
            }
        }
    }

    fun preloadAd() {
        if (!Admanager.isSdkInitialized()) {
            MLog.logError("DetailAdPoolManager: 广告 SDK 尚未初始化完成，停止预加载")
            // Initialisation starts with an empty callback, so this preload does not resume by
            // itself; a later call is needed once the SDK is ready.
            Admanager.initSdk {}
            return
        }

        // A non-zero charge_app_type disables ads both here and in tryShowPoolAd.
        val chargeType = SPUtils.getInstance().getInt("charge_app_type", 0)
        if (chargeType != 0) {
            MLog.logError("DetailAdPoolManager: chargeAppType != 0，停止预加载广告")
            return
        }

        val userInfo = MineSpUtils.getUserInfo()
        // A missing user info does not block loading; only a VIP flag of 1 does.
        if (userInfo != null && userInfo.is_vip == 1) return
        if (userInfo != null) {
            scheduleFreeTimeCountdown(userInfo)
            // Any remaining ad-free seconds block the preload, including values above 600 for
            // which no countdown was scheduled.
            if (userInfo.ad_free_seconds > 0) return
        }

        val iconType = getIconType()
        if (iconType != null && iconType == 3) {
            MLog.logError("DetailAdPoolManager: 特殊剧集 icon_type=3，不加载广告")
            return
        }

        // Falls back to 300 when the stored value is missing or not an integer, e.g. "abc" gives
        // 300.
        val watchThresholdStr: String = SPUtils.getInstance().getString("user_ad_free_time", "300")
        var thresholdSeconds = watchThresholdStr.toIntOrNull() ?: 300

        val currentWatchTime: Int = StatsUtil.getWatchDuration()
        if (currentWatchTime < thresholdSeconds) {
            MLog.logError("DetailAdPoolManager: 观看时长小于免广告时长，不预加载广告")
            return
        }

        // 最多允许连续失败 3 次
        if (consecutiveFailures >= maxConsecutiveFailures) {
            MLog.logError("DetailAdPoolManager: 连续失败达到上限，触发熔断，暂停预加载")
            return
        }

        // 永远只保留 1 个可用广告实例
        if (adPool.size >= 1) {
            MLog.logError("DetailAdPoolManager: 广告池已满(size=${adPool.size})，暂停预加载")
            return
        }

        // The timeout must be armed only after isLoading is set, because the timeout runnable and
        // the result handlers do nothing while it is false.
        if (isLoading) return
        isLoading = true

        timeoutHandler.removeCallbacks(timeoutRunnable)
        // Armed before any loader runs, so an immediate failure such as a missing config cancels
        // it through onLoadFailed.
        timeoutHandler.postDelayed(timeoutRunnable, 20000)

        val adConfigBean = MineSpUtils.getAdConfig()

        // A missing config counts as a failure, which advances both the rotation and the failure
        // count.
        if (adConfigBean == null) {
            onLoadFailed()
            return
        }

        // All three reads use the same rotationIndex, so they come from the same adFreeConf entry;
        // the index only changes in the result handlers.
        val type = getAdPosition()
        val pausePopupFlag = getAdPausePopup()
        val adIntervalNum = getAdIntervalNum()
        MLog.logError("DetailAdPoolManager: 开始预加载类型: $type, adPausePopupFlag: $pausePopupFlag, adIntervalNum: $adIntervalNum")
        // An unknown position counts as a failure, so the rotation moves past that slot.
        when (type) {
            1 -> loadNeedReward(adConfigBean, pausePopupFlag, adIntervalNum)
            10 -> loadReward(adConfigBean, pausePopupFlag, adIntervalNum)
            5 -> loadInterstitial(adConfigBean, pausePopupFlag, adIntervalNum)
            6 -> loadNative(adConfigBean, pausePopupFlag, adIntervalNum)
            else -> onLoadFailed()
        }
    }

    /**
     * With three adFreeConf entries and rotationIndex 4, entry 1 is used. Without a config the
     * cycle is 5, 6, 10, 5 for indexes 0 to 3.
     */
    private fun getAdPosition(): Int {
        val adFreeConf = MineSpUtils.getAdFreeConf()
        if (!adFreeConf.isNullOrEmpty()) {
            val count = adFreeConf.size
            return adFreeConf[rotationIndex % count].ad_position
        } else {
            val positions = intArrayOf(5, 6, 10)
            val count = positions.size
            return positions[rotationIndex % count]
        }
    }

    /**
     * The slot's num becomes the ad's requiredEpisodes; without a config it is 2.
     */
    private fun getAdIntervalNum(): Int {
        val adFreeConf = MineSpUtils.getAdFreeConf()
        if (!adFreeConf.isNullOrEmpty()) {
            val count = adFreeConf.size
            return adFreeConf[rotationIndex % count].num
        }
        return 2
    }

    /**
     * A flag of 0 means the ad is shown directly without going through onAdReady.
     */
    private fun getAdPausePopup(): Int {
        val adFreeConf = MineSpUtils.getAdFreeConf()
        if (!adFreeConf.isNullOrEmpty()) {
            val count = adFreeConf.size
            return adFreeConf[rotationIndex % count].ad_pause_popup
        }
        return 0
    }

    private fun onPoolAdLoaded(poolAd: PoolAd) {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        // Arriving after a timeout or release, the ad is destroyed and the counters stay as they
        // are.
        if (!isLoading) {
            MLog.logError("DetailAdPoolManager: 忽略迟到的加载成功回调，直接销毁广告")
            poolAd.destroy()
            return
        }

        // 加载成功时，如果池子里已经有广告，立刻销毁自己
        if (adPool.size >= 1) {
            MLog.logError("DetailAdPoolManager: 广告池已满，销毁多余广告")
            poolAd.destroy()
            return
        }
        MLog.logError("DetailAdPoolManager: 广告加载成功，入池")
        // A success clears the failure streak and moves the rotation so the next preload uses the
        // next slot.
        isLoading = false
        consecutiveFailures = 0
        rotationIndex++
        adPool.offer(poolAd)
    }

    private fun onLoadFailed() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
        if (!isLoading) {
            MLog.logError("DetailAdPoolManager: 忽略迟到的加载失败回调")
            return
        }
        // Each failure moves the rotation, so a failing slot is skipped next time; three in a row
        // stop preloadAd until something resets the counter.
        MLog.logError("DetailAdPoolManager: 广告加载失败，尝试下一个")
        isLoading = false
        consecutiveFailures++
        rotationIndex++
    }

    /**
     * Only counts and attempts a show; it never starts a preload.
     */
    fun onEpisodeWatched(episode: Int) {
        currentEpisode = episode
        episodesSinceAd++
        MLog.logError("DetailAdPoolManager: episodesWatchedSinceLastAd = $episodesSinceAd")
        tryShowPoolAd()
    }

    private fun tryShowPoolAd() {
        val chargeType = SPUtils.getInstance().getInt("charge_app_type", 0)
        if (chargeType != 0) return
        val userInfo = MineSpUtils.getUserInfo()
        if (userInfo != null && userInfo.is_vip == 1) return
        if (userInfo != null) {
            scheduleFreeTimeCountdown(userInfo)
            if (userInfo.ad_free_seconds > 0) return
        }
        val iconType = getIconType()
        if (iconType != null && iconType == 3) return

        val watchThresholdStr: String = SPUtils.getInstance().getString("user_ad_free_time", "300")
        var thresholdSeconds = watchThresholdStr.toIntOrNull() ?: 300

        val currentWatchTime: Int = StatsUtil.getWatchDuration()
        if (currentWatchTime < thresholdSeconds) return

        // Peeking keeps the ad in the pool while fewer episodes than its requiredEpisodes have
        // passed.
        val ad = adPool.peek()
        if (ad == null) {
            MLog.logError("DetailAdPoolManager: 广告池为空，当前集不展示广告，等待下次切集判断")
            // Clearing the counter here lets preloadAd load again after it hit the failure limit.
            consecutiveFailures = 0
            return
        }

        // With requiredEpisodes 2, one watched episode leaves the ad pooled; the second one shows
        // it.
        if (episodesSinceAd < ad.requiredEpisodes) return

        // The ad is removed before the expiry check, so an expired ad leaves the pool empty for
        // the next preload. episodesSinceAd is not reset here, so the next fresh ad can show on
        // the following episode.
        val poolAd = adPool.poll() ?: return
        if (poolAd.isExpired()) {
            MLog.logError("DetailAdPoolManager: 广告已过期，立即销毁并重新获取")
            poolAd.destroy()
            consecutiveFailures = 0
            return
        }

        MLog.logError("DetailAdPoolManager: 成功消费并展示广告")

        // Reset before showing, so the count for the next ad starts from this one.
        episodesSinceAd = 0

        if (poolAd.pausePopupFlag == 1 && onAdReady != null) {
            // The key includes today's date in yyyyMMdd form, so an ignore choice lasts only for
            // the current day; this class only reads it.
            val todayStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
            val tipKey = "ad_prompt_ignore_$todayStr"
            val hasIgnored = SPUtils.getInstance().getBoolean(tipKey, false)

            if (hasIgnored) {
                onAdShowStart()
                poolAd.show()
            } else {
                // The ad has already left the pool, so whether and when it is shown is up to the
                // callback.
                onAdReady.invoke(poolAd)
            }
        } else {
            onAdShowStart()
            poolAd.show()
        }
    }

    /**
     * Uses the first entry of ad_position_1. The loader variable is declared first so the
     * callbacks can reach the returned loader; the PoolAd is built only when the SDK reports the
     * video cached.
     */
    private fun loadNeedReward(adConfigBean: AdConfigApi.Bean, pausePopupFlag: Int, requiredEpisodes: Int) {
        val reward = adConfigBean.ad_position_1
        if (!reward.isNullOrEmpty()) {
            var newRewardVideo: RewardVideoLoader? = null
            newRewardVideo = Admanager.loadSlideReward(
                activity, reward[0], adType, currentEpisode + 1, object : Admanager.AdCallBack {
                    override fun onAdVideoCache() {
                        onPoolAdLoaded(object : PoolAd {
                            override val pausePopupFlag = pausePopupFlag
                            override val requiredEpisodes = requiredEpisodes
                            // After destroy nulls the loader, this reports expired.
                            override fun isExpired(): Boolean = newRewardVideo?.isExpired() ?: true
                            override fun show() {
                                newRewardVideo?.showAd()
                            }
                            override fun destroy() {
                                newRewardVideo = null
                            }
                        })
                    }

                    override fun onAdFail(errorCode: Int, errorMsg: String?) {
                        onLoadFailed()
                    }
                    override fun onAdClose() {
                        onAdShowEnd()
                    }
                    override fun onAdShow(s: AdInfo?) {}
                    override fun onAdVideoComplete() {}
                    override fun onAdClick() {}
                    override fun onReward(s: String?) {}
                })
        } else {
            onLoadFailed()
        }
    }

    /**
     * Same flow as loadNeedReward, but uses the first entry of ad_position_10.
     */
    private fun loadReward(adConfigBean: AdConfigApi.Bean, pausePopupFlag: Int, requiredEpisodes: Int) {
        val reward = adConfigBean.ad_position_10
        if (!reward.isNullOrEmpty()) {
            var newRewardVideo: RewardVideoLoader? = null
            newRewardVideo = Admanager.loadSlideReward(
                activity, reward[0], adType, currentEpisode + 1, object : Admanager.AdCallBack {
                    override fun onAdVideoCache() {
                        onPoolAdLoaded(object : PoolAd {
                            override val pausePopupFlag = pausePopupFlag
                            override val requiredEpisodes = requiredEpisodes
                            override fun isExpired(): Boolean = newRewardVideo?.isExpired() ?: true
                            override fun show() {
                                newRewardVideo?.showAd()
                            }
                            override fun destroy() {
                                newRewardVideo = null
                            }
                        })
                    }

                    override fun onAdFail(errorCode: Int, errorMsg: String?) {
                        onLoadFailed()
                    }
                    override fun onAdClose() {
                        onAdShowEnd()
                    }
                    override fun onAdShow(s: AdInfo?) {}
                    override fun onAdVideoComplete() {}
                    override fun onAdClick() {}
                    override fun onReward(s: String?) {}
                })
        } else {
            onLoadFailed()
        }
    }

    /**
     * Uses the first entry of ad_position_5; the PoolAd is built when the SDK reports the ad
     * loaded.
     */
    private fun loadInterstitial(adConfigBean: AdConfigApi.Bean, pausePopupFlag: Int, requiredEpisodes: Int) {
        val interstitial = adConfigBean.ad_position_5
        if (!interstitial.isNullOrEmpty()) {
            var newInterstitialVideo: InterstitialAdLoader? = null
            newInterstitialVideo = Admanager.loadInterstitialAd(
                activity, interstitial[0], adType, currentEpisode + 1, object : Admanager.InterstitialCallBack {
                    override fun onAdLoaded() {
                        onPoolAdLoaded(object : PoolAd {
                            override val pausePopupFlag = pausePopupFlag
                            override val requiredEpisodes = requiredEpisodes
                            override fun isExpired(): Boolean = newInterstitialVideo?.isExpired() ?: true
                            override fun show() {
                                newInterstitialVideo?.showAd()
                            }
                            override fun destroy() {
                                newInterstitialVideo = null
                            }
                        })
                    }
                    override fun onAdClose() {
                        onAdShowEnd()
                    }
                    override fun onAdFail(errorCode: Int, errorMsg: String?) {
                        onLoadFailed()
                    }
                    override fun onAdShow(s: AdInfo?) {}
                    override fun onAdVideoComplete() {}
                    override fun onAdClick() {}
                    override fun onAdVideoStart() {}
                })
        } else {
            onLoadFailed()
        }
    }

    /**
     * Uses the first entry of ad_position_6. A load that returns no view counts as a failure,
     * because show needs a view to add.
     */
    private fun loadNative(adConfigBean: AdConfigApi.Bean, pausePopupFlag: Int, requiredEpisodes: Int) {
        val nativeAd = adConfigBean.ad_position_6
        if (!nativeAd.isNullOrEmpty()) {
            var newNativeAd: CustomNativeLoader? = null
            var adView: View? = null

            newNativeAd = Admanager.loadNativeAd(
                activity, nativeAd[0], adType, currentEpisode + 1, object : Admanager.NativeCallBack {
                    override fun onAdLoaded(view: View?) {
                        if (view != null) {
                            adView = view
                            onPoolAdLoaded(object : PoolAd {
                                override val pausePopupFlag = pausePopupFlag
                                override val requiredEpisodes = requiredEpisodes
                                override fun isExpired(): Boolean = newNativeAd?.isExpired() ?: true
                                // Makes the container visible and adds the view centred, with a
                                // 70-pixel top margin.
                                override fun show() {
                                    nativeAdContainer.visibility = View.VISIBLE
                                    val layoutParams = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.gravity = Gravity.CENTER
                                    layoutParams.topMargin = 70
                                    (adView?.parent as ViewGroup?)?.removeView(adView)
                                    // The view is detached from any previous parent first, since
                                    // addView throws if the view already has one.
                                    nativeAdContainer.addView(adView, layoutParams)
                                }
                                // Clearing adView too means a later show adds nothing.
                                override fun destroy() {
                                    newNativeAd = null
                                    adView = null
                                }
                            })
                        } else {
                            onLoadFailed()
                        }
                    }

                    override fun onAdFail(errorCode: Int, errorMsg: String?) {
                        onLoadFailed()
                    }

                    override fun onAdClose() {
                        onAdShowEnd()
                    }

                    override fun onAdVideoStart() {}
                    override fun onAdVideoComplete() {}
                    override fun onAdShow(s: AdInfo?) {}
                    override fun onAdClick() {}
                })
        } else {
            onLoadFailed()
        }
    }

    fun updateAdType(type: Int) {
        adType = type
    }

    fun isQueueEmpty(): Boolean = adPool.isEmpty()

    /**
     * Call this when the owner goes away. Afterwards a late success is destroyed and a late
     * failure is ignored, because isLoading is false.
     */
    fun release() {
        delayHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
        while (adPool.isNotEmpty()) {
            adPool.poll()?.destroy()
        }
        isLoading = false
    }
}
