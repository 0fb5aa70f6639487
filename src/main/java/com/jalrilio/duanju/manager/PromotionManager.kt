package com.jalrilio.duanju.manager

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.http.api.ActivityListApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.FloatWindowEvent
import com.jalrilio.duanju.other.PaySuccessEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.ui.dialog.PromotionDialog
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 限时促销：活动来自 /api/activity/list（取第一条），倒计时内首页显示浮窗，
 *             并在两个场景各弹一次促销弹窗（从详情页返回首页、关闭付费弹窗）
 */
object PromotionManager {

    /**
     * 促销弹窗的触发场景
     */
    enum class TriggerSource {
        /** 从剧集详情页返回 */
        ACTIVITY_BACK,

        /** 关闭了付费（金币 / VIP）弹窗 */
        PAY_DIALOG_CLOSE
    }

    /**
     * Set when a drama detail screen is closed; HomeActivity clears it on its next resume and
     * fires ACTIVITY_BACK.
     */
    var backTriggerPending = false

    /**
     * Set once the offer's goods have been bought; the float window then stays hidden.
     */
    var isFloatDismissed = false

    private var activityBean: ActivityListApi.Bean? = null

    /** 活动结束时间（毫秒），0 表示没有活动 */
    private var endTimeMillis = 0L

    /** 本次运行中已经弹过的场景，每个场景只弹一次 */
    private val firedSources = HashSet<TriggerSource>()

    private var watching = false
    private var dialog: PromotionDialog? = null

    /**
     * Starts watching for returns from the detail screens and loads the current offer.
     */
    fun bindActivity(activity: Activity) {
        if (!watching) {
            watching = true
            activity.application.registerActivityLifecycleCallbacks(BackWatcher)
            EventBus.getDefault().register(this)
        }
        val owner = activity as? LifecycleOwner ?: return
        EasyHttp.post(owner)
            .api(ActivityListApi())
            .request(object : HttpCallbackProxy<HttpData<List<ActivityListApi.Bean>?>>(null) {
                override fun onHttpSuccess(result: HttpData<List<ActivityListApi.Bean>?>) {
                    super.onHttpSuccess(result)
                    val bean = if (result.isRequestSucceed()) result.getResult()?.firstOrNull() else null
                    activityBean = bean
                    endTimeMillis = if (bean == null) 0L else endTimeOf(bean)
                    // The offer arrives after HomeActivity has resumed, so the float window is
                    // told directly.
                    EventBus.getDefault().post(FloatWindowEvent(isFloatEnabled() && !isFloatDismissed))
                }
            })
    }

    /**
     * The offer runs for show_time seconds from the first time this device received it. An offer
     * without a duration runs until the end of the first-day window set at the first launch.
     */
    private fun endTimeOf(bean: ActivityListApi.Bean): Long {
        if (bean.show_time <= 0) {
            return SPUtils.getInstance().getLong(SPKey.countDownKey, 0L)
        }
        val key = "promotion_end_time_" + bean.id
        var endTime = SPUtils.getInstance().getLong(key, 0L)
        if (endTime == 0L) {
            endTime = System.currentTimeMillis() + bean.show_time * 1000L
            SPUtils.getInstance().put(key, endTime)
        }
        return endTime
    }

    /**
     * 活动剩余时间（毫秒），没有活动或已结束时为 0
     */
    fun getRemainingMillis(): Long {
        if (activityBean == null) {
            return 0L
        }
        return (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    /**
     * 有进行中的活动时首页显示浮窗
     */
    fun isFloatEnabled(): Boolean {
        return getRemainingMillis() > 0
    }

    /**
     * 点击首页浮窗：直接展示当前活动
     */
    fun showPromotionDialog(activity: Activity) {
        val bean = activityBean ?: return
        show(activity, bean, null, 0, 0, 0)
    }

    /**
     * Shows the offer for a trigger scene, at most once per scene in this run and only while the
     * offer runs and has not been bought. The three pay params go to the VOD pay entry of
     * [PromotionDialog] (vod id, episode id, episode number); 0 uses the plain pay entry.
     *
     * @param bean the offer to show instead of the loaded one
     * @param onDismiss called when the promotion dialog closes
     */
    fun trigger(
        activity: Activity,
        source: TriggerSource,
        bean: ActivityListApi.Bean? = null,
        onDismiss: DialogInterface.OnDismissListener? = null,
        payParamPrimary: Int = 0,
        payParamSecondary: Int = 0,
        payParamTertiary: Int = 0
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val offer = bean ?: activityBean ?: return
        if (isFloatDismissed || !isFloatEnabled()) {
            return
        }
        if (!firedSources.add(source)) {
            return
        }
        show(activity, offer, onDismiss, payParamPrimary, payParamSecondary, payParamTertiary)
    }

    private fun show(
        activity: Activity, bean: ActivityListApi.Bean, onDismiss: DialogInterface.OnDismissListener?,
        payParamPrimary: Int, payParamSecondary: Int, payParamTertiary: Int
    ) {
        if (activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) {
            return
        }
        val promotionDialog = PromotionDialog(activity, bean, payParamPrimary, payParamSecondary, payParamTertiary)
        promotionDialog.setOnDismissListener {
            dialog = null
            onDismiss?.onDismiss(it)
        }
        dialog = promotionDialog
        promotionDialog.show()
    }

    /**
     * Buying the offer's kind of goods ends the promotion for this user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        val bean = activityBean ?: return
        if (event.payResult == bean.goods_type) {
            isFloatDismissed = true
            EventBus.getDefault().post(FloatWindowEvent(false))
        }
    }

    /**
     * A detail screen is paused while finishing before the screen below it resumes, so the flag
     * is already set when HomeActivity checks it.
     */
    private object BackWatcher : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            if (activity.isFinishing &&
                (activity is HomeVodCacheDetailActivity || activity is LongDramaDetailActivity)
            ) {
                backTriggerPending = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
