/*
 * Runs the launch screen and decides when to leave it, for both a cold start and a hot start from
 * an existing task. On a cold start it records first-run data, sizes the player pool from device
 * RAM, runs login through FunUtil.checkLogin and loads a splash ad. On a hot start it only shows
 * an ad, reusing one preloaded in Admanager when it is not expired, and then finishes back to the
 * task underneath. Login sets isInitComplete, and the ad callbacks or timeouts set isAdFinished;
 * each then calls checkGoHome, which leaves once, guarded by isJumped. Separately, onCreate stores
 * push-message extras and fetches an FCM token, retrying on failure and uploading it once a login
 * token exists.
 */
package com.jalrilio.duanju.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.blankj.utilcode.util.SPUtils
import com.facebook.applinks.AppLinkData
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.UserUserApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.GaidUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.RAMUtils
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.fragment.TheaterFragment
import com.jalrilio.duanju.ui.home.cache.ui.HomeCacheFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.messaging
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.widget.view.SlantedTextView
import com.wangxiong.sdk.view.SplashAd
import com.yk.e.`object`.AdInfo
import java.util.HashMap
import java.util.Locale

/**
 * Implements Runnable so that the activity itself can be posted as the 5-second ad-load timeout,
 * which run() handles.
 */
class SplashActivity : AppActivity(), Runnable {
    /**
     * Read from the intent in initData. When true, leaving the screen only finishes this activity
     * instead of opening HomeActivity.
     */
    var isHotStart: Boolean = false
    /**
     * Set only when launch_count was still 0, that is, on the first recorded cold start.
     */
    var isFirstStart: Boolean = false
    private val textView: AppCompatTextView? by lazy { findViewById<AppCompatTextView>(R.id.iv_splash_name) }
    private val debugView: SlantedTextView? by lazy { findViewById<SlantedTextView>(R.id.iv_splash_debug) }
    /**
     * Blocks a second upload while one is in flight. Both the success and the failure callbacks
     * clear it.
     */
    private var isFcmTokenUploading = false

