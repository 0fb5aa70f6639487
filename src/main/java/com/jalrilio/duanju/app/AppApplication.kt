/*
 * Sets up process-wide services when the app starts. attachBaseContext first wraps the base
 * context with the saved language and installs MultiDex. onCreate then passes the instance to
 * initSdk, which stores it in appApplication and configures ads, Firebase, Facebook, dark mode,
 * language, title bars, refresh layouts, toasts, crash handling, activity tracking, the HTTP
 * client and a network-loss listener. Each request passes through an interceptor that rebuilds
 * signed device, language, time-zone and token headers at call time. The companion helpers read
 * appApplication, so they must run only after initSdk has set it.
 */
package com.jalrilio.duanju.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.support.multidex.MultiDex
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.danikula.myvideocache.HttpProxyCacheServer
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.Log
import com.jalrilio.duanju.http.model.RequestHandler
import com.jalrilio.duanju.http.model.RequestServer
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.CrashHandler
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MaterialHeader
import com.jalrilio.duanju.other.SmartBallPulseFooter
import com.jalrilio.duanju.other.TitleBarStyle
import com.jalrilio.duanju.other.ToastLogInterceptor
import com.jalrilio.duanju.other.ToastStyle
import com.google.firebase.FirebaseApp
import com.hjq.bar.TitleBar
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.hjq.language.OnLanguageListener
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer

import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import okhttp3.OkHttpClient

/**
 *    desc   : 应用入口
 */
class AppApplication : Application() {

