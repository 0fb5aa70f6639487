/*
 * Runs the home screen: five tab fragments in a ViewPager, kept in step with a bottom navigation
 * list, so that a page index chosen by a tap, an intent extra or saved state always reaches both
 * views. initData starts the work that runs once. When online it requests the cloud URL, the ad
 * config and upgrade info. The ad-config reply leads into a notice dialog and then a newbie
 * recommendation dialog. It also schedules the notification permission request and a delayed ad
 * SDK start. App-wide foreground and background callbacks share backTime to decide on a login
 * recheck or a hot-start splash. EventBus events switch between the navigation bar and the speed
 * bar, and show or hide a draggable promotion float window whose countdown comes from
 * PromotionManager.
 */
package com.jalrilio.duanju.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.app.AppFragment
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.CloudApi
import com.jalrilio.duanju.http.api.InitApi
import com.jalrilio.duanju.http.api.NewbieTopApi
import com.jalrilio.duanju.http.api.UpgradeApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.manager.ActivityManager
import com.jalrilio.duanju.manager.AdCountManager
import com.jalrilio.duanju.manager.InAppRatingTriggerManager
import com.jalrilio.duanju.manager.PromotionManager
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.CheckNotificationPopupEvent
import com.jalrilio.duanju.other.ClipboardUtils
import com.jalrilio.duanju.other.DoubleClickHelper
import com.jalrilio.duanju.other.FloatWindowEvent
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.ResetControlViewEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.adapter.NavigationAdapter
import com.jalrilio.duanju.ui.dialog.GuanNoticeDg
import com.jalrilio.duanju.ui.dialog.InAppRatingGuideDialog
import com.jalrilio.duanju.ui.dialog.UpdateDialog
import com.jalrilio.duanju.ui.dialog.VodPromotionDialog
import com.jalrilio.duanju.ui.fragment.CollectionFragment
import com.jalrilio.duanju.ui.fragment.MineFragment
import com.jalrilio.duanju.ui.fragment.TaskFragment
import com.jalrilio.duanju.ui.fragment.TheaterFragment
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.ui.HomeCacheFragment
import com.jalrilio.duanju.ui.home.dialog.NewbieRecommendDialog
import com.jalrilio.duanju.ui.home.event.HomeVodSelectSpeedEvent
import com.jalrilio.duanju.widget.TaskGuideAnimView
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.wangxiong.sdk.WxSDK

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 * 首页
 */
class HomeActivity : AppActivity(), NavigationAdapter.OnNavigationListener, Utils.OnAppStatusChangedListener {

    /**
     * Built once by showFloatWindow and reused afterwards; hiding it only sets GONE, so the same
     * view stays attached to the content root.
     */
    private var floatWindow: View? = null
    /**
     * Countdown label inside floatWindow; onTick writes to it only while it is non-null.
     */
    private var tvFloatTimer: TextView? = null
    /**
     * At most one timer runs, because startFloatWindowTimer always cancels the previous one
     * through cancelFloatWindowTimer before creating a new one.
     */
    private var floatWindowTimer: CountDownTimer? = null

