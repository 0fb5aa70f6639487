/*
 * Shows one episode's download state in a bottom dialog and lets the user start its download or
 * open the download list. onCreate inflates the layout, then bindViews wires the listeners and
 * prints the free space, updateViews picks the status icon and setupWindow sizes the window. A tap
 * on the download row runs startDownload's checks in turn. These are double tap, lock, network,
 * the per-user quota, the daily app quota and an existing task. Only then does it call
 * enqueueDownload, either directly or from the ad helper's callback. enqueueDownload updates the
 * counters, then registers and starts the task in cacheManager.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.longvideo.LongDramaDownloadAdHelper
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.ui.download.DownloadActivity
import com.jalrilio.duanju.widget.AppUtils
import java.util.Locale

/**
 * cacheManager is used both to read an episode's download state and to create its task, keyed by
 * the play URL derived from collectionBean.m3u8_url.
 */
class HomeVodSingleDownloadDialog(
    private val mContext: Context,
    var activity: AppActivity,
    var vodDetailBean: VodItemBean,
    var collectionBean: VodCollectionBean,
    var cacheManager: VideoCacheManager
) : AppCompatDialog(mContext,R.style.dialog_center),View.OnClickListener {

    /**
     * These stay null until bindViews runs from onCreate, which is why every use goes through a
     * safe call.
     */
    var nameText:TextView?=null
    var statusImage:ImageView?=null
    var downloadLayout: LinearLayout?=null
    var closeButton:ImageView?=null
    var cacheLookLayout:LinearLayout?=null
    var availableSpaceText:TextView?=null

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.iv_close)
        downloadLayout = view.findViewById(R.id.ll_single_movie_download)
        nameText = view.findViewById(R.id.tv_single_movie_name)
        statusImage = view.findViewById(R.id.iv_single_movie_download_status)
        cacheLookLayout = view.findViewById(R.id.ll_cache_look)
        availableSpaceText = view.findViewById(R.id.tv_available_space)

        downloadLayout?.setOnClickListener(this)
        cacheLookLayout?.setOnClickListener(this)
        closeButton?.setFunnelClickListener {
            dismiss()
        }

        // The space value is divided by 1024³ and shown with one decimal, so 5,368,709,120 becomes
        // "5.0GB". Locale.US keeps the decimal point a dot.
        val str = java.lang.String.format(
            Locale.US,
            mContext.resources.getString(R.string.text_download_available_space) + "%.1fGB",
            cacheManager.getAvailableSpace() / (1024.0 * 1024.0 * 1024.0)
        )
        availableSpaceText?.text = str
    }

    /**
     * This runs after setContentView, so the content fills a full-width panel 500dp high that is
     * pinned to the bottom and can be dismissed by tapping outside.
     */
    private fun setupWindow() {
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ConvertUtils.dp2px(500f)
        window?.setAttributes(attributes)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * A locked episode shows the lock icon whatever its download state. Otherwise a known task
     * shows the done icon or the in-progress icon, and no task hides the icon.
     */
    private fun updateViews() {
        nameText?.text = vodDetailBean.vod_name

        if (collectionBean.is_locked == 1) {
            statusImage?.visibility = View.VISIBLE
            statusImage?.setImageResource(R.drawable.ic_home_vod_is_lock)
        } else {
            val playUrl = AppUtils.getPlayUrl(collectionBean.m3u8_url)
            if (cacheManager.hasDownload(playUrl)) {
                statusImage?.visibility = View.VISIBLE
                if (cacheManager.isDownloadCompleted(playUrl)) {
                    statusImage?.setImageResource(R.drawable.ic_check_complete)
                } else {
                    statusImage?.setImageResource(R.drawable.ic_is_download)
                }
            } else {
                statusImage?.visibility = View.GONE
            }
        }
    }

    fun startDownload() {

        // A fast repeat tap returns silently, before any toast or counter change.
        if (ButtonClickUtils.isFastDoubleClick(R.id.ll_single_movie_download)) {
            return
        }

        if (collectionBean.is_locked == 1) {
            ToastUtils.showShort(activity.resources.getString(R.string.text_download_unlock))
            return
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(activity.resources.getString(R.string.http_network_error))
            return
        }

        val user = MineSpUtils.getUserInfo()
        // A null user counts as non-VIP, but it also skips the per-user quota check below.
        val isVip = user != null && user.is_vip == 1

        val downloadableType = LongDramaDownloadAdHelper.isDownloadableType(vodDetailBean)
        // VIP users and downloadable types skip the per-user quota. For other users, a
        // download_nums of 0 or less blocks the download.
        if (!downloadableType && !isVip) {
            if (user != null && user.download_nums < 1) {
                ToastUtils.showShort(mContext.resources.getString(R.string.text_download_user_limite))
                return
            }
        }
        // Counters are reset, if needed, before they are read, so the limit below uses the current
        // period's count.
        com.jalrilio.duanju.other.AppUtils.resetDailyIfNeeded()
        // App 限制
        val downloadKanNum = com.jalrilio.duanju.other.AppUtils.getDownloadKanNum()
        val downloadNum = com.jalrilio.duanju.other.AppUtils.getDownloadNum()
        // This is the number of downloads left. For example, downloadNum 5 with downloadKanNum 3
        // leaves 2 and proceeds, while 5 and 5 leave 0 and are blocked.
        val soNum = downloadNum - downloadKanNum
        if (soNum <= 0) {
            ToastUtils.showShort(mContext.resources.getString(R.string.text_download_limite))
            return
        }

        val playUrl = AppUtils.getPlayUrl(collectionBean.m3u8_url)
        // An episode that already has a task returns without a toast and without touching any
        // counter.
        if (cacheManager.hasDownload(playUrl)) {
            return
        }

        if (!downloadableType) {
            enqueueDownload(playUrl, downloadKanNum, isVip, unlockedByAd = false)
        } else {
            // The download is queued only if the helper invokes the callback. It is then marked as
            // ad-unlocked, so the user's quota is not charged.
            LongDramaDownloadAdHelper.checkDownloadAccess(activity, vodDetailBean, collectionBean) {
                enqueueDownload(playUrl, downloadKanNum, isVip, unlockedByAd = true)
            }
        }
    }

    /**
     * downloadKanNum is the value read in startDownload, so the stored count is that value plus
     * one, even if the ad callback runs later. The false flag lets SPUtils write asynchronously.
     */
    fun enqueueDownload(
        playUrl: String,
        downloadKanNum: Int,
        isVip: Boolean,
        unlockedByAd: Boolean
    ) {
        // The user is re-read here, so the decrement applies to the currently saved profile.
        val user = MineSpUtils.getUserInfo()
        SPUtils.getInstance()
            .put("download_kan_num", downloadKanNum + 1, false)
        // Downloads unlocked by an ad don't use up the user's download quota
        if (!unlockedByAd && !isVip && user != null) {
            user.download_nums -= 1
            MineSpUtils.saveUserInfo(user)
        }

        // The in-progress icon is set directly, because updateViews only runs once, in onCreate.
        statusImage?.visibility = View.VISIBLE
        statusImage?.setImageResource(R.drawable.ic_is_download)

        MLog.debugTagged(
            "zhangsan",
            "开始新下载(Movie): " + playUrl + "--" + collectionBean.id
        )

        // The task starts with zero progress fields and the current time. The whole vodDetailBean
        // is stored as JSON.
        val downloadInfo = VideoCacheManager.DownloadInfo(
            playUrl, vodDetailBean.vod_name,
            collectionBean.collection_order, collectionBean.id, collectionBean.vod_id.toString(),
            vodDetailBean.vod_pic, GsonUtils.toJson(vodDetailBean), null,
            0.0f, 0, 0, "",
            System.currentTimeMillis(), null
        )

        // The task is registered before it is started, so the manager already knows it when the
        // download begins.
        cacheManager.addDownloadTask(downloadInfo)
        cacheManager.startDownloadTask(downloadInfo)

        StatsUtil.logVodDownload(
            activity, collectionBean.vod_id, collectionBean.id,
            collectionBean.collection_order, vodDetailBean.vod_type ?: 0
        )
    }

    override fun onClick(v: View?) {
        if (v != null) {
            StatsUtil.logViewClick(v)
        }
        when (v?.id) {
            R.id.ll_single_movie_download -> {
                startDownload()
            }

            // The dialog is dismissed before navigating. With charge_app_type 0 or a VIP user, the
            // download list opens. Otherwise the VIP page opens, with ""/0/0L standing in for a
            // missing user.
            R.id.ll_cache_look -> {
                dismiss()
                val chargeAppType: Int =
                    SPUtils.getInstance().getInt("charge_app_type", 0)

                var user = MineSpUtils.getUserInfo()
                if (chargeAppType == 0 || user != null && user.is_vip == 1) {
                    DownloadActivity.start(mContext)
                } else {
                    VipActivity.launchWithExtras(
                        mContext,
                        user?.nickname ?: "",
                        user?.is_vip ?: 0,
                        user?.vip_validity ?: 0L,
                        true
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindViews runs on the inflated view before setContentView, and setupWindow runs after
        // it, once the window has content.
        val view = View.inflate(mContext, R.layout.pop_layout_home_vod_single_download, null)
        
        bindViews(view)
        setContentView(view)
        
        updateViews()
        setupWindow()
    }

    override fun onStart() {
        super.onStart()
        // This is paired with the "hidden" event in onStop, so each display of the dialog logs one
        // view and one hide.
        StatsUtil.logUserFunnelAction(activity, "view", "HomeVodSingleDownloadDialog")
    }

    override fun onStop() {
        StatsUtil.logUserFunnelAction(activity, "hidden", "HomeVodSingleDownloadDialog")
        super.onStop()
    }
}
