/*
 * Builds the task screen from one TaskApi response: a check-in strip and button, a seven-day
 * limited-watch block, red-packet watch milestones, an ad-count progress row and a general task
 * list. apiTaskList fills every part in a fixed order and ends with checkWatchComplete. Row
 * adapters and buttons send claims to apiTaskChange, which posts TaskChangeApi and patches the
 * matching rows in place. It can then offer a rewarded ad that claims again with type 2. Watch
 * progress is StatsUtil.getWatchDuration in seconds, compared with each task's num in minutes.
 * Share claims depend on the app-status listener registered in initView and removed in onDestroy.
 */
package com.jalrilio.duanju.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.TaskApi
import com.jalrilio.duanju.http.api.TaskChangeApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.CustomToast
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.HighlightUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.OnRewardListener
import com.jalrilio.duanju.other.PaySuccessEvent
import com.jalrilio.duanju.other.RefreshTaskEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ExchangeStoreActivity
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.activity.InviteActivity
import com.jalrilio.duanju.ui.activity.WalletActivity
import com.jalrilio.duanju.ui.dialog.DailySignInDialog
import com.jalrilio.duanju.ui.dialog.RewardExtraDialog
import com.jalrilio.duanju.ui.dialog.RulesNoticeDg
import com.jalrilio.duanju.ui.home.util.ShareUtils
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.widget.layout.WrapRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the app-status listener so onBackground can note that a share left the app. It
 * implements StatusAction so the layout returned by getStatusLayout shows the error and complete
 * states used by initData and apiTaskList.
 */
