/*
 * Adapts the app's Admanager to IAdSdk for rewarded, interstitial and native ads. Each call looks
 * up an ad position in the stored ad config, then passes Admanager a callback that turns its
 * events into listener events. A local resultDelivered flag keeps each request to one final
 * result. Rewarded ads also use shared fields (request id, cancelled flag, a 15-second watchdog
 * and an app-foreground listener), which nextRequestId and release reset, so only the newest
 * rewarded request can act. A rewarded video is shown only after it is cached, the app is in the
 * foreground and the activity is at least STARTED.
 */
package com.jalrilio.duanju.longvideo.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.wangxiong.sdk.view.InterstitialAdLoader
import com.wangxiong.sdk.view.RewardVideoLoader
import com.yk.e.`object`.AdInfo

/**
 * 基于项目现有广告SDK实现
 */
class LongDramaAdSdkImpl(
    private val positionId: Int,
    private val getCollectionOrder: () -> Int
) : IAdSdk {

    /**
     * Kept so showRewardVideo can call showAd once the video is cached; cleared on close, fail and
     * release.
     */
    private var rewardVideoLoader: RewardVideoLoader? = null
    /**
     * onAdLoaded calls showAd through this field, so setting it to null stops a pending show.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Each rewarded request captures the value it was given, and callbacks compare it with this
     * field so events from a replaced request are ignored.
     */
    private var requestId = 0L
    /**
     * Set by release and cleared only in nextRequestId, so after release even the current request
     * id fails isStillValid.
     */
    private var cancelled = false
    /**
     * Only one foreground listener is registered at a time; removeAppStatusListener unregisters it
     * through this reference.
     */
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null
    /**
     * The handler and runnable are kept together so cancelTimeout can remove the pending watchdog.
     */
    private var timeoutHandler: Handler? = null
    private var timeoutRunnable: Runnable? = null

    /**
     * Clears only the interstitial loader; rewarded-ad state is left as it is.
     */
    override fun initialize() {
        interstitialAdLoader = null
    }

    /**
     * A non-AppActivity or a missing config entry fails at once with code 1002, before any request
     * id is used.
     */
    override fun showRewardedAd(adId: String, activity: Activity, listener: RewardedAdListener) {
        val appActivity = activity as? AppActivity
        if (appActivity == null) {
            listener.onAdError(AdException(1002, "Activity is not AppActivity"))
            return
        }

        val position = findAdPosition(adId)
        if (position == null) {
            listener.onAdError(AdException(1002, "Ad config not found for $adId"))
            return
        }

        // nextRequestId releases the previous request first, so its watchdog, foreground listener
        // and loader are gone before new ones are stored.
        val currentRequestId = nextRequestId()
        // These locals are captured by both the callback and the watchdog; resultDelivered lets
        // only one of reward-plus-close or error reach the listener.
        var resultDelivered = false
        var adShown = false
        val activeTimeoutHandler = Handler(Looper.getMainLooper())
        // Fires after 15000 ms only if nothing was shown or delivered. Its release sets cancelled,
        // so a video cached at 16 s fails isStillValid and is never shown.
        val activeTimeoutRunnable = Runnable {
            if (!resultDelivered && !adShown && isStillValid(currentRequestId, appActivity, false)) {
                resultDelivered = true
                release()
                listener.onAdError(AdException(1001, "Ad load timeout watchdog triggered"))
            }
        }
        timeoutHandler = activeTimeoutHandler
        timeoutRunnable = activeTimeoutRunnable
        activeTimeoutHandler.postDelayed(activeTimeoutRunnable, 15_000L)

        rewardVideoLoader = Admanager.loadSlideReward(
            appActivity,
            position,
            positionId,
            getCollectionOrder(),
            object : Admanager.AdCallBack {
                // Stops the watchdog and marks the ad as shown, so a later failure is reported as
                // 1003 rather than 1002.
                override fun onAdShow(m: AdInfo?) {
                    if (!isStillValid(currentRequestId, appActivity, false)) return
                    cancelTimeout()
                    adShown = true
                    listener.onAdShow()
                }

                override fun onAdClick() { }

                // The reward is granted on close whether or not onReward arrived; the guard sends
                // reward and close only once.
                override fun onAdClose() {
                    if (!isStillValid(currentRequestId, appActivity, false)) return
                    cancelTimeout()
                    removeAppStatusListener()
                    rewardVideoLoader = null
                    if (!resultDelivered) {
                        resultDelivered = true
                        listener.onRewardEarned()
                        listener.onAdClose()
                    }
                }

                // A failure after onAdShow becomes code 1003 and one before it becomes 1002; the
                // SDK's code is dropped, and its message is replaced only when it is null.
                override fun onAdFail(code: Int, msg: String?) {
                    if (!isStillValid(currentRequestId, appActivity, false)) return
                    cancelTimeout()
                    removeAppStatusListener()
                    rewardVideoLoader = null
                    if (!resultDelivered) {
                        resultDelivered = true
                        if (adShown) {
                            listener.onAdError(AdException(1003, msg ?: "Ad reward verification failed"))
                        } else {
                            listener.onAdError(AdException(1002, msg ?: "Ad failed to load/show"))
                        }
                    }
                }

                override fun onAdVideoComplete() { }

                override fun onReward(msg: String?) {
                    // `onAdClose` already dispatches reward completion for this ad flow.
                }

                // Called with requireStarted false so it passes in the background; showing either
                // happens now or waits for the app to return to the foreground.
                override fun onAdVideoCache() {
                    MLog.logError("OKT_SDK========>>>> onAdVideoCache")
                    if (!isStillValid(currentRequestId, appActivity, false)) return
                    if (AppUtils.isAppForeground()) {
                        showRewardVideo(currentRequestId, appActivity)
                    } else {
                        waitForForeground(currentRequestId, appActivity)
                    }
                }
            }
        )
    }

    /**
     * Has no request id or watchdog. canShow is checked at load and at show so the ad is dropped
     * once the player may play again.
     */
    override fun showInterstitialAd(adId: String, activity: Activity, canShow: () -> Boolean, listener: NativeAdListener) {
        val appActivity = activity as? AppActivity
        if (appActivity == null) {
            listener.onAdError(AdException(1002, "Activity is not AppActivity"))
            return
        }

        val position = findAdPosition(adId)
        if (position == null) {
            listener.onAdError(AdException(1002, "Ad config not found for $adId"))
            return
        }

        var resultDelivered = false
        interstitialAdLoader = Admanager.loadInterstitialAd(
            appActivity,
            position,
            positionId,
            getCollectionOrder(),
            object : Admanager.InterstitialCallBack {
                override fun onAdVideoStart() { }

                override fun onAdVideoComplete() { }

                override fun onAdLoaded() {
                    // resultDelivered is set here so a later onAdFail cannot send a second error.
                    if (!canShow()) {
                        resultDelivered = true
                        interstitialAdLoader = null
                        listener.onAdError(AdException(1002, "Player resumed before interstitial ad loaded"))
                        return
                    }
                    // A new empty View stands for the loaded ad, then the stored loader shows it.
                    listener.onAdLoaded(View(appActivity))
                    interstitialAdLoader?.showAd()
                }

                override fun onAdShow(m: AdInfo?) {
                    // When showing is no longer allowed, the loader is dropped without notifying
                    // the listener.
                    if (!canShow()) {
                        interstitialAdLoader = null
                        return
                    }
                    listener.onAdShow()
                }

                override fun onAdClick() { }

                // Not guarded by resultDelivered, so close is always forwarded.
                override fun onAdClose() {
                    interstitialAdLoader = null
                    listener.onAdClose()
                }

                override fun onAdFail(code: Int, msg: String?) {
                    if (!resultDelivered) {
                        resultDelivered = true
                        interstitialAdLoader = null
                        listener.onAdError(AdException(1002, msg ?: "Interstitial ad failed to load/show"))
                    }
                }
            }
        )
    }

    /**
     * The activity is the top one from ActivityUtils, so loading fails with 1002 if that is not an
     * AppActivity.
     */
    override fun loadNativeAd(adId: String, listener: NativeAdListener) {
        val position = findAdPosition(adId)
        if (position == null) {
            listener.onAdError(AdException(1002, "Ad config not found"))
            return
        }

        val activity: Activity? = ActivityUtils.getTopActivity()
        val appActivity = activity as? AppActivity ?: run {
            listener.onAdError(AdException(1002, "AppActivity not found"))
            return
        }

        var resultDelivered = false
        Admanager.loadNativeAd(
            appActivity,
            position,
            positionId,
            getCollectionOrder(),
            object : Admanager.NativeCallBack {
                // The first of loaded or failed wins; a null view is turned into an error.
                override fun onAdLoaded(view: View?) {
                    if (!resultDelivered) {
                        resultDelivered = true
                        if (view != null) {
                            listener.onAdLoaded(view)
                        } else {
                            listener.onAdError(AdException(1002, "Native ad view is null"))
                        }
                    }
                }

                override fun onAdVideoStart() { }

                override fun onAdVideoComplete() { }

                override fun onAdShow(m: AdInfo?) {
                    listener.onAdShow()
                }

                override fun onAdClick() { }

                override fun onAdClose() {
                    listener.onAdClose()
                }

                override fun onAdFail(code: Int, msg: String?) {
                    if (!resultDelivered) {
                        resultDelivered = true
                        listener.onAdError(AdException(1002, msg ?: "Unknown error"))
                    }
                }
            }
        )
    }

    /**
     * Only checks that config has a usable entry for adId; nothing is preloaded or checked for
     * load state.
     */
    override fun isAdReady(adId: String): Boolean {
        return findAdPosition(adId) != null
    }

    /**
     * Cancels only the rewarded request; an interstitial in progress is not touched.
     */
    override fun release() {
        cancelled = true
        cancelTimeout()
        removeAppStatusListener()
        rewardVideoLoader = null
    }

    /**
     * Order matters: release sets cancelled, the id moves up, and cancelled is cleared. For
     * example, id 3 becomes 4, and closures holding 3 then fail isStillValid.
     */
    private fun nextRequestId(): Long {
        release()
        requestId += 1
        cancelled = false
        return requestId
    }

    /**
     * Replaces any earlier listener. If onForeground finds the request invalid or the loader null,
     * the listener stays registered for the next foreground.
     */
    private fun waitForForeground(currentRequestId: Long, activity: Activity) {
        removeAppStatusListener()
        val statusListener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(foregroundActivity: Activity) {
                showRewardVideo(currentRequestId, activity)
            }

            override fun onBackground(backgroundActivity: Activity) {
            }
        }
        appStatusListener = statusListener
        AppUtils.registerAppStatusChangedListener(statusListener)
    }

    private fun removeAppStatusListener() {
        appStatusListener?.let(AppUtils::unregisterAppStatusChangedListener)
        appStatusListener = null
    }

    /**
     * A stale or cancelled id fails, and a finishing or destroyed activity triggers release. In
     * the background the result is true only when requireStarted is false. In the foreground, a
     * LifecycleOwner activity must be at least STARTED, and any other activity passes.
     */
    private fun isStillValid(currentRequestId: Long, activity: Activity, requireStarted: Boolean): Boolean {
        if (currentRequestId != requestId || cancelled) return false
        if (activity.isFinishing || activity.isDestroyed) {
            release()
            return false
        }
        if (!AppUtils.isAppForeground()) return !requireStarted
        if (!requireStarted || activity !is LifecycleOwner) return true
        return activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Needs a started activity. The foreground listener is removed only when showAd is really
     * called.
     */
    private fun showRewardVideo(currentRequestId: Long, activity: Activity) {
        if (!isStillValid(currentRequestId, activity, true)) return
        val loader = rewardVideoLoader ?: return
        removeAppStatusListener()
        loader.showAd()
    }

    /**
     * Safe to call more than once; with no pending watchdog it just clears the fields.
     */
    private fun cancelTimeout() {
        timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
        timeoutRunnable = null
        timeoutHandler = null
    }

    /**
     * Returns null when no config is stored.
     */
    private fun findAdPosition(adId: String): AdConfigApi.AdPositionBean? {
        val config = MineSpUtils.getAdConfig() ?: return null
        
        // 根据adId从配置中获取对应的广告
        when (adId) {
            "ad_position_11" -> {
                config.ad_position_11?.firstOrNull()?.let {
                    if (!TextUtils.isEmpty(it.sdk_ad_id)) {
                        it.vod_type = 1
                        return it
                    }
                }
            }
            "ad_position_14" -> {
                config.ad_position_14?.firstOrNull()?.let {
                    if (!TextUtils.isEmpty(it.sdk_ad_id)) {
                        it.vod_type = 1
                        return it
                    }
                }
            }
            "ad_position_6" -> {
                config.ad_position_6?.firstOrNull()?.let {
                    if (!TextUtils.isEmpty(it.sdk_ad_id)) {
                        it.vod_type = 1
                        return it
                    }
                }
            }
        }
        
        // Reached for unknown ids, empty lists, or a first entry without sdk_ad_id.
        return null
    }
}