    /**
     * Holds process-wide state and helpers, so they are reachable without a Context and live as
     * long as the process.
     */
    companion object {

        /** 全局 Application 对象  */
        lateinit var appApplication: AppApplication

        /**
         * Throws UninitializedPropertyAccessException if called before initSdk assigns
         * appApplication, because the field is lateinit.
         */
        fun getInstance(): AppApplication {
            return appApplication
        }

        /**
         * Stays null until the first getProxyCacheServer call; after that the same server is
         * returned every time.
         */
        var proxyServer: HttpProxyCacheServer? = null

        /**
         * 获取代理服务器
         */
        fun getProxyCacheServer(): HttpProxyCacheServer {


            // Builds the server lazily with appApplication as its context, so this also depends on
            // initSdk having run.
            if (proxyServer == null) {
                proxyServer = HttpProxyCacheServer.Builder(appApplication).build()
            }
            return proxyServer!!
        }


        var activeActivityCount = 0
        var launchCount = 0

        var themeMode = 0

        var followSystemLanguage = false

        var languageIndex = 0

        @JvmField
        var timerSubscription:Disposable? =null

        /**
         * 推送通知的渠道 id
         */
        fun getNotificationChannelId(): String {
            // Derived from the package name, e.g. package com.jalrilio.duanju gives
            // com.jalrilio.duanju_push.
            return appApplication.packageName + "_push"
        }

        /**
         * 获取渠道名称
         */
        fun getChannelName(): String {
            // Falls back to an empty string when the package lookup fails or the manifest has no
            // CHANNEL_NAME meta-data entry.
            var s = ""
            //获取渠道名
            try {
                val appInfo = appApplication.packageManager
                    .getApplicationInfo(
                        appApplication.packageName, PackageManager.GET_META_DATA
                    )
                // metaData is null when the application declares no meta-data at all, hence the
                // safe call.
                val value = appInfo.metaData?.getString("CHANNEL_NAME")
                if (value != null) s = value
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return s
        }


        /**
         * 应用初始化
         */
        fun initSdk(application: AppApplication) {
            // Must come first: getChannelName, the request interceptor and the other helpers below
            // all read appApplication.
            appApplication = application
            Admanager.initSdk { }
            FirebaseApp.initializeApp(application)
            // The SDK is initialized before activateApp and the executor call below, which both
            // need it set up.
            FacebookSdk.sdkInitialize(appApplication)
            // 关闭 SDK 的调试日志
            FacebookSdk.setIsDebugEnabled(false)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            // 注册启动事件
            AppEventsLogger.Companion.activateApp(appApplication)

            // 打印 Facebook SDK 初始化状态
            FacebookSdk.getExecutor().execute { logFacebookInit() }
            DarkModeUtils.initNightMode(application)
            // MultiLanguages must be initialized before applyAppLanguage reads and rewrites the
            // saved locale.
            MultiLanguages.init(application, true)
            // 获取之前保存的语种
            applyAppLanguage(application)

            // Reacts to both system and in-app language changes for the rest of the process.
            MultiLanguages.languageListener = object : OnLanguageListener {
                /**
                 * 系统切换了语种
                 */
                override fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale) {
                    // Only logs the change; the app language itself is left as it is.
                    val followSystem = MultiLanguages.isSystemLanguage(application) // 获取是否中跟随系统语种
                    MLog.logError("=========>>>> 监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + followSystem)
                    // 判断当前是否为跟随系统语种
                    val followSystem1 = MultiLanguages.isSystemLanguage(application)
                }

                override fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale) {
                    MLog.logError("=========>>>> 监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale)
                    MLog.logError("============>>> 重启all activity")
                    // Relaunching recreates every activity so their resources load under the new
                    // locale.
                    AppUtils.relaunchApp(false)
                }
            }

            // 标题栏初始化
            TitleBar.setDefaultStyle(TitleBarStyle())
            // 下拉刷新初始化
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createMaterialHeader(context, layout) }
            // The creators are used for each SmartRefreshLayout that has no explicit header or
            // footer, and the initializer runs for every new layout.
            SmartRefreshLayout.setDefaultRefreshFooterCreator(
                DefaultRefreshFooterCreator { context, layout -> createBallPulseFooter(context, layout) })
            SmartRefreshLayout.setDefaultRefreshInitializer(
                DefaultRefreshInitializer { context, layout -> configureRefreshLayout(context, layout) })
            //初始化Toast
            ToastUtils.init(application, ToastStyle())

            // 设置 Toast 拦截器
            ToastUtils.setDebugMode(false)
            ToastUtils.interceptor = ToastLogInterceptor()

            // This is the utilcode ToastUtils, separate from the hjq ToastUtils set up above; its
            // default toasts sit horizontally centered near the bottom, shifted 100dp upward.
            val toastUtils = com.blankj.utilcode.util.ToastUtils.getDefaultMaker()
            toastUtils.setGravity(Gravity.CENTER or Gravity.BOTTOM,0, ConvertUtils.dp2px(100f))


            // 设置全局的异常捕捉
            CrashHandler.register(application)
            // 注册 Activity 生命周期监听
            ActivityManager.getInstance().init(application)
            // Each connect, read and write phase gives up after 5 seconds; EasyConfig below then
            // retries a failed request up to 3 times, 500ms apart.
            val okHttpClient = OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build()
            // 初始化网络请求框架
            val channelName = getChannelName()
            // Computed once at startup, e.g. "1080*2400", and sent unchanged in every later
            // request.
            val resolution =
                "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}"
            EasyConfig.with(okHttpClient) // 打印日志
                .setLogEnabled(false) // 设置服务器配置
                .setServer(RequestServer.instance) // 设置请求处理策略
                .setHandler(RequestHandler(application)) // 设置请求重试次数
                .setRetryCount(3) // 设置请求重试时间
                .setRetryTime(500.toLong())
                .setInterceptor(object : IRequestInterceptor {
                    // Runs for every request, so the timestamp, signature, token and language are
                    // read fresh on each call.
                    override fun interceptArguments(
                        httpRequest: HttpRequest<*>,
                        params: HttpParams,
                        headers: HttpHeaders
                    ) {
                        val curTime = System.currentTimeMillis()
                        // sign and cur_time come from the same curTime value, so the two headers
                        // describe the same instant; the signature is the uppercase MD5 hex of the
                        // prefix, the Android ID and that timestamp.
                        val originalString =
                            "YOUR_SIGN_SECRET" + DeviceUtils.getAndroidID() + curTime
                        val sign =
                            EncryptUtils.encryptMD5ToString(originalString).uppercase()
                        headers.put("app_id", appApplication.getString(R.string.app_id))
                        headers.put("channel_code", channelName)
                        headers.put("cur_time", curTime.toString())
                        headers.put("device_id", DeviceUtils.getAndroidID())
                        headers.put("mob_mfr", Build.MANUFACTURER)
                        headers.put("mobmodel", DeviceUtils.getModel())
                        headers.put("package_name", AppUtils.getAppPackageName())
                        headers.put("sign", sign)
                        headers.put("sysrelease", Build.VERSION.RELEASE)
                        headers.put("version", appApplication.getString(R.string.app_version_code))
                        headers.put("sys_platform", "2")
                        // getLanguageId gives 2, 6 or 13 for English, Portuguese or Indonesian;
                        // for other languages it gives the language_id string resource.
                        headers.put("language_id", getLanguageId(appApplication))
                        headers.put(
                            "language_code",
                            MultiLanguages.getAppLanguage(appApplication).language
                        )
                        val tz = TimeZone.getDefault()
                        val timeZoneId =
                            tz.id
                        // daylight=false gives the standard-time short name, so this value does
                        // not change when daylight saving starts or ends.
                        val timeZoneName =
                            tz.getDisplayName(false, TimeZone.SHORT)
                        headers.put("timezone_id", timeZoneId)
                        headers.put("timezone_name", timeZoneName)
                        // SPUtils returns an empty string when no token has been saved yet, so
                        // logged-out requests still carry the header.
                        var token = SPUtils.getInstance().getString("token")
                        headers.put("token", token)
                        headers.put("resolution", resolution)
                    }
                })
                .into()

            //网络连接检查
            val connectivityManager = ContextCompat.getSystemService(
                application,
                ConnectivityManager::class.java
            )
            // registerDefaultNetworkCallback needs API 24 or later and the ACCESS_NETWORK_STATE
            // permission; the null check covers a missing ConnectivityManager.
            connectivityManager?.registerDefaultNetworkCallback(object :
                ConnectivityManager.NetworkCallback() {
                // Shows the error only when the top activity is a resumed LifecycleOwner, so
                // nothing appears while the app is in the background or an activity is pausing.
                override fun onLost(network: Network) {
                    val activity = ActivityManager.getInstance().topActivity
                        ?: return  // 只有当前Activity必须是LifecycleOwner才有意义（用于检查生命周期）
                    if (activity !is LifecycleOwner) {
                        return
                    }
                    val lifecycleOwner = activity
                    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    com.hjq.toast.ToastUtils.show(R.string.common_network_error)
                }
            })
        }


        /** 全局化刷新布局结构  */
        fun configureRefreshLayout(context: Context, layout: RefreshLayout) {
            // The header slides in without moving the content, while the footer pushes content up
            // and stays shown once there is no more data. Load-more is blocked when the content
            // does not fill the screen, and overscroll dragging is off.
            layout
                .setEnableHeaderTranslationContent(false)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false)
        }

