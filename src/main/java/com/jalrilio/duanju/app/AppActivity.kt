/*
 * Supplies a shared base for screens: a title bar found once and wired up in initLayout, an
 * immersive status bar, slide animations when screens open and close, toasts, a language-aware
 * context and a counted, delayed loading dialog. On each resume outside SplashActivity it reads a
 * push message stored as JSON under "cloud_message" in SPUtils. It logs the message, opens a
 * screen chosen by data_type, then clears the stored value. showDialog and hideDialog must be
 * called in pairs, since a shared counter decides when the dialog appears and when it is
 * dismissed.
 */
package com.jalrilio.duanju.app

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.StringRes

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.TitleBarAction
import com.jalrilio.duanju.action.ToastAction
import com.jalrilio.duanju.http.api.CloudMessageBean
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.activity.GoodsActivity
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.activity.feedback.FeedbackRecordActivity
import com.jalrilio.duanju.ui.dialog.WaitDialog
import com.jalrilio.duanju.ui.fragment.TaskFragment
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils

/**
 * 基类Activity
 */
abstract class AppActivity : BaseActivity(), ToastAction, TitleBarAction, OnHttpListener<Any> {

    companion object {

        /**
         * 打开推送消息里的剧集详情。A missing vod_id or collection_id becomes 0.
         */
        @JvmStatic
        fun startVodCacheDetail(activity: AppActivity, message: CloudMessageBean) {
            val vodId = message.vod_id?.toInt() ?: 0
            val collectionId = message.collection_id?.toInt() ?: 0
            HomeVodCacheDetailActivity.start(activity, vodId, true, collectionId, 0L, false, false)
        }
    }

    /** 状态栏沉浸  */
    private var immersionBar: ImmersionBar? = null

    /** 标题栏对象  */
    private var titleBar: TitleBar? = null

