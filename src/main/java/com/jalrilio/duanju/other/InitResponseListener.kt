/*
 * Handles the init response by copying its parts into local storage and the HTTP config, then
 * releasing every callback queued in FunUtil.initCallbacks. A successful response with a result
 * stores the token, user, coin balances and each present config section, then reports true. A
 * failed request, a null result or a transport error reports false. Sections that are null are
 * skipped, so values stored earlier stay in place.
 */
package com.jalrilio.duanju.other

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.http.EasyConfig
import com.hjq.http.listener.HttpCallbackProxy
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.InitApi
import com.jalrilio.duanju.http.model.HttpData

/**
 *    desc   : 初始化接口（/api/public/init）的回调：保存 token、用户信息、系统配置，
 *             再把结果交给 [FunUtil.checkLogin] 期间登记的全部回调
 */
class InitResponseListener(activity: AppActivity) :
    HttpCallbackProxy<HttpData<InitApi.Bean?>>(activity) {

    override fun onHttpSuccess(result: HttpData<InitApi.Bean?>) {
        super.onHttpSuccess(result)
        val bean = result.getResult()
        if (!result.isRequestSucceed() || bean == null) {
            finish(false)
            return
        }
        bean.user_info?.let { user ->
            if (!TextUtils.isEmpty(user.token)) {
                SPUtils.getInstance().put(SPKey.tokenKey, user.token)
                EasyConfig.getInstance().addHeader("token", user.token)
            }
            AppApplication.launchCount = user.user_id
            MineSpUtils.saveUserInfo(user)
            FunUtil.updateRewards(user.gold_coin, user.give_coin)
        }
        bean.sys_conf?.let { saveSysConf(it) }
        bean.upgrade_info?.let { MineSpUtils.saveUpgradeBean(it) }
        bean.sem_info?.let { MineSpUtils.saveSemInfo(it) }
        bean.ad_free_conf?.let { MineSpUtils.saveAdFreeConf(it) }
        // Reported only after every section is stored, so callbacks read the fresh values.
        finish(true)
    }

    override fun onHttpFail(throwable: Throwable) {
        super.onHttpFail(throwable)
        finish(false)
    }

    /**
     * 系统配置按各页面读取时的键和类型保存
     */
    private fun saveSysConf(conf: InitApi.SysConf) {
        val sp = SPUtils.getInstance()
        sp.put(SPKey.orderBuyTypeKey, conf.order_buy_type)
        sp.put(SPKey.isShowTabKey, conf.is_show_tab)
        sp.put(SPKey.appShareUrlKey, conf.app_share_url)
        sp.put(SPKey.shareContentKey, conf.share_content)
        sp.put(SPKey.sharePicUrlKey, conf.share_pic_url)
        sp.put(SPKey.websiteKey, conf.website)
        sp.put(SPKey.p2pConfigKey, conf.p2p_config)
        sp.put(SPKey.collectionAdNumKey, conf.collection_ad_num)
        // ad_unlock_num arrives as text and is stored as an int: "5" gives 5, while null or
        // non-numeric text gives 0.
        sp.put(SPKey.adUnlockNumNewKey, conf.ad_unlock_num?.toIntOrNull() ?: 0)
        sp.put(SPKey.officialGroupKey, conf.official_group)
        sp.put(SPKey.downloadNumKey, conf.download_num)
        sp.put(SPKey.appUActiveKey, conf.appuactive)
        sp.put(SPKey.userAdFreeTimeKey, conf.user_ad_free_time)
        sp.put(SPKey.showOpenScreenAdTimeKey, conf.show_open_screen_ad_time)
        sp.put(SPKey.chargeAppTypeKey, conf.charge_app_type)
        sp.put("ad_fail_times", conf.ad_fail_times)
        sp.put(SPKey.oldUserDefaultFeedKey, conf.old_user_default_feed)
        sp.put(SPKey.longDownloadAdUnlockNumKey, conf.long_download_ad_unlock_num)
        sp.put(SPKey.isGoldTopShowKey, conf.is_gold_top_show)
        MineSpUtils.saveApiConfig(conf.api_conf)
    }

    /**
     * 通知等待初始化结果的回调，之后允许再次发起初始化
     */
    private fun finish(success: Boolean) {
        // Snapshot and clear before notifying, and drop initRequested before the callbacks run, so
        // a callback that starts a new init or queues itself lands in the next round instead of
        // the list being iterated.
        val callbacks = ArrayList(FunUtil.initCallbacks)
        FunUtil.initCallbacks.clear()
        FunUtil.initRequested = false
        callbacks.forEach { it.onInitResult(success) }
    }
}