    companion object {

        @JvmStatic
        fun logPermissionResult(isGranted: Boolean) {
            MLog.logError("============>>>>FirebaseApp requestPermissionLauncher $isGranted")
        }

        @JvmStatic
        fun logTopicSubscription(task: Task<*>) {
            MLog.logError("========>>>>FirebaseApp subscribeToTopic  " + if (!task.isSuccessful) "Subscribe failed" else "Subscribed")
        }

        /** 结束全部界面（返回键两次退出时使用） */
        @JvmStatic
        fun finishAllActivities() {
            ActivityManager.getInstance().finishAllActivities()
        }

        /**
         * The first key carries a fragment Class as an intent extra and is read in onNewIntent;
         * the second stores the current page index across instance-state saves.
         */
        private const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass"
        private const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"

        @JvmOverloads
        fun start2(context: Context) {
            startWithFragment(context)
        }

        @JvmOverloads
        fun startWithFragment(context: Context, fragmentClass: Class<out AppFragment<*>>? = TheaterFragment::class.java) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass)
            // Starting an activity from a context that is not an Activity, such as the application
            // or a service, throws unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 设置新任务栈标记
            }
            context.startActivity(intent)
        }
    }

    private var navigationView: RecyclerView? = null
    private var ivTaskGuideAnim: TaskGuideAnimView? = null
    private var viewPager: ViewPager? = null
    private var rlSpeed: RelativeLayout? = null

    private var navigationAdapter: NavigationAdapter? = null
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    /** 进入后台的时间 */
    var backTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.home_activity
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .navigationBarColor(com.hjq.base.R.color.white)
    }

    /**
     * Binds the views, builds the five navigation items and joins page changes to selection, float
     * window, task guide and rating prompt logic.
     */
    override fun initView() {

        Log.e("TEST_LOG", "====== 这是原生日志测试 ======")
        // EventBus throws if the same subscriber registers twice, so every register call is
        // guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) { 
            EventBus.getDefault().register(this)
        }
        navigationView = findViewById(R.id.rv_home_navigation)
        viewPager = findViewById(R.id.vp_home_pager)
        rlSpeed = findViewById(R.id.rlSpeed)
        ivTaskGuideAnim = findViewById(R.id.iv_task_guide_anim)
        // Tapping the task guide jumps to page 2, which is TaskFragment in the order initData adds
        // fragments.
        ivTaskGuideAnim?.setFunnelClickListener { viewPager?.currentItem = 2 }
        // 底部导航栏
        val navigationAdapter = NavigationAdapter(this)
        // Item order must match the fragment order in initData, because position i in this list
        // selects page i in the pager.
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                getString(R.string.home_nav_home),
                ContextCompat.getDrawable(this, R.drawable.home_home_selector)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                getString(R.string.home_nav_theater),
                ContextCompat.getDrawable(this, R.drawable.home_theater_selector)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                getString(R.string.home_nav_task),
                ContextCompat.getDrawable(this, R.drawable.home_task_selector)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                getString(R.string.home_nav_collection),
                ContextCompat.getDrawable(this, R.drawable.home_collection_selector)
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                getString(R.string.home_nav_me),
                ContextCompat.getDrawable(this, R.drawable.home_mine_selector)
            )
        )
        // Taps arrive in onNavigationItemSelected.
        navigationAdapter.listener = this
        navigationView?.adapter = navigationAdapter
        this.navigationAdapter = navigationAdapter

        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this) }

        // App-level status callbacks drive onForeground and onBackground for every activity of the
        // app, not only this one.
        AppUtils.registerAppStatusChangedListener(this)

        // 添加页面切换监听器
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Runs both for swipes and for currentItem changes from code, so the selection
            // highlight is set here as well as in switchFragment.
            override fun onPageSelected(position: Int) {
                // Page 0 is the only page where the float window may show, so it is re-evaluated
                // on every page change.
                setupFloatWindow()

                // 当页面切换时，更新导航栏的选中状态
                this@HomeActivity.navigationAdapter?.selectedPosition = position
                // 检查是否有待显示的通知弹窗
                NotificationPopupManager.checkAndShowPendingPopup(this@HomeActivity)
                // 如果切换到了任务页面
                if (position == 2) {
                    // 标记已观看，后续不再显示
                    val watchedKey = "task_tab_guide_watched_" + SPKey.getDateKey()
                    // The key contains SPKey.getDateKey(), so a new date key makes the guide
                    // eligible to show again; the false argument saves with apply instead of a
                    // synchronous commit.
                    SPUtils.getInstance().put(watchedKey, true, false)

                    // 隐藏并停止动画
                    ivTaskGuideAnim?.visibility = android.view.View.GONE
                    ivTaskGuideAnim?.stopAnimations()
                }

                // The in-app rating prompt is limited to page 0; tryShowInAppRatingGuideIfNeeded
                // checks this again.
                if (position == 0) {
                    tryShowInAppRatingGuideIfNeeded()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * A speed value of 1 swaps the navigation bar for the speed layout. INVISIBLE keeps the bar's
     * space so the pager does not resize. Any other value restores the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HomeVodSelectSpeedEvent) {
        if (event.speed == 1) {
            navigationView?.visibility = android.view.View.INVISIBLE
            rlSpeed?.visibility = android.view.View.VISIBLE
        } else {
            navigationView?.visibility = android.view.View.VISIBLE
            rlSpeed?.visibility = android.view.View.GONE
        }
    }

    /**
     * Builds the pager and applies the requested tab, then starts network requests, dialogs and
     * delayed SDK setup. Later calls depend on pagerAdapter already being set.
     */
    override fun initData() {
        InAppRatingTriggerManager.recordSession()
        val coin = SPUtils.getInstance().getInt("gold_coin", 0)
        AppApplication.themeMode = coin
        val giveCoin = SPUtils.getInstance().getInt("give_coin", 0)
        AppApplication.languageIndex = giveCoin
        // This order fixes the page indices used across the class: 0 TheaterFragment (float
        // window, rating prompt), 1 HomeCacheFragment (dark navigation background, no login
        // check), 2 TaskFragment, 3 CollectionFragment, 4 MineFragment.
        val pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this)
        pagerAdapter.addFragment(TheaterFragment())
        pagerAdapter.addFragment(HomeCacheFragment())
        pagerAdapter.addFragment(TaskFragment())
        pagerAdapter.addFragment(CollectionFragment())
        pagerAdapter.addFragment(MineFragment())

        viewPager?.adapter = pagerAdapter
        this.pagerAdapter = pagerAdapter

        // onNewIntent returns early while pagerAdapter is null, so the launch intent's fragment
        // extra only takes effect once the adapter is assigned just above.
        onNewIntent(intent)

        // All three requests are skipped when offline. apiGetAdConfig runs with its default true,
        // so its reply also starts the notice and newbie dialog chain.
        if (NetworkUtils.isConnected()){
            apiGetAdConfig()
            apiUpgrade()
            apiCloud()
        }

        // 检查并展示推广视频弹窗
        getVodPromotion()

        // 请求通知权限
        postDelayed({
            // Runs 2 s after data setup, outside the first layout work.
            askNotificationPermission()
        }, 2000)

        PromotionManager.bindActivity(this)
        
        // 延迟初始化广告 SDK 并预加载广告
        postDelayed({
            // SDK setup starts 3 s after initData. On success the ad cache is set up and the hot
            // splash preloads 500 ms later. Users with no stored info or is_vip other than 1 also
            // get interstitial and reward preloads 1 s after that, and only once the message queue
            // is idle.
            Admanager.initSdk { isSuccess ->
                if (isSuccess) {
                    // 初始化广告缓存并预加载热启开屏广告
                    WxSDK.initAdCache(this@HomeActivity)
                    postDelayed({
                        Admanager.preloadHotSplash(this@HomeActivity)
                    }, 500)
                    
                    val userInfo = MineSpUtils.getUserInfo()
                    if (userInfo == null || userInfo.is_vip != 1) {
                        postDelayed({
                            // Looper.myQueue() returns the queue of the thread running this
                            // delayed callback, so the idle handler waits on that thread's queue.
                            Looper.myQueue().addIdleHandler {
                                MLog.logError("=============>>>> 系统空闲，开始执行极低优全局广告缓存")
                                Admanager.reproadInterstitial(this@HomeActivity)
                                Admanager.reproadReward(this@HomeActivity)
                                false // return false means to remove the IdleHandler after running once
                            }
                        }, 1000)
                    }
                }
            }
        }, 3000)
    }

    /**
     * Maps the stored fragment Class extra to an index. switchFragment ignores -1, so an extra
     * that getFragmentIndex cannot match changes nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (pagerAdapter == null) {
            return
        }
        // 获取需要切换的 Fragment 索引
        switchFragment(
            pagerAdapter!!.getFragmentIndex(
                getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS) as Class<Fragment>?
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 保存当前 Fragment 索引位置
        viewPager?.let {
            // Restored in onRestoreInstanceState.
            outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, it.currentItem)
        }

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 恢复之前销毁时保存的 Fragment 索引位置
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
    }

    /**
     * Receives the activity now in the foreground. A long absence rechecks login, and returning
     * after the configured delay opens the hot-start splash.
     */
    override fun onForeground(activity: Activity?) {
        // 在后台停留超过 10 分钟后回到前台，重新检查登录
        if (backTime > 1000000L && System.currentTimeMillis() - backTime > 600000) {
            FunUtil.checkLogin(this, object : FunUtil.InitCallBack {
                override fun onInitResult(success: Boolean) {
                }
            })
        }
        // Back from the background after at least the init's show_open_screen_ad_time seconds: the hot-start splash
        // shows over the open screen and closes to it (no second splash over a splash that comes back itself).
        val minBackSeconds = SPUtils.getInstance().getString(SPKey.showOpenScreenAdTimeKey, "0").toLongOrNull() ?: 0L
        // A missing or non-numeric setting yields 0, so any return counts. With "30", a return 25
        // s after backTime opens no splash and one 31 s after does.
        if (backTime > 0 && activity !is SplashActivity && System.currentTimeMillis() - backTime >= minBackSeconds * 1000) {
            startActivity(Intent(this, SplashActivity::class.java).putExtra("isHotStart", true))
        }
    }

    /**
     * Called when the whole app goes to background, whichever activity was on top.
     */
    override fun onBackground(activity: Activity?) {
        backTime = System.currentTimeMillis()
    }

    /**
     * Re-applies everything that can change while another screen was on top: pending popups, a
     * queued promotion trigger, the float window, the session count, the rating prompt and the
     * task guide.
     */
    override fun onResume() {
        super.onResume()
        // 检查是否有待显示的通知弹窗
        MLog.logInfo("HomeActivity onResume pendingShow:${NotificationPopupManager.pendingShow}")
        NotificationPopupManager.checkAndShowPendingPopup(this)
        if (PromotionManager.backTriggerPending) {
            // The flag is cleared before trigger runs, so one back navigation fires the
            // ACTIVITY_BACK promotion once.
            PromotionManager.backTriggerPending = false
            PromotionManager.trigger(this, PromotionManager.TriggerSource.ACTIVITY_BACK)
        }
        setupFloatWindow()
        InAppRatingTriggerManager.recordSession()
        tryShowInAppRatingGuideIfNeeded()
        // 任务页动画引导：未观看过才显示
        val taskGuideWatchedKey = "task_tab_guide_watched_" + SPKey.getDateKey()
        val watched = SPUtils.getInstance().getBoolean(taskGuideWatchedKey, false)
        // The guide only animates if it is unwatched for the current date key and the task tab is
        // not already showing; otherwise it is hidden and its animations stop.
        if (!watched && viewPager?.currentItem != 2) {
            ivTaskGuideAnim?.visibility = android.view.View.VISIBLE
            ivTaskGuideAnim?.startEnterAnimation()
        } else {
            ivTaskGuideAnim?.visibility = android.view.View.GONE
            ivTaskGuideAnim?.stopAnimations()
        }
    }

    override fun onDestroy() {
        // Canceled first so onTick and onFinish cannot touch the float window after the activity
        // is gone.
        cancelFloatWindowTimer()

        EventBus.getDefault().unregister(this)

        super.onDestroy()
        // 解除 ViewPager 绑定的适配器
        viewPager?.adapter = null
        // 解除 RecyclerView 绑定的适配器
        navigationView?.adapter = null
        // 解除 RecyclerView 绑定的监听
        navigationAdapter?.listener = null
        // Without this, app status callbacks would keep calling into a destroyed activity.
        AppUtils.unregisterAppStatusChangedListener(this)
        pagerAdapter = null
        navigationAdapter = null
        navigationView = null
        viewPager = null
        rlSpeed = null
    }

    /**
     * [EventBus] 事件订阅处理方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckNotificationPopupEvent(event: CheckNotificationPopupEvent) {
        // Posted from elsewhere; the popup shows only while this activity is on top.
        MLog.logInfo("HomeActivity onCheckNotificationPopupEvent")
        // 只有当前 Activity 位于栈顶时才显示弹窗
        if (ActivityManager.getInstance().topActivity == this) {
            NotificationPopupManager.checkAndShowPendingPopup(this)
        }
    }

    /**
     * [首页底部导航栏] Item被选中监听
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        // Positions 0 to 4 switch the page and return true; any other position returns false. The
        // highlight itself follows through onPageSelected.
        when (position) {
            0, 1, 2, 3, 4 -> {

                // 缓存为空时，重新获取云控
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("cloud_url"))) {
                    // While no cloud URL has been cached, every tab tap retries apiCloud.
                    apiCloud()
                }
                // 登录
                if (position != 1 && TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    // Tab 1 opens without a token; every other tab asks for login when the token
                    // is empty. Login results then go to initCallBack.
                    FunUtil.checkLogin(this@HomeActivity, initCallBack)
                }
                viewPager?.currentItem = position

                if (position == 1) {
                    // Tab 1 uses a dark navigation background; every other tab uses the common
                    // window background.
                    navigationView?.setBackgroundColor(resources.getColor(R.color.color_151515))
                } else {
                    navigationView?.setBackgroundColor(resources.getColor(R.color.common_window_background_color))
                }
                return true
            }

            else -> {}
        }
        return false
    }

    /**
     * Result of login checks started from tab switches. It refreshes promotions and ad config when
     * login succeeded or no ad config is stored. It passes false so no notice or newbie dialog is
     * shown from here.
     */
    var initCallBack: FunUtil.InitCallBack = object : FunUtil.InitCallBack {
        override fun onInitResult(success: Boolean) {
            // 初始化成功或本地没有广告配置时，拉取推广视频和广告配置
            if (success || MineSpUtils.getAdConfig() == null) {
                getVodPromotion()
                apiGetAdConfig(false)
            }
        }
    }

    /**
     * Caches the returned cloud URL only if it is non-empty and passes FunUtil.isValidCloudUrl.
     * Otherwise the old value stays, and an empty cache makes tab switches call this again.
     */
    private fun apiCloud() {
        if (!NetworkUtils.isConnected()) return
        EasyHttp.get(this)
            .api(CloudApi())
            .request( object  : HttpCallbackProxy<String>(this) {
                override fun onHttpSuccess(result: String) {
                    super.onHttpSuccess(result)
                    if (!TextUtils.isEmpty(result)) {
                        if (FunUtil.isValidCloudUrl(result)) {
                            MLog.logError("===========>>>> cloud_url = $result")
                            
                            SPUtils.getInstance().put("cloud_url", result, false)
                        }
                    }
                }
            })
    }

    /**
     * b selects whether the reply also runs the dialog chain. The notice dialog comes first, then
     * the newbie recommendation, so the two never stack.
     */
    private fun apiGetAdConfig(b: Boolean = true) {
        EasyHttp.post(this)
            .api(AdConfigApi())
            .request(object : HttpCallbackProxy<HttpData<AdConfigApi.Bean>>(this){
                override fun onHttpSuccess(result: HttpData<AdConfigApi.Bean>) {
                    super.onHttpSuccess(result)
                    // Tracks whether the notice dialog was shown. If so, the newbie check waits
                    // for its dismiss callback instead of running right away.
                    var shown = false
                    if (result.isRequestSucceed()) {
                        MLog.logError("============>>>> 广告："+GsonUtils.toJson(result.getResult()))
                        // 存储广告配置（包含 ad_position_7）
                        MineSpUtils.saveAdConfig(result.getResult())

                        // 检查并展示广告弹窗
                        val adConfig = result.getResult()
                        if (adConfig != null) {
                            val guanAdConfigs = adConfig.ad_position_7
                            if (guanAdConfigs != null) {
                                // Only the first ad_position_7 entry is used; an empty list gives
                                // null and skips the notice.
                                val guanAdConfig = guanAdConfigs.getOrNull(0)
                                if (guanAdConfig != null && b) {
                                    // 检查显示次数限制
                                    val currentCount = AdCountManager.getCount(guanAdConfig.ad_id)
                                    val maxShowCount = guanAdConfig.num
                                    // 未配置次数限制，或当前次数未达到限制时才显示
                                    if (maxShowCount == 0 || currentCount < maxShowCount) {
                                        val guanDialog = GuanNoticeDg(this@HomeActivity, guanAdConfig)
                                        guanDialog.dismissCallback = { checkAndShowNewbieRecommend() }
                                        guanDialog.show()
                                        shown = true
                                        // 增加显示计数
                                        AdCountManager.incrementCount(guanAdConfig.ad_id)
                                    }
                                }
                            }
                        }
                    }
                    if (b && !shown) {
                        checkAndShowNewbieRecommend()
                    }
                }

                // A failed request still continues the chain when b is true, so the newbie check
                // is not lost.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (b) {
                        checkAndShowNewbieRecommend()
                    }
                }
            })
    }

    // 新用户（启动次数不超过 2 次）且未展示过时，展示新手推荐弹窗
    private fun checkAndShowNewbieRecommend() {
        // A launch_count of 2 or less counts as new. The shown flag is only set after a non-empty
        // list arrives, so failed or empty replies allow a later retry.
        val isNewUser = SPUtils.getInstance().getInt("launch_count", 0) <= 2
        val hasShown = SPUtils.getInstance().getBoolean("has_shown_newbie_recommend_dialog", false)
        if (isNewUser && !hasShown) {
            EasyHttp.post(this)
                .api(NewbieTopApi())
                .request(object : HttpCallbackProxy<HttpData<List<VodRecommendBean>>>(this) {
                    override fun onHttpSuccess(result: HttpData<List<VodRecommendBean>>) {
                        super.onHttpSuccess(result)
                        val list = result.getResult()
                        if (!list.isNullOrEmpty()) {
                            // hideDialog runs before the recommendation dialog is created. The
                            // list is given to the dialog after show().
                            hideDialog()
                            SPUtils.getInstance().put("has_shown_newbie_recommend_dialog", true, false)
                            val dialog = NewbieRecommendDialog(this@HomeActivity, this@HomeActivity)
                            dialog.show()
                            dialog.updateRecommendList(list)
                        }
                    }
                })
        }
    }

    /**
     * Builds whose R.bool.is_google is true never request upgrade info.
     */
    private fun apiUpgrade() {
        // 检查版本更新
        if (resources.getBoolean(R.bool.is_google)){
            return
        }
        EasyHttp.post(this)
            .api(UpgradeApi())
            .request(object : HttpCallbackProxy<HttpData<InitApi.UpgradeBean>>(this) {
                override fun onHttpSuccess(result: HttpData<InitApi.UpgradeBean>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSucceed()) {
                        result.getResult()?.let{
                            // 判断新版本版本号是否大于当前版本号
                            if (it.version > this@HomeActivity.getString(R.string.app_version_code).toInt()) {
                                val updateDialog = UpdateDialog.Builder(this@HomeActivity)
                                    .setVersionName(it.version_name)
                                    .setForceUpgrade(it.force_upgrade == 1)
                                    .setContent(it.text)
                                updateDialog.downloadUrl = it.url
                                updateDialog.md5 = it.md5_str
                                updateDialog.show()
                            }
                        }
                    }
                }
            })

    }

    override fun onBackPressed() {
        // In collection selection mode, back only posts the reset event and leaves the screen
        // open.
        if (CollectionFragment.selectable) {
            EventBus.getDefault().post(ResetControlViewEvent(false))
            return
        }
        // Without an earlier press within 1500 ms reported by DoubleClickHelper, back shows the
        // exit hint. Otherwise the task moves to back, and all activities finish 300 ms later.
        if (!DoubleClickHelper.instance.isDoubleClickWithin(1500)) {
            toast(R.string.home_exit_hint)
            return
        }

        // 将任务移到后台
        moveTaskToBack(false)

        // 延迟后结束所有 Activity
        postDelayed({
            ActivityManager.getInstance().finishAllActivities()
        }, 300)
    }

    /**
     * Shared by onNewIntent and state restore. -1 and indices outside 0 to 4 are ignored. It sets
     * the pager and highlight directly and runs the same cloud and login checks as a tab tap.
     */
    fun switchFragment(index: Int) {
        if (index == -1) {
            return
        }
        when (index) {
            0, 1, 2, 3, 4 -> {
                // 缓存为空时，重新获取云控
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("cloud_url"))) {
                    apiCloud()
                }
                // 登录
                if (index != 1 && TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    FunUtil.checkLogin(this@HomeActivity, initCallBack)
                }
                viewPager?.currentItem = index
                navigationAdapter?.selectedPosition = index
                if (index == 1) {
                    navigationView?.setBackgroundColor(resources.getColor(R.color.color_151515))
                } else {
                    navigationView?.setBackgroundColor(resources.getColor(R.color.common_window_background_color))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 1001, the clipboard is read only when the first result is granted; a
        // denial or an empty result array does nothing.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，读取粘贴板
                ClipboardUtils.getClipboardText(this)
            }
        }
    }

    /**
     * 请求通知权限
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            MLog.logError("============>>>>FirebaseApp requestPermissionLauncher $isGranted")
        }

    /**
     * Subscribes to the FCM topic named by R.string.app_id on each call. On API 33 and above it
     * asks for POST_NOTIFICATIONS if not granted, and the launcher only logs the answer. Older
     * versions need no runtime request.
     */
    private fun askNotificationPermission() {
        Firebase.messaging.subscribeToTopic(AppApplication.getInstance().getString(R.string.app_id))
            .addOnCompleteListener { task ->
                MLog.logError("========>>>>FirebaseApp subscribeToTopic  " + if (!task.isSuccessful) "Subscribe failed" else "Subscribed")
            }
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Shows the rating guide at most once per pending reason. The reason is marked shown right
     * after the dialog opens, and a null reason stops the call.
     */
    private fun tryShowInAppRatingGuideIfNeeded() {
        // 生命周期检查：如果 Activity 正在销毁，不弹窗
        if (isFinishing || isDestroyed) return

        // 只在首页展示
        if (viewPager?.currentItem != 0) return

        val reason = InAppRatingTriggerManager.getPendingReason() ?: return

        InAppRatingGuideDialog.show(this)
        InAppRatingTriggerManager.markShown(reason)
    }

    // 检查剪切板
    private fun checkClipboard() {
        // Reads the clipboard directly when background access is granted; otherwise it only
        // requests permission, and the read then happens in onRequestPermissionsResult.
        if (ClipboardUtils.hasBackgroundPermission(this)) {
            ClipboardUtils.getClipboardText(this)
        } else {
            ClipboardUtils.requestClipboardPermission(this)
        }
    }

    /**
     * Uses the stored SemInfo only if it exists and its vod_id is positive. After a successful
     * lookup the dialog waits until the cover image loads. The stored info is replaced with an
     * empty SemInfo straight away, so this promotion is offered once.
     */
    fun getVodPromotion() {
        val semInfo = MineSpUtils.getSemInfo()
        if(semInfo!=null){
            if(semInfo.vod_id>0){
                val activity = this@HomeActivity
                FunUtil.getVodItem(activity, semInfo.vod_id
                ) { success: Boolean, bean: VodItemBean? ->
                    if (success) {
                        FunUtil.loadPicThen(activity, bean!!.vod_pic) { _ ->
                            val dialog = VodPromotionDialog(activity, semInfo.collection_id, bean)
                            dialog.show()
                        }
                        // 清数据
                        MineSpUtils.saveSemInfo(InitApi.SemInfo())
                    }
                }
            }
        }
    }

    /**
     * Unlike the no-argument version, this one reads no stored info and clears nothing. It uses
     * collection id 0 and shows nothing if the item has no vod_pic.
     */
    fun getVodPromotion(vodId: Int) {
        MLog.logError("========>>>> 指定视频id $vodId")
        val activity = this@HomeActivity
        FunUtil.getVodItem(activity, vodId) { success: Boolean, bean: VodItemBean? ->
            if (success) {
                LogHelper.log("==========>>>> ", GsonUtils.toJson(bean))
                if (bean != null && bean.vod_pic != null) {
                    FunUtil.loadPicThen(activity, bean.vod_pic) { _ ->
                        VodPromotionDialog(activity, 0, bean).show()
                    }
                }
            }
        }
    }

    /**
     * Creates the view tree on first call only: a background image with the timer text
     * bottom-centred in a 52×76 dp box. The box sits at the right edge, 10 dp in, centred
     * vertically. Every call makes it visible and restarts the countdown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatWindow() {
        if (floatWindow == null) {
            val context = this
            // 创建根容器 FrameLayout，不设置宽高
            val rootView = FrameLayout(context)

            // 背景图
            val ivBg = ImageView(context)
            ivBg.setImageResource(R.drawable.ic_hd_top_tag2)
            ivBg.scaleType = ImageView.ScaleType.FIT_CENTER

            // 将背景图添加到根容器，填满父容器
            val bgParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            rootView.addView(ivBg, bgParams)

            // 倒计时文本
            tvFloatTimer = TextView(context)
            tvFloatTimer!!.setTextColor(ContextCompat.getColor(context, com.hjq.base.R.color.white))
            tvFloatTimer!!.textSize = 12f
            tvFloatTimer!!.gravity = Gravity.CENTER
            tvFloatTimer!!.paint.isFakeBoldText = true

            // 布局参数
            val textParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            textParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            textParams.topMargin = SizeUtils.dp2px(2f)
            textParams.bottomMargin = SizeUtils.dp2px(5f)
            rootView.addView(tvFloatTimer, textParams)

            // 根容器放在 Activity 的右侧、垂直居中
            val width = SizeUtils.dp2px(52f)
            val height = SizeUtils.dp2px(76f)
            val margin = SizeUtils.dp2px(10f)

            val rootParams = FrameLayout.LayoutParams(width, height)
            rootParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            rootParams.rightMargin = margin
            rootView.layoutParams = rootParams

            // 拖动事件
            rootView.setOnTouchListener(object : View.OnTouchListener {
                // Touch state kept inside the listener: lastX/lastY track the previous event for
                // deltas, downX/downY the press point for the drag threshold.
                var lastX: Float = 0f
                var lastY: Float = 0f
                var downX: Float = 0f
                var downY: Float = 0f
                var isDragged: Boolean = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val rawX = event.rawX
                    val rawY = event.rawY

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = rawX
                            lastY = rawY
                            downX = rawX
                            downY = rawY
                            isDragged = false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = rawX - lastX
                            val dy = rawY - lastY

                            // 判定是否发生了有效的拖动位移
                            if (abs(rawX - downX) > 10f || abs(rawY - downY) > 10f) {
                                if (!isDragged) {
                                    isDragged = true

                                    val params =
                                        v.layoutParams as FrameLayout.LayoutParams
                                    // 拖动开始时，将 Gravity 清空，并锁定当前位置，防止视图跳动
                                    params.leftMargin = v.left
                                    params.topMargin = v.top
                                    params.gravity = Gravity.NO_GRAVITY
                                    params.rightMargin = 0
                                    params.bottomMargin = 0
                                    v.layoutParams = params

                                    // 拦截在父布局的滑动事件(如viewPager)，确保平滑拖动
                                    if (v.parent != null) {
                                        // Keeps the ViewPager and other parents from taking the
                                        // gesture over as a page swipe.
                                        v.parent.requestDisallowInterceptTouchEvent(true)
                                    }
                                }


                                // 应用位移到 margin
                                val params = v.layoutParams as FrameLayout.LayoutParams
                                // Adds the movement since the last event; a 12.6 px move right
                                // adds 12 to leftMargin, because toInt drops the fraction.
                                params.leftMargin = (params.leftMargin + dx).toInt()
                                params.topMargin = (params.topMargin + dy).toInt()
                                v.layoutParams = params

                                lastX = rawX
                                lastY = rawY
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            if (!isDragged) {
                                // No drag means a tap, which fires the click listener set below
                                // and opens the promotion dialog.
                                v.performClick()
                            } else {
                                val screenWidth = ScreenUtils.getScreenWidth()

                                // 获取当前 rootView 最终偏移量
                                val params = v.layoutParams as FrameLayout.LayoutParams
                                val currentX = params.leftMargin

                                // 判断靠左还是靠右
                                val viewCenterX = currentX + (v.width / 2)

                                // Snaps to the nearer side. On a 1080 px screen with a 156 px view
                                // at leftMargin 500, the centre 578 is past 540, so leftMargin
                                // becomes 924.
                                if (viewCenterX < screenWidth / 2) {
                                    // 放到屏幕最左边
                                    params.leftMargin = 0
                                } else {
                                    // 贴右侧：右边框对齐屏幕宽度的位置
                                    params.leftMargin = screenWidth - v.width
                                }
                                v.layoutParams = params
                            }
                        }
                    }
                    // Every event is consumed, so clicks reach the view only through performClick
                    // above.
                    return true
                }
            })

            // 点击事件
            rootView.setFunnelClickListener {
                PromotionManager.showPromotionDialog(
                    this@HomeActivity
                )
            }


            this.floatWindow = rootView

            // The float window is added over the activity's content root; if that view is not a
            // ViewGroup, it is not attached.
            val decorView = window.decorView.findViewById<View?>(android.R.id.content)
            if (decorView is ViewGroup) {
                decorView.addView(this.floatWindow)
            }
        }

        floatWindow?.visibility = View.VISIBLE
        startFloatWindowTimer()
    }

    /**
     * Hides without detaching, so the next showFloatWindow reuses the same view.
     */
    private fun hideFloatWindow() {
        if (floatWindow != null) {
            floatWindow!!.visibility = View.GONE
        }
        cancelFloatWindowTimer()
    }

    private fun startFloatWindowTimer() {
        cancelFloatWindowTimer()
        // A remaining time of zero or less hides the window at once instead of starting a timer.
        val remaining = PromotionManager.getRemainingMillis()
        if (remaining > 0) {
            floatWindowTimer = object : CountDownTimer(remaining, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining millis for display: 3725000 ms gives 1 h, 2 min, 5 s,
                    // shown as "1:02:05".
                    val hours = millisUntilFinished / (1000 * 60 * 60)
                    val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                    val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                    if (tvFloatTimer != null) {
                        tvFloatTimer!!.text = String.format("%d:%02d:%02d", hours, minutes, seconds)
                    }
                }

                override fun onFinish() {
                    // When the countdown ends, the window hides itself.
                    hideFloatWindow()
                }
            }.start()
        } else {
            // 倒计时已结束，立即隐藏
            hideFloatWindow()
        }
    }

    private fun cancelFloatWindowTimer() {
        if (floatWindowTimer != null) {
            floatWindowTimer!!.cancel()
            floatWindowTimer = null
        }
    }

    /**
     * Shows the window only when PromotionManager enables it, page 0 is current and the user has
     * not dismissed it; otherwise it hides it and stops the timer.
     */
    private fun setupFloatWindow() {
        val isVodPlayPage = viewPager?.currentItem == 0
        val shouldShow = PromotionManager.isFloatEnabled() && isVodPlayPage

        if (shouldShow && !PromotionManager.isFloatDismissed) {
            showFloatWindow()
        } else {
            hideFloatWindow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatWindowEvent(event: FloatWindowEvent) {
        // This event bypasses the page and enabled checks in setupFloatWindow, so it can show the
        // window on any tab.
        if (event.shown) {
            showFloatWindow()
        } else {
            hideFloatWindow()
        }
    }

}
