/*
 * Collects app-wide helpers that sit between screens and the network and image layers: startup
 * init with queued callbacks, image loading and preloading through Glide, a cached API path set,
 * number and price formatting, and a reflective native module loader. Several members keep shared
 * mutable state on this object or on AppApplication, so callers on different screens see the same
 * flags, sets and counters. Network calls go through EasyHttp and hand their results to listener
 * classes, which receive the activity and callbacks. Preferences read and written here go through
 * SPUtils.
 */
package com.jalrilio.duanju.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.InitApi
import com.jalrilio.duanju.http.api.SecurityQuestionApi
import com.jalrilio.duanju.http.api.VodApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.glide.GlideRequests
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object FunUtil {

    var initCallbacks: HashSet<InitCallBack> = hashSetOf()
    var initRequested = false

    /**
     * Offline callers get false at once and are not queued; online callers join initCallbacks, and
     * only the first of them starts the request, so later callers wait for that same response.
     */
    fun checkLogin(appActivity: AppActivity, onBack: InitCallBack) {
        if (!NetworkUtils.isConnected()) {
            onBack.onInitResult(false)
            return
        }
        initCallbacks.add(onBack)
        if (initRequested) return
        initRequested = true

        val token = SPUtils.getInstance().getString("token")
        // The stored token becomes a global EasyConfig header, so every later EasyHttp request
        // carries it as well as the init call.
        if (!TextUtils.isEmpty(token)) {
            EasyConfig.getInstance().addHeader("token", token)
        }

        val api = InitApi()

        SPUtils.getInstance().getString("gaid").takeIf { !TextUtils.isEmpty(it) }?.let {
            api.setGaid(it)
        }
        SPUtils.getInstance().getString("idfa").takeIf { !TextUtils.isEmpty(it) }?.let {
            api.setAdjustId(it)
        }

        val referrerUrl = SPUtils.getInstance().getString("referrer_url")
        // The referrer is removed once read, so it is sent with only one init request; for
        // "inviter_id=42" the invited-by value becomes "42".
        if (!TextUtils.isEmpty(referrerUrl)) {
            api.setReferrerUrl(referrerUrl)
            SPUtils.getInstance().remove("referrer_url", false)
            if (referrerUrl.contains("inviter_id=")) {
                api.setInvitedBy(referrerUrl.replace("inviter_id=", ""))
            }
        }

        MLog.logError("===============>>>> apiInit 初始化")
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(api)
            .request(InitResponseListener(appActivity))
    }

    interface InitCallBack {
        fun onInitResult(success: Boolean)
    }

    var apiWhitelist: HashSet<String>? = null

    /**
     * The set is built on first use and then reused. Matching is on the exact path string, so
     * "/api/public/init" gives false, while the same path with a query string gives true.
     */
    fun isNotWhitelistedApi(strApi: String): Boolean {
        if (apiWhitelist == null) {
            apiWhitelist = hashSetOf(
                "/api/public/init",
                "/api/channel/get_list",
                "/api/search/recommend_new",
                "/api/public/upgrade",
                "/api/topic/vod_list",
                "/api/ad/get_list",
                "/api/search/hot_search",
                "/api/type/get_list",
                "/api/topic/list",
                "/api/channel/get_info",
                "/api/search/screen",
                "/api/search/suggest",
                "/api/search/result"
            )
        }
        return !apiWhitelist!!.contains(strApi)
    }

    var preloadedUrls: HashSet<String> = hashSetOf()

    /**
     * Preloads the covers of at most the first six items and reports through onLoad; an empty list
     * reports false at once.
     */
    fun checkVodList(data: List<VodDataBean>, onLoad: (Boolean) -> Unit) {
        if (data.isEmpty()) {
            onLoad(false)
            return
        }
        // Single-element arrays let the loop and each VodPreloadListener share one mutable target
        // and one completed count.
        val times = IntArray(1)
        times[0] = if (data.size > 6) 6 else data.size
        val time = intArrayOf(0)
        for (i in 0 until times[0]) {
            val matchBean = data[i]
            matchBean.vod_pic.let {
                // A URL already in preloadedUrls is not fetched again but still counts as done;
                // for example, with 6 items that were all seen before, the count reaches 6 in this
                // loop and onLoad(true) fires.
                if (!preloadedUrls.contains(it)) {
                    preloadedUrls.add(it)
                    Glide.with(AppApplication.getInstance())
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(VodPreloadListener(time, times,onLoad))
                        .preload()
                } else {
                    time[0] += 1
                    if (time[0] == times[0]) {
                        onLoad(true)
                    }
                }
            }
        }
    }


    /**
     * A null URL does nothing, and onLoad is then never called. The corner radius is the dp_5
     * dimension converted to pixels, applied after the centre crop.
     */
    fun loadImage(mContext: Context, s: String?, imageView: ImageView, onLoad: ((Boolean) -> Unit)? = null){
        s?.let {
            (Glide.with(mContext) as GlideRequests)
                .load(it)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransform(mContext, mContext.resources.getDimension(com.hjq.base.R.dimen.dp_5))
                    )
                )
                .listener(onLoad?.let { load -> ImagePreloadListener(load) })
                .into(imageView)
        }
    }

    fun loadCroppedImageAlt(mContext: Context, s: String?, imageView: ImageView){
        s?.let {
            (Glide.with(mContext) as GlideRequests)
                .load(it)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransform(mContext, mContext.resources.getDimension(com.hjq.base.R.dimen.dp_5))
                    )
                )
                .into(imageView)
        }
    }


    fun logSigningKeyHashes(activity: AppActivity) {
        try {
            val packageInfo = activity.packageManager.getPackageInfo(
                activity.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Each signature is hashed with SHA-1; Base64.DEFAULT ends the text with a line break,
            // which trim removes before logging.
            for (signature in packageInfo.signatures!!) {
                val md = MessageDigest.getInstance("SHA1")
                md.update(signature.toByteArray())
                val shaKey = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                MLog.logError("========>>> 散列密钥: " + shaKey.trim())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            MLog.errorTagged("获取密钥失败", e)
        } catch (e: NoSuchAlgorithmException) {
            MLog.errorTagged("获取密钥失败", e)
        }
    }

    fun isValidCloudUrl(url: String): Boolean {
        return url.startsWith("https://") || url.startsWith("http://")
    }

    /**
     * 格式化货币
     */
    fun formatPrice(amount: Double): String {
        // 设置Locale为印尼（id_ID）
        val indonesianLocale = Locale("id", "ID")
        val symbols = DecimalFormatSymbols(indonesianLocale)

        // With Indonesian symbols the grouping separator is a dot and no decimals are kept, so
        // 1234567.0 gives "1.234.567"; DecimalFormat rounds half-even, so 1234.5 gives "1.234".
        val formatter = DecimalFormat("#,###", symbols)
        return formatter.format(amount)
    }

    /**
     * 设置TextView内URL点击
     */
    fun showContent(strUrl: String, textView: TextView) {
        // On these early returns the TextView keeps whatever text it already had.
        if (TextUtils.isEmpty(strUrl)) return
        if (strUrl.contains("xml")) return

        // 匹配url的正则表达式
        val pattern =
            Pattern.compile("[A-Za-z]+://[A-Za-z0-9_\\-\\+~.:?&@=/%#,;\\{\\}\\\\(\\)\\[\\]\\|\\*\\!\\\\]+")
        val matcher = pattern.matcher(strUrl)

        val style = SpannableStringBuilder(strUrl)
        // Only the first URL match becomes clickable; a ClickableSpan receives taps only when the
        // view uses LinkMovementMethod.
        if (matcher.find()) {
            val target = matcher.group()
            val myspan = UrlClickableSpan(target, textView)
            style.setSpan(
                myspan,
                matcher.start(),
                matcher.start() + target.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.movementMethod = LinkMovementMethod.getInstance() // android看起来，这句话是必须的
            textView.text = style
        } else {
            textView.text = style
        }
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * The values go both to in-memory fields on AppApplication and to preferences; passing false
     * to SPUtils makes it write with apply rather than commit.
     */
    fun updateRewards(goldCoin: Int, giveCoin: Int) {
        AppApplication.themeMode = goldCoin
        AppApplication.languageIndex = giveCoin
        SPUtils.getInstance().put("gold_coin", goldCoin, false)
        SPUtils.getInstance().put("give_coin", giveCoin, false)
        MLog.logError("===========>>>> 更新用户金币 gold_coin " + goldCoin + "  giveCoin " + giveCoin)
    }

    fun requestAdConfig(activity: AppActivity) {
        EasyHttp.post(activity)
            .api(AdConfigApi())
            .request(AdConfigResponseListener(activity))
    }

    fun loadRoundedImage(mContext: Context, imgUrl: String, imageView: ImageView) {
        (Glide.with(mContext) as GlideRequests)
            .load(imgUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransform(mContext, mContext.resources.getDimension(com.hjq.base.R.dimen.dp_5), false, false, false, false)))
            .into(imageView)
    }


    fun getString(context: Context, resId: Int): String {
        return ContextCompat.getString(context,resId)
    }

    fun getColor(context: Context, @ColorRes resId: Int): Int? {
        return ContextCompat.getColor(context,resId)
    }

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(context,resId)
    }

    /**
     * The two requests are sent independently, so their responses may arrive in either order, and
     * the ad config result does not go to onBack.
     */
    fun getVodItem(
        activity: AppActivity,
        vodId: Int,
        onBack : (state:Boolean, vod: VodItemBean?) -> Unit
    ) {
        EasyHttp.post(activity)
            .api(VodApi().setParams(vodId))
            .request(
                VodInfoListener(
                    activity,
                    onBack
                )
            )

        // 请求广告配置
        EasyHttp.post(activity)
            .api(AdConfigApi())
            .request(VodAdConfigListener(activity))
    }

    @SuppressLint("CheckResult")
    fun checkP2pPort(
        context: AppActivity,
        onBack : (state:Boolean) -> Unit
    ) {
        // If no p2p_config is stored, the method returns without ever calling onBack.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("p2p_config"))) {
            // 端口未就绪且未在加载时才加载p2p模块
            if (AppApplication.activeActivityCount > 0) {
                onBack(false)
                return
            }
            if (AppApplication.followSystemLanguage) {
                onBack(false)
            } else {
                // The flag is set before the async work begins, so a second call made while
                // loading takes the branch that reports false.
                AppApplication.followSystemLanguage = true
                // Any previous subscription is disposed so that only one load result updates the
                // shared state.
                val timerSubscription = AppApplication.timerSubscription
                if (timerSubscription != null && !timerSubscription.isDisposed) {
                    timerSubscription.dispose()
                }
                // The module class is found and called by reflection on an IO thread with seven
                // string arguments; a result that is not an Int is treated as 0.
                AppApplication.timerSubscription = Observable.fromCallable{
                    val cls = Class.forName("com.pp.hls")
                    val obj = cls.newInstance()
                    val invoke = cls.getMethod("load", *arrayOf<Class<*>>(String::class.java, String::class.java,String::class.java, String::class.java, String::class.java, String::class.java,String::class.java)).invoke(obj,
                        *arrayOf<Any?>(context.getString(R.string.p2p_md5),
                            context.packageName, "1",
                            context.getExternalFilesDir("")?.absolutePath,
                            context.getExternalFilesDir("")?.absolutePath,SPUtils.getInstance().getString("p2p_config"),"1"))
                    if (invoke is Int) invoke else 0
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        AppApplication.activeActivityCount = it
                        MLog.logError("=====>端口port=${AppApplication.activeActivityCount}")
                        if (AppApplication.activeActivityCount <= 0) {
                            AppApplication.followSystemLanguage = false
                            onBack(false)
                        } else {
                            AppApplication.followSystemLanguage = true
                            onBack(true)
                        }
                        AppApplication.timerSubscription?.dispose()
                        AppApplication.timerSubscription = null
                    }
            }
        }
    }

    /**
     * questionType defaults to 1; the listener receives the activity and passes results on to
     * onBack.
     */
    fun requestSecurityQuestions(appActivity: AppActivity, questionType:Int = 1, onBack : (questions: List<SecurityQuestionApi.QuestionBean>, selectedQuestion: String) -> Unit) {
        EasyHttp.post(appActivity)
            .api(SecurityQuestionApi().setParams(questionType))
            .request(SecurityQuestionListener(appActivity, onBack))
    }

    /**
     * A failed decode gives null here; BitmapFactory also returns null when the bytes are not an
     * image.
     */
    fun decodeBitmap(base64Str: String?): Bitmap? {
        return try {
            val decodedBytes = Base64.decode(base64Str, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * String.format uses the default locale, so the comma replace turns "1,5" into "1.5": 1500000
     * gives "1.5M", 2300 gives "2.3K", and 999 gives "999". Negative counts fall through to the
     * last branch.
     */
    fun formatCount(count: Int): String {
        return when {
            // 数量大于等于 1,000,000
            count / 1_000_000.0 >= 1 -> {
                var result = String.format("%.1f", count / 1_000_000.0)
                result = result.replace(",", ".")
                "${result}M"
            }
            // 数量大于等于 1,000
            count / 1000.0 >= 1 -> {
                var result = String.format("%.1f", count / 1000.0)
                result = result.replace(",", ".")
                "${result}K"
            }
            // 其他情况直接返回原数字
            else -> {
                count.toString().replace(",", ".")
            }
        }
    }
    /**
     * 预加载图片
     */
    fun loadPicThen(context: Context, url: String?, onLoad: (Boolean) -> Unit) {
        // A null or empty URL skips Glide and reports true at once; otherwise the image is fetched
        // into the disk cache only, and the listener reports the outcome.
        url?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(context)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(ImagePreloadListener(onLoad))
                .preload()
        } ?: run {
            onLoad(true)
        }
    }
}
