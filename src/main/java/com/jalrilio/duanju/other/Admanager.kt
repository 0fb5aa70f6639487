/*
 * Wraps the WxSDK ad SDK in one singleton that starts the SDK, preloads reward and interstitial
 * ads, and builds reward, interstitial, native and splash loaders for a configured ad position.
 * Each load path first asks isAdBlocked whether today's stored failure count has reached the
 * configured cap. It then writes log_type, vod_id and collection onto the caller's
 * AdConfigApi.AdPositionBean, passes the bean to StatsUtil.logAdAction, and wires an SDK callback
 * that forwards events to the caller's callback and logs them. Most failure callbacks add to the
 * daily count through recordFailCount, and resolveErrorCode picks the log_type for a failure. All
 * state lives in this object's fields and is shared by every caller: the init flag, which
 * loadSplashAd and preloadHotSplash require, the preload flags, and the cached hot-start splash ad
 * with its container and listener.
 */
package com.jalrilio.duanju.other

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.AdConfigApi
import com.wangxiong.sdk.WxSDK
import com.wangxiong.sdk.callBack.InitSdkCallback
import com.wangxiong.sdk.callBack.InterstitialAdCallBack
import com.wangxiong.sdk.callBack.NativeAdCallBack
import com.wangxiong.sdk.callBack.RewardVideoAdCallBack
import com.wangxiong.sdk.callBack.SplashAdCallBack
import com.wangxiong.sdk.view.CustomNativeLoader
import com.wangxiong.sdk.view.InterstitialAdLoader
import com.wangxiong.sdk.view.NativeLoader
import com.wangxiong.sdk.view.RewardVideoLoader
import com.wangxiong.sdk.view.SplashAd
import com.yk.e.callBack.MainCustomNativeAdCallBack
import com.yk.e.callBack.MainPreloadAdCallback
import com.yk.e.`object`.AdInfo
import com.yk.e.view.MainSplashAd

/*
广告初始化、加载、展示
*/

object Admanager {
    /**
     * Set true only by a successful initSdk or by setSdkInitialized. It stays false after a failed
     * init, so the next initSdk call asks the SDK to initialize again. Only loadSplashAd and
     * preloadHotSplash check it.
     */
    private var sdkInitialized: Boolean = false
    /**
     * No method in this object reads it; only isAdReady and setAdReady touch it.
     */
    private var adReady: Boolean = false

    /**
     * Each preload kind has two flags. isPreloading… is true while a request is in flight, and
     * is…Preloaded is true after it succeeds. Either one being true makes the matching reproad…
     * call return at once, so only one request runs at a time and a finished preload is not
     * repeated until the flag is set back to false.
     */
    var isPreloadingReward = false
    var isRewardPreloaded = false
    var isPreloadingInterstitial = false
    var isInterstitialPreloaded = false

    /**
     * 初始化广告SDK
     */
    fun initSdk(onBack: (ok: Boolean) -> Unit) {
        // The SDK init is requested only while the flag is false.
        if (!sdkInitialized) {
            WxSDK.initSdk(AppApplication.getInstance(), object : InitSdkCallback {
                override fun onInitSuccess() {
                    MLog.logError("=============>>>> WxSDK initSdkonSucceeded")
                    // The flag is set before onBack, so loads started inside onBack find the SDK
                    // initialized.
                    sdkInitialized = true
                    onBack(true)
                }

                override fun onInitFailed(code: Int, msg: String?) {
                    sdkInitialized = false
                }
            })
            // The debug flag is set right after initSdk is requested, and only on the path that
            // requests it.
            WxSDK.setDebugFlag(true)
        } else {
            // When the SDK is already initialized, onBack(true) runs at once on the calling thread
            // rather than from an SDK callback.
            onBack(true)
        }
    }

    fun isSdkInitialized(): Boolean {
        return sdkInitialized
    }

    fun setSdkInitialized(initialized: Boolean) {
        sdkInitialized = initialized
    }

    fun isAdReady(): Boolean {
        return adReady
    }

    fun setAdReady(ready: Boolean) {
        adReady = ready
    }

