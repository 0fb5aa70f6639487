/*
 * Collects the app's analytics reporting: some methods log Firebase Analytics events, others post
 * records to the app's own server through EasyHttp, each request tied to an AppActivity with an
 * empty callback proxy, so responses are not read here. Watch time is also summed locally in
 * SPUtils under a key built from the date key and AppApplication.launchCount, and crossing 300
 * seconds flags a notification popup and posts an EventBus event. Funnel events, including
 * automatic click tracking from logViewClick, go through logUserFunnelAction, which drops them
 * unless the stored "appuactive" flag allows them.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.AdNotificationApi
import com.jalrilio.duanju.http.api.AdStatsApi
import com.jalrilio.duanju.http.api.AppUActiveAddApi
import com.jalrilio.duanju.http.api.LogVodDownloadApi
import com.jalrilio.duanju.http.api.LogVodPlayApi
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.VodLookTimeApi
import com.jalrilio.duanju.http.model.HttpData
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * A Kotlin object with no fields, so all persistent state touched here lives in SPUtils and
 * NotificationPopupManager.
 */
object StatsUtil {

    fun watchItemExposure(
        recyclerView: RecyclerView,

        onShow: ((List<Int>) -> Unit)
    ) {
        // The detector gets the RecyclerView, clearOnDetach false and the callback; the visibility
        // threshold and idle-only mode are set after construction, and no reference to it is kept
        // here.
        val watcher = ItemShowDetector(recyclerView,  false, onShow)
        // 可按需调：比如 50% 以上才算曝光
        watcher.minVisiblePercent = 50
        watcher.idleOnly = true
       watcher.clearOnDetach=false
    }


    /**
     * 用户点击通知打开app（注册用户 点开消息时）
     */
    fun logNotificationAction(activity: AppActivity, push_id: String, data_type: String, type: String) {
        // Fire-and-forget: the callback proxy overrides nothing, so success and failure are left
        // to HttpCallbackProxy's default handling with the activity.
        EasyHttp.post(activity)
            .api(AdNotificationApi().setParams(push_id, data_type, type))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }

    /**
     * 增加用户观看时长
     * @param durationRegion 时长
     */
    fun addWatchDuration(durationRegion: Int, context: Context? = null) {
        // The key changes with the date key and with AppApplication.launchCount, so each
        // combination keeps its own running total; getWatchDuration must build the identical key.
        val key = SPKey.getDateKey() + "_watching_duration_userid_${AppApplication.launchCount}"
        val oldtime = SPUtils.getInstance().getInt(key, 0)
        SPUtils.getInstance().put(key, durationRegion + oldtime)

        val regoinTrue= (oldtime + durationRegion)

        // Only the call that crosses the threshold fires: with oldtime 280 and durationRegion 30
        // the total becomes 310 and the popup is flagged, while the next call starts from 310 and
        // skips this block.
        if (oldtime < 300 && regoinTrue >= 300) {
            // 累计满 300 秒时标记弹窗为待展示，并发送检查弹窗事件
            NotificationPopupManager.pendingShow =true
            EventBus.getDefault().post(CheckNotificationPopupEvent())
        }
        val hasShow = NotificationPopupManager.pendingShow
        MLog.logInfo("setWatchDuration oldtime:"+oldtime+" newTime:"+(durationRegion)+" pendingShow:"+hasShow)
    }