    override fun finish() {
        super.finish()

        // Runs after super.finish() so the closing screen uses the left slide animations instead
        // of the system default.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }

    /**
     * 初始化标题栏
     */
    override fun getTitleBar(): TitleBar? {
        // The title bar is looked up from the content view on first use and cached until
        // onDestroy; if none is found it stays null and the lookup repeats on the next call.
        if (titleBar == null) {
            titleBar = obtainTitleBar(contentView)
        }
        return titleBar
    }

    /**
     * 设置标题栏的标题
     */
    override fun setTitle(@StringRes id: Int) {
        // Assigning title dispatches to the setTitle(CharSequence) override below, so the title
        // bar is updated as well as the window title.
        title = getString(id)
    }

    /**
     * 设置标题栏的标题
     */
    override fun setTitle(text: CharSequence?) {
        // Sets the window title first, then copies the text onto the title bar when one exists.
        super.setTitle(text)
        val titleBar: TitleBar? = getTitleBar()
        titleBar?.setTitle(text)
    }

    /**
     * These getters and setters only forward to the inherited implementations.
     */
    override fun getLeftTitle(): CharSequence? {
        return super.getLeftTitle()
    }

    override fun setLeftTitle(id: Int) {
        super.setLeftTitle(id)
    }

    override fun setLeftTitle(text: CharSequence?) {
        super.setLeftTitle(text)
    }

    override fun getLeftIcon(): Drawable? {
        return super.getLeftIcon()
    }

    override fun setLeftIcon(id: Int) {
        super.setLeftIcon(id)
    }

    override fun setLeftIcon(drawable: Drawable?) {
        super.setLeftIcon(drawable)
    }

    override fun getRightTitle(): CharSequence? {
        return super.getRightTitle()
    }

    override fun setRightTitle(id: Int) {
        super.setRightTitle(id)
    }

    override fun setRightTitle(text: CharSequence?) {
        super.setRightTitle(text)
    }

    override fun getRightIcon(): Drawable? {
        return super.getRightIcon()
    }

    override fun setRightIcon(id: Int) {
        super.setRightIcon(id)
    }

    override fun setRightIcon(drawable: Drawable?) {
        super.setRightIcon(drawable)
    }

    override fun onLeftClick(view: View) {
        // Records the click for stats before treating the title bar's left button as back.
        StatsUtil.logViewClick(view)
        onBackPressed()
    }

    /**
     * 是否使用沉浸式状态栏
     */
    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 状态栏字体深色模式
     */
    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun getStatusBarConfig(): ImmersionBar {
        // Created on first use and reused, so createStatusBarConfig runs at most once until
        // onDestroy clears the cache.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun createStatusBarConfig(): ImmersionBar {
        // Status bar text is dark only when the app is not in night mode.
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(
                !DarkModeUtils.isNightMode(this),
                0.2f
            ) // 指定导航栏背景颜色
            .navigationBarColor(com.jalrilio.duanju.R.color.common_primary_color) // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * After the base layout is set, this activity becomes the title bar listener; if immersion is
     * enabled, the status bar config is applied and the title bar is offset below the status bar.
     */
    override fun initLayout() {
        super.initLayout()
        val titleBar: TitleBar? = getTitleBar()
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this)
        }
        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            getStatusBarConfig().init()

            // 设置标题栏沉浸
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onRightClick(view: View) {
        super<TitleBarAction>.onRightClick(view)
    }

    override fun onTitleClick(view: View) {
        super<TitleBarAction>.onTitleClick(view)
    }

    override fun onResume() {
        super.onResume()
        // The check uses the simple class name, so only a class named exactly SplashActivity skips
        // message handling.
        if (javaClass.simpleName != "SplashActivity") {
            handleMessage()
        }
    }

    private fun handleMessage() {
        // An empty or missing value means no push message is pending.
        val data = SPUtils.getInstance().getString("cloud_message")
        if (!TextUtils.isEmpty(data)) {
            try {
                val message = GsonUtils.fromJson(
                    data,
                    CloudMessageBean::class.java
                )
                // Logs the notification with action "2" before routing, even when data_type
                // matches no branch.
                StatsUtil.logNotificationAction(
                    this, message.push_id, message.data_type, "2"
                )
                //跳转
                when (message.data_type) {
                    "1" -> {
                        val openDetail: () -> Unit = { startVodCacheDetail(this, message) }
                        // When activeActivityCount is zero or below, the detail screen opens only
                        // after FunUtil.checkP2pPort calls back, and not at all if this activity
                        // is finishing or destroyed by then; otherwise it opens at once.
                        if (AppApplication.activeActivityCount <= 0) {
                            // 等待就绪后再跳转，页面已关闭则不再跳转
                            FunUtil.checkP2pPort(this) { _ ->
                                if (!isFinishing && !isDestroyed) {
                                    openDetail()
                                }
                            }
                        } else {
                            openDetail()
                        }
                    }
                    "2" -> {
                        // A null goods_id throws here; the catch logs it and the finally block
                        // still clears the message.
                        GoodsActivity.start(this, message.goods_id!!)
                    }
                    "4" -> {
                        HomeActivity.startWithFragment(this, TaskFragment::class.java)
                    }
                    "5" -> {
                        FeedbackRecordActivity.start(this)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                MLog.logError("=================>FirebaseApp ${e.message}")
            } finally {
                // Cleared in finally, so a malformed or unmatched message is handled once and not
                // retried on the next resume; the false flag makes SPUtils write with apply rather
                // than commit.
                SPUtils.getInstance().put("cloud_message", "", false)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isShowDialog()) {
            hideDialog()
        }
        // Drops the cached dialog, title bar and status bar config held by this activity.
        dialog = null
        // 销毁标题栏对象
        titleBar = null
        // 销毁状态栏沉浸对象
        immersionBar = null
    }

    /*---------------------------关于加载对话框的方法封装------------------------------*/
    /** 对话框  */
    private var dialog: BaseDialog? = null

    /** 对话框延迟的次数  */
    private var dialogCount = 0
    /**
     * Each call raises a counter, and the dialog appears 300 ms later only if the counter is still
     * positive. A show followed by a hide within 100 ms brings the count back to 0, so the delayed
     * check returns without showing anything.
     */
    open fun showDialog() {
        if (isFinishing || isDestroyed) {
            return
        }

        // 对话框计数累加
        ++dialogCount
        postDelayed({
            if (dialogCount <= 0 || isFinishing || isDestroyed) {
                return@postDelayed
            }

            // 显示加载对话框
            if (dialog == null) {
                // The dialog is built once and reused; setCancelable(true) lets the user dismiss
                // it, which leaves dialogCount unchanged.
                dialog = WaitDialog.Builder(this)
                    .setCancelable(true)
                    .build()
            }
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }, 300)
    }

    /**
     * Lowers the counter without going below zero and dismisses only when every outstanding
     * showDialog has a matching hide. For example, two shows and one hide leave the count at 1, so
     * the dialog stays open.
     */
    open fun hideDialog() {
        if (isFinishing || isDestroyed) {
            return
        }

        // 对话框计数倒减
        if (dialogCount > 0) {
            --dialogCount
        }

        // 关闭加载对话框(在对话框倒计数为零的情况下)
        if (dialogCount == 0 && dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 是否在显示Dialog
     */
    open fun isShowDialog(): Boolean {
        // Returns false when no dialog has been built yet.
        return dialog?.isShowing ?: false
    }

    override fun onHttpStart(api: IRequestApi) {
        super<OnHttpListener>.onHttpStart(api)
    }

    /**
     * These callbacks are empty by default; subclasses override the ones they need.
     */
    override fun onHttpSuccess(result: Any) {
    }

    override fun onHttpFail(throwable: Throwable) {
    }

    override fun onHttpEnd(api: IRequestApi) {
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        // Runs after the start call so new screens slide in from the right, matching the left
        // animations in finish; Activity.startActivity forwards to this overload, so plain
        // startActivity calls get the same animation.
        super.startActivityForResult(intent, requestCode, options)
        // 设置切换动画
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
    }

    fun startContainerActivity(tilte: String, fragment: String?, bundle: Bundle?) {
        // The title, fragment name and optional bundle travel under the extra keys
        // "acvitity_title", "fragment" and "bundle", spelled as here; the bundle is added only
        // when it is non-null.
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("acvitity_title", tilte)
        intent.putExtra("fragment", fragment)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    override fun toast(string: CharSequence?) {
        ToastUtils.show(string)
    }

    override fun toast(@StringRes id: Int) {
        ToastUtils.show(id)
    }

    override fun toast(`object`: Any?) {
        ToastUtils.show(`object`)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with MultiLanguages so that resources resolve in the chosen app
        // language.
        super.attachBaseContext(
            MultiLanguages.attach(
                newBase
            )
        )
    }
}