    /**
     * Because super is not called, the back key does nothing here, and the user can only leave
     * through checkGoHome.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 拦截返回键
    }

    override fun initActivity() {
        // A launcher MAIN intent on an activity that is not the task root means the app already
        // has a task. Finishing here, before super.initActivity, brings that task forward instead
        // of starting a second splash flow.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }
        super.initActivity()
    }

    /**
     * Hides the status and navigation bars so the splash and the ad fill the screen.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so push extras are read from the intent on every creation,
        // hot or cold.
        googleCloudMessage()
    }

    override fun initView() {
        textView?.let {
            // 点击被消费，不做任何处理
            it.setFunnelClickListener { }
        }
    }

    override fun initData() {
        isHotStart = getIntent().getBooleanExtra("isHotStart", false)
        // The badge text is set but kept invisible, so it still takes up layout space.
        debugView?.text = "release".uppercase(Locale.getDefault())
        debugView?.visibility = View.INVISIBLE
        if (isHotStart) {
            // On a hot start, the global timeout covers the whole stay. There is no init to wait
            // for, because onResume marks init complete straight away.
            postDelayed(globalTimeoutRunnable, 5000)
            loadSplashAd()
        } else {
            // 全局 5 秒超时强制跳转，防止广告加载太慢导致卡在启动页
            postDelayed(globalTimeoutRunnable, 5000)

            val sharedPreferences = SPUtils.getInstance()
            // A count of 0 means first run. The install referrer is then fetched once, and
            // cout_down is set to now plus 86,400,000 ms (24 hours).
            val launchCount = sharedPreferences.getInt("launch_count", 0)
            if (launchCount == 0) {
                apiGetInstallReferrer()
                isFirstStart = true
                SPUtils.getInstance().put("cout_down", System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
            }
            // Incremented on every cold start, so later launches skip the first-run branch.
            SPUtils.getInstance().put("launch_count", launchCount + 1)

            // A stored cloud URL that fails FunUtil.isValidCloudUrl is reset to an empty string.
            // An empty one is left untouched.
            val cloudUrl = SPUtils.getInstance().getString( "cloud_url")
            if (!TextUtils.isEmpty(cloudUrl)) {
                if (!FunUtil.isValidCloudUrl(cloudUrl)) {
                    SPUtils.getInstance().put("cloud_url", "")
                }
            }
            // Chooses the player pool size from total RAM. For example, a 4 GB device stores 1 and
            // a 6 GB device stores 3.
            val memory = RAMUtils.toGigabytes(RAMUtils.totalMemory())
            if (memory < 5) {
                SPUtils.getInstance().put("player_pool_num", 1)
            } else {
                SPUtils.getInstance().put("player_pool_num", 3)
            }
            // This dialog is dismissed only in goHome, on the cold-start exit.
            showDialog()
            loadSplashAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // isLoadInit makes the rest of this body run only on the first resume. Later resumes, such
        // as returning from an ad click, skip it.
        if (isLoadInit) return
        isLoadInit = true

        if (!isHotStart) {
            // On a cold start, login starts 300 ms after the first resume. A hot start needs no
            // init, so it marks init complete and checks at once.
            postDelayed({apiPostTrace() }, 300)
        } else {
            isInitComplete = true
            checkGoHome()
        }
    }

    /**
     * 拉取 Facebook 延迟深链与 Google Play 安装来源（Install Referrer）
     */
    private fun apiGetInstallReferrer() {
        // Both lookups run on a background thread. Their results are only logged, except the Play
        // referrer string, which is saved as referrer_url.
        Thread {
            AppLinkData.fetchDeferredAppLinkData(this) { data ->
                if (data != null) {
                    val uri = data.targetUri
                    MLog.logError("============>>>> FB_Referrer Decrypted URI: $uri")
                    MLog.logError("============>>>> FB_Referrer Decrypted URI: $uri")
                }
            }
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            // The connection is asynchronous, and every response branch ends it.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                // Reading the referrer inside the try means the connection is
                                // still ended in finally if the read throws.
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrerUrl = response.installReferrer // 来源参数字符串
                                val referrerClickTime = response.referrerClickTimestampSeconds
                                val appInstallTime = response.installBeginTimestampSeconds
                                val instantExperienceLaunched = response.googlePlayInstantParam
                                SPUtils.getInstance().put("referrer_url", referrerUrl)

                                // 打印日志方便 Debug
                                MLog.logError("===========>>>> InstallReferrer  来源URL: $referrerUrl")
                                MLog.logError("===========>>>> InstallReferrer  点击时间: $referrerClickTime")

                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                referrerClient.endConnection()
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            MLog.logError("===========>>>> InstallReferrer  设备不支持该功能:")
                            referrerClient.endConnection()
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            MLog.logError("===========>>>> InstallReferrer  Google Play服务不可用:")
                            referrerClient.endConnection()
                        }
                        else -> referrerClient.endConnection()
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }.start()

    }

    /**
     * Set by the login callback, by the global timeout, or on hot start in onResume.
     */
    var isInitComplete = false
    var isLoadInit = false
    /**
     * Set by ad failure or close, by either timeout, or when a hot start has no usable ad
     * position.
     */
    var isAdFinished = false
    /**
     * Once true, checkGoHome returns immediately. This stops a second navigation when several
     * callbacks or timers fire.
     */
    private var isJumped = false
    /**
     * The ad instance either loaded here or taken over from Admanager. It is destroyed in
     * onDestroy.
     */
    var splashAd: SplashAd? = null

    /**
     * 全局超时强制跳转防护
     */
    private val globalTimeoutRunnable = Runnable {
        // Unlike run(), this also forces isInitComplete, so a cold start leaves even if login
        // never reports back.
        if (!isJumped && !isFinishing && !isDestroyed) {
            MLog.logError("开屏页全局超时兜底，强制进入首页")
            isInitComplete = true
            isAdFinished = true
            checkGoHome()
        }
    }

    private fun apiPostTrace() {
        // Without a stored GAID, it is fetched on a background thread. A null result becomes empty
        // and is not stored, so the next launch tries again.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("gaid"))) {
            Thread {
                FirebaseAnalytics.getInstance(AppApplication.getInstance())
                    .getAppInstanceId()
                    .addOnSuccessListener { clientId -> LogHelper.log("==============>>>> client_id = ", clientId) }
                var adInfo: String? = GaidUtils.fetchGaid(AppApplication.getInstance())
                if (adInfo == null) adInfo = ""
                if (!TextUtils.isEmpty(adInfo)) {
                    SPUtils.getInstance().put("gaid", adInfo)
                }
                MLog.logError("==========>>> gaid = $adInfo")
                // The success value is ignored: init counts as complete whether login succeeded or
                // not. The other branch does the same.
                FunUtil.checkLogin(this, object : FunUtil.InitCallBack {
                    override fun onInitResult(success: Boolean) {
                        isInitComplete = true
                        checkGoHome()
                    }
                })
            }.start()
        } else {
            LogHelper.log("==========>>> gaid = ", SPUtils.getInstance().getString("gaid"))
            FunUtil.checkLogin(this, object : FunUtil.InitCallBack {
                override fun onInitResult(success: Boolean) {
                    isInitComplete = true
                    checkGoHome()
                }
            })
        }
    }

    private fun loadSplashAd() {
        // A hot start uses the first entry of ad_position_4, and a cold start uses the first of
        // ad_position_8. A missing config leaves both null.
        val adConfig = MineSpUtils.getAdConfig()
        var homePosition: AdConfigApi.AdPositionBean? = adConfig?.ad_position_8?.firstOrNull()
        var launchPosition = adConfig?.ad_position_4?.firstOrNull()
        val splashCallBack = object : Admanager.SplashCallBack {
            override fun onAdLoaded() {
                // 1. 安全防护：如果已经超时关闭了页面或被销毁，不再唤起，防止崩溃
                if (isJumped || isFinishing || isDestroyed) return

                // The expiry flag is only logged here. The ad is still shown.
                val isExpired = (splashAd as? com.yk.e.view.MainSplashAd)?.isExpired ?: false
                MLog.logInfo("开屏广告缓存成功 $isExpired")

                // 加载成功后，移除原有的超时定时器
                removeCallbacks(this@SplashActivity)
                removeCallbacks(globalTimeoutRunnable)

                // 2. 唤起成功后，立即启动一个 3 秒倒计时。
                // 3 秒后若仍未跳转，由全局超时兜底进入首页
                postDelayed(globalTimeoutRunnable, 3000)

                // 3. 唤起广告
                val ad = splashAd
                // showAd is called only when the instance is a MainSplashAd.
                if (ad is com.yk.e.view.MainSplashAd) {
                    ad.showAd()
                }
            }

            override fun onAdSkipped() {
                MLog.logInfo("开屏广告跳过了")
            }

            // Once the ad is showing, both timeouts are gone. The splash then waits for onAdClose
            // or onAdFail with no time limit.
            override fun onAdShow(info: AdInfo?) {
                MLog.logInfo("开屏广告展示了")
                // 展示后移除超时兜底
                removeCallbacks(this@SplashActivity)
                removeCallbacks(globalTimeoutRunnable)
            }

            // Failure and close both mark the ad finished. Skip, complete and click only log.
            override fun onAdFail(code: Int, error: String?) {
                MLog.logInfo("开屏广告加载失败 code = $code , error = $error")
                isAdFinished = true
                checkGoHome()
            }

            override fun onAdClose() {
                MLog.logInfo("开屏广告关闭")
                isAdFinished = true
                checkGoHome()
            }
            override fun onAdComplete() {
                MLog.logInfo("开屏广告播放完成")
            }
            override fun onAdClick() {
                MLog.logInfo("开屏广告被点击了")
            }
        }
        val adContainer = findViewById<FrameLayout>(R.id.flContainer)
        val ad = if (isHotStart) launchPosition else homePosition

        // 预加载复用逻辑
        if (isHotStart) {
            // A non-expired preloaded ad is taken over. Its callback is swapped to this one, its
            // view is moved from Admanager's container into flContainer, and it is shown through
            // onAdLoaded. The globals are then cleared so it is used only once.
            if (Admanager.splashAd != null) {
                val preloaded = Admanager.splashAd
                var isExpired = false
                if (preloaded is com.yk.e.view.MainSplashAd) {
                    isExpired = preloaded.isExpired
                }

                if (!isExpired) {
                    MLog.logInfo("使用全局预加载的热启动广告，实现秒开")
                    Admanager.splashCallBack = splashCallBack
                    splashAd = Admanager.splashAd

                    Admanager.splashContainer?.let { container ->
                        if (container.childCount > 0) {
                            val realAdView = container.getChildAt(0)
                            container.removeView(realAdView)
                            adContainer?.addView(realAdView)
                        }
                    }
                    splashCallBack.onAdLoaded()
                    Admanager.splashAd = null
                    Admanager.splashContainer = null
                    return
                } else {
                    (Admanager.splashAd as? com.yk.e.view.MainSplashAd)?.destroy()
                    Admanager.splashAd = null
                    Admanager.splashContainer = null
                }
            }
        }

        // With no usable position, a hot start leaves immediately. A cold start waits for run()
        // after 5 s to mark the ad finished.
        if (ad == null || TextUtils.isEmpty(ad.sdk_ad_id)) {
            if (isHotStart) {
                isAdFinished = true
                checkGoHome()
            } else {
                // 广告位为空时，冷启动仍保留超时兜底
                postDelayed(this, 5000) // 降级定时器
            }
            return
        }

        // 启动常规流程
        postDelayed(this, 5000) // 常规下启动位广告加载超时兜底
        // run() fires after 5 s unless onAdLoaded, onAdShow or checkGoHome removes it first.
        splashAd = Admanager.loadSplashAd(this, ad, adContainer, splashCallBack)
    }

    /** 解析推送消息附带的数据并存入 SharedPreferences，随后请求 FCM Token */
    fun googleCloudMessage() {
        MLog.logError("===============>>>>  GoogleCloudMessage")
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            val map = HashMap<String, String?>()
            for (key in extras.keySet()) {
                MLog.logError("FirebaseApp  Key: " + key + " Value: " + intent.extras?.getString(key))
            }
            // Only messages that carry data_type are saved. push_id and data_type are always
            // added; type "1" adds video fields and "2" adds goods_id. The HashMap's toString
            // form, such as {key=value, ...}, is what is stored.
            if (extras.containsKey("data_type")) {
                map.put("push_id", extras.getString("push_id"))
                map.put("data_type", extras.getString("data_type"))
                when (extras.getString("data_type")) {
                    "1" -> {
                        map.put("vod_id", extras.getString("vod_id"))
                        map.put("collection", extras.getString("collection"))
                        map.put("collection_id", extras.getString("collection_id"))
                    }

                    "2" -> {
                        map.put("goods_id", extras.getString("goods_id"))
                    }
                }
                SPUtils.getInstance().put("cloud_message", map.toString())
                MLog.logDebug("FirebaseApp Message data payload: " + map.toString())
            }
        }
        requestFcmToken(0)
    }

    /**
     * Each failure waits 2000 ms times the next attempt number: 2 s, then 4 s, then 6 s. At
     * retryCount 3 it stops, after four attempts in total.
     */
    private fun requestFcmToken(retryCount: Int) {
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                uploadFcmToken(task.result)
            } else {
                MLog.logError("========>>>>FirebaseApp Fetching FCM registration token failed retry=$retryCount ${task.exception}")
                if (retryCount < 3) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestFcmToken(retryCount + 1)
                    }, 2000L * (retryCount + 1))
                }
            }
        }
    }

    private fun uploadFcmToken(token: String) {
        // Without a saved login token, nothing is uploaded or stored, and the fetched token is
        // only logged.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            LogHelper.log("==========>>>>FirebaseApp FCM registration Token cached before login:", token)
            return
        }
        MLog.logError("==========>>>>FirebaseApp FCM registration Token:$token")

        // 其余登录后步骤：比较本地是否已传递过 Token -> 已传递则跳过，否则上报
        if (SPUtils.getInstance().getString("device_token") != token) {
            if (isFcmTokenUploading) return
            isFcmTokenUploading = true

            // Tied to the application lifecycle, so the request is not cancelled when this
            // activity finishes.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(UserUserApi().setParams(token))
                .request(object : HttpCallbackProxy<HttpData<Any?>>(null) {
                    override fun onHttpSuccess(result: HttpData<Any?>) {
                        isFcmTokenUploading = false
                        if (result.isRequestSucceed) {
                            SPUtils.getInstance()
                                .put("device_token", token)
                        }
                    }
                    override fun onHttpFail(throwable: Throwable) {
                        super.onHttpFail(throwable)
                        isFcmTokenUploading = false
                    }
                })
        }
    }

    override fun onDestroy() {
        // Clears Admanager's callback reference so that later ad events do not reach a destroyed
        // activity.
        Admanager.splashCallBack = null
        (splashAd as? com.yk.e.view.MainSplashAd)?.destroy()
        splashAd = null
        super.onDestroy()
    }

    /** 全局检查是否所有异步任务全部就绪（支持热冷启动阻塞） */
    @Synchronized
    fun checkGoHome() {
        // Called from every completion path. Marking isJumped before navigating makes the exit
        // happen only once.
        if (isJumped) return

        // A hot start needs only the ad to finish and then returns to the underlying task. A cold
        // start needs both flags before opening home.
        if (isHotStart) {
            // 热启动逻辑（1. 必须处理广告跳转； 2. 不需要处理获取网络数据等冷启动逻辑）
            if (isAdFinished) {
                isJumped = true
                removeCallbacks(this)
                removeCallbacks(globalTimeoutRunnable)
                finish()
            }
        } else {
            // 冷启动：初始化完成且广告结束后才进入首页
            if (isInitComplete && isAdFinished) {
                isJumped = true
                goHome()
            }
        }
    }

    override fun run() {
        // Forces only the ad flag, so a cold start still waits for login or for the global
        // timeout.
        if (!this.isFinishing && !this.isDestroyed) {
            MLog.logInfo("开屏广告超时兜底触发")
            isAdFinished = true
            checkGoHome()
        }
    }

    /** 跳转首页并关闭启动页 */
    fun goHome() {
        // Dismisses the dialog opened in initData and drops both pending timers before navigating.
        hideDialog()
        removeCallbacks(this)
        removeCallbacks(globalTimeoutRunnable)
        // Stored value "1" opens HomeCacheFragment. The default "0", or any other value, opens
        // TheaterFragment.
        val mainFragment =
            if (SPUtils.getInstance().getString("old_user_default_feed", "0") == "1") HomeCacheFragment::class.java else TheaterFragment::class.java
        HomeActivity.startWithFragment(this, mainFragment)
        finish()
    }

    companion object {
        /** 延迟深链只记录日志 */
        @JvmStatic
        fun handleDeferredAppLink(data: AppLinkData?) {
            // A null link is ignored, and a non-null one is only logged.
            if (data != null) {
                MLog.logError("============>>>> FB_Referrer Decrypted URI: ${data.targetUri}")
            }
        }

        @JvmStatic
        fun logClientId(clientId: String): Any {
            LogHelper.log("==============>>>> client_id = ", clientId)
            return Unit
        }

        /** 启动页名称的点击被消费，不做任何处理 */
        @JvmStatic
        fun onSplashNameClick(view: View): Any = Unit
    }
}