class TaskFragment : TitleBarFragment<AppActivity>(),
    Utils.OnAppStatusChangedListener,
    StatusAction {

    /**
     * Each view is looked up lazily on first access and is held as nullable, so every use below
     * goes through a safe call and does nothing when the layout lacks that id.
     */
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val tvCoinView: TextView? by lazy { findViewById(R.id.tv_coin) }
    private val tvMineCoinView: TextView? by lazy { findViewById(R.id.tv_minecoin) }
    private val tvdays: TextView? by lazy { findViewById(R.id.tv_days) }
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }
    /**
     * btnCheckin has its label, enabled state and click listener replaced in several places:
     * apiTaskList sets it to sign or to offer the extra ad, and apiTaskChange disables it after a
     * check-in. The extra-reward dialog's close callback and a rewarded extra ad also change it.
     */
    val btnCheckin: AppCompatButton? by lazy { findViewById(R.id.apb_checkin) }
    private val taskRecyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_task) }
    private val watchTaskRecyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_watch_task) }
    private val watchDividerView: View? by lazy { findViewById(R.id.v_watch_divider) }
    private val llWatchTaskContainer: LinearLayout? by lazy { findViewById(R.id.ll_watch_task_container) }
    private val btnWatchTaskAction: AppCompatButton? by lazy { findViewById(R.id.btn_watch_task_action) }
    private val llNormalTaskTopContainer: LinearLayout? by lazy { findViewById(R.id.ll_normal_task_top_container) }
    private val llCheckinBottomContainer: LinearLayout? by lazy { findViewById(R.id.ll_checkin_bottom_container) }
    /**
     * The check-in block is moved at runtime between llNormalTaskTopContainer and
     * llCheckinBottomContainer by apiTaskList, depending on whether an extra reward is still
     * claimable today.
     */
    private val sllCheckinContainer: View? by lazy { findViewById(R.id.sll_checkin_container) }

    // 7日签到复用 views
    private val recyclerSevenDay: WrapRecyclerView? by lazy { findViewById(R.id.recycler_seven_day) }
    private val recyclerSevenDayTask: WrapRecyclerView? by lazy { findViewById(R.id.recycler_seven_day_task) }
    /**
     * The seven-day block is likewise moved between llSevenDayTopContainer and
     * llSevenDayBottomContainer, and it is hidden when the response has no limited tasks.
     */
    private val llSevenDayContainer: View? by lazy { findViewById(R.id.ll_seven_day_container) }
    private val tvSevenDayTag: TextView? by lazy { findViewById(R.id.tv_tag) }
    private val tvSevenDaySubtitle: TextView? by lazy { findViewById(R.id.tv_subtitle_min) }
    private val btnAction: TextView? by lazy { findViewById(R.id.btn_action) }
    /**
     * Shown only when the is_show_tab preference is nonzero and charge_app_type is 0; see
     * initView.
     */
    private val ll_exchange_store: LinearLayout? by lazy {
        findViewById(R.id.ll_exchange_store)
    }

    /**
     * Horizontal row of ad-count cards, filled from the first ad task in apiTaskList and advanced
     * by updateGlobalAdProgress.
     */
    private val rvAdProgress: RecyclerView? by lazy { findViewById(R.id.rv_ad_progress) }

    private val llSevenDayTopContainer: LinearLayout? by lazy { findViewById(R.id.ll_seven_day_top_container) }
    private val llSevenDayBottomContainer: LinearLayout? by lazy { findViewById(R.id.ll_seven_day_bottom_container) }

    /**
     * Adapters are created in initView and kept so apiTaskList can replace their data and
     * apiTaskChange can patch rows without a reload.
     */
    private var taskAdapter: TaskAdapter? = null
    private var watchTaskAdapter: WatchTaskAdapter? = null
    private var checkinAdapter: CheckinAdapter? = null
    private var adProgressAdapter: AdProgressAdapter? = null

    /**
     * days counts the finished sign_list entries. Before today's sign-in it is also the index of
     * today's entry; after signing, today's entry is days minus 1.
     */
    var days: Int = 0
    private val circleView: ImageView? by lazy { findViewById(R.id.iv_mine_circle) }

    /**
     * sevenDayAdapter shows limit_view (one cell per day), and taskAdapterSevenDay shows
     * limit_task, the tasks inside the seven-day block.
     */
    private var sevenDayAdapter: TaskSevenDayAdapter? = null
    private var taskAdapterSevenDay: TaskAdapter? = null
    /**
     * currentDayLimitWatchTask is the limit_view entry for limit_current_day. checkWatchComplete,
     * the btn_action click and apiTaskChange all read it; it keeps its last value when a later
     * response has no seven-day block.
     */
    var currentDayLimitWatchTask: TaskApi.TaskItemBean? = null
    /**
     * tmpTaskVideo holds the watch tasks that were unfinished at the last list load. It is rebuilt
     * in apiTaskList, pruned on claim and scanned by checkWatchComplete.
     */
    var tmpTaskVideo: MutableList<TaskApi.TaskItemBean> = mutableListOf()

    /**
     * Claims one task. Type 1 is the normal claim and type 2 is the extra reward after a rewarded
     * ad. EasyHttp.post(this) ties the request to this fragment, and the dialog opens in
     * onHttpStart and closes in onHttpEnd. On success it updates adapters, the coin view and
     * button labels in place, alongside the reload that its RefreshTaskEvent causes.
     */
    fun apiTaskChange(item: TaskApi.TaskItemBean, type: Int = 1) {

        EasyHttp.post(this)
            .api(TaskChangeApi().setParams(item.id, type))
            .request(object : HttpCallbackProxy<HttpData<TaskChangeApi.Bean>>(this) {

                override fun onHttpSuccess(result: HttpData<TaskChangeApi.Bean>) {
                    // A detached fragment has no context, so the response is dropped without
                    // touching views.
                    val ctx = context ?: return

                    if (result.isRequestSucceed) {
                        // This fragment subscribes to RefreshTaskEvent in event(), so this post
                        // also leads to apiTaskList reloading the screen from the server.
                        EventBus.getDefault().post(RefreshTaskEvent(0))

                        result.result?.let {
                            when (item.task_type) {
                                // Check-in rows are only marked on a type 1 claim, so a type 2
                                // call for the check-in extra reward does not advance days a
                                // second time. Example: with days 3, row 3 is marked finished,
                                // days becomes 4 and the label highlights 4.
                                TASK_TYPE_CHECKIN -> if (type == 1) {
                                    // 签到
                                    btnCheckin?.apply {
                                        isEnabled = false
                                        text = ctx.getString(R.string.task_checkined)
                                    }
                                    (checkinAdapter?.data?.get(days) as TaskApi.TaskItemBean).is_finish = 1
                                    checkinAdapter?.notifyItemChanged(days)
                                    days++
                                    val daysText = "${ctx.getString(R.string.task_continue)} $days ${ctx.getString(R.string.task_day)}"
                                    HighlightUtil.highlightText(tvdays, daysText, "$days", ctx.resources.getColor(R.color.color_task_text_day_light))
                                }

                                // Watch and share claims remove the task from tmpTaskVideo so
                                // checkWatchComplete stops counting it. Watch rows live in
                                // watchTaskAdapter and share rows in taskAdapter, so each type
                                // patches its own list by id.
                                TASK_TYPE_WATCH, TASK_TYPE_SHARE -> {
                                    if (tmpTaskVideo.size > 0) {
                                        if (tmpTaskVideo.contains(item)) {
                                            tmpTaskVideo.remove(item)
                                        }
                                    }

                                    if (item.task_type == TASK_TYPE_WATCH) {
                                        watchTaskAdapter?.let { ad ->
                                            ad.data.forEach { task ->
                                                if (task.id == item.id) {
                                                    task.is_finish = 1
                                                    // finish_count is also raised locally, so the
                                                    // rebound row shows one more completion.
                                                    task.finish_count++
                                                }
                                            }
                                            ad.notifyDataSetChanged()
                                        }
                                    } else {
                                        taskAdapter?.let { ad ->
                                            ad.data.forEach { task ->
                                                if (task.id == item.id) {
                                                    task.is_finish = 1
                                                    task.finish_count++
                                                }
                                            }
                                            ad.notifyDataSetChanged()
                                        }
                                    }
                                }

                                // These types are shown by taskAdapterSevenDay, the limit_task
                                // list, so only that adapter is patched, and finish_count is left
                                // as it was.
                                TASK_TYPE_COLLECT, TASK_TYPE_LIKE, TASK_TYPE_LIMIT_WATCH, TASK_TYPE_PUSH -> {

                                    if (tmpTaskVideo.size > 0) {
                                        if (tmpTaskVideo.contains(item)) {
                                            tmpTaskVideo.remove(item)
                                        }
                                    }

                                    taskAdapterSevenDay?.let { ad ->
                                        ad.data.forEach { task ->
                                            if (task.id == item.id) {
                                                task.is_finish = 1
                                            }
                                        }
                                        ad.notifyDataSetChanged()
                                    }
                                }
                            }

                            // When the claimed task is today's limited watch task, both the shared
                            // reference and today's seven-day cell are marked finished. The cell
                            // index is sevenDayAdapter.currentPosition, which is limit_current_day
                            // minus 1.
                            if (currentDayLimitWatchTask != null && currentDayLimitWatchTask!!.id == item.id) {
                                currentDayLimitWatchTask!!.is_finish = 1
                                // Update adapter
                                sevenDayAdapter?.let { ad ->
                                    ad.data.let { dataList ->
                                        val pos = sevenDayAdapter?.currentPosition ?: -1
                                        // currentPosition can be -1 or past the list when
                                        // limit_current_day is out of range, so the cell is only
                                        // patched inside bounds.
                                        if (pos >= 0 && pos < dataList.size) {
                                            dataList[pos].is_finish = 1
                                            sevenDayAdapter?.notifyItemChanged(pos)
                                        }
                                    }
                                }
                            }

                            // Re-derives the seven-day button and the watch-milestone button now
                            // that is_finish has changed.
                            checkWatchComplete()

                            // it is the TaskChangeApi.Bean; its gold_coin and give_coin are handed
                            // to FunUtil.updateRewards before the coin text is refreshed.
                            FunUtil.updateRewards(it.gold_coin, it.give_coin)
                            tvCoinView?.text = ((AppApplication.themeMode) + AppApplication.languageIndex).toString()
                            // The PaySuccessEvent code depends on the claimed task: 2 when
                            // ext_time is positive, 1 otherwise.
                            if (item.ext_time > 0) {
                                EventBus.getDefault().post(PaySuccessEvent(2))
                            } else {
                                EventBus.getDefault().post(PaySuccessEvent(1))
                            }
                            // 弹出奖励视频弹窗
                            val actType = type
                            // A type 2 claim is the extra reward, so it only toasts ext_gold. A
                            // type 1 claim goes on to the extra-reward dialog, or to a gold_coin
                            // toast when ext_gold is 0.
                            if (actType == 2) {
                                CustomToast.showToast(
                                    AppApplication.getInstance(),
                                    "${ctx.getString(R.string.task_wish)}${item.ext_gold}${ctx.getString(R.string.task_wish_tip)}"
                                )
                            } else {
                                showExtraRewardDialogIfNeeded(item)
                            }
                        }
                    } else {
                        // On a failed result the server message is toasted and no local state
                        // changes.
                        toast(result.message)
                    }
                }

                override fun onHttpStart(api: IRequestApi) {
                    super.onHttpStart(api)
                    showDialog()
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                }
            })
    }

    /**
     * duration is in seconds and task num is in minutes. hasUpdate is set when any unclaimed watch
     * task has reached its target. That forces the three task lists to rebind so their labels can
     * switch to the claim text.
     */
    private fun checkWatchComplete() {
        // Returns early when detached. It is called from onResume, after list loads and after
        // claims, and any of these can arrive once the view is gone.
        val ctx = context ?: return
        if (!isAdded) return

        val duration = StatsUtil.getWatchDuration()
        MLog.logDebug("===========>>>> 已观看时长 $duration 秒")
        var hasUpdate = false
        // Example: with 700 s watched and pending tasks of num 10 and 15, the 10-minute task (600
        // s) sets hasUpdate, while the 15-minute task (900 s) does not.
        if (tmpTaskVideo.isNotEmpty() && duration > 0) {
            for (i in tmpTaskVideo.indices) {
                if (duration >= tmpTaskVideo[i].num * 60) {
                    hasUpdate = true
                }
            }
        }

        // Update Limit View
        val minutes = duration / 60
        // Without a limited watch task the target falls back to 15 minutes so the subtitle still
        // has numbers. Example: 700 s gives minutes 11, shown as 11 of 15; 1000 s gives 16, shown
        // as 15 of 15.
        val targetMinutes = currentDayLimitWatchTask?.num ?: 15
        val currentMinutes = if (minutes > targetMinutes) targetMinutes else minutes // Clamp to avoid overflow visual

        tvSevenDaySubtitle?.text =
            ctx.getString(R.string.task_seven_day_subtitle, targetMinutes, currentMinutes, targetMinutes)
        // The seven-day button has three states. A finished task disables it, a reached but
        // unclaimed target offers the claim, and anything else invites watching. The btn_action
        // branch of onClick checks the same minutes against num.
        if (currentDayLimitWatchTask != null) {
            val task = currentDayLimitWatchTask!!
            if (task.is_finish == 1) {
                btnAction?.isEnabled = false
                btnAction?.text = ctx.getString(R.string.task_complete)
            } else if (minutes >= task.num) {
                btnAction?.isEnabled = true
                btnAction?.text = ctx.getString(R.string.task_wait_get)
            } else {
                btnAction?.isEnabled = true
                btnAction?.text = ctx.getString(R.string.task_seven_day_btn)
            }
        }
        // Update progress check
        var watchTaskAllFinished = true
        var waitGet = false
        watchTaskAdapter?.let { ad ->
            val dataList = ad.data
            for (task in dataList) {
                if (task.is_finish == 1) continue
                if (minutes >= task.num) {
                    waitGet = true
                    watchTaskAllFinished = false
                    break
                } else {
                    watchTaskAllFinished = false
                }
            }

            // An empty list leaves watchTaskAllFinished true, but the isNotEmpty check then sends
            // it to the enabled branch.
            if (watchTaskAllFinished && dataList.isNotEmpty()) {
                btnWatchTaskAction?.isEnabled = false
                btnWatchTaskAction?.text = ctx.getString(R.string.task_complete)
            } else {
                btnWatchTaskAction?.isEnabled = true
                if (waitGet) {
                    btnWatchTaskAction?.text = ctx.getString(R.string.task_wait_get)
                } else {
                    btnWatchTaskAction?.text = ctx.getString(R.string.task_look)
                }
            }
        }
        if (hasUpdate) {
            taskAdapter?.notifyDataSetChanged()
            watchTaskAdapter?.notifyDataSetChanged()
            taskAdapterSevenDay?.notifyDataSetChanged()
        }
    }

    /**
     * Runs after a type 1 claim succeeds. When ext_gold is above 0, it opens RewardExtraDialog
     * showing gold_coin and the ext_gold that an ad would add. The application instance stands in
     * when the fragment has no context.
     */
    private fun showExtraRewardDialogIfNeeded(item: TaskApi.TaskItemBean) {
        val context = context ?: AppApplication.getInstance()
        if (item.ext_gold > 0) {
            RewardExtraDialog(
                mContext = context,
                baseReward = item.gold_coin,
                watchAdReward = item.ext_gold,
                onWatchAdClick = {
                    loadAndShowExtraAd(item, context)
                },
                onCloseCallback = {
                    if(item.task_type== TASK_TYPE_CHECKIN){
                        // Closing the dialog on a check-in claim turns btnCheckin into a watch-ad
                        // button for ext_gold. That matches the state apiTaskList builds for a
                        // signed day whose extra ad is still unwatched.
                        btnCheckin?.isEnabled = true
                        btnCheckin?.text = String.format(getString(R.string.task_watch_ad_extra_prefix),item.ext_gold)
                        btnCheckin?.setFunnelClickListener {
                            loadAndShowExtraAd(item, context)
                        }
                    }

                }
            ).show()
        } else {
            CustomToast.showToast(
                AppApplication.getInstance(),
                "${context.getString(R.string.task_wish)}${item.gold_coin}${context.getString(R.string.task_wish_tip)}"
            )
        }
    }

    /**
     * Shows the dialog, then after 1000 ms loads a rewarded ad from the first ad_position_2 entry
     * of the ad config. When that config is missing or empty, it only hides the dialog; otherwise
     * onShow or onShowError hides it.
     */
    private fun loadAndShowExtraAd(item: TaskApi.TaskItemBean, context: Context) {
        showDialog()
        postDelayed({
            MineSpUtils.getAdConfig()?.ad_position_2?.let {
                if (it.isNotEmpty()) {
                    val adInfo = it[0]
                    Admanager.loadReward(
                        getAttachActivity()!! as AppActivity,
                        adInfo, 0, 0, object : OnRewardListener {
                            override fun onLoadSuccess() {
                            }

                            override fun onLoadError(code: Int) {
                            }

                            override fun onShowError(msg: String?) {
                                CustomToast.showToast(
                                    AppApplication.getInstance(),
                                    msg ?: context.getString(R.string.task_ad_init_fail)
                                )
                                hideDialog()
                            }

                            override fun onShow() {
                                hideDialog()
                            }

                            // The extra claim is sent as type 2, which in apiTaskChange skips the
                            // check-in row update and the extra-reward dialog.
                            override fun onRewarded() {
                                // 发放额外奖励
                                apiTaskChange(item, 2)


                                // For check-in, the watched extra ad is stored under a per-date
                                // key. apiTaskList reads that key to decide whether the signed-day
                                // button still offers the ad and which container holds the
                                // check-in block.
                                if (item.task_type == TASK_TYPE_CHECKIN) {
                                    RulesNoticeDg(
                                        context,
                                        getString(R.string.content_ad_result)
                                    ).show()
                                    val key =
                                        "task_checkin_extra_ad_watched_" + SPKey.getDateKey()
                                    SPUtils.getInstance().put(key, true)
                                    btnCheckin?.isEnabled = false
                                    btnCheckin?.text = context.getString(R.string.task_checkined)
                                }
                            }

                            override fun onClose() {
                            }
                        })
                    // Returning here skips the hideDialog below, because the ad callbacks handle
                    // the dialog from this point.
                    return@postDelayed
                }
            }

            // Reached only when no ad entry is configured.
            hideDialog()
        }, 1000)
    }

    /**
     * Task type codes are matched against TaskItemBean.task_type throughout the fragment and its
     * adapters. TASK_TYPE_RULL tasks are removed from the list in apiTaskList, and TASK_TYPE_AD
     * tasks also feed the ad progress row.
     */
    companion object {
        const val TASK_TYPE_CHECKIN = 1
        const val TASK_TYPE_SHARE = 2
        const val TASK_TYPE_WATCH = 3
        const val TASK_TYPE_AD = 4
        const val TASK_TYPE_INVITE = 5
        const val TASK_TYPE_COLLECT = 6
        const val TASK_TYPE_LIKE = 7
        const val TASK_TYPE_PUSH = 8
        const val TASK_TYPE_LIMIT_WATCH = 9

        const val TASK_TYPE_RULL = 11

        fun newInstance(): TaskFragment {
            return TaskFragment()
        }

        /**
         * Used as the check-in grid's item click listener; only the clicked view is passed on to
         * StatsUtil.logViewClick.
         */
        @JvmStatic
        fun trackItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View?,
            position: Int
        ) {
            view?.let { StatsUtil.logViewClick(it) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.task_fragment
    }

    /**
     * Lets StatusAction show error and complete states in this fragment's status layout.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Dark status-bar text in day mode and light text in night mode. It needs an attached context.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return !DarkModeUtils.isNightMode(context!!)
    }


    /**
     * currentTask is the share task that goShare opened, claimed later in onResume.
     */
    var currentTask: TaskApi.TaskItemBean? = null
    /**
     * onResume claims currentTask only when both flags are true. shareCLick is set by goShare, and
     * jumpOutside is set by onBackground only while shareCLick is true, so coming back without the
     * app going to background claims nothing.
     */
    var shareCLick = false
    var jumpOutside = false// 是否跳出分享页
    /**
     * Shares the share_content preference text, or the website preference when that is empty. It
     * then sets the flags that onBackground and onResume check to claim the share task.
     */
    fun goShare(item: TaskApi.TaskItemBean) {
        var shareContent = SPUtils.getInstance().getString("share_content")
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = SPUtils.getInstance().getString("website")
        }
        ShareUtils.shareText(context!!, shareContent!!, "")
        shareCLick = true
        currentTask = item
    }

    override fun onForeground(activity: Activity?) {
    }

    /**
     * The app went to background after goShare, so the share is treated as having left the app;
     * this listener is registered in initView.
     */
    override fun onBackground(activity: Activity?) {
        if (shareCLick) {
            jumpOutside = true
        }
    }

    /**
     * Re-reads the watch duration through checkWatchComplete and rebinds the seven-day task rows
     * so their labels recompute on every resume.
     */
    override fun onResume() {
        super.onResume()
        tvCoinView?.text = ((AppApplication.themeMode) + AppApplication.languageIndex).toString()
        checkWatchComplete()
        taskAdapterSevenDay?.notifyDataSetChanged()
        val task = currentTask
        // The share claim runs once and then both flags are cleared, so a later resume does not
        // claim it again.
        if (task != null && shareCLick && jumpOutside) {
            apiTaskChange(task)
            shareCLick = false
            jumpOutside = false
            StatsUtil.logShare()
        }
        // date_task_refresh holds the date key written when the last apiTaskList started, so the
        // first resume on a new date reloads the list.
        if (SPUtils.getInstance().getString("date_task_refresh", "") != SPKey.getDateKey()) {
            apiTaskList()
        }
    }

    /**
     * Undoes the EventBus and app-status registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    @SingleClick
    override fun onClick(view: View) {
        // Every click is logged before it is dispatched by view id.
        StatsUtil.logViewClick(view)
        when (view.id) {
            R.id.stv_rules -> {
                if (ButtonClickUtils.isFastClick()) return
                apiSecurityQuestion()
            }

            R.id.tv_coin, R.id.tv_minecoin -> {
                startActivity(WalletActivity::class.java)
            }

            R.id.ll_exchange_store -> {
                startActivity(ExchangeStoreActivity::class.java)
            }

            // A limited task that is unfinished and whose num is reached is claimed. Otherwise,
            // including when there is no limited task, a HomeActivity host switches to fragment 1
            // and any other host activity finishes.
            R.id.btn_action -> {
                currentDayLimitWatchTask?.let { task ->
                    val minutes = StatsUtil.getWatchDuration() / 60
                    if (task.is_finish != 1 && minutes >= task.num) {
                        apiTaskChange(task)
                    } else {
                        val activity = getAttachActivity()
                        if (activity is HomeActivity) {
                            activity.switchFragment(1)
                        } else {
                            activity?.finish()
                        }
                    }
                } ?: run {
                    val activity = getAttachActivity()
                    if (activity is HomeActivity) {
                        activity.switchFragment(1)
                    } else {
                        activity?.finish()
                    }
                }
            }

            // Claims the first unclaimed row whose num is reached, one per press, and otherwise
            // leaves the screen the same way as btn_action. Example: unclaimed nums 5 and 10 with
            // 12 minutes watched claims the 5-minute task first.
            R.id.btn_watch_task_action -> {
                watchTaskAdapter?.data?.let { dataList ->
                    val minutes = StatsUtil.getWatchDuration() / 60
                    // 第一个已达时长且未领取的任务
                    val readyTask = dataList.firstOrNull { it.is_finish != 1 && minutes >= it.num }
                    if (readyTask != null) {
                        apiTaskChange(readyTask)
                        return
                    }
                    val activity = getAttachActivity()
                    if (activity is HomeActivity) {
                        activity.switchFragment(1)
                        return
                    }
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Any RefreshTaskEvent, including the one apiTaskChange posts after each successful claim,
     * reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshTaskEvent) {
        apiTaskList()
    }

    /**
     * Acts only for ad tasks. It moves the progress row's current card to finish_count and scrolls
     * there. Example: finish_count 2 marks cards 1 and 2 as past and scrolls to index 2, the third
     * card, which is now current.
     */
    fun updateGlobalAdProgress(item: TaskApi.TaskItemBean) {
        if (item.task_type == TASK_TYPE_AD) {
            adProgressAdapter?.finishCount = item.finish_count
            adProgressAdapter?.notifyDataSetChanged()
            rvAdProgress?.scrollToPosition(item.finish_count)
        }


    }

    /**
     * Registers for events and wires the five lists to their adapters and layout managers. It also
     * binds the click ids, sets the exchange-store entry's visibility and registers the app-status
     * listener used by the share flow.
     */
    override fun initView() {
        // 检测一下消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 签到 7天 -------------------------------
        checkinAdapter = CheckinAdapter()
        recyclerView?.addItemDecoration(DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL).apply {
            val drawable1 = ContextCompat.getDrawable(context!!, R.drawable.shape_grid_divider_5)!!
            setDrawable(drawable1)
        })
        // Seven-column grid for the check-in rows, with a drawable divider between cells.
        recyclerView?.layoutManager = GridLayoutManager(getActivity(), 7)
        checkinAdapter?.bindToRecyclerView(recyclerView)
        checkinAdapter?.setOnItemClickListener { adapter, view, position -> trackItemClick(adapter, view, position) }
        // TaskAdapter is created twice: this instance holds the task_list entries that are neither
        // watch nor rule tasks, and taskAdapterSevenDay holds limit_task.
        taskAdapter = TaskAdapter(this)
        taskRecyclerView?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        taskAdapter?.bindToRecyclerView(taskRecyclerView)
        watchTaskAdapter = WatchTaskAdapter(this)
        watchTaskRecyclerView?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        watchTaskAdapter?.bindToRecyclerView(watchTaskRecyclerView)

        //7 day--------------
        sevenDayAdapter = TaskSevenDayAdapter()
        recyclerSevenDay?.addItemDecoration(DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL).apply {
            val drawable1 = ContextCompat.getDrawable(context!!, R.drawable.shape_grid_divider_5)!!
            setDrawable(drawable1)
        })


        // The seven-day cells scroll horizontally, so apiTaskList can scroll today's cell into
        // view.
        val layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        recyclerSevenDay?.layoutManager = layoutManager
        sevenDayAdapter?.bindToRecyclerView(recyclerSevenDay)

        // 7day task----------
        taskAdapterSevenDay = TaskAdapter(this)
        recyclerSevenDayTask?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        taskAdapterSevenDay?.bindToRecyclerView(recyclerSevenDayTask)

        // The ad progress adapter is set directly on its list and filled with setNewData in
        // apiTaskList.
        adProgressAdapter = AdProgressAdapter()
        // Use horizontal list layout
        rvAdProgress?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        rvAdProgress?.adapter = adProgressAdapter

        // These ids all go to onClick; task rows and cells use their own listeners set in the
        // adapters.
        setOnClickListener(
            R.id.stv_rules, R.id.tv_coin, R.id.tv_minecoin,
            R.id.ll_exchange_store,
            R.id.btn_action,
            R.id.btn_watch_task_action
        )
        // 内购展示交易广场 无广告 展示交易广场
        val chargeAppType = SPUtils.getInstance().getInt("charge_app_type", 0)
        // The exchange store shows only when is_show_tab is nonzero and charge_app_type is 0. The
        // same charge_app_type check gates the seven-day block in apiTaskList.
        if (SPUtils.getInstance().getInt("is_show_tab") != 0 && chargeAppType == 0) {
            ll_exchange_store?.visibility = View.VISIBLE
        } else {
            ll_exchange_store?.visibility = View.GONE
        }
        AppUtils.registerAppStatusChangedListener(this)
    }

    /**
     * Without a token: offline shows an error whose retry reruns initData, and online runs
     * FunUtil.checkLogin, then loads tasks on success or shows the same retry error. With a token,
     * the list loads directly.
     */
    public override fun initData() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            if (!NetworkUtils.isConnected()) {
                showError(object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        initData()
                    }
                })
            } else {
                FunUtil.checkLogin(getAttachActivity() as AppActivity, object : FunUtil.InitCallBack {
                    override fun onInitResult(success: Boolean) {
                        if (success) {
                            apiTaskList()
                        } else {
                            showError(object : StatusLayout.OnRetryListener {
                                override fun onRetry(layout: StatusLayout) {
                                    initData()
                                }
                            })
                        }
                    }
                })
            }
        } else {
            apiTaskList()
        }
    }

    /**
     * Fetches the rules text through FunUtil.requestSecurityQuestions with argument 7 and shows it
     * in RulesNoticeDg.
     */
    private fun apiSecurityQuestion() {
        FunUtil.requestSecurityQuestions(
            getAttachActivity()!! as AppActivity,
            7
        ) { task, text ->
            RulesNoticeDg(
                context!!,
                text
            ).show()
        }
    }

    /**
     * Loads the whole screen from one TaskApi response in this order: the check-in strip and
     * button, the seven-day block, the watch and normal task lists, the ad progress row, and
     * finally checkWatchComplete. The date key is stored before sending, so onResume treats the
     * date as refreshed whatever the outcome.
     */
    fun apiTaskList() {
        SPUtils.getInstance().put("date_task_refresh", SPKey.getDateKey(), false)
        EasyHttp.post(this)
            .api(TaskApi())
            .request(object : HttpCallbackProxy<HttpData<TaskApi.TaskBean>>(this) {

                override fun onHttpSuccess(result: HttpData<TaskApi.TaskBean>) {
                    val ctx = context ?: return
                    // Clears any error state left from a failed load or from initData.
                    showComplete()
                    result.result?.let { data ->
                        days = 0
                        // An empty sign_list returns here, so the seven-day block, task lists and
                        // ad progress keep their previous content.
                        if (data.sign_list.isEmpty()) return
                        // days counts the finished entries. Example: finish flags 1,1,1,0,0,0,0
                        // give days 3, so today's entry is index 3 before signing and index 2
                        // after.
                        for (i in data.sign_list.indices) {
                            val item = data.sign_list[i]
                            if (item.is_finish == 1) {
                                days++
                            }
                        }

                        // is_sign 0 means today is unsigned, and the button signs sign_list[days].
                        if (data.is_sign == 0) {
                            btnCheckin?.isEnabled = true
                            btnCheckin?.text = ctx.getString(R.string.task_now_checkin)

                            // 点击签到
                            btnCheckin?.setFunnelClickListener {
                                // The click reads days when it fires, so it uses the value after
                                // any later reload and does nothing once days reaches the end of
                                // the list.
                                result.result?.sign_list?.let { signList ->
                                    if (days >= 0 && days < signList.size) {
                                        apiTaskChange(signList[days])
                                        StatsUtil.logLogin()
                                    }
                                }
                            }

                            // 今天
                            if (days in 0..<data.sign_list.size) {
                                // Today's entry gets istoday and the today label so CheckinAdapter
                                // highlights it; the rows are only bound later, by replaceData.
                                context?.let {
                                    data.sign_list[days].istoday = 1
                                    data.sign_list[days].content = it.getString(R.string.task_taday)
                                }
                            }

                            // 每日自动弹出签到弹窗
                            val todaySignInDialogKey = "task_sign_dialog_date"
                            // Opens DailySignInDialog at most once per date key, storing the date
                            // before the dialog shows. Its sign button uses the same days index as
                            // btnCheckin.
                            val storedDialogDate = SPUtils.getInstance().getString(todaySignInDialogKey, "")
                            val currentDateKey = SPKey.getDateKey()

                            if (storedDialogDate != currentDateKey) {
                                // 标记今天的弹窗已显示
                                SPUtils.getInstance().put(todaySignInDialogKey, currentDateKey, false)

                                // 弹出签到弹窗
                                context?.let {
                                    DailySignInDialog(
                                        mContext = it,
                                        signList = data.sign_list,
                                        onSignInClick = {
                                            result.result?.sign_list?.let { signList ->
                                                if (days >= 0 && days < signList.size) {
                                                    apiTaskChange(signList[days])
                                                    StatsUtil.logLogin()
                                                }
                                            }
                                        }
                                    ).show()
                                }
                            }
                        } else {
                            // 今日已签
                            if ((days - 1) >= 0 && (days - 1) < data.sign_list.size) {
                                // Signed today, so today's entry is days minus 1. If it carries
                                // ext_gold and the per-date extra-ad key is still unset, the
                                // button offers the extra ad; otherwise it stays disabled.
                                val todayCheckin = data.sign_list[days - 1]
                                val checkinExtraAdWatchedDateKey =
                                    "task_checkin_extra_ad_watched_" + SPKey.getDateKey()
                                val todayCheckinExtraAdWatched =
                                    SPUtils.getInstance().getBoolean(
                                        checkinExtraAdWatchedDateKey,
                                        false
                                    )

                                // extr is true when nothing more can be claimed from check-in
                                // today. The block then goes to the bottom container; false puts
                                // it in the normal top container.
                                val extr: Boolean
                                if (todayCheckin!!.ext_gold > 0 && !todayCheckinExtraAdWatched) {
                                    btnCheckin?.isEnabled = true
                                    btnCheckin?.text = String.format(
                                        ctx.getString(R.string.task_watch_ad_extra_prefix),
                                        todayCheckin.ext_gold
                                    )
                                    // The click passes this day's entry to loadAndShowExtraAd,
                                    // whose reward claims it again with type 2.
                                    btnCheckin?.setFunnelClickListener {
                                        context?.let {
                                            loadAndShowExtraAd(todayCheckin, it)
                                        }
                                    }
                                    extr = false
                                } else {
                                    btnCheckin?.isEnabled = false
                                    btnCheckin?.text = ctx.getString(R.string.task_checkined)
                                    extr = true
                                }
                                // 处理签到布局移动
                                sllCheckinContainer?.let { sllCheckin ->
                                    val parent = sllCheckin.parent as? ViewGroup
                                    // The block is taken off whichever parent holds it before it
                                    // is added to the chosen container, because a view can have
                                    // only one parent.
                                    if (parent != null && parent != llCheckinBottomContainer && parent != llNormalTaskTopContainer) {
                                        parent.removeView(sllCheckin)
                                    } else if ((parent == llCheckinBottomContainer || parent == llNormalTaskTopContainer) && parent != null) {
                                        parent.removeView(sllCheckin)
                                    }

                                    // 根据是否还有额外奖励可领决定位置
                                    if (extr) {
                                        llCheckinBottomContainer?.addView(sllCheckin)
                                    } else {
                                        llNormalTaskTopContainer?.addView(sllCheckin)
                                    }
                                }

                                // Today's entry after signing is days minus 1, the last finished
                                // row.
                                context?.let { c ->
                                    data.sign_list[days - 1].content = c.getString(R.string.task_taday)
                                    data.sign_list[days - 1].istoday = 1
                                }
                            } else {
                                // With days 0 and is_sign set there is no finished entry to treat
                                // as today, so the button is only disabled.
                                btnCheckin?.isEnabled = false
                                btnCheckin?.text = ctx.getString(R.string.task_checkined)
                            }
                        }

                        MLog.logDebug("==========>>>> days: $days")
                        // Builds the continuous-days label and highlights the number. Example:
                        // days 4 highlights 4 in the colour color_task_text_day_light.
                        context?.let {
                            val daysText = "${it.getString(R.string.task_continue)} $days ${it.getString(R.string.task_day)}"
                            HighlightUtil.highlightText(tvdays, daysText, "$days", it.resources.getColor(R.color.color_task_text_day_light))
                        }
                        // The rows are replaced after istoday and content were set above, so the
                        // grid binds with today's marks.
                        checkinAdapter?.replaceData(data.sign_list.toMutableList())


                        // charge_app_type is read again, because it gates the seven-day block as
                        // well as the exchange store.
                        val chargeAppType = SPUtils.getInstance().getInt("charge_app_type", 0)
                        // Update 7-Day View
                        if (data.limit_view?.isNotEmpty() == true && data.limit_task?.isNotEmpty() == true && chargeAppType == 0) {
                            // The seven-day block needs limit_view and limit_task to be non-empty
                            // and charge_app_type to be 0. Otherwise it is hidden and
                            // currentDayLimitWatchTask keeps its last value.
                            llSevenDayContainer?.visibility = View.VISIBLE
                            // Update Tag & Button
                            // 距开启7日签到剩余天数，<0 记为 0，当天即为最后一天时记为 1
                            var param = data.limit_task_days - data.limit_current_day
                            // Example: limit_task_days 7 and limit_current_day 3 give 4. Day 7
                            // gives 0, which is raised to 1. Day 9 gives -2, which is clamped to 0
                            // and stays 0.
                            if (param < 0) param = 0
                            if (param == 0 && data.limit_current_day == data.limit_task_days) param = 1

                            tvSevenDayTag?.text = ctx.getString(R.string.task_seven_day_tag, param)

                            // Current Task
                            currentDayLimitWatchTask = data.limit_view.getOrNull(data.limit_current_day - 1) ?: data.limit_view.firstOrNull()

                            // Update subtitle and progress
                            val duration = StatsUtil.getWatchDuration() / 60 // min
                            // The target comes from currentDayLimitWatchTask, chosen from
                            // limit_current_day minus 1. Day 3 picks index 2, and an out-of-range
                            // day falls back to the first entry. duration here is already in whole
                            // minutes. Example: 700 s and num 15 show 11 of 15.
                            val target = currentDayLimitWatchTask?.num ?: 15 // default 15 if missing
                            val displayTarget = target
                            val currentMinutes = if (duration > target) target else duration

                            tvSevenDaySubtitle?.text =
                                ctx.getString(R.string.task_seven_day_subtitle, displayTarget, currentMinutes, displayTarget)

                            // Update Main Task Button
                            currentDayLimitWatchTask?.let { task ->
                                if (task.is_finish == 1) {
                                    // The same three button states as in checkWatchComplete,
                                    // computed from this load's duration.
                                    btnAction?.isEnabled = false
                                    btnAction?.text = ctx.getString(R.string.task_complete)
                                } else {
                                    btnAction?.isEnabled = true
                                    if (duration >= task.num) {
                                        btnAction?.text = ctx.getString(R.string.task_wait_get)
                                    } else {
                                        btnAction?.text = ctx.getString(R.string.task_seven_day_btn)
                                    }
                                }
                            }

                            // Update 7-Day Coins
                            sevenDayAdapter?.currentPosition = data.limit_current_day - 1 // 0-index
                            // currentPosition is set before replaceData, so the rebinding cells
                            // already know which cell is today and which are past.
                            sevenDayAdapter?.replaceData(data.limit_view.toMutableList())
                            taskAdapterSevenDay?.replaceData(data.limit_task.toMutableList())
                            // Logic for container movement
                            val move = if (currentDayLimitWatchTask?.is_finish == 1) {
                                // The block moves to the bottom only when today's limited task and
                                // every limit_task entry are finished; otherwise it goes to the
                                // top container.
                                data.limit_task == null || data.limit_task?.isEmpty() == true || data.limit_task?.all { it.is_finish == 1 } == true
                            } else {
                                false
                            }

                            // The block is re-parented on every load even when the target
                            // container is the same. A block without a parent is not added
                            // anywhere.
                            llSevenDayContainer?.let { container ->
                                val parent = container.parent as? ViewGroup
                                parent?.let {
                                    it.removeView(container)
                                    if (move) {
                                        llSevenDayBottomContainer?.addView(container)
                                    } else {
                                        llSevenDayTopContainer?.addView(container)
                                    }
                                }
                            }


                            // Scroll to current day
                            recyclerSevenDay?.post {
                                // Runs from the view's message queue after this binding pass and
                                // scrolls to today's cell only when limit_current_day falls inside
                                // limit_view.
                                val pos = data.limit_current_day - 1
                                if (pos >= 0 && pos < data.limit_view.size) {
                                    recyclerSevenDay?.smoothScrollToPosition(pos)
                                }
                            }

                        } else {
                            llSevenDayContainer?.visibility = View.GONE
                        }
                        val taskList = data.task_list.toMutableList()
                        // tmpTaskVideo is rebuilt on each load from the unfinished watch tasks
                        // that checkWatchComplete scans.
                        tmpTaskVideo.clear() // 每次更新视频任务

                        // 规则任务不在列表中展示
                        val iterator = taskList.iterator()
                        // One pass collects the pending watch tasks and drops rule tasks through
                        // the iterator, which is the supported way to remove entries while
                        // iterating.
                        while (iterator.hasNext()) {
                            val task = iterator.next()
                            if (task.task_type == TASK_TYPE_WATCH && task.is_finish != 1) {
                                tmpTaskVideo.add(task)
                            }
                            if (task.task_type == TASK_TYPE_RULL) {
                                iterator.remove()
                            }
                        }

                        // Watch tasks go to the horizontal milestone row and all other remaining
                        // tasks go to the vertical list.
                        val watchTasks = mutableListOf<TaskApi.TaskItemBean>()
                        val otherTasks = mutableListOf<TaskApi.TaskItemBean>()

                        // Separate watch tasks
                        if (taskList.isNotEmpty()) {
                            for (task in taskList) {
                                if (task.task_type == TASK_TYPE_WATCH) {
                                    watchTasks.add(task)
                                } else {
                                    otherTasks.add(task)
                                }
                            }
                        }

                        // Update Watch Task Adapter
                        if (watchTasks.isNotEmpty()) {
                            // The milestone container shows only when there is at least one watch
                            // task.
                            llWatchTaskContainer?.visibility = View.VISIBLE
                            // Show divider only if we also have normal tasks
                            watchDividerView?.visibility = if (otherTasks.isNotEmpty()) View.VISIBLE else View.GONE
                            watchTaskAdapter?.replaceData(watchTasks)
                        } else {
                            llWatchTaskContainer?.visibility = View.GONE
                            watchDividerView?.visibility = View.GONE
                        }

                        // Update Normal Task Adapter
                        taskAdapter?.replaceData(otherTasks)

                        // Ad Progress Logic
                        val adTask = taskList.find { it.task_type == TASK_TYPE_AD && it.num > 0 }
                        // Only the first ad task with num above 0 drives the row, which gets num
                        // cards whose values are their indexes. Example: num 4 and finish_count 0
                        // build [0,1,2,3], make the first card current and scroll to index 0.
                        if (adTask != null) {
                            rvAdProgress?.visibility = View.VISIBLE
                            adProgressAdapter?.finishCount = adTask.finish_count
                            adProgressAdapter?.goldCoin = adTask.gold_coin
                            // The list contents are only placeholders for a count;
                            // AdProgressAdapter derives every card from its position, finishCount
                            // and goldCoin.
                            val adData = mutableListOf<Int>()
                            for (i in 0 until adTask.num) {
                                adData.add(i)
                            }
                            adProgressAdapter?.setNewData(adData)
                            rvAdProgress?.scrollToPosition(adTask.finish_count)
                        } else {
                            rvAdProgress?.visibility = View.GONE
                        }
                        // Global Watch Progress
                        checkWatchComplete()
                    }
                }

                // A failed request switches to the error state, with a retry that reruns
                // apiTaskList.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiTaskList()
                        }
                    })
                }

                override fun onHttpStart(api: IRequestApi) {
                    showDialog()
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                }
            })
    }


    /**
     * Renders one task row per type with an icon, a description and a button label, then applies
     * the finished state on top. The button sends claims back through taskFragment. One instance
     * backs the normal list and another the seven-day task list.
     */
    class TaskAdapter(var taskFragment: TaskFragment) :
        BaseQuickAdapter<TaskApi.TaskItemBean, BaseViewHolder>(R.layout.item_task, null) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, bean: TaskApi.TaskItemBean) {
            val vDivider = helper.getView<View>(R.id.v_divider)
            // The last row hides its divider; the check is redone on each bind because replaceData
            // changes the size.
            if (helper.layoutPosition == data.size - 1) {
                vDivider.visibility = View.GONE
            } else {
                vDivider.visibility = View.VISIBLE
            }
            helper.setText(R.id.tv_title, bean.content)
            helper.setText(R.id.tv_subtitle, "+${bean.gold_coin} ")
            val btTask = helper.getView<AppCompatTextView>(R.id.btn_task)
            val iconView = helper.getView<ImageView>(R.id.iv_icon)
            if (bean.task_type == TASK_TYPE_INVITE) {
                btTask.text = mContext.getString(R.string.invite_one)
                iconView.setImageResource(R.drawable.icon_task_invite)
            } else {
                if (bean.task_type == TASK_TYPE_SHARE) {
                    btTask.text = mContext.getString(R.string.task_bt_go)
                    iconView.setImageResource(R.drawable.icon_task_share)
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type2))
                } else if (bean.task_type == TASK_TYPE_WATCH) {
                    iconView.setImageResource(R.drawable.icon_task_minite)
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type3))
                    // Strictly greater than num times 60: a 10-minute row needs more than 600 s
                    // before it shows the claim label.
                    val duration = StatsUtil.getWatchDuration()
                    if (duration > (bean.num * 60)) {
                        btTask.text = mContext.getString(R.string.task_wait_get)
                    } else {
                        btTask.text = mContext.getString(R.string.task_look)
                    }
                } else if (bean.task_type == TASK_TYPE_AD) {
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type4))
                    // A finished ad task always shows num of num. Otherwise it shows the server
                    // count, for example 2 of 5.
                    if (bean.is_finish == 1) {
                        helper.setText(R.id.tv_title, "${bean.content} (${bean.num}/${bean.num})")
                    } else {
                        helper.setText(R.id.tv_title, "${bean.content} (${bean.finish_count}/${bean.num})")
                    }
                    btTask.text = mContext.getString(R.string.task_bt_go)
                    iconView.setImageResource(R.drawable.icon_task_look)


                } else if (bean.task_type == TASK_TYPE_COLLECT) {
                    // Collect and like readiness comes from per-date preference flags, so the
                    // claim label only appears on the date the flag was written.
                    val isCollectFinished = SPUtils.getInstance().getBoolean("task_collect_finished_" + SPKey.getDateKey(), false)
                    if (isCollectFinished) {
                        btTask.text = mContext.getString(R.string.task_wait_get)
                    } else {
                        btTask.text = mContext.getString(R.string.task_bt_go)
                    }
                    iconView.setImageResource(R.drawable.icon_task_collect)
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type6))
                } else if (bean.task_type == TASK_TYPE_LIKE) {
                    val isLiked = SPUtils.getInstance().getBoolean("task_like_finished_" + SPKey.getDateKey(), false)
                    if (isLiked) {
                        btTask.text = mContext.getString(R.string.task_wait_get)
                    } else {
                        btTask.text = mContext.getString(R.string.task_bt_go)
                    }
                    iconView.setImageResource(R.drawable.icon_task_like)
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type7))
                } else if (bean.task_type == TASK_TYPE_PUSH) {
                    // Push readiness is whether notifications are enabled, checked on each bind.
                    if(com.jalrilio.duanju.other.AppUtils.isNotificationEnabled(mContext)){
                        btTask.text = mContext.getString(R.string.task_wait_get)
                    }else{
                        btTask.text = mContext.getString(R.string.task_bt_go)
                    }
                    iconView.setImageResource(R.drawable.icon_task_push)
                    helper.setText(R.id.tv_task_desc, mContext.getString(R.string.task_subtip_type8))
                }

            }

            // is_finish overrides whatever label was chosen above. For unfinished rows the
            // background is picked by comparing the chosen label with task_wait_get, so the label
            // decides the claim style.
            if (bean.is_finish == 1) {
                btTask.isEnabled = false
                btTask.text = mContext.getString(R.string.task_complete)
                btTask.setBackgroundResource(R.drawable.item_task_btbg_go)
            } else {
                btTask.isEnabled = true
                if (btTask.text == mContext.getString(R.string.task_wait_get)) {
                    btTask.setBackgroundResource(R.drawable.item_task_btbg_get)
                } else {
                    btTask.setBackgroundResource(R.drawable.item_task_btbg_go)
                }
                // Clicks re-check their condition at click time: watch and limit tasks re-read the
                // duration, collect and like their date flags, and push the notification setting.
                // An unmet condition leaves the screen, sending a HomeActivity host to fragment 1
                // or finishing any other host activity.
                btTask.setFunnelClickListener {
                    if (ButtonClickUtils.isFastClick()) return@setFunnelClickListener
                    if (bean.task_type == TASK_TYPE_WATCH) {
                        val duration = StatsUtil.getWatchDuration()
                        if (duration > (bean.num * 60)) {
                            taskFragment.apiTaskChange(bean)
                        } else {
                            val activity = taskFragment.getAttachActivity()
                            if (activity is HomeActivity) {
                                activity.switchFragment(1)
                            } else {
                                activity?.finish()
                            }
                        }
                    } else if (bean.task_type == TASK_TYPE_INVITE) {
                        val activity = taskFragment.getAttachActivity()
                        activity?.let {
                            InviteActivity.start(it)
                        }
                    } else if (bean.task_type == TASK_TYPE_SHARE) {
                        // 领取分享奖励--点击分享去APP外面
                        taskFragment.goShare(bean)
                    } else if (bean.task_type == TASK_TYPE_AD) {
                        // 看广告任务
                        taskFragment.showDialog()
                        // Ad tasks show the dialog and wait 1000 ms before showAdThenReward, as
                        // loadAndShowExtraAd does for the extra reward.
                        taskFragment.postDelayed(
                            {
                                showAdThenReward(bean, helper, btTask)
                            }, 1000)
                    } else if (bean.task_type == TASK_TYPE_COLLECT) {
                        val isCollectFinished = SPUtils.getInstance().getBoolean("task_collect_finished_" + SPKey.getDateKey(), false)
                        if (isCollectFinished) {
                            taskFragment.apiTaskChange(bean)
                        } else {
                            val activity = taskFragment.getAttachActivity()
                            if (activity is HomeActivity) {
                                activity.switchFragment(1)
                            } else {
                                activity?.finish()
                            }
                        }
                    } else if (bean.task_type == TASK_TYPE_LIKE) {
                        val isLiked = SPUtils.getInstance().getBoolean("task_like_finished_" + SPKey.getDateKey(), false)
                        if (isLiked) {
                            taskFragment.apiTaskChange(bean)
                        } else {
                            val activity = taskFragment.getAttachActivity()
                            if (activity is HomeActivity) {
                                activity.switchFragment(1)
                            } else {
                                activity?.finish()
                            }
                        }
                    } else if (bean.task_type == TASK_TYPE_LIMIT_WATCH) {
                        val duration = StatsUtil.getWatchDuration()
                        if (duration > (bean.num * 60)) {
                            taskFragment.apiTaskChange(bean)
                        } else {
                            val activity = taskFragment.getAttachActivity()
                            if (activity is HomeActivity) {
                                activity.switchFragment(1)
                            } else {
                                activity?.finish()
                            }
                        }
                    } else if (bean.task_type == TASK_TYPE_PUSH) {
                        if(com.jalrilio.duanju.other.AppUtils.isNotificationEnabled(mContext)){
                            taskFragment.apiTaskChange(bean)
                        }else{
                            // 去跳转消息通知 提示页面
                            com.jalrilio.duanju.other.AppUtils.openNotificationSettings(taskFragment.getAttachActivity())
                        }

                    }
                }

            }
        }

        /**
         * Plays a rewarded ad from the first ad_position_2 entry and claims the task with type 1
         * once rewarded. Without a usable entry it only hides the dialog that the click opened.
         */
        private fun showAdThenReward(
            bean: TaskApi.TaskItemBean,
            helper: BaseViewHolder,
            btTask: AppCompatTextView
        ) {

            MineSpUtils.getAdConfig()?.ad_position_2?.let {
                if (it.size > 0) {
                    val adInfo = it[0]
                    Admanager.loadReward(
                        taskFragment.getAttachActivity()!! as AppActivity,
                        adInfo,
                        0,
                        0,
                        object : OnRewardListener {
                            override fun onLoadSuccess() {
                            }

                            override fun onLoadError(code: Int) {
                            }

                            override fun onShowError(msg: String?) {
                                CustomToast.showToast(
                                    AppApplication.getInstance(),
                                    msg ?: mContext.getString(R.string.task_ad_init_fail)
                                )
                                taskFragment.hideDialog()
                            }

                            override fun onShow() {
                                taskFragment.hideDialog()
                            }

                            override fun onRewarded() {
                                // 奖励发放
                                taskFragment.apiTaskChange(bean)
                            }

                            override fun onClose() {
                            }
                        })
                    // Returning skips the hideDialog below; onShow or onShowError hides it
                    // instead.
                    return
                }
            }
            taskFragment.hideDialog()
        }
    }

    /**
     * Draws each watch milestone as a red packet on a horizontal track. Each row reads the num of
     * its neighbours in data to size the two halves of track beside it.
     */
    class WatchTaskAdapter(var taskFragment: TaskFragment) : BaseQuickAdapter<TaskApi.TaskItemBean, BaseViewHolder>(R.layout.item_task_watch_redpacket, null) {
        override fun convert(helper: BaseViewHolder, bean: TaskApi.TaskItemBean) {
            val iconView = helper.getView<ImageView>(R.id.iv_watch_redpacket)
            val tvCoin = helper.getView<TextView>(R.id.tv_watch_coin)
            val containerView = helper.getView<FrameLayout>(R.id.fl_redpacket_container)
            val maskView = helper.getView<View>(R.id.v_redpacket_mask)
            val redDotView = helper.getView<View>(R.id.v_red_dot)
            val watchTimeView = helper.getView<TextView>(R.id.tv_watch_time)
            val vLineLeftBg = helper.getView<View>(R.id.v_line_left_bg)
            val vLineLeftProgress = helper.getView<View>(R.id.v_line_left_progress)
            val vLineRightBg = helper.getView<View>(R.id.v_line_right_bg)
            val vLineRightProgress = helper.getView<View>(R.id.v_line_right_progress)

            tvCoin.text = bean.gold_coin.toString()
            watchTimeView.text = "${bean.num}mins"

            val duration = StatsUtil.getWatchDuration()
            // Here the claim test is at least num times 60 seconds. The click handler below uses
            // this bound value.
            val canGet = duration >= (bean.num * 60)

            // Set Icon & Status
            if (bean.is_finish == 1) {
                // A finished packet is open and masked, a claimable one is open with a red dot,
                // and any other packet is closed.
                iconView.setImageResource(R.drawable.ic_task_watch_open) // Opened/Finished
                maskView.visibility = View.VISIBLE
                redDotView.visibility = View.GONE
            } else if (canGet) {
                iconView.setImageResource(R.drawable.ic_task_watch_open) // Opened, Ready to claim
                maskView.visibility = View.GONE
                redDotView.visibility = View.VISIBLE
            } else {
                iconView.setImageResource(R.drawable.ic_task_watch_closed) // Closed
                maskView.visibility = View.GONE
                redDotView.visibility = View.GONE
            }
            // Dots

            val dotIcon = helper.getView<ImageView>(R.id.iv_dot)
            dotIcon.visibility = View.VISIBLE

            // Margins fix
            val lpLeft = vLineLeftBg.layoutParams as ConstraintLayout.LayoutParams
            // The first row's left line starts at the packet, and the last row's right line ends
            // at it with a 12 dp end margin, so the track does not run past the outer packets.
            // Both are reset on every bind because rows are recycled.
            val lpRight = vLineRightBg.layoutParams as ConstraintLayout.LayoutParams
            if (helper.layoutPosition == 0) {
                lpLeft.startToStart = R.id.fl_redpacket_container
            } else {
                lpLeft.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }

            if (helper.layoutPosition == data.size - 1) {
                lpRight.endToEnd = R.id.fl_redpacket_container
                lpRight.marginEnd = SizeUtils.dp2px(12f)
            } else {
                lpRight.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lpRight.marginEnd = 0
            }
            vLineLeftBg.layoutParams = lpLeft
            vLineRightBg.layoutParams = lpRight

            vLineLeftBg.visibility = View.VISIBLE
            vLineRightBg.visibility = View.VISIBLE


            // Red dot visibility
            if (bean.is_finish == 1 || canGet) {
                // The dot turns active once the milestone is claimable or claimed.
                dotIcon.setImageResource(R.drawable.shape_task_watch_dot_active)
            } else {
                dotIcon.setImageResource(R.drawable.shape_task_watch_dot_normal)
            }

            // -- Progressive Logic Start --

            // Map durations
            val targetMin = bean.num * 60f // Seconds
            // All targets are in seconds. The track between two packets is split at its midpoint:
            // a row's left segment runs from the midpoint with the previous target to its own
            // target, and its right segment runs from its own target to the midpoint with the
            // next.
            val prevTargetMin = if (helper.layoutPosition == 0) 0f else data[helper.layoutPosition - 1].num * 60f
            val nextTargetMin = if (helper.layoutPosition == data.size - 1) {
                targetMin
            } else {
                data[helper.layoutPosition + 1].num * 60f
            }

            val currentSec = duration.toFloat()

            // --- Left Segment Progress ---
            // Left Segment starts at (Prev + Current)/2
            val leftStart = if (helper.layoutPosition == 0) 0f else (targetMin - prevTargetMin) / 2f + prevTargetMin

            // Example: nums 5, 10 and 30 give 300, 600 and 1800 s. Row 1's left segment runs from
            // 450 to 600, so at 525 s it is 75/150 = 0.5 filled. Row 0's right segment runs from
            // 300 to 450, so it is full at 525 s and meets row 1's left segment.
            val leftProgress = if (targetMin - leftStart > 0) {
                if (currentSec >= targetMin) 1f
                else if (currentSec <= leftStart) 0f
                else (currentSec - leftStart) / (targetMin - leftStart)
            } else {
                // A zero-length segment, from num 0 or from equal neighbouring nums, shows either
                // full or empty depending on whether the target is reached.
                if (currentSec >= targetMin) 1f else 0f
            }

            val lpParamsLeft = vLineLeftProgress.layoutParams as ConstraintLayout.LayoutParams
            // Width 0 is match-constraints in ConstraintLayout, so the line spans its constrained
            // segment and the clip acts on that full width.
            lpParamsLeft.width = 0
            vLineLeftProgress.layoutParams = lpParamsLeft
            // ClipDrawable shows level/10000 of the colour from the left, so progress 0.5 becomes
            // level 5000 and fills half the segment.
            val leftDrawable = ClipDrawable(
                ColorDrawable(ContextCompat.getColor(mContext, R.color.common_accent_color)), Gravity.LEFT, ClipDrawable.HORIZONTAL
            )
            vLineLeftProgress.background = leftDrawable
            leftDrawable.level = (leftProgress * 10000).toInt()
            vLineLeftProgress.visibility = if (leftProgress > 0f) View.VISIBLE else View.INVISIBLE


            // --- Right Segment Progress ---
            // Right Segment ends at (Current + Next)/2
            val midPoint = targetMin + (nextTargetMin - targetMin) / 2f

            // Right Progress calculation from targetMin to midPoint
            val rightProgress = if (midPoint - targetMin > 0) {
                // On the last row nextTargetMin equals targetMin, so the midpoint collapses and
                // the right segment is full once the row's own target is reached.
                if (currentSec >= midPoint) 1f
                else if (currentSec <= targetMin) 0f
                else (currentSec - targetMin) / (midPoint - targetMin)
            } else {
                if (currentSec >= targetMin) 1f else 0f
            }

            val lpParamsRight = vLineRightProgress.layoutParams as ConstraintLayout.LayoutParams
            lpParamsRight.width = 0
            vLineRightProgress.layoutParams = lpParamsRight
            // But explicit background logic needed for clipping
            val rightDrawable = ClipDrawable(
                ColorDrawable(ContextCompat.getColor(mContext, R.color.common_accent_color)), Gravity.LEFT, ClipDrawable.HORIZONTAL
            )
            vLineRightProgress.background = rightDrawable
            rightDrawable.level = (rightProgress * 10000).toInt()
            vLineRightProgress.visibility = if (rightProgress > 0f) View.VISIBLE else View.INVISIBLE

            // -- Progressive Logic End --


            // Item width wraps its content
            helper.itemView.layoutParams = (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Items wrap their content with no right margin, and the packet container is
                // re-centred on every bind.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                rightMargin = 0
            }
            // Center constraints
            val containerLp = containerView.layoutParams as ConstraintLayout.LayoutParams
            containerLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            containerLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            containerLp.horizontalBias = 0.5f
            containerView.layoutParams = containerLp

            // Finished packets ignore taps. Other taps either claim the task or leave the screen,
            // the same way as btn_watch_task_action.
            helper.itemView.setOnClickListener {
                if (ButtonClickUtils.isFastClick()) return@setOnClickListener
                if (bean.is_finish == 1) return@setOnClickListener

                // canGet uses the duration read when this row was bound, not at click time. Rows
                // are rebound through notifyDataSetChanged in checkWatchComplete and apiTaskChange.
                if (canGet) {
                    taskFragment.apiTaskChange(bean)
                } else {
                    val activity = taskFragment.getAttachActivity()
                    if (activity is HomeActivity) {
                        activity.switchFragment(1)
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Styles each check-in cell from two flags. istoday picks today's colours, with a checked icon
     * once finished; other cells differ only by is_finish.
     */
    class CheckinAdapter : BaseQuickAdapter<TaskApi.TaskItemBean, BaseViewHolder>(R.layout.item_task_checkin, null) {
        override fun convert(helper: BaseViewHolder, item: TaskApi.TaskItemBean) {
            helper.setText(R.id.tv_title, "+${item.gold_coin}")
            helper.setText(R.id.tv_subtitle, item.content)

            if (item.istoday == 1) {
                helper.setBackgroundRes(R.id.sll_layout, R.drawable.ic_checkin_bg_tod)
                helper.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_sign_today_text_con))
                helper.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_sign_item_text_taday))
                // 判断ischek 是否选中
                if (item.is_finish == 0) {
                    helper.setImageResource(R.id.iv_coin, R.drawable.icon_task_coin_small)
                } else {
                    helper.setImageResource(R.id.iv_coin, R.drawable.icon_task_today_checkined)
                }
            } else {
                if (item.is_finish == 0) {
                    helper.setBackgroundRes(R.id.sll_layout, R.drawable.ic_checkin_bg_ed)
                    helper.setImageResource(R.id.iv_coin, R.drawable.icon_task_coin_small)
                    helper.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_sign_item_text_cion))
                    helper.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_sign_item_text_daynum))
                } else {
                    helper.setBackgroundRes(R.id.sll_layout, R.drawable.ic_checkin_bg_un)
                    helper.setImageResource(R.id.iv_coin, R.drawable.icon_task_checkined)
                    helper.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_sign_item_text_cion_ed))
                    helper.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_sign_item_text_daynumed))
                }
            }
        }
    }

    /**
     * Items are only indexes. Each card's state comes from its 1-based position compared with
     * finishCount, and every card shows goldCoin, which apiTaskList sets from the ad task and
     * which starts at 25.
     */
    class AdProgressAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_task_ad_progress, null) {
        var finishCount = 0
        var goldCoin = 25

        override fun convert(helper: BaseViewHolder, item: Int) {
            // position is 1-based, so index 0 is the first ad watch.
            val position = helper.layoutPosition + 1
            val vLine = helper.getView<View>(R.id.v_line_right)
            val llCard = helper.getView<LinearLayout>(R.id.ll_card)
            val ivStatus = helper.getView<ImageView>(R.id.iv_status)
            val tvReward = helper.getView<TextView>(R.id.tv_reward)
            val tvTimes = helper.getView<TextView>(R.id.tv_times)

            if (helper.layoutPosition == data.size - 1) {
                vLine.visibility = View.INVISIBLE
            } else {
                vLine.visibility = View.VISIBLE
            }

            tvTimes.text = mContext.getString(R.string.task_ad_times, position)
            tvReward.text = "+$goldCoin"

            // Example: finishCount 2 makes positions 1 and 2 past, position 3 current, and
            // positions 4 and up future.
            if (position <= finishCount) {
                // Past
                llCard.setBackgroundResource(R.drawable.bg_ad_progress_pending)
                llCard.alpha = 0.6f
                vLine.alpha = 0.6f
                ivStatus.setImageResource(R.drawable.ic_task_ad_check)
                tvReward.setTextColor(mContext.resources.getColor(R.color.task_reward_finsh_txt))
                tvTimes.setTextColor(mContext.resources.getColor(R.color.time_reward_finsh_txt))
            } else if (position == finishCount + 1) {
                // Current
                llCard.setBackgroundResource(R.drawable.bg_ad_progress_current)
                llCard.alpha = 1.0f
                vLine.alpha = 1.0f
                ivStatus.setImageResource(R.drawable.icon_task_coin)
                tvReward.setTextColor(mContext.resources.getColor(R.color.task_reward_cur_txt))
                tvTimes.setTextColor(mContext.resources.getColor(R.color.time_reward_cur_txt))
            } else {
                // Future
                llCard.setBackgroundResource(R.drawable.bg_ad_progress_pending)
                llCard.alpha = 1.0f
                vLine.alpha = 1.0f
                ivStatus.setImageResource(R.drawable.icon_task_coin)
                tvReward.setTextColor(mContext.resources.getColor(R.color.task_reward_nest_txt))
                tvTimes.setTextColor(mContext.resources.getColor(R.color.time_reward_nest_txt))
            }
        }
    }

    class TaskSevenDayAdapter : BaseQuickAdapter<TaskApi.TaskItemBean, BaseViewHolder>(R.layout.item_task_seven_day, null) {
        /**
         * currentPosition is the 0-based index of today, set from limit_current_day before the
         * data is replaced. At -1 no cell is current and none counts as past.
         */
        var currentPosition = -1

        override fun convert(helper: BaseViewHolder, item: TaskApi.TaskItemBean) {
            val llNormal = helper.getView<View>(R.id.ll_normal)
            val llSpecial = helper.getView<View>(R.id.ll_special)
            val vMask = helper.getView<View>(R.id.v_mask)
            val ivNormalCoin = helper.getView<ImageView>(R.id.iv_normal_coin)
            val ivSpecialCoin = helper.getView<ImageView>(R.id.iv_special_coin)

            helper.setText(R.id.tv_subtitle, item.content)

            // The current cell replaces its server content with the today label.
            val isCurrent = helper.layoutPosition == currentPosition
            if (isCurrent) {
                helper.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.task_seven_today_txt_hight))
                // 当天显示“今天”
                helper.setText(R.id.tv_subtitle, mContext.getString(R.string.task_taday))
            } else {
                helper.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.task_seven_today_txt))
            }

            // Cells with ext_time use the special layout and describe ext_time in minutes.
            if (item.ext_time > 0) {
                // Special / AD Free
                llNormal.visibility = View.GONE
                llSpecial.visibility = View.VISIBLE
                helper.setText(R.id.tv_special_title, "+${item.gold_coin}")
                // Set extra desc based on ext_time (minutes)
                val ivExtraIcon = helper.getView<ImageView>(R.id.iv_extra_icon)
                val tvExtraDesc = helper.getView<TextView>(R.id.tv_extra_desc)
                ivExtraIcon.setImageResource(R.drawable.ic_exchange_ads)
                if (item.ext_time >= 24 * 60) {
                    // Example: ext_time 1440 gives one day and 4320 gives 3 days. 2000 also gives
                    // one day, because integer division drops the remainder, while 90 is shown in
                    // minutes.
                    val days = item.ext_time / (24 * 60)
                    if (days == 1) {
                        tvExtraDesc.text = mContext.getString(R.string.one_day_ad_free)
                    } else {
                        tvExtraDesc.text = mContext.getString(R.string.n_days_ad_free, days)
                    }
                } else {
                    tvExtraDesc.text = mContext.getString(R.string.task_seven_day_extra_desc, item.ext_time)
                }

                // Adjust bg for special item
                (llSpecial as LinearLayout).setBackgroundResource(R.drawable.ic_checkin_bg_light)
            } else {
                // Normal
                llNormal.visibility = View.VISIBLE
                llSpecial.visibility = View.GONE
                helper.setText(R.id.tv_normal_title, "+${item.gold_coin}")

                // Highlight if current
                if (isCurrent) {
                    (llNormal as LinearLayout).setBackgroundResource(R.drawable.bg_seven_day_today)
                } else {
                    (llNormal as LinearLayout).setBackgroundResource(R.drawable.bg_seven_day_normal)
                }
            }

            // Mask Logic:
            // If claimed (is_finish=1) OR past (index < currentPosition)
            val isPast = currentPosition != -1 && helper.layoutPosition < currentPosition
            // Claimed cells and cells before today are masked. Only claimed ones get the checked
            // icon; past unclaimed cells keep the coin.
            if (item.is_finish == 1 || isPast) {
                vMask.visibility = View.VISIBLE
                // Show completion icon if claimed
                if (item.is_finish == 1) {
                    ivNormalCoin.setImageResource(R.drawable.icon_task_checkined)
                    ivSpecialCoin.setImageResource(R.drawable.icon_task_checkined)
                } else {
                    // Just greyed out/masked
                    ivNormalCoin.setImageResource(R.drawable.icon_task_coin_small)
                    ivSpecialCoin.setImageResource(R.drawable.icon_task_coin_small)
                }
            } else {
                vMask.visibility = View.GONE
                ivNormalCoin.setImageResource(R.drawable.icon_task_coin_small)
                ivSpecialCoin.setImageResource(R.drawable.icon_task_coin_small)
            }
        }
    }
}