    /**
     * Gives each RewardVideoAdCallBack event an empty default, so callers of loadReward and
     * loadSlideReward override only the events they handle.
     */
    interface AdCallBack : RewardVideoAdCallBack {
        override fun onAdClose() {}
        override fun onAdFail(code: Int, msg: String?) {}
        override fun onAdShow(info: AdInfo?) {}
        override fun onAdClick() {}
        override fun onAdVideoCache() {}
        override fun onAdVideoComplete() {}
        override fun onReward(reward: String?) {}
    }

    /**
     * Empty defaults for each SplashAdCallBack event; used by loadSplashAd callers and by the
     * hot-start listener splashCallBack.
     */
    interface SplashCallBack : SplashAdCallBack {
        override fun onAdClose() {}
        override fun onAdFail(code: Int, msg: String?) {}
        override fun onAdShow(info: AdInfo?) {}
        override fun onAdClick() {}
        override fun onAdLoaded() {}
        override fun onAdSkipped() {}
        override fun onAdComplete() {}
    }

    /**
     * Holds the loader from the latest loadReward call. Each call replaces it, and onAdVideoCache
     * reads this field to show the ad.
     */
    var rewardVideoLoader: RewardVideoLoader? = null
    /**
     * Cached hot-start splash ad built by preloadHotSplash. It is cleared when that ad fails or
     * closes, and it is destroyed and replaced when preloadHotSplash finds it expired or not a
     * MainSplashAd.
     */
    var splashAd: SplashAd? = null
    /**
     * Container handed to the cached splash ad. It is created with the activity passed to
     * preloadHotSplash and cleared together with splashAd.
     */
    var splashContainer: FrameLayout? = null

    /**
     * 预加载激励视频.
     */
    fun reproadReward(activity: Activity, retryCount: Int = 0) {
        if (isPreloadingReward || isRewardPreloaded) {
            MLog.logError("=============>>>> reproadReward skip: isPreloadingReward=$isPreloadingReward, isRewardPreloaded=$isRewardPreloaded")
            return
        }
        // The in-flight flag is raised before the SDK call, so a second call made before either
        // callback arrives is skipped by the guard above.
        isPreloadingReward = true
        // initAdCache is called with the activity before each reward preload request, including
        // the retry.
        WxSDK.initAdCache(activity)
        WxSDK.preloadRewardAd(object : MainPreloadAdCallback {
            override fun onFailed() {
                isPreloadingReward = false
                isRewardPreloaded = false
                MLog.logError("=============>>>> reproadReward onFailed, retryCount=$retryCount")
                // 简单的补偿重试机制
                if (retryCount < 1) {
                    // retryCount limits the retries to one. The first call (0) fails and calls
                    // again with 1; if that also fails, 1 < 1 is false and no further attempt is
                    // made. Both flags were reset just above, so the retry gets past the guard at
                    // the top.
                    reproadReward(activity, retryCount + 1)
                }
            }

            // After success isRewardPreloaded stays true, so every later reproadReward returns
            // early until the flag is set back to false.
            override fun onSucceeded() {
                isPreloadingReward = false
                isRewardPreloaded = true
                MLog.logError("=============>>>> reproadReward onSucceeded")
            }
        })
    }

    fun reproadInterstitial(activity: Activity, retryCount: Int = 0) {
        if (isPreloadingInterstitial || isInterstitialPreloaded) {
            MLog.logError("=============>>>> reproadInterstitial skip: isPreloadingInterstitial=$isPreloadingInterstitial, isInterstitialPreloaded=$isInterstitialPreloaded")
            return
        }
        isPreloadingInterstitial = true
        // Follows the same guard-and-flag steps as reproadReward but makes no initAdCache call;
        // the activity is only passed on to the retry.
        WxSDK.preloadInterstitialAd(object : MainPreloadAdCallback {
            override fun onSucceeded() {
                isPreloadingInterstitial = false
                isInterstitialPreloaded = true
                MLog.logError("=============>>>> reproadInterstitial onSucceeded")
            }

            override fun onFailed() {
                isPreloadingInterstitial = false
                isInterstitialPreloaded = false
                MLog.logError("=============>>>> reproadInterstitial onFailed, retryCount=$retryCount")
                // 简单的补偿重试机制
                if (retryCount < 1) {
                    // At most one retry, as with the reward preload: a failure at retryCount 1
                    // stops here.
                    reproadInterstitial(activity, retryCount + 1)
                }
            }
        })
    }