    //搜索打点
    fun logSearch(content: String) {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param("content", content)
        }
    }

    //登陆打点
    fun logLogin() {
        // Logs the standard login event with no parameters; the empty block adds none, as in
        // logShare and logSignUp.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
        }

    }

    /**
     * 详情页推荐剧集区域曝光打点（50005）
     */
    fun logDetailVodExposure(
        activity: AppActivity,
        vod_id: Int,
        episode_id: Int,
        source_id: Int,
        column_id: Int,
        ext: String,
        show_position: Int = 0
    ) {
        // Same StatsApi request as logVodAction, told apart by the event code and argument order:
        // here column_id fills the slot after source_id and show_position comes last.
        EasyHttp.post(activity)
            .api(StatsApi().setParams("50005", vod_id, episode_id, source_id, column_id, ext, show_position))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }

    //分享打点
    fun logShare() {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SHARE) {
        }
    }


    fun logUserFunnelAction(activity: AppActivity, userEvent: String, visitPage: String, extParam: String = "") {
        // Logs the raw flag read without a default, before the check below applies its own default
        // of "1".
        MLog.infoTagged("stasUserFunnelAction: appuactive: ${SPUtils.getInstance().getString("appuactive")}", "1")
        // Events are sent only when the flag is "1" or was never stored; any other stored value,
        // such as "0", drops the event.
        if (SPUtils.getInstance().getString("appuactive", "1") != "1") return
        MLog.logInfo("stasUserFunnelAction: ${userEvent} visitPage: $visitPage extParam: $extParam")
        // From the splash screen the request waits 300 ms on the main looper and goes through
        // postUserActive, with the activity captured by the lambda; other pages post the same
        // AppUActiveAddApi request at once.
        if (visitPage == "SplashActivity") {
            // 延迟300ms后再发送
            Handler(Looper.getMainLooper()).postDelayed({
                postUserActive(activity, userEvent, visitPage, extParam)
            }, 300)
        } else {
            EasyHttp.post(activity)
                .api(AppUActiveAddApi().setParams(userEvent, visitPage, extParam))
                .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {})
        }
    }

    /**
     * Has no flag check of its own, so callers that come straight here bypass the "appuactive"
     * gate.
     */
    fun postUserActive(activity: AppActivity, user_event: String, visit_page: String, ext_param: String = "") {
        EasyHttp.post(activity)
            .api(AppUActiveAddApi().setParams(user_event, visit_page, ext_param))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {})
    }


    /**
     * 用户点击打点（点击数据）
     */
    fun logClickAction(activity: AppActivity, statsBean: StatsApi.WrapStasBean) {
        // Overwrites type on the caller's bean: 2 marks a click, while logExposureAction sets 1 on
        // the same field before the same StatsApi request.
        statsBean.type = 2
        EasyHttp.post(activity)
            .api(StatsApi().setParams(statsBean))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }

    /**
     * 视频真实播放时长打点
     * @param activity AppActivity
     * @param vod_id 剧id
     * @param episode_id 剧集id
     * @param source_id 播放源id
     * @param play_time 播放时长
     * @param is_auto_play 是否自动播放
     */
    fun logVodPlay(
        activity: AppActivity,
        vod_id: Int,
        episode_id: Int,
        source_id: Int,
        play_time: Long,
        is_auto_play: Boolean,
        play_count: Int,
        row_id: Int = 0
    ) {
        var playTime = play_time

        // 限制最大播放时长为 10000
        if (playTime > 10000) {
            playTime = 10000
        }

        EasyHttp.post(activity)
            .api(LogVodPlayApi().setParams(vod_id, episode_id, source_id, playTime.toInt(), is_auto_play, play_count, row_id))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }

    /**
     * 视频下载打点
     * @param activity AppActivity
     * @param vod_id 剧id
     * @param episode_id 剧集id
     * @param source_id 播放源id
     */
    fun logVodDownload(activity: AppActivity, vod_id: Int, episode_id: Int, source_id: Int, row_id: Int = 0) {
        EasyHttp.post(activity)
            .api(LogVodDownloadApi().setParams(vod_id, episode_id, source_id, row_id))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }



    //当视频播放过程中发生错误 或者发生卡顿 发firebase事件打点
    fun logVideoError(dramaId: Int, error_code: String) {
        // Custom event name with a plain Bundle rather than the logEvent builder.
        Firebase.analytics.logEvent("video_error", Bundle().apply {
            putInt("drama_id", dramaId)
            putString("error_code", error_code)
        })
    }

    //广告打点上报
    fun logAdAction(activity: AppActivity, statsBean: AdConfigApi.AdPositionBean) {
        // The ad position bean is posted as it is, with no field changed.
        EasyHttp.post(activity)
            .api(AdStatsApi().setParams(statsBean))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }


    fun watchItemExposureWithFlag(
        recyclerView: RecyclerView,
        clearOnDetach: Boolean,
        onShow: ((List<Int>) -> Unit)
    ) {
        // Same setup as watchItemExposure, but the caller chooses clearOnDetach, which is passed
        // to the constructor and assigned again.
        val watcher = ItemShowDetector(recyclerView,  clearOnDetach,onShow)
        // 可按需调：比如 50% 以上才算曝光
        watcher.minVisiblePercent = 50
        watcher.idleOnly = true
        watcher.clearOnDetach=clearOnDetach
    }

    /**
     * 剧详情页打点上报
     */
    fun logDramaDetailView(dramaId: Int, vod_name: String, theme: String) {
        Firebase.analytics.logEvent("drama_detail_view") {
            // The numeric id is sent as a string parameter.
            param("item_id", dramaId.toString())
            param("item_name", vod_name)
            param("category", theme)
        }
    }

    /**
     * 记录页面浏览事件
     * @param className 页面名称，同时作为页面类名上报
     * @param method 触发的方法或功能名称
     */
    fun logScreenView(className: String, method: String) {
        // className fills both the screen name and screen class parameters; method goes into the
        // item name parameter.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, className)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            param(FirebaseAnalytics.Param.ITEM_NAME, method)
        }
    }

    /**
     * 首页曝光打点（50002）
     */
    fun logVodAction(
        activity: AppActivity,
        vod_id: Int,
        episode_id: Int,
        source_id: Int,
        show_position: Int,
        ext: String,
        row_id: Int = 0
    ) {
        EasyHttp.post(activity)
            .api(StatsApi().setParams("50002", vod_id, episode_id, source_id, show_position, ext, row_id))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {})
    }



    /**
     * Banner 被点击时的打点
     */
    fun logBannerClick(id: Int, vod_name: String, position: Int) {
        Firebase.analytics.logEvent("banner_click", Bundle().apply {
            putInt("drama_id", id)
            putString("drama_name", vod_name)
            // 记录用户点击了 Banner 列表中的第几张
            putInt("position", position)
        })
    }

    /**
     * 首页点击剧集弹窗弹出时的打点
     */
    fun logDramaHomeDialog(itemId: Int, vod_name: String, theme: String) {
        Firebase.analytics.logEvent("drama_home_dialog") {
            param("item_id", itemId.toString())
            param("item_name", vod_name)
            param("category", theme)
        }
    }


    /**
     * 用户提交反馈或报告时的打点
     * @param feedbackType 报告类型：4 表示支付问题，其他表示内容问题
     * @param content 反馈或报告的具体内容文本
     * @param hasImage 用户是否上传了图片附件
     */
    fun logFeedbackSubmit(feedbackType: Int, content: String, hasImage: Boolean) {
        Firebase.analytics.logEvent("feedback_submit", Bundle().apply {
            // type: "Payment" 代表支付问题，其他情况统一归类为 "Content"
            putString("content_type", if (feedbackType == 4) "Payment" else "Content")
            putString("content", content)
            // 记录用户是否同时提交了图片
            putBoolean("has_image", hasImage)
        })
    }


    fun logHomeVodLookTime(
        activity: AppActivity,
        vod_id: Int,
        episodeId: Int,
        sourceId: Int,
        enterType:Int,
        watchRegion: Int,
        getType:Int,
        outGo:Boolean = true,
        isTehui: Int = 0
    ) {
        var regionTrue = watchRegion
        // Only outGo calls with isTehui 0 add to the local total that drives the 300-second popup;
        // the server request below is sent in every case with the same duration.
        if(outGo && isTehui == 0){
            addWatchDuration(regionTrue, activity)
        }
        EasyHttp.post(activity)
            .api(VodLookTimeApi().setParams(vod_id, episodeId, sourceId, enterType, regionTrue, getType, isTehui))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {})
    }

    fun getWatchDuration(): Int {
        // Returns 0 when nothing is stored yet for the current key.
        val key = SPKey.getDateKey() + "_watching_duration_userid_${AppApplication.launchCount}"
        return SPUtils.getInstance().getInt(key, 0)
    }


    /**
     * 新用户 --》 注册成功的回调
     */
    fun logSignUp() {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
        }
    }

    /**
     * 自动曝光上报（曝光数据）
     */
    fun logExposureAction(activity: AppActivity, statsBean: StatsApi.WrapStasBean) {
        statsBean.type = 1

        EasyHttp.post(activity)
        .api(StatsApi().setParams(statsBean))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            })
    }

    /**
     * 组装支付成功的打点参数（当前未上报）
     * @param itemId 商品/剧集ID
     * @param price 消费价格
     * @param orderId 订单ID
     */
    fun logPurchase(itemId: Int, price: Double, orderId: String = "") {
        // The currency label is read from the pay_unit_price string resource through the
        // application instance; price is stored as a string.
        val currency = FunUtil.getString(AppApplication.getInstance(),R.string.pay_unit_price)
        val bundle: Bundle = Bundle().apply {
            putInt(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.PRICE, price.toString())
            putString("order_id", orderId)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
        }

    }

    /**
     * 点击埋点：解析所在页面及列表条目后上报漏斗事件
     */
    @JvmStatic
    fun logViewClick(view: View) {
        // @JvmStatic lets Java call this as StatsUtil.logViewClick(view); the whole body sits in
        // one try, so lookup or reflection failures in a click path are printed and never thrown
        // to the caller.
        try {
            // Returns early only for an explicit "0"; with the flag absent this passes, and
            // logUserFunnelAction repeats its own check later.
            if (SPUtils.getInstance().getString("appuactive") == "0") return
            var activity: AppActivity? = null
            var screen = "Unknown"

            val context = view.context
            var curr = context
            // Unwraps ContextWrapper layers until an AppActivity appears, so views with a wrapped
            // context still resolve to their screen; the screen is the activity's simple class
            // name, or "Unknown" if none is found.
            while (curr != null) {
                if (curr is AppActivity) {
                    activity = curr
                    val cn = activity.javaClass.simpleName
                    screen = cn
                    break
                }
                if (curr is ContextWrapper) {
                    curr = curr.baseContext
                } else {
                    break
                }
            }

            // 向上查找 RecyclerView
            var parent = view.parent
            var rv: RecyclerView? = null
            var realTarget: View = view
            // realTarget ends as the last View below the RecyclerView, the item root that
            // getChildViewHolder expects; if the clicked view is itself the item root it stays
            // unchanged, and a view outside any RecyclerView leaves rv null.
            while (parent != null) {
                if (parent is RecyclerView) {
                    rv = parent
                    break
                }
                if (parent is View) {
                    realTarget = parent
                }
                parent = parent.parent
            }

            var itemData: Any? = null
            if (rv != null) {
                val vh = rv.getChildViewHolder(realTarget)
                if (vh != null) {
                    val pos = vh.bindingAdapterPosition
                    val adapter = rv.adapter
                    // A holder with no adapter position gives NO_POSITION, and then no item is
                    // looked up.
                    if (adapter != null && pos != RecyclerView.NO_POSITION) {
                        try {
                            // Finds the item by reflection: first a public getItem(int) on the
                            // adapter, then a public getData() list indexed only when pos is in
                            // range; getMethod sees public methods, inherited ones included.
                            val m = adapter.javaClass.getMethod("getItem", Int::class.javaPrimitiveType)
                            itemData = m.invoke(adapter, pos)
                        } catch (e: Exception) {
                            try {
                                // 兜底：尝试 getData 列表
                                val m = adapter.javaClass.getMethod("getData")
                                val list = m.invoke(adapter) as? List<*>
                                if (list != null && pos < list.size) {
                                    itemData = list[pos]
                                }
                            } catch (e2: Exception) {}
                        }
                    }
                }
            }

            // 构造上报数据
            var dataString = ""
            var elementName = ""

            if (itemData != null) {
                elementName = "$screen#item_click"
                val jsonObj = JSONObject()
                // A String item is sent as text; any other item sends its vod_id field, else its
                // id field, both under the key vid_id. getDeclaredField checks only the item's own
                // class, so a field declared in a superclass is not found.
                if (itemData is String) {
                    jsonObj.put("text", itemData)
                } else {
                    // 尝试获取常见字段
                    try {
                        val vidField = itemData.javaClass.getDeclaredField("vod_id")
                        vidField.isAccessible = true
                        jsonObj.put("vid_id", vidField.get(itemData))
                    } catch (e: Exception) {
                        try {
                            val idField = itemData.javaClass.getDeclaredField("id")
                            idField.isAccessible = true
                            jsonObj.put("vid_id", idField.get(itemData))
                        } catch (e2: Exception) {}
                    }
                }
                // An empty JSON object leaves dataString empty instead of sending "{}".
                if (jsonObj.length() > 0) dataString = jsonObj.toString()
            } else {
                // 普通 View
                val txt = if (view is TextView) view.text.toString() else ""
                val id = if (view.id != View.NO_ID) {
                    // Ids not defined in resources make getResourceEntryName throw, which is
                    // turned into an empty name here.
                    try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" }
                } else ""

                if (txt.isNotBlank()) elementName = "$screen#$txt"
                else if (id.isNotBlank()) elementName = "$screen#$id"
                else elementName = "$screen#${view.javaClass.simpleName}"
            }

            // Falls back to the view's own context when the unwrapping loop found no activity.
            val act = activity ?: (if (context is AppActivity) context else null)
            // 上报
            if (act != null) {
                // Sent as a "click" funnel event, so it still passes the "appuactive" check inside
                // logUserFunnelAction.
                logUserFunnelAction(act, "click", elementName, dataString)
            } else if (context is AppActivity) {
                 logUserFunnelAction(context, "click", elementName, dataString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