        /**
         * Called on the Facebook SDK executor thread rather than the main thread, and only logs
         * the result.
         */
        fun logFacebookInit() {
            val isInitialized = FacebookSdk.isInitialized()
            if (isInitialized) {
                MLog.logError("========>>> Facebook SDK 初始化成功")
            } else {
                MLog.logError("========>>> Facebook SDK 初始化失败")
            }
        }

        fun createMaterialHeader(
            context: Context,
            layout: RefreshLayout
        ): RefreshHeader {
            // Tints the spinner with the accent colour from resources.
            return MaterialHeader(context).setColorSchemeColors(
                ContextCompat.getColor(
                    context,
                    R.color.common_accent_color
                )
            )
        }


        fun createBallPulseFooter(
            context: Context,
            layout: RefreshLayout
        ): RefreshFooter {
            return SmartBallPulseFooter(context)
        }

        /**
         * 判断语言是否是葡萄牙语
         */
        private fun isPortuguese(locale: Locale): Boolean {
            // Compares only the language code, so pt_BR and pt_PT both count as Portuguese.
            return locale.language.equals("pt", ignoreCase = true)
        }

        /**
         * 判断语言是否是英语
         */
        private fun isEnglish(locale: Locale): Boolean {
            return locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)
        }

        /**
         * 获取语言id
         */
        private fun getLanguageId(context: Context): String {
            // Checks run in a fixed order: English, then Portuguese, then Indonesian. For example,
            // Locale("in") yields "13" and fr_FR yields the resource value.
            val curLocale: Locale = MultiLanguages.getAppLanguage(context)
            val languageId = if (isEnglish(curLocale)) {
                "2" // 英语
            } else if (isPortuguese(curLocale)) {
                "6" // 葡萄牙语
            } else if(isIndonesian(curLocale)) {
                "13"//印度尼西亚语
            }
            else {
                // 其他语言使用默认值
                context.getString(R.string.language_id)
            }
            return languageId
        }

        /**
         * 应用语言
         */
        private fun applyAppLanguage(application: Application) {
            // Replaces the saved locale with a canonical one, e.g. pt_BR becomes
            // LocaleContract.getPortugalLocale(). Any other language falls through to the resource
            // default.
            var curLocale: Locale = MultiLanguages.getAppLanguage(application)
            if (isEnglish(curLocale)) {
                MultiLanguages.setAppLanguage(application, LocaleContract.getEnglishLocale())
            } else if (isPortuguese(curLocale)) {
                MultiLanguages.setAppLanguage(application, LocaleContract.getPortugalLocale())
            } else if (isIndonesian(curLocale)) {
                MultiLanguages.setAppLanguage(application, getIndonesianLocale())
            }else {
                // 获取默认资源管理器的语言配置
                applyDefaultLanguage(application)
            }
        }

        /**
         * 应用默认语语言
         */
        private fun applyDefaultLanguage(application: Application) {
            // 获取默认资源管理器的语言配置
            val languageId = application.getString(R.string.language_id)
            // Maps the resource id to a locale; an unrecognized id gets Portuguese, the same as
            // "6".
            when (languageId) {
                "2" -> {//英语
                    MultiLanguages.setAppLanguage(application, LocaleContract.getEnglishLocale())
                }

                "6" -> {//葡萄牙语
                    MultiLanguages.setAppLanguage(application, LocaleContract.getPortugalLocale())
                }
                "13" -> {//印度尼西亚语
                    MultiLanguages.setAppLanguage(application, getIndonesianLocale())
                }
                else -> {
                    MultiLanguages.setAppLanguage(application, LocaleContract.getPortugalLocale())
                }
            }
        }
        private fun isIndonesian(curLocale:Locale):Boolean{
            // Indonesian may be reported under the legacy code "in" or the newer "id", so both are
            // accepted.
            return curLocale.language.equals("in", ignoreCase = true)||curLocale.language.equals("id", ignoreCase = true)
        }
        fun getIndonesianLocale():Locale{
            // Uses the legacy "in" code, matching what isIndonesian accepts first.
            return Locale("in")
        }
    }

    /**
     * Wraps the base context so resources resolve in the saved language before any component is
     * created. MultiDex is installed here, before onCreate can load classes from secondary dex
     * files.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
        MultiDex.install(this)
    }



    @Log("启动耗时")
    override fun onCreate() {
        super.onCreate()
        // All global setup runs synchronously on the main thread before the first activity starts.
        initSdk(this)
    }

    /**
     * Passes the system low-memory signal to Glide so it can release its in-memory caches.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // 清理 Glide 内存缓存
        Glide.get(this).onLowMemory()
    }

    /**
     * Glide decides from the trim level how much of its memory cache and bitmap pool to release.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // 根据不同级别，可以做一些缓存清理或释放操作
        Glide.get(this).onTrimMemory(level)
    }

}
