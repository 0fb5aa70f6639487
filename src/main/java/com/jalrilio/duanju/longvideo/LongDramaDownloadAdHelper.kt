/*
 * Decides whether an episode may be downloaded, and may make the user watch a rewarded ad for it
 * first. checkDownloadAccess grants at once for types that need no check and for VIP users.
 * Otherwise it asks the server for the remaining download count and grants when the count is not
 * negative. If not, it shows LongDramaDownloadAdDialog, whose confirm tap runs loadReward through
 * Admanager. A shared set of keys, one per vod_id/id pair, drops a second check for an episode
 * while one is still running. Each way the flow can end removes that key, either directly or
 * through the dialog's dismiss listener.
 */
package com.jalrilio.duanju.longvideo

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AddMovieDownloadNumsApi
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.http.api.GetMovieDownloadNumsApi
import com.jalrilio.duanju.other.Admanager
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.yk.e.`object`.AdInfo

object LongDramaDownloadAdHelper {

    /**
     * Holds the episodes whose check is in progress; it is read and written only through the two
     * synchronized methods below.
     */
    private val pendingKeys = mutableSetOf<String>()

    /**
     * Returns false when the key is already present, and checkDownloadAccess then drops the
     * duplicate request without calling onGranted.
     */
    @Synchronized
    private fun addPendingKey(key: String): Boolean = pendingKeys.add(key)

    @Synchronized
    private fun removePendingKey(key: String) {
        pendingKeys.remove(key)
    }

    /**
     * For example, vod_id 12 and id 3 give "12_3".
     */
    private fun buildPendingKey(collectionBean: VodCollectionBean): String {
        return "${collectionBean.vod_id}_${collectionBean.id}"
    }

    /**
     * A missing preference reads as "0" and a non-numeric value falls back to 0, so the dialog and
     * the toast show 0 instead of throwing.
     */
    private fun getUnlockNum(): Int {
        val raw = SPUtils.getInstance().getString("long_download_ad_unlock_num", "0")
        return raw.toIntOrNull() ?: 0
    }

