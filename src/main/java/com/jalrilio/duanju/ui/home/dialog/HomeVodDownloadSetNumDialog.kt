/*
 * Shows a full-width bottom dialog that lists a video's episodes in a five-column grid, with a row
 * of range tabs of 30 items each that stays in sync with the grid's scroll position. Tapping an
 * item runs a chain of checks (rapid re-tap, lock, network, per-user allowance, shared quota)
 * before queuing one task on the VideoCacheManager. The "download all" row queues every unlocked,
 * uncached item until the quota runs out, but only for VIP users and after a confirmation. Both
 * paths share the "download_kan_num" counter in SPUtils and compare it with
 * AppUtils.getDownloadNum(). onCreate must bind views before initData, because initData fills the
 * bound containers.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.longvideo.LongDramaDownloadAdHelper
import com.jalrilio.duanju.other.AppUtils
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.dialog.MessageDialog
import com.jalrilio.duanju.ui.home.adapter.VodDownloadSetNumAdapter
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.ui.download.DownloadActivity
import com.jalrilio.duanju.ui.home.widget.GridItemDecoration
import com.jalrilio.duanju.ui.home.widget.dp2px
import com.hjq.base.BaseDialog

import java.util.Locale

/**
 * currentIndex is a zero-based position in list. It chooses the first highlighted tab and the
 * grid's starting scroll position.
 */