    /**
     * Only read and written through isPendingFlag and setPendingFlag; nothing in this object acts
     * on it.
     */
    private var pendingFlag: Boolean = false

    /**
     * 根据点位id用 api加载激励视频广告，缓存完成后展示
     */
    fun loadReward(
        baseActivity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        vodId: Int,
        collection: Int,
        adCallBack: AdCallBack
    ) {
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            // A blocked request reports code -1 through the caller's onAdFail, builds no loader
            // and logs no stats.
            adCallBack.onAdFail(-1, "Ad fail limit reached")
            return
        }

        MLog.logError("==========>>>> loadReward")
        // The same bean object is changed here and in each later callback, so every event rewrites
        // log_type, vod_id and collection on it before logging. After the load, the caller's bean
        // holds whatever values the last event wrote.
        adPositionBean.log_type = 4
        adPositionBean.vod_id = vodId
        adPositionBean.collection = collection
        StatsUtil.logAdAction(baseActivity, adPositionBean)
        // The loader goes into the shared field rather than a local because onAdVideoCache looks
        // it up there when it shows the ad.
        rewardVideoLoader = RewardVideoLoader(
            baseActivity, adPositionBean.sdk_ad_id,
            object : RewardVideoAdCallBack {
                // In this method, a close is the only event that adds to AdCountManager's daily
                // count.
                override fun onAdClose() {
                    adCallBack.onAdClose()
                    adPositionBean.log_type = 5
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                    // 广告成功关闭，无论正常关闭还是点击关闭都记为展示成功，增加今日广告次数
                    com.jalrilio.duanju.manager.AdCountManager.incrementTodayCount()
                }

                // The failure is counted before the caller hears of it, so an isAdBlocked check
                // made from the caller's onAdFail already sees the new count.
                override fun onAdFail(code: Int, msg: String?) {
                    recordFailCount(msg)
                    adCallBack.onAdFail(code, msg)
                    MLog.logError("========>>>> onAdFail")
                    // resolveErrorCode maps the message to log_type, for example 6 for a message
                    // containing "load bidding ad time out" and 1 for anything else. ad_id
                    // receives the SDK error code rather than a position id.
                    adPositionBean.log_type = resolveErrorCode(msg)
                    adPositionBean.is_success = 0  // 标记加载失败
                    adPositionBean.ad_id = code
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    if (msg != null) {
                        adPositionBean.ad_err_msg = msg
                    }
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                // Show, click and close each log once with log_type 2, 3 and 5. The load request
                // itself was logged with 4 before the loader was built.
                override fun onAdShow(info: AdInfo?) {
                    adCallBack.onAdShow(info)
                    adPositionBean.log_type = 2
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdClick() {
                    adCallBack.onAdClick()
                    adPositionBean.log_type = 3
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdVideoCache() { // 在这个回调之后再执行广告展示

                    adCallBack.onAdVideoCache()
                    //当界面在前台展示时候 在尝试展示广告 否则监听应用前后台 变化 再显示广告
                    if (AppUtils.isAppForeground()) {
                        // In the foreground the field is read at this moment, so the loader shown
                        // is whichever one loadReward stored last.
                        val t = rewardVideoLoader
                        t?.showAd()
                    } else {
                        // In the background the loader is captured now, so the listener shows this
                        // load's ad even if another loadReward replaces the field before the app
                        // returns.
                        val t = rewardVideoLoader
                        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
                            override fun onForeground(activity: Activity) {
                                t?.showAd()
                                // The listener removes itself after its first foreground event, so
                                // each cache callback leads to at most one showAd.
                                AppUtils.unregisterAppStatusChangedListener(this)
                            }
                            override fun onBackground(activity: Activity) {}
                        })
                    }

                }

                override fun onAdVideoComplete() { // 激励视频广告完成
                    adCallBack.onAdVideoComplete()
                }

                override fun onReward(reward: String?) { // 广告奖励验证
                    adCallBack.onReward(reward)
                }
            }
        )
        rewardVideoLoader?.setLoadTimeOut(10) // 设置超时时间为10s
        rewardVideoLoader?.loadAd()
    }

