/*
 * Runs the network calls behind the video detail screen and hands their results to the screen
 * through LiveData and ObservableField fields. Every request goes through EasyHttp bound to a
 * LifecycleOwner, and its callbacks are proxied through the passed HomeVodCacheDetailActivity.
 * Success handlers mostly write a field the screen observes, or change the passed bean in place
 * and post EventBus events. getVodDetailInfo and getVodDetailInfoChange share the "vodDetailInfo"
 * tag, so starting either cancels the other's pending request. The handler field holds an offline
 * delayed failure that a later connected getVodDetailInfo call cancels. Several methods test
 * NetworkUtils.isConnected() first and publish null instead of sending a request.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseViewModel
import com.jalrilio.duanju.http.api.CollectionAddApi
import com.jalrilio.duanju.http.api.CollectionRemoveApi
import com.jalrilio.duanju.http.api.FeedbackSubmitApi
import com.jalrilio.duanju.http.api.GoldOrAdLockApi
import com.jalrilio.duanju.http.api.LikeAddApi
import com.jalrilio.duanju.http.api.LikeRemoveApi
import com.jalrilio.duanju.http.api.RecommendTopApi
import com.jalrilio.duanju.http.api.VodApi
import com.jalrilio.duanju.http.api.VodCollectionApi
import com.jalrilio.duanju.http.api.VodRecommendApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.AppUtils
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.ui.home.bean.GoldOrAdLockBean
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.event.VodCollectionEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import org.greenrobot.eventbus.EventBus

class HomeVodCacheDetailViewModel : BaseViewModel() {
    /**
     * Written only by getVodDetailInfo, and only right after loadState is set to 1, so an observer
     * of both sees the success state before the detail arrives.
     */
    var vodDetailLive: MutableLiveData<VodItemBean> = MutableLiveData<VodItemBean>()
    /**
     * Each value pairs a fetched collection bean with the position argument of the
     * getVodCollectionInfo call that asked for it, so the observer knows which slot it belongs to.
     */
    var collectionEvent: MutableLiveData<VodCollectionEvent> = MutableLiveData<VodCollectionEvent>()

    /**
     * 金币或广告解锁结果
     */
    var goldUnlock: MutableLiveData<GoldOrAdLockBean> = MutableLiveData<GoldOrAdLockBean>()
    /**
     * Null means offline, a failed request or an empty list. Otherwise it holds the video picked
     * by getNextVodRecommend.
     */
    var nextVod: MutableLiveData<VodRecommendBean?> = MutableLiveData<VodRecommendBean?>()
    /**
     * Null for offline or failure, and an empty list when the server returned no result, so
     * observers can tell the two apart.
     */
    var recommendList: MutableLiveData<List<VodRecommendBean>?> = MutableLiveData<List<VodRecommendBean>?>()

    // 1: 加载成功, 2: 加载失败
    var loadState: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Set only in the offline branch of getVodDetailInfo. Non-null means a delayed failure is
     * still pending. It is cleared by a connected getVodDetailInfo call or by doCancelPendingLoad.
     */
    var handler: android.os.Handler? = null
    /**
     * Changed only by getCollectionAdd and getCollectionDel after a successful response. Nothing
     * in this class sets it from the detail bean.
     */
    var collected: ObservableField<Boolean> = ObservableField(false)
    var position: ObservableField<Int> = ObservableField(0)

    /**
     * Carries no data: setValue(null) is the signal. It fires when a type 1 unlock returns any
     * non-success code other than 23004.
     */
    var unlockEvent: MutableLiveData<Void?> = MutableLiveData<Void?>()
    /**
     * Target of getVodDetailInfoChange. It is kept apart from vodDetailLive, and a refresh never
     * touches loadState.
     */
    var vodDetailUpdate: MutableLiveData<VodItemBean> = MutableLiveData<VodItemBean>()

    fun getVodDetailInfo(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        vodId: Int,
        vodRecommend: VodRecommendBean?
    ) {

        // When NetworkUtils.isConnected() is false no request is sent. If a recommendation was
        // passed, loadState becomes 2 only after 2000 ms; otherwise it becomes 2 at once.
        if (!NetworkUtils.isConnected()) {
            // 无网络：有推荐时延迟两秒再标记加载失败
            if (vodRecommend != null) {
                // Handler() binds to the calling thread's Looper, so this path must run on a
                // thread that has one. A second offline call replaces the field without removing
                // the runnable posted on the earlier handler.
                this.handler = android.os.Handler()
                val cancelRunnable: Runnable = object : Runnable {
                    override fun run() {
                        doCancelPendingLoad(this@HomeVodCacheDetailViewModel)
                    }
                }
                // Example: offline with a recommendation at t=0 gives loadState 2 at t=2000 ms,
                // unless a connected getVodDetailInfo call clears the handler first.
                handler!!.postDelayed(cancelRunnable, 2000)
            } else {
                loadState.setValue(2)
            }
            return
        }
        // Drops any pending offline failure so it cannot later overwrite the outcome of this fresh
        // load with 2.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Cancels any in-flight detail request from either loader, so only the newest response
        // sets the detail state.
        EasyHttp.cancelByTag("vodDetailInfo")

        EasyHttp.post(lifecycle)
            .api(VodApi().setParams(vodId))
            .tag("vodDetailInfo")
            .request(object : HttpCallbackProxy<HttpData<VodItemBean?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                    // A failed request ends in state 2 and leaves vodDetailLive unchanged.
                    loadState.setValue(2)
                }

                override fun onHttpSuccess(result: HttpData<VodItemBean?>) {
                    super.onHttpSuccess(result)
                    // loadState becomes 1 only when a result exists and isEmpty(vod_name) is
                    // false. A null result or a true check both end in 2.
                    if (result.getResult() != null) {
                        val isBlank = StringUtils.isEmpty(result.getResult()?.vod_name)
                        if (!isBlank) {
                            loadState.setValue(1)
                            vodDetailLive.setValue(result.getResult())
                            return
                        }
                    }
                    loadState.setValue(2)
                }
            })
    }

    fun getLikeAdd(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        id: Int,
        vodCollectionBean: VodCollectionBean,
        ivLike: ImageView?,
        likeCount: TextView?
    ) {
        // Sends the video id plus the episode's id, title and collection_order. The bean is
        // changed in place only on success, so the caller sees the new is_like and like_count
        // through its own reference.
        EasyHttp.post(lifecycle).api(
            LikeAddApi().setParams(
                id,
                vodCollectionBean.id,
                vodCollectionBean.title,
                vodCollectionBean.collection_order
            )
        )
            .request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    // Only code 10000 changes the bean: is_like becomes 1 and like_count goes up
                    // by one, e.g. 41 to 42. The task flag is stored under a key that includes
                    // SPKey.getDateKey(), so each day has its own flag.
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodCollectionBean.is_like = 1
                        vodCollectionBean.like_count = vodCollectionBean.like_count + 1
                        NotificationPopupManager.showPopupIfNeeded(activity)
                        SPUtils.getInstance()
                            .put("task_like_finished_" + SPKey.getDateKey(), true, false)
                    }
                }
            })
    }

    fun requstGoldUnLock(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        type: Int,
        collectionAdId: Int,
        vodCollectionBean: VodCollectionBean,
        loadingProgress: RelativeLayout?
    ) {
        // type selects the unlock mode, and types 2 and 3 also store the returned ad-unlock count.
        // Example: type 2 with code 23001 shows text_home_detail_ad_unlock_num and leaves
        // goldUnlock unchanged, while code 23004 posts null to goldUnlock.
        EasyHttp.post(lifecycle)
            .api(
                GoldOrAdLockApi()
                    .setParams(
                        type,
                        collectionAdId,
                        vodCollectionBean.id,
                        vodCollectionBean.title,
                        vodCollectionBean.collection_order
                    )
            )
            .request(object : HttpCallbackProxy<HttpData<GoldOrAdLockBean?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                    // The progress view is hidden on both outcomes, so it does not stay visible
                    // after the request ends.
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE)
                    }
                }

                override fun onHttpSuccess(result: HttpData<GoldOrAdLockBean?>) {
                    super.onHttpSuccess(result)
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE)
                    }
                    if (result.code == HttpData.CODE_SUCCEED) {
                        if (result.getResult() != null) {
                            if (type == 2 || type == 3) {
                                AppUtils.setCollectionAdLookNum(result.getResult()!!.has_ad_unlock_num)
                            }
                            goldUnlock.setValue(result.getResult())
                        }
                        // Posted on every success code, even when the result is null.
                        EventBus.getDefault()
                            .post(RefreshUserEvent(0))
                    } else {
                        // Non-success codes are handled only for types 1 and 2. Any other type,
                        // including 3, ends here with no signal to observers.
                        if (type == 2) {
                            if (result.code == 23001) {
                                ToastUtils.showShort(R.string.text_home_detail_ad_unlock_num)
                            } else if (result.code == 23004) {
                                // Observers of goldUnlock must accept null, which here marks code
                                // 23004 rather than a result.
                                val bean: GoldOrAdLockBean? = null
                                goldUnlock.setValue(bean)
                            }
                        } else if (type == 1) {
                            if (result.code == 23004) {
                                val bean: GoldOrAdLockBean? = null
                                goldUnlock.setValue(bean)
                            } else {
                                unlockEvent.setValue(null)
                            }
                        }
                    }

                }
            })
    }


    fun getNextVodRecommend(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        currentVodId: Int
    ) {

        // Offline publishes null at once and sends no request.
        if (!NetworkUtils.isConnected()) {
            nextVod.setValue(null)
            return
        }

        EasyHttp.post(lifecycle)
            .api(VodRecommendApi())
            .request(object : HttpCallbackProxy<HttpData<List<VodRecommendBean?>?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                    nextVod.setValue(null)
                }

                override fun onHttpSuccess(result: HttpData<List<VodRecommendBean?>?>) {
                    super.onHttpSuccess(result)
                    val list = result.getResult() ?: emptyList()

                    // Example: ids [7, 9] with currentVodId 7 give 9, while [7] alone falls back
                    // to 7. An empty or null result gives null.
                    val next = list.firstOrNull { item ->
                        item!!.id != currentVodId
                    }

                    nextVod.setValue(next ?: list.firstOrNull())
                }
            })
    }

    fun getFinishRecommendList(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        rewardAdTotalCount: Int,
        vodId: Int
    ) {
        if (!NetworkUtils.isConnected()) {
            recommendList.setValue(null)
            return
        }
        // 播放完了
        EasyHttp.post(lifecycle)
            .api(
                RecommendTopApi()
                    .setTopType(rewardAdTotalCount)
                    .setVodId(vodId)
            )
            .request(object : HttpCallbackProxy<HttpData<List<VodRecommendBean>?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                    recommendList.setValue(null)
                }

                override fun onHttpSuccess(result: HttpData<List<VodRecommendBean>?>) {
                    super.onHttpSuccess(result)
                    recommendList.setValue(result.getResult() ?: emptyList())
                }
            })
    }

    fun getVodCollectionInfo(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        typeVod: Int,
        detailId: Int,
        position: Int
    ) {
        // 取消上次还没请求完成是请求
        EasyHttp.cancelByTag("vodCollectionInfo")

        // position is captured by the callback, so the event carries the slot of this call even
        // when an earlier call was cancelled.
        EasyHttp.post(lifecycle)
            .api(VodCollectionApi().setParams(typeVod, detailId))
            .tag("vodCollectionInfo")
            .request(object : HttpCallbackProxy<HttpData<VodCollectionBean?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                }

                override fun onHttpSuccess(result: HttpData<VodCollectionBean?>) {
                    super.onHttpSuccess(result)
                    if (result.getResult() != null) {
                        val bean = result.getResult()!!
                        // A null result sends nothing, and a failure only reaches the proxy.
                        collectionEvent.setValue(VodCollectionEvent(bean, position))
                    }
                }
            })
    }

    fun getVodDetailInfoChange(
        activity: HomeVodCacheDetailActivity, lifecycle: LifecycleOwner, vodId: Int, loadingProgress: RelativeLayout?
    ) {

        // Unlike getVodDetailInfo, this sends even when offline and leaves handler alone, so a
        // pending offline failure can still set loadState to 2 during the refresh.
        EasyHttp.cancelByTag("vodDetailInfo")

        EasyHttp.post(lifecycle)
            .api(VodApi().setParams(vodId))
            .tag("vodDetailInfo")
            .request(object : HttpCallbackProxy<HttpData<VodItemBean?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE)
                    }
                }

                override fun onHttpSuccess(result: HttpData<VodItemBean?>) {
                    super.onHttpSuccess(result)
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE)
                    }
                    // A null result or an empty vod_name leaves vodDetailUpdate unchanged, with no
                    // failure signal.
                    if (result.getResult() != null) {
                        val isBlank = StringUtils.isEmpty(result.getResult()?.vod_name)
                        if (!isBlank) {
                            vodDetailUpdate.setValue(result.getResult())
                        }
                    }

                }
            })
    }


    fun submitFeedback(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        type: Int, tag: String, content: String,
        detailId: Int,
        vodId: Int
    ) {
        MLog.infoTagged("zhangsan", "标签：" + tag)
        EasyHttp.post(lifecycle).api(
            FeedbackSubmitApi().apply { setParams(type, tag, content, detailId, vodId) }
        ).request(object : HttpCallbackProxy<HttpData<String?>>(activity) {
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable!!)
                // Only type 2 gets toast feedback. Other types fail and succeed silently, and a
                // response with a non-success code shows nothing for any type.
                if (type == 2) {
                    ToastUtils.showShort(R.string.text_feedback_submit_fail)
                }
            }

            override fun onHttpSuccess(result: HttpData<String?>) {
                super.onHttpSuccess(result)
                if (result.code == HttpData.CODE_SUCCEED) {
                    if (type == 2) {
                        ToastUtils.showShort(R.string.text_feedback_submit_success)
                    }
                }
            }
        })
    }

    fun getCollectionAdd(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        vodDetailBean: VodItemBean,
        ivCollection: ImageView?,
        collectionCount: TextView?
    ) {

        // On success this sets collected, raises collect_count by one (for example 12 to 13) and
        // posts RefreshCollectionEvent with 1. It also records the day's collect task flag, keyed
        // by SPKey.getDateKey() like the like task.
        EasyHttp.post(lifecycle).api(
            CollectionAddApi().setParams(
                vodDetailBean.id
            )
        ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable!!)
            }

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)
                if (result.code == HttpData.CODE_SUCCEED) {
                    collected.set(true)
                    vodDetailBean.is_collect = 1
                    vodDetailBean.collect_count = vodDetailBean.collect_count + 1
                    NotificationPopupManager.showPopupIfNeeded(activity)
                    EventBus.getDefault().post(RefreshCollectionEvent(vodDetailBean.id, 1))
                    SPUtils.getInstance().put("task_collect_finished_" + SPKey.getDateKey(), true, false)
                }
            }
        })
    }

    fun getCollectionDel(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        vodDetailBean: VodItemBean,
        ivCollection: ImageView?,
        collectionCount: TextView?
    ) {

        // On success this clears collected, lowers collect_count by one and posts
        // RefreshCollectionEvent with 2. Unlike getCollectionAdd, it shows no popup and sets no
        // task flag.
        EasyHttp.post(lifecycle).api(
            CollectionRemoveApi().setParams(vodDetailBean.id.toString())
        ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable!!)

            }

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)
                if (result.code == HttpData.CODE_SUCCEED) {
                    collected.set(false)
                    vodDetailBean.is_collect = 0
                    vodDetailBean.collect_count = vodDetailBean.collect_count - 1
                    EventBus.getDefault().post(RefreshCollectionEvent(vodDetailBean.id, 2))
                }

            }
        })
    }

    fun getLikeDel(
        activity: HomeVodCacheDetailActivity,
        lifecycle: LifecycleOwner,
        vodCollectionBean: VodCollectionBean,
        ivLike: ImageView?,
        likeCount: TextView?
    ) {
        // Sends the episode's vod_id and its id as a string. Unlike getLikeAdd, success shows no
        // popup and sets no task flag.
        EasyHttp.post(lifecycle).api(
            LikeRemoveApi().setParams(vodCollectionBean.vod_id, vodCollectionBean.id.toString())
        )
            .request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable!!)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodCollectionBean.is_like = 0
                        vodCollectionBean.like_count = vodCollectionBean.like_count - 1
                    }
                }
            })
    }

    companion object {
        /**
         * Run by the delayed offline runnable. It clears the handler so a later connected load
         * finds nothing pending, then marks the load as failed.
         */
        private fun doCancelPendingLoad(viewModel: HomeVodCacheDetailViewModel) {
            viewModel.handler?.removeCallbacksAndMessages(null)
            viewModel.handler = null
            viewModel.loadState.setValue(2)
        }
    }
}
