/*
 * Loads a video's detail and its recommendations, and adds or removes favourites, for the detail
 * screen. Each method sends an EasyHttp POST tied to the given LifecycleOwner. Load results reach
 * observers through LiveData, with loadState reporting whether the detail arrived. Favourite
 * changes are instead written into the bean passed in, so the caller redraws from that bean. A
 * successful add also posts a RefreshCollectionEvent, records a dated collect flag in SPUtils and
 * may show a notification popup.
 */
package com.jalrilio.duanju.ui.home.detail

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.jalrilio.duanju.app.vm.BaseViewModel
import com.jalrilio.duanju.http.api.CollectionAddApi
import com.jalrilio.duanju.http.api.CollectionRemoveApi
import com.jalrilio.duanju.http.api.VodApi
import com.jalrilio.duanju.http.api.VodInfoRecommendApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import org.greenrobot.eventbus.EventBus

class HomeVodDetailInfoViewModel : BaseViewModel() {

    /**
     * Set only by getVodDetailInfo, and only when loadState is set to 1, so a new value always has
     * a non-empty vod_name.
     */
    var vodDetail = MutableLiveData<VodItemBean>()
    /**
     * Receives only non-empty lists; a null or empty response keeps whatever value was there
     * before.
     */
    var recommendList = MutableLiveData<ArrayList<VodRecommendBean>>()
    /**
     * Set to 1 after a usable detail and to 2 on no connection, a failed request or an unusable
     * result; it stays unset until getVodDetailInfo produces one of these.
     */
    var loadState = MutableLiveData<Int>()

    /**
     * On success the bean changes in place: is_collect becomes 1 and collect_count rises by one,
     * so a count of 5 is shown as 6 without reloading the detail.
     */
    fun getCollectionAdd(
        activity: HomeVodDetailInfoActivity,
        lifecycle: LifecycleOwner,
        vodDetailBean: VodItemBean,
        img: ImageView?,
        tv: TextView?
    ) {
        // The callback proxy is built with activity, and each super call passes that callback on
        // to it, so the activity also sees every request's outcome.
        EasyHttp.post(lifecycle)
            .api(
                CollectionAddApi()
                    .setParams(vodDetailBean.id)
            ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    // Only the response code decides success; the body is not read.
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodDetailBean.is_collect = 1
                        vodDetailBean.collect_count += 1
                        NotificationPopupManager.showPopupIfNeeded(activity)
                        // Type 1 marks an add, while getCollectionDel posts type 2, so subscribers
                        // can tell the two apart.
                        EventBus.getDefault()
                            .post(RefreshCollectionEvent(vodDetailBean.id, 1))
                        // The key has a suffix from SPKey.getDateKey(). The false argument makes
                        // SPUtils apply the write instead of committing it.
                        SPUtils.getInstance().put(
                            "task_collect_finished_" + SPKey.getDateKey()
                            , true, false
                        )
                    }
                }
            })
    }

    /**
     * Asks for items matching theme and publishes them through recommendList.
     */
    fun getVodRecommend(
        activity: HomeVodDetailInfoActivity,
        lifecycle: LifecycleOwner,
        theme: String
    ) {
        EasyHttp.post(lifecycle)
            .api(
                VodInfoRecommendApi()
                    .setParams(theme)
            ).request(object : HttpCallbackProxy<HttpData<ArrayList<VodRecommendBean>>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }

                override fun onHttpSuccess(result: HttpData<ArrayList<VodRecommendBean>>) {
                    super.onHttpSuccess(result)
                    if (result.result != null && !result.result!!.isEmpty()){
                        recommendList.value = result.result!!
                    }
                }
            })
    }

    /**
     * Removing a recommended item only resets is_collect and posts no event, unlike
     * getCollectionDel, which also lowers the count and notifies subscribers.
     */
    fun getItemCollectionDel(
        activity: HomeVodDetailInfoActivity,
        lifecycle: LifecycleOwner,
        vodRecommendBean: VodRecommendBean,
        img: ImageView?
    ) {
        // The id is sent as a string here, while the add methods pass it unconverted.
        EasyHttp.post(lifecycle)
            .api(
                CollectionRemoveApi()
                    .setParams(vodRecommendBean.id.toString())
            ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodRecommendBean.is_collect = 0
                    }
                }
            })
    }

    /**
     * Same success steps as getCollectionAdd, except that only is_collect changes on the
     * recommended bean.
     */
    fun getItemCollectionAdd(
        activity: HomeVodDetailInfoActivity,
        lifecycle: LifecycleOwner,
        vodRecommendBean: VodRecommendBean,
        img: ImageView?
    ) {
        EasyHttp.post(lifecycle)
            .api(
                CollectionAddApi()
                    .setParams(vodRecommendBean.id)
            ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodRecommendBean.is_collect = 1
                        NotificationPopupManager.showPopupIfNeeded(activity)
                        EventBus.getDefault()
                            .post(RefreshCollectionEvent(vodRecommendBean.id, 1))
                        SPUtils.getInstance().put(
                            "task_collect_finished_" + SPKey.getDateKey()
                            , true, false
                        )
                    }
                }
            })
    }

    fun getVodDetailInfo(
        activity: HomeVodDetailInfoActivity,
        lifecycle: LifecycleOwner,
        vodId: Int
    ) {
        // With no connection, the error state is set at once and no request is sent, so the screen
        // does not wait for a network failure.
        if (!NetworkUtils.isConnected()) {
            loadState.value = 2
            return
        }
        EasyHttp.post(lifecycle)
            .api(
                VodApi()
                    .setParams(vodId)
            ).request(object : HttpCallbackProxy<HttpData<VodItemBean>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    loadState.value = 2
                }

                override fun onHttpSuccess(result: HttpData<VodItemBean>) {
                    super.onHttpSuccess(result)
                    // A response whose body is null, or whose vod_name is null or "", counts as a
                    // failure: loadState becomes 2 and vodDetail keeps its old value.
                    if (result.result != null && !StringUtils.isEmpty(result.result?.vod_name)) {
                        // loadState is set before vodDetail, and LiveData notifies synchronously
                        // on the main thread, so loadState observers run before the new detail is
                        // published.
                        loadState.value = 1
                        vodDetail.value = result.result
                    } else {
                        loadState.value = 2
                    }
                }
            })
    }

    /**
     * Undoes getCollectionAdd for the detail bean and posts a type 2 refresh event; it writes no
     * SPUtils flag and shows no popup.
     */
    fun getCollectionDel(
        activity: HomeVodDetailInfoActivity, lifecycle: LifecycleOwner,
        vodDetailBean: VodItemBean, img: ImageView?, tv: TextView?

    ) {
        EasyHttp.post(lifecycle)
            .api(
                CollectionRemoveApi()
                    .setParams(vodDetailBean.id.toString())
            ).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }

                override fun onHttpSuccess(result: HttpData<Any?>) {
                    super.onHttpSuccess(result)
                    if (result.code == HttpData.CODE_SUCCEED) {
                        vodDetailBean.is_collect = 0
                        // This mirrors the increment in getCollectionAdd, so an add followed by a
                        // remove leaves the count where it started, for example 5 to 6 and back to
                        // 5.
                        vodDetailBean.collect_count -= 1
                        EventBus.getDefault()
                            .post(RefreshCollectionEvent(vodDetailBean.id, 2))
                    }
                }
            })
    }
}