    /**
     * Reports true only when the request completes and the server marks it succeeded; a network
     * failure reports false.
     */
    private fun addMovieDownloadNums(activity: AppActivity, onBack: (Boolean) -> Unit) {
        EasyHttp.post(activity)
            .api(AddMovieDownloadNumsApi())
            .request(object : HttpCallbackProxy<AddMovieDownloadNumsApi.Bean>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    onBack(false)
                }

                override fun onHttpSuccess(result: AddMovieDownloadNumsApi.Bean) {
                    super.onHttpSuccess(result)
                    onBack(result.isRequestSucceed)
                }
            })
    }

    private fun isVip(): Boolean {
        return MineSpUtils.getUserInfo()?.is_vip == 1
    }

    fun checkDownloadAccess(
        activity: AppActivity,
        vodDetailBean: VodItemBean,
        collectionBean: VodCollectionBean,
        onGranted: () -> Unit
    ) {
        if (!isDownloadableType(vodDetailBean)) {
            onGranted()
            return
        }
        if (isVip()) {
            onGranted()
            return
        }

        val key = buildPendingKey(collectionBean)
        if (!addPendingKey(key)) return
        getMovieDownloadNums(activity) { leftNumber ->
            if (leftNumber >= 0) {
                removePendingKey(key)
                onGranted()
                return@getMovieDownloadNums
            }

            // When no usable ad slot is configured, the download is granted instead of blocked.
            val position = findAdPosition() ?: run {
                removePendingKey(key)
                onGranted()
                return@getMovieDownloadNums
            }

            // This counter outlives each confirm tap, so every retry adds to the same count
            // through the two lambdas given to loadReward.
            var failTimes = 0
            val dialog = LongDramaDownloadAdDialog(activity, getUnlockNum()) { adDialog ->
                loadReward(
                    activity,
                    adDialog,
                    position,
                    vodDetailBean,
                    collectionBean,
                    key,
                    { failTimes++ },
                    { failTimes },
                    onGranted
                )
            }
            dialog.setOnDismissListener {
                // 弹窗关闭后释放该剧集的待处理标记。
                removePendingKey(key)
            }
            dialog.show()
        }
    }

    fun isDownloadableType(vodDetailBean: VodItemBean): Boolean {
        // vod_type 为 1 时需要校验下载权益。
        return vodDetailBean.vod_type == 1
    }

    /**
     * Passes the server's left_nums, or -1 when the request fails or is not marked succeeded.
     */
    private fun getMovieDownloadNums(activity: AppActivity, onBack: (Int) -> Unit) {
        EasyHttp.post(activity)
            .api(GetMovieDownloadNumsApi())
            .request(object : HttpCallbackProxy<GetMovieDownloadNumsApi.Bean>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    onBack(-1)
                }

                override fun onHttpSuccess(result: GetMovieDownloadNumsApi.Bean) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSucceed) {
                        onBack(result.left_nums)
                        return
                    }
                    onBack(-1)
                }
            })
    }

    /**
     * Returns null when no ad config is stored or no ad_position_13 entry has a non-blank
     * sdk_ad_id; runCatching treats an entry whose check throws as unusable.
     */
    private fun findAdPosition(): AdConfigApi.AdPositionBean? {
        val adConfig = MineSpUtils.getAdConfig() ?: return null
        return adConfig.ad_position_13?.firstOrNull {
            runCatching { it.sdk_ad_id.isNotBlank() }.getOrDefault(false)
        }
    }

    private fun loadReward(
        activity: AppActivity,
        dialog: LongDramaDownloadAdDialog,
        position: AdConfigApi.AdPositionBean,
        vodDetailBean: VodItemBean,
        collectionBean: VodCollectionBean,
        key: String,
        onFail: () -> Unit,
        failTimes: () -> Int,
        onGranted: () -> Unit
    ) {
        // The flag is local to one load, so only the first of onAdClose or onAdFail acts for that
        // load; a new confirm tap starts with a fresh flag.
        var hasRewarded = false
        // This writes onto the shared position object before each load and uses 0 when vod_type is
        // null.
        position.vod_type = vodDetailBean.vod_type ?: 0
        Admanager.loadReward(
            activity,
            position,
            collectionBean.vod_id,
            collectionBean.collection_order,
            object : Admanager.AdCallBack {
                // Once the ad is on screen, the dialog is unlocked and closed, and its dismiss
                // listener removes the pending key.
                override fun onAdShow(adInfo: AdInfo?) {
                    dialog.unlockWhileLoading()
                    dialog.dismiss()
                }

                override fun onReward(rewardType: String?) {
                }

                override fun onAdVideoComplete() {
                }

                // Closing the ad asks the server to add download count. This path ends with a
                // toast on success and does not call onGranted.
                override fun onAdClose() {
                    if (hasRewarded) return
                    hasRewarded = true
                    dialog.dismiss()

                    addMovieDownloadNums(activity) { addSuccess ->
                        removePendingKey(key)
                        if (addSuccess) {
                            ToastUtils.showShort(activity.getString(R.string.long_download_ad_reward_toast, getUnlockNum()))
                        }
                    }
                }

                override fun onAdVideoCache() {
                }

                // Each failure re-enables the dialog for another try. The count starts at 0, so
                // the first failure makes it 1 and leaves the dialog open. The second makes it 2,
                // which shows a toast, closes the dialog and grants the download anyway.
                override fun onAdFail(error: Int, errorMsg: String?) {
                    if (hasRewarded) return
                    hasRewarded = true
                    dialog.unlockWhileLoading()
                    onFail()
                    if (failTimes() >= 2) {
                        ToastUtils.showShort(activity.getString(R.string.long_download_ad_fail_reward_toast))
                        dialog.dismiss()
                        removePendingKey(key)
                        onGranted()
                    }
                    // 失败后不再自动重试，等待用户再次点击确认按钮触发新一轮广告加载。
                }

                override fun onAdClick() {
                }
            }
        )
    }
}