    fun isPendingFlag(): Boolean {
        return pendingFlag
    }

    fun setPendingFlag(flag: Boolean) {
        pendingFlag = flag
    }

    /**
     * 根据点位id用 api预加载激励视频广告
     */
    fun loadSlideReward(
        baseActivity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        vodId: Int,
        collection: Int,
        adCallBack: AdCallBack
    ): RewardVideoLoader? {
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            adCallBack.onAdFail(-1, "Ad fail limit reached")
            return null
        }

        MLog.logError("==========>>>> loadSlideReward")
        adPositionBean.log_type = 4
        adPositionBean.vod_id = vodId
        adPositionBean.collection = collection
        StatsUtil.logAdAction(baseActivity, adPositionBean)
        // Unlike loadReward, the loader is kept in a local and returned. Its onAdVideoCache only
        // forwards the event, so showing the ad is left to the caller holding the returned loader.
        val rewardVideoLoader = RewardVideoLoader(
            baseActivity, adPositionBean.sdk_ad_id,
            object : RewardVideoAdCallBack {
                override fun onAdClose() {
                    adCallBack.onAdClose()
                    adPositionBean.log_type = 5
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdFail(code: Int, msg: String?) {
                    adCallBack.onAdFail(code, msg)
                    MLog.logError("========>>>> onAdFail")
                    adPositionBean.log_type = resolveErrorCode(msg)
                    adPositionBean.is_success = 0  // 标记加载失败
                    adPositionBean.ad_id = code
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    if (msg != null) {
                        adPositionBean.ad_err_msg = msg
                    }
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdShow(info: AdInfo?) {
                    adCallBack.onAdShow(info)
                    adPositionBean.log_type = 2
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdClick() {
                    adCallBack.onAdClick()
                    adPositionBean.log_type = 3
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(baseActivity, adPositionBean)
                }

                override fun onAdVideoCache() {
                    adCallBack.onAdVideoCache()
                }

                override fun onAdVideoComplete() { // 激励视频广告完成
                    adCallBack.onAdVideoComplete()
                }

                override fun onReward(reward: String?) { // 广告奖励验证
                    adCallBack.onReward(reward)
                }
            }
        )
        rewardVideoLoader.setLoadTimeOut(10) // 设置超时时间为10s
        rewardVideoLoader.loadAd()
        // Returns null only when isAdBlocked stops the request.
        return rewardVideoLoader
    }

    /**
     * 根据点位id用 api加载插屏广告
     */
    fun loadInterstitialAd(
        activity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        vodId: Int,
        collection: Int,
        callback: InterstitialCallBack
    ): InterstitialAdLoader? {
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            callback.onAdFail(-1, "Ad fail limit reached")
            return null
        }

        MLog.logError("ad==========>>>> loadInterstitialAd${adPositionBean.sdk_ad_id}")

        adPositionBean.log_type = 4
        adPositionBean.vod_id = vodId
        adPositionBean.collection = collection
        StatsUtil.logAdAction(activity, adPositionBean)
        // The loader is not stored in any field of this object; the caller owns the returned
        // instance.
        val interstitialAdLoader: InterstitialAdLoader =
            InterstitialAdLoader(activity, adPositionBean.sdk_ad_id, object : InterstitialAdCallBack {
                override fun onAdClose() {
                    MLog.logError("ad==========>>>> onInterstitialAdClose")
                    callback.onAdClose()
                    adPositionBean.log_type = 5
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdFail(code: Int, msg: String?) {
                    recordFailCount(msg)
                    MLog.logError("ad==========>>>> onInterstitialAdFail code=$code msg=$msg")
                    callback.onAdFail(code, msg)
                    adPositionBean.log_type = resolveErrorCode(msg)
                    adPositionBean.is_success = 0  // 标记加载失败
                    adPositionBean.ad_id = code
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    if (msg != null) {
                        adPositionBean.ad_err_msg = msg
                    }
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                // Load success is only forwarded to the caller; it is not logged to StatsUtil.
                override fun onAdLoaded() {
                    MLog.logError("ad==========>>>> onInterstitialAdLoaded")
                    callback.onAdLoaded()
                }

                override fun onAdShow(info: AdInfo?) {
                    MLog.logError("ad==========>>>> onInterstitialAdShow")
                    callback.onAdShow(info)
                    adPositionBean.log_type = 2
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdClick() {
                    MLog.logError("ad==========>>>> onInterstitialAdClick")
                    callback.onAdClick()
                    adPositionBean.log_type = 3
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdVideoStart() {
                    MLog.logError("ad==========>>>> onInterstitialAdVideoStart")
                    callback.onAdVideoStart()
                }

                override fun onAdVideoComplete() {
                    MLog.logError("ad==========>>>> onInterstitialAdVideoComplete")
                    callback.onAdVideoComplete()
                }
            })
        // No load timeout is set on this loader, unlike the reward and splash paths.
        interstitialAdLoader.loadAd()

        return interstitialAdLoader
    }

    interface InterstitialCallBack : InterstitialAdCallBack {
        override fun onAdClose() {}
        override fun onAdFail(code: Int, msg: String?) {}
        override fun onAdShow(info: AdInfo?) {}
        override fun onAdClick() {}
        override fun onAdLoaded() {}
        override fun onAdVideoStart() {}
        override fun onAdVideoComplete() {}
    }

    /**
     * 根据点位id用 api加载自定义布局的信息流广告
     */
    fun loadNativeAd(
        activity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        vodId: Int,
        collection: Int,
        callback: NativeCallBack
    ): CustomNativeLoader? {
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            callback.onAdFail(-1, "Ad fail limit reached")
            return null
        }

        MLog.logError("ad==========>>>> loadNativeAd")
        adPositionBean.log_type = 4
        adPositionBean.vod_id = vodId
        adPositionBean.collection = collection
        StatsUtil.logAdAction(activity, adPositionBean)

        // Renders into the layout named view_layout_native_custom, which is looked up by name at
        // runtime below.
        val mNativeCustomLoader = CustomNativeLoader(
            activity,
            adPositionBean.sdk_ad_id,
            object : MainCustomNativeAdCallBack {
                override fun onAdLoaded(view: View?) {
                    MLog.logError("ad==========>>>> Native onAdLoaded")
                    callback.onAdLoaded(view)
                }

                // Video start and complete are only logged here; they are not forwarded to the
                // caller's NativeCallBack.
                override fun onAdVideoStart() {
                    MLog.logError("ad==========>>>> Native onAdVideoStart")
                }

                override fun onAdVideoComplete() {
                    MLog.logError("ad==========>>>> Native onAdVideoComplete")
                }

                override fun onAdShow(info: AdInfo?) {
                    MLog.logError("ad==========>>>> Native onAdShow")
                    callback.onAdShow(info)
                    adPositionBean.log_type = 2
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdClick() {
                    MLog.logError("ad==========>>>> Native onAdClick")
                    callback.onAdClick()
                    adPositionBean.log_type = 3
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdClose() {
                    MLog.logError("ad==========>>>> Native onAdClose")
                    callback.onAdClose()
                    adPositionBean.log_type = 5
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdFail(code: Int, msg: String?) {
                    recordFailCount(msg)
                    MLog.logError("ad==========>>>> Native onAdFail code=$code msg=$msg")
                    callback.onAdFail(code, msg)
                    adPositionBean.log_type = resolveErrorCode(msg)
                    adPositionBean.is_success = 0  // 标记加载失败
                    adPositionBean.ad_id = code
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    if (msg != null) {
                        adPositionBean.ad_err_msg = msg
                    }
                    StatsUtil.logAdAction(activity, adPositionBean)
                }
            })
        // getIdentifier returns 0 when the package has no layout of that name, and the value is
        // passed to setLayoutID unchanged.
        val layoutId = activity.resources.getIdentifier("view_layout_native_custom", "layout", activity.packageName)
        mNativeCustomLoader.setLayoutID(layoutId)
        mNativeCustomLoader.loadAd()

        return mNativeCustomLoader
    }

    /**
     * 根据点位id用 api加载SDK模板信息流广告
     */
    fun loadNativeLoaderAd(
        activity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        vodId: Int,
        collection: Int,
        callback: NativeCallBack
    ): NativeLoader? {
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            callback.onAdFail(-1, "Ad fail limit reached")
            return null
        }

        MLog.logError("ad==========>>>> loadNativeLoaderAd")
        adPositionBean.log_type = 4
        adPositionBean.vod_id = vodId
        adPositionBean.collection = collection
        StatsUtil.logAdAction(activity, adPositionBean)

        // Uses the SDK's own NativeLoader instead of a custom layout, and forwards every event to
        // the caller, including video start and complete.
        val nativeLoader = NativeLoader(
            activity,
            adPositionBean.sdk_ad_id,
            object : NativeAdCallBack {
                override fun onAdLoaded(view: View?) {
                    MLog.logError("ad==========>>>> NativeLoader onAdLoaded")
                    callback.onAdLoaded(view)
                }

                override fun onAdVideoStart() {
                    MLog.logError("ad==========>>>> NativeLoader onAdVideoStart")
                    callback.onAdVideoStart()
                }

                override fun onAdVideoComplete() {
                    MLog.logError("ad==========>>>> NativeLoader onAdVideoComplete")
                    callback.onAdVideoComplete()
                }

                override fun onAdShow(info: AdInfo?) {
                    MLog.logError("ad==========>>>> NativeLoader onAdShow")
                    callback.onAdShow(info)
                    adPositionBean.log_type = 2
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdClick() {
                    MLog.logError("ad==========>>>> NativeLoader onAdClick")
                    callback.onAdClick()
                    adPositionBean.log_type = 3
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdClose() {
                    MLog.logError("ad==========>>>> NativeLoader onAdClose")
                    callback.onAdClose()
                    adPositionBean.log_type = 5
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    StatsUtil.logAdAction(activity, adPositionBean)
                }

                override fun onAdFail(code: Int, msg: String?) {
                    recordFailCount(msg)
                    MLog.logError("ad==========>>>> NativeLoader onAdFail code=$code msg=$msg")
                    callback.onAdFail(code, msg)
                    adPositionBean.log_type = resolveErrorCode(msg)
                    adPositionBean.is_success = 0  // 标记加载失败
                    adPositionBean.ad_id = code
                    adPositionBean.vod_id = vodId
                    adPositionBean.collection = collection
                    if (msg != null) {
                        adPositionBean.ad_err_msg = msg
                    }
                    StatsUtil.logAdAction(activity, adPositionBean)
                }
            })
        nativeLoader.loadAd()

        return nativeLoader
    }

    /**
     * Shared by loadNativeAd and loadNativeLoaderAd; the empty defaults let callers override only
     * what they use.
     */
    interface NativeCallBack : NativeAdCallBack {
        override fun onAdClose() {}
        override fun onAdFail(code: Int, msg: String?) {}
        override fun onAdShow(info: AdInfo?) {}
        override fun onAdClick() {}
        override fun onAdLoaded(view: View?) {}
        override fun onAdVideoStart() {}
        override fun onAdVideoComplete() {}
    }

    /**
     * 根据点位id用 api加载开屏广告
     */
    fun loadSplashAd(
        activity: AppActivity,
        adPositionBean: AdConfigApi.AdPositionBean,
        layout: FrameLayout?,
        callback: SplashCallBack
    ): SplashAd? {
        // Block if SDK not initialized
        if (!sdkInitialized) {
            MLog.logError("preloadHotSplash skip: WxSDK not initialized yet.")
            return null
        }

        // The two guards before the fail-count check return null without calling the callback, so
        // a caller waiting on onAdFail hears nothing in those cases. Only the blocked case reports
        // -1.
        if (layout == null) return null
        // 检查失败次数是否达到上限
        if (isAdBlocked()) {
            callback.onAdFail(-1, "Ad fail limit reached")
            return null
        }

        MLog.logError("ad==========>>>> loadSplashAd ${adPositionBean.sdk_ad_id}")
        adPositionBean.log_type = 4
        // vod_id and collection are zeroed once here. The callbacks below change only log_type and
        // the failure fields before logging.
        adPositionBean.vod_id = 0
        adPositionBean.collection = 0
        StatsUtil.logAdAction(activity, adPositionBean)
        // The SDK renders into layout. The callback forwards every event to the caller and logs
        // show, click, close and failure.
        val spAd = SplashAd(activity, adPositionBean.sdk_ad_id, layout, object : SplashAdCallBack {
            override fun onAdClose() {
                MLog.logError("ad==========>>>> Splash onAdClose")
                callback.onAdClose()
                adPositionBean.log_type = 5
                StatsUtil.logAdAction(activity, adPositionBean)
                // 广告成功关闭，无论正常关闭还是点击关闭都记为展示成功，增加今日广告次数
                com.jalrilio.duanju.manager.AdCountManager.incrementTodayCount()
            }

            // Failures count toward the daily cap as with the other loaders. For a load started by
            // preloadHotSplash, this path also leads to clearing the cached splash fields.
            override fun onAdFail(code: Int, msg: String?) {
                recordFailCount(msg)
                MLog.logError("ad==========>>>> Splash onAdFail code=$code msg=$msg")
                callback.onAdFail(code, msg)
                adPositionBean.log_type = resolveErrorCode(msg)
                adPositionBean.is_success = 0  // 标记加载失败
                adPositionBean.ad_id = code
                if (msg != null) {
                    adPositionBean.ad_err_msg = msg
                }
                StatsUtil.logAdAction(activity, adPositionBean)
            }

            override fun onAdLoaded() {
                MLog.logError("ad==========>>>> Splash onAdLoaded")
                callback.onAdLoaded()
            }

            override fun onAdShow(info: AdInfo?) {
                MLog.logError("ad==========>>>> Splash onAdShow")
                callback.onAdShow(info)
                adPositionBean.log_type = 2
                StatsUtil.logAdAction(activity, adPositionBean)
            }

            override fun onAdClick() {
                MLog.logError("ad==========>>>> Splash onAdClick")
                callback.onAdClick()
                adPositionBean.log_type = 3
                StatsUtil.logAdAction(activity, adPositionBean)
            }

            override fun onAdSkipped() {
                MLog.logError("ad==========>>>> Splash onAdSkipped")
                callback.onAdSkipped()
            }

            override fun onAdComplete() {
                MLog.logError("ad==========>>>> Splash onAdComplete")
                callback.onAdComplete()
            }

        })
        spAd.loadAd()
        spAd.setLoadTimeOut(4) // 设置超时时间为4s

        // Returns null when the SDK is not initialized, when layout is null, or when requests are
        // blocked.
        return spAd
    }

    /**
     * 预加载热启动开屏广告，回调转发给 splashCallBack
     */
    fun preloadHotSplash(activity: AppActivity) {
        if (!sdkInitialized) {
            MLog.logError("preloadHotSplash skip: WxSDK not initialized yet.")
            return
        }
        // The hot-start position is the first entry of ad_position_4 in the stored ad config. A
        // missing config, an empty list or an empty sdk_ad_id ends the call without loading.
        val bean = MineSpUtils.getAdConfig()
        val adPositionBean = bean?.ad_position_4?.firstOrNull()

        // 检查配置和广告ID
        if (adPositionBean == null || TextUtils.isEmpty(adPositionBean.sdk_ad_id)) {
            return
        }

        // 如果已有广告，判断是否过期。未过期则跳过，过期则销毁并重新加载
        splashAd?.let { currentAd ->
            if (currentAd is MainSplashAd && !currentAd.isExpired()) {
                // An unexpired MainSplashAd is kept, so repeated calls do not start a new load
                // while a usable ad is cached.
                return
            }
            // Any other cached ad, whether expired or not a MainSplashAd, is destroyed and dropped
            // before the reload.
            currentAd.destroy()
            splashAd = null
            splashContainer = null
        }
        // A fresh container is made for each load. If isAdBlocked stops the load, loadSplashAd
        // calls the onAdFail below synchronously, which clears both fields and forwards the -1
        // failure, and then returns null into splashAd.
        splashContainer = FrameLayout(activity)
        // Events go to splashCallBack, which is read when each event fires. Whoever sets that
        // field before the ad shows receives them; while it is null they are dropped.
        splashAd = loadSplashAd(activity, adPositionBean, splashContainer, object : SplashCallBack {
            // Load success is only logged; it is not forwarded to splashCallBack.
            override fun onAdLoaded() {
                MLog.logInfo("全局热启动广告预加载成功")
            }

            override fun onAdShow(info: AdInfo?) {
                splashCallBack?.onAdShow(info)
            }

            override fun onAdFail(code: Int, msg: String?) {
                MLog.logInfo("全局热启动广告预加载失败 code=$code, msg=$msg")
                // 加载失败也要清空，防止使用无效广告
                splashAd = null
                splashContainer = null

                splashCallBack?.onAdFail(code, msg)
            }

            override fun onAdClick() {
                splashCallBack?.onAdClick()
            }

            override fun onAdSkipped() {
                splashCallBack?.onAdSkipped()
            }

            override fun onAdComplete() {
                splashCallBack?.onAdComplete()
            }

            override fun onAdClose() {
                // Clearing on close makes the next preloadHotSplash call load a new ad instead of
                // keeping the one already shown.
                splashAd = null
                splashContainer = null
                splashCallBack?.onAdClose()
            }
        })
    }

    /**
     * Listener for the hot-start splash ad from preloadHotSplash; nothing in this object assigns
     * it.
     */
    var splashCallBack :SplashCallBack? = null

    // region 失败计数与拦截

    fun isAdBlocked(): Boolean {
        // The limit comes from "ad_fail_times" (default 100), and the count is stored under a key
        // built from today's date key, so the count restarts whenever SPKey.getDateKey() changes.
        // Example: with limit 100, once 100 failures are recorded in a day, 100 >= 100 blocks
        // every later request that day. A limit of 0 blocks every request.
        val config = SPUtils.getInstance()
        val limit = config.getInt("ad_fail_times", 100)
        val dateKey = SPKey.getDateKey()
        val key = "ad_fail_count_$dateKey"
        val count = config.getInt(key, 0)
        if (count >= limit) {
            MLog.logError("ad==========>>>> Ad fail count ($count) reached limit ($limit). Blocking request.")
            return true
        }
        return false
    }

    /**
     * Adds one to today's failure counter under the same date-based key that isAdBlocked reads.
     */
    private fun recordFailCount(msg: String?) {
        val config = SPUtils.getInstance()
        val dateKey = SPKey.getDateKey()
        val key = "ad_fail_count_$dateKey"
        var count = config.getInt(key, 0)
        // A missing key reads as 0, so the first failure of a day stores 1. put with false uses
        // apply, so the in-memory value changes at once and the disk write happens in the
        // background.
        count++
        config.put(key, count, false)
        MLog.logError("ad==========>>>> Global Ad Fail, currentCount: $count")
    }

    // 根据错误信息判定状态码
    // 1: 默认失败；6: considered timeout
    private fun resolveErrorCode(msg: String?): Int {
        // A null message counts as an ordinary failure (1).
        val raw = msg ?: return 1
        // The match ignores case and may appear anywhere in the message, so "Load Bidding Ad Time
        // Out, retry" gives 6 and "no fill" gives 1.
        return if (raw.contains("load bidding ad time out", ignoreCase = true)) 6 else 1
    }





}
