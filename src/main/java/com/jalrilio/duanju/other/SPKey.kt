/*
 * Defines the SharedPreferences key names used across the app as compile-time constants on a
 * companion object, so callers read them without creating an instance. It also has one helper that
 * formats today's date for the São Paulo time zone, which gives a string that changes once per
 * local day there.
 */
package com.jalrilio.duanju.other

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SharedPreferences Key
 */
class SPKey {
    /**
     * The values here are the strings actually stored in SharedPreferences, so changing a value
     * orphans data saved under the old one, while renaming a constant does not.
     */
    companion object {
        const val accountKey = "account" //账号
        const val passwordKey = "password" //密码
        const val tokenKey = "token" //token
        const val giveCoinKey = "give_coin" //赠送的金币
        const val goldCoinKey = "gold_coin" //金币数量
        const val idfaKey = "idfa" //广告标识符（IDFA
        const val gaidKey = "gaid" //广告标识符
        const val showOpenScreenAdTimeKey = "show_open_screen_ad_time" //记录显示启动广告时间
        const val countDownKey = "cout_down" //倒计时计数
        const val appShareUrlKey = "app_share_url" //应用分享链接
        const val adUnlockNumNewKey = "ad_unlock_num_new" //广告解锁次数（新广告系统
        const val appUActiveKey = "appuactive" //应用激活状态
        const val dayTimeKey: String = "day_time" //日期
        const val cloudUrlKey: String = "cloud_url" //云 url
        const val cloudMessageKey: String = "cloud_message" //云消息
        const val userAdFreeTimeKey: String = "user_ad_free_time" //用户的免广告时间
        const val dateTaskRefreshKey: String = "date_task_refresh" //任务更新时间
        const val referrerUrlKey: String = "referrer_url" //推荐链接
        const val shareContentKey: String = "share_content" //分享内容 title
        const val isShowTabKey: String = "is_show_tab"  //是否显示 tab
        const val playerPoolNumKey: String = "player_pool_num"  //视频预加载池的数量
        const val sharePicUrlKey: String = "share_pic_url"  //网络图片 url地址
        /**
         * Unlike most keys, this value ends in an underscore, so text appended to it stays
         * separated from the prefix.
         */
        const val sharePicIsSavedKey: String = "share_pic_is_saved_" //图片地址的文件本地路径
        const val deviceTokenKey: String = "device_token"  //设备token
        /**
         * Also ends in an underscore, like the shared-picture key above.
         */
        const val preloadVideoUrlKey: String = "preload_video_url_"//预加载的视频文件 url
        const val officialGroupKey: String = "official_group"
        const val chargeAppTypeKey: String = "charge_app_type"
        const val downloadKanNumKey: String = "download_kan_num"
        const val collectionAdNumKey: String = "collection_ad_num" // 收藏广告总显示次数
        const val collectionAdLookNumKey: String = "collection_ad_look_num" // 收藏广告查看次数
        const val downloadNumKey: String = "download_num" //下载数量
        const val isGoldTopShowKey: String = "is_gold_top_show" //金币条是否显示
        const val launchCountKey: String = "launch_count"
        const val longAdFreeTimeKey: String = "long_ad_free_time"
        const val orderBuyTypeKey: String = "order_buy_type"
        const val isOpenPipKey: String = "is_open_pip"
        const val taskSignDialogDateKey: String = "task_sign_dialog_date"
        const val oldUserDefaultFeedKey: String = "old_user_default_feed" //设置老用户默认的tab
        const val swipeGuideDetailShownKey: String = "is_shown_swipe_guide_detail" //用户是否已经完成侧滑引导
        const val swipeGuideFeedShownKey: String = "is_shown_swipe_guide_feed" //用户是否已经完成侧滑引导
        const val pullPayCcKey: String = "pullpaycc"
        const val autoPlayKey: String = "auto_play"
        const val websiteKey: String = "website"
        const val fileVideoUrlKey: String = "file_video_url"
        const val longDownloadAdUnlockNumKey: String = "long_download_ad_unlock_num"
        const val longRewardAdCloseTimeKey: String = "long_reward_ad_close_time"
        const val p2pEnableKey: String = "p2p_enable"
        const val p2pConfigKey: String = "p2p_config"

        /** 一天的时间 */
        const val oneDayMillis = 24 * 60 * 60 * 1000L

        /**
         * 获取巴西时区的当前日期
         */
        @SuppressLint("SimpleDateFormat")
        fun getDateKey(): String {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe,
            // so a shared instance could corrupt output under concurrent calls.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // The day boundary follows São Paulo local midnight, not the device zone; for example,
            // at 01:30 UTC São Paulo (UTC−3) is still on the previous calendar day, so that
            // earlier date is returned.
            sdf.timeZone = TimeZone.getTimeZone("America/Sao_Paulo") // 设置时区,巴西时区
            // Result looks like "2024-03-05"; Locale.US keeps the digits ASCII whatever the device
            // language.
            return sdf.format(Date())
        }
    }
}