class HomeVodDownloadSetNumDialog(
    private val mContext: Context,
    var activity: AppActivity,
    var vodDetailBean: VodItemBean,
    var list: MutableList<VodCollectionBean>,
    var currentIndex: Int,
    var cacheManager: VideoCacheManager
) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {

    private var tabContainer: LinearLayout? = null
    private var addButton: LinearLayout? = null
    private var availableSpaceText: TextView? = null
    private var setNumText: TextView? = null
    private var cacheLookLayout: LinearLayout? = null
    var adapter: VodDownloadSetNumAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var tabScrollView: HorizontalScrollView? = null
    private var seriesNumText: TextView? = null
    private var closeIcon: ImageView? = null
    private var downloadAllLayout: LinearLayout? = null
    private var downloadAllText: TextView? = null
    /**
     * Tab views kept in order, so tab i covers list indices 30*i to 30*i+29. initData clears and
     * rebuilds this list, and both tab-highlighting paths index into it.
     */
    private val numTextViews = mutableListOf<TextView>()

    /**
     * Runs after setContentView in onCreate. checkNotNull throws IllegalStateException if the
     * dialog has no window.
     */
    private fun configureWindow() {
        val dialogWindow = getWindow()
        checkNotNull(dialogWindow)
        // A full-width bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.getWindowManager()
        val lp = dialogWindow.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.setAttributes(lp)
        // The dialog closes on back press and on a touch outside it.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Uses the tab's left edge, which is only meaningful after layout, so initData posts this call
     * rather than calling it directly.
     */
    private fun scrollTabTo(index: Int) {
        val targetLeft = numTextViews[index].left
        tabScrollView?.smoothScrollTo(targetLeft, 0)
    }

    /**
     * position is the tab's 1-based start number, so position - 1 is the first adapter index of
     * that group; for example, tab "31-60" scrolls the grid to index 30.
     */
    private fun onSetNumSelected(
        functionText: TextView,
        position: Int,
        view: View
    ) {
        // Resets every tab to the hint colour before highlighting the tapped one, so only one tab
        // is highlighted at a time.
        for (textView in numTextViews) {
            textView.setTextColor(mContext.getColor(R.color.common_text_hint_color))
        }
        functionText.setTextColor(mContext.getColor(R.color.common_text_color))
        recyclerView?.scrollToPosition(position - 1)
    }

    fun initData() {
        if (list.isNotEmpty()) {
            // Each tab covers at most 30 items; for example, 65 items give ceil(65/30.0) = 3 tabs:
            // "1-30", "31-60" and "61-65".
            val groupCount = Math.ceil(list.size / 30.0).toInt()
            tabContainer?.removeAllViews()
            numTextViews.clear()

            for (i in 0..<groupCount) {
                val startNum = i * 30 + 1
                val endNum = Math.min((i + 1) * 30, list.size)

                val functionText = TextView(mContext)
                // A last group holding a single item shows one number; for example, with 61 items
                // the third tab reads "61".
                functionText.text =
                    if (startNum == endNum) startNum.toString() else "$startNum-$endNum"
                functionText.setTextSize(14f)
                functionText.setPadding(0, 0, dp2px(15), 0)

                functionText.setTextColor(mContext.getColor(R.color.common_text_hint_color))

                // The lambda captures this tab's own startNum, so each tab scrolls to its own
                // group.
                functionText.setOnClickListener { view -> onSetNumSelected(functionText, startNum, view) }
                tabContainer?.addView(functionText)
                numTextViews.add(functionText)
            }

            // 设置初始选中状态和位置
            val initialTabIndex = currentIndex / 30
            if (initialTabIndex >= 0 && initialTabIndex < numTextViews.size) {
                val initialTab = numTextViews[initialTabIndex]
                initialTab.setTextColor(mContext.getColor(R.color.common_text_color))

                // 滚动到初始选中的tab
                tabScrollView?.post { scrollTabTo(initialTabIndex) }
            }
        }


        // The grid uses five columns with 8dp spacing.
        val lm = GridLayoutManager(
            mContext,
            5
        )
        recyclerView?.setLayoutManager(lm)
        recyclerView?.addItemDecoration(GridItemDecoration(5, dp2px(8), false))
        // Logs the download space in whole MiB, using integer division.
        MLog.infoTagged(
            "wangyi",
            "下载空间：" + (cacheManager.getDownloadSpace() / (1024 * 1024))
        )
        adapter = VodDownloadSetNumAdapter(mContext, list, cacheManager)
        recyclerView?.setAdapter(adapter)
        // Brings currentIndex into view so the grid and the initially highlighted tab start on the
        // same group.
        recyclerView?.scrollToPosition(currentIndex)
        // Keeps the tabs in step with manual scrolling, but only once the grid settles, so tabs
        // are not recoloured on every frame.
        recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            private var firstVisiblePos = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisiblePos = lm.findFirstVisibleItemPosition()

                    // findFirstVisibleItemPosition returns -1 when nothing is visible, so that
                    // case is skipped.
                    if (firstVisiblePos >= 0) {
                        // For example, first visible index 64 gives 64 / 30 = 2, so the "61-..."
                        // tab is highlighted and scrolled into view.
                        val tabIndex = firstVisiblePos / 30
                        if (tabIndex >= 0 && tabIndex < numTextViews.size) {
                            // 重置所有tab颜色
                            for (i in numTextViews.indices) {
                                numTextViews[i].setTextColor(mContext.getColor(R.color.common_text_hint_color))
                            }
                            numTextViews[tabIndex].setTextColor(mContext.getColor(R.color.common_text_color))

                            val targetLeft = numTextViews[tabIndex].left
                            tabScrollView?.smoothScrollTo(targetLeft, 0)
                        }
                    }
                }
            }
        })


        // The checks run in order and each failure returns early. Only a rapid re-tap returns
        // silently; the others show a toast.
        adapter?.itemClickListener =
            object : VodDownloadSetNumAdapter.onItemClickListener {
            override fun onItemClick(
                bean: VodCollectionBean,
                position: Int,
                imageView: ImageView
            ) {
                // Rapid taps are detected per episode id, so two different episodes can be tapped
                // in quick succession.
                if (ButtonClickUtils.isFastDoubleClick(bean.id)) {
                    return
                }
                if (bean.is_locked == 1) {
                    ToastUtils.showShort(activity.resources.getString(R.string.text_download_unlock))
                    return
                }
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(activity.resources.getString(R.string.http_network_error))
                    return
                }
                val userInfoBean = MineSpUtils.getUserInfo()
                val isVip = userInfoBean?.is_vip == 1
                val adDownload = LongDramaDownloadAdHelper.isDownloadableType(vodDetailBean)
                MLog.debugTagged("wangyi", "剩余new: --" + (userInfoBean?.download_nums ?: 0))
                // The per-user download_nums allowance is checked only when the video is not an
                // ad-download type and the user is not VIP. If no user info is stored, this check
                // is skipped.
                if (!adDownload && !isVip && userInfoBean != null && userInfoBean.download_nums < 1) {
                    ToastUtils.showShort(mContext.resources.getString(R.string.text_download_user_limite))
                    return
                }
                // Called before the counters are read, so the quota check sees any reset this
                // performs.
                AppUtils.resetDailyIfNeeded()
                val kanNum: Int = AppUtils.getDownloadKanNum()
                val num: Int = AppUtils.getDownloadNum()
                MLog.logWithLevel(
                    2,
                    "wangyi",
                    "剩余: $kanNum--$num"
                )
                // The quota left is num minus kanNum; for example, num 10 and kanNum 10 give 0, so
                // the tap is refused.
                val lastNum = (num - kanNum)
                if (lastNum <= 0) {
                    ToastUtils.showShort(mContext.resources.getString(R.string.text_download_limite))
                    return
                }
                val playUrl = com.jalrilio.duanju.widget.AppUtils.getPlayUrl(bean.m3u8_url)

                // An episode whose URL is already in the cache is ignored with no message.
                if (!cacheManager.hasDownload(playUrl)) {
                    if (adDownload) {
                        // On the ad path, the download starts only from the callback and is
                        // flagged as an ad download, so download_nums is not decremented.
                        LongDramaDownloadAdHelper.checkDownloadAccess(
                            activity, vodDetailBean, bean
                        ) {
                            startDownloadItem(bean, playUrl, kanNum, isVip, true, imageView)
                        }
                    } else {
                        startDownloadItem(bean, playUrl, kanNum, isVip, false, imageView)
                    }
                }
            }
        }
    }

    fun bindViews(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        addButton = view.findViewById<LinearLayout>(R.id.ll_add)
        setNumText = view.findViewById<TextView>(R.id.tv_set_num)
        seriesNumText = view.findViewById<TextView>(R.id.tv_series_num)
        closeIcon = view.findViewById<ImageView>(R.id.iv_close)
        cacheLookLayout = view.findViewById<LinearLayout>(R.id.ll_cache_look)
        availableSpaceText = view.findViewById<TextView>(R.id.tv_available_space)
        downloadAllLayout = view.findViewById<LinearLayout>(R.id.ll_download_all)
        downloadAllText = view.findViewById<TextView>(R.id.tv_download_all)
        tabContainer = view.findViewById<LinearLayout>(R.id.ll_tab_container)
        tabScrollView = view.findViewById<HorizontalScrollView>(R.id.hsv_tabs)
        cacheLookLayout?.setOnClickListener(this@HomeVodDownloadSetNumDialog)
        downloadAllLayout?.setOnClickListener(this@HomeVodDownloadSetNumDialog)
        setNumText?.setEnabled(false)
        seriesNumText?.setEnabled(true)

        val formatSize = mContext.resources.getString(R.string.text_download_available_space) + "%.1fGB"
        val dfValue =
            String.format(Locale.US, formatSize, cacheManager.getAvailableSpace() / (1024.0 * 1024.0 * 1024.0))
        availableSpaceText?.setText(dfValue)
        // Set only for a non-empty list. The label spans the first to the
        // last collection_order.
        if (list.isNotEmpty()) downloadAllText?.setText(
            mContext.resources.getString(R.string.text_download_all_button) + "（" + list.get(
                0
            ).collection_order + "-" + list.get(list.size - 1).collection_order + "）"
        )

        closeIcon?.setFunnelClickListener { dismiss() }
    }

    /**
     * Uses the kanNum read at tap time and writes kanNum + 1. SPUtils.put with false applies the
     * change asynchronously instead of committing it.
     */
    private fun startDownloadItem(
        bean: VodCollectionBean,
        playUrl: String,
        kanNum: Int,
        vip: Boolean,
        adDownload: Boolean,
        imageview: ImageView
    ) {
        val userInfo = MineSpUtils.getUserInfo()
        val spUtils: SPUtils = SPUtils.getInstance()
        spUtils.put(
            "download_kan_num",
            kanNum + 1,
            false
        )
        // Only non-VIP, non-ad downloads use up the stored download_nums allowance. The updated
        // user object is saved back through MineSpUtils.
        if (!adDownload && !vip) {
            if (userInfo != null) {
                userInfo.download_nums -= 1
                MineSpUtils.saveObject(userInfo)
            }
        }


        // Marks the tapped cell as downloading straight away; the adapter is not notified.
        imageview.visibility= View.VISIBLE
        imageview.setImageResource(R.drawable.ic_is_download)
        MLog.debugTagged(
            "wangyi",
            "开始新下载: $playUrl--${bean.id}"
        )
        // The task carries the whole vodDetailBean serialized as JSON, alongside the episode's
        // URL, order and ids.
        val info = VideoCacheManager.DownloadInfo(
            playUrl,
            vodDetailBean.vod_name,
            bean.collection_order,
            bean.id,
            bean.vod_id.toString(),
            vodDetailBean.vod_pic,
            GsonUtils.toJson(vodDetailBean),
            createTime = System.currentTimeMillis()
        )
        // The task is added to the manager first, then started.
        cacheManager.addDownloadTask(info)
        cacheManager.startDownloadTask(info)
        activity.let { act ->
            StatsUtil.logVodDownload(
                act,
                bean.vod_id,
                bean.id,
                bean.collection_order,
                vodDetailBean.vod_type ?: 0
            )
        }
    }

    /**
     * kanNum is read once, when the confirmation dialog is built, and is then advanced locally
     * while the confirm loop queues tasks.
     */
    fun downloadAll() {
        var kanNum: Int = AppUtils.getDownloadKanNum()

        MLog.infoTagged("wangyi", "已经下载：$kanNum")
        // A one-element array serves as a mutable flag inside the listener, so the stats event is
        // logged only for the first queued episode.
        val downloadEnqueued = booleanArrayOf(false)
        MessageDialog.Builder(mContext)
            .setMessage(mContext.resources.getString(R.string.text_download_all_text)) // 确定按钮文本
            .setConfirm(
                mContext.resources.getString(R.string.common_confirm)
            )
            .setCancel(mContext.resources.getString(R.string.common_cancel))
            .setListener(object :MessageDialog.OnListener{
                override fun onCancel(dialog: BaseDialog?) {

                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // Cached episodes are skipped, locked ones (is_locked not 0) are passed over,
                    // and the loop stops as soon as the quota is used up; for example, num 10 and
                    // kanNum 7 queue at most 3 episodes.
                    for (vodCollectionBean in list) {
                        val playUrl = com.jalrilio.duanju.widget.AppUtils.getPlayUrl(vodCollectionBean.m3u8_url)
                        if (cacheManager.hasDownload(playUrl)) {
                            continue
                        }
                        if (vodCollectionBean.is_locked == 0) {
                            // The limit is read again on each iteration, but only the local kanNum
                            // changes inside the loop.
                            val num: Int = AppUtils.getDownloadNum()
                            val lastNum = (num - kanNum)
                            if (lastNum <= 0) {
                                break
                            }
                            kanNum++

                            if (!downloadEnqueued[0]) {
                                downloadEnqueued[0] = true
                                activity.let { act ->
                                    StatsUtil.logVodDownload(
                                        act,
                                        vodCollectionBean.vod_id,
                                        vodCollectionBean.id,
                                        vodCollectionBean.collection_order,
                                        vodDetailBean.vod_type ?: 0
                                    )
                                }
                            }
                            val info: VideoCacheManager.DownloadInfo =
                                VideoCacheManager.DownloadInfo(
                                    playUrl,
                                    vodDetailBean.vod_name,
                                    vodCollectionBean.collection_order,
                                    vodCollectionBean.id,
                                    vodCollectionBean.vod_id.toString(),
                                    vodDetailBean.vod_pic,
                                    GsonUtils.toJson(vodDetailBean),
                                    createTime = System.currentTimeMillis()
                                )
                            cacheManager.addDownloadTask(info)
                            cacheManager.startDownloadTask(info)
                        }
                    }
                    MLog.infoTagged("wangyi", "进入下载222")
                    // The counter is saved once, after the loop. If nothing was queued, the same
                    // value is written back.
                    SPUtils.getInstance().put(
                        "download_kan_num",
                        kanNum,
                        false
                    )
                    // Redraws the whole grid so the newly queued episodes show their state. This
                    // path does not change download_nums.
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })
            .show()
    }


    /**
     * Every click is logged to stats before the view id is handled.
     */
    override fun onClick(v: View?) {
        v?.let { StatsUtil.logViewClick(it) }
        when(v?.id) {
            R.id.ll_cache_look ->
            {
                // The dialog is dismissed before either destination opens.
                dismiss()
                val isCharge = SPUtils.getInstance()
                    .getInt("charge_app_type", 0)
                val userInfoBean = MineSpUtils.getUserInfo()
                // A non-zero "charge_app_type" requires VIP to open the download list. A missing
                // user or a non-VIP user is sent to VipActivity, with empty, 0 and 0L as fallback
                // values.
                if (isCharge != 0) {
                    if (userInfoBean == null || userInfoBean.is_vip != 1) {
                        val nickName = userInfoBean?.nickname ?: ""
                        val isVip = userInfoBean?.is_vip ?: 0
                        val vipValidity = userInfoBean?.vip_validity ?: 0L
                        VipActivity.launchWithExtras(mContext, nickName, isVip, vipValidity, true)
                        return
                    }
                }
                DownloadActivity.start(mContext)
            }
            R.id.ll_download_all -> {
                // With no stored user info, the click does nothing.
                val userInfoBean = MineSpUtils.getUserInfo() ?: return
                MLog.debugTagged("wangyi", "userInfoBean:" + userInfoBean.is_vip)
                if (userInfoBean.is_vip != 1) {
                    dismiss()
                    VipActivity.launchWithExtras(mContext, userInfoBean.nickname, userInfoBean.is_vip, userInfoBean.vip_validity, true)
                    return
                } else {
                    // Same quota check as for a single tap, run before the confirmation is shown,
                    // so a user with no quota gets a toast instead of the dialog.
                    AppUtils.resetDailyIfNeeded()

                    val kanNum: Int = AppUtils.getDownloadKanNum()

                    val num: Int = AppUtils.getDownloadNum()
                    MLog.logWithLevel(
                        2,
                        "wangyi",
                        "剩余: $kanNum--$num"
                    )
                    val lastNum = (num - kanNum)
                    if (lastNum <= 0) {
                        ToastUtils.showShort(mContext.resources.getString(R.string.text_download_limite))
                        return
                    }

                    // Counts the episodes already cached; if that covers the whole list, the user
                    // is told that everything is already downloaded.
                    var currentNum: Int = 0
                    for (bean in list) {
                        val playUrl = com.jalrilio.duanju.widget.AppUtils.getPlayUrl(bean.m3u8_url)
                        if (cacheManager.hasDownload(playUrl)) {
                            currentNum++
                        }
                    }

                    val sum: Int = list.size - currentNum
                    if (sum <= 0) {
                        ToastUtils.showShort(
                            mContext.getString(R.string.text_download_all_in_list)
                        )
                        return
                    }

                    downloadAll()
                }
            }
        }
    }

    /**
     * bindViews must run before initData, which fills the bound tab container and grid.
     * configureWindow runs after setContentView has attached the content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = View.inflate(
            mContext,
            R.layout.pop_layout_home_vod_download_set_num,
            null
        )
        bindViews(view)

        setContentView(view)
        initData()
        configureWindow()
    }

    /**
     * Posts a "view" activity event each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        activity?.let { act -> StatsUtil.postUserActive(act, "view", "HomeVodDownloadSetNumDialog") }
    }

    /**
     * Posts the "hidden" event before the superclass stop handling.
     */
    override fun onStop() {
        activity?.let { act -> StatsUtil.postUserActive(act, "hidden", "HomeVodDownloadSetNumDialog") }
        super.onStop()
    }
}
