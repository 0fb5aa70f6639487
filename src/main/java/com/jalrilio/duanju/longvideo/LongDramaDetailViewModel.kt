/*
 * Backs the long drama detail screen with LiveData fed by EasyHttp requests, each bound to the
 * caller's lifecycle and reported through the activity's callback proxy. loadVideoDetails fills
 * status, vodDetail, title, info and episodeTotal from one response, and getVodRecommend fills
 * recommends separately by theme. The four collection methods change the passed bean in place and
 * post a RefreshCollectionEvent whose second argument is 1 for add and 2 for remove. Both add
 * methods also set a per-day flag in SPUtils.
 */
package com.jalrilio.duanju.longvideo

import android.widget.ImageView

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
import com.jalrilio.duanju.http.api.MovieResultApi
import com.jalrilio.duanju.http.api.VodInfoRecommendApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import org.greenrobot.eventbus.EventBus

class LongDramaDetailViewModel : BaseViewModel() {
    /**
     * Feedback of any type is posted, but only type 2 shows a toast. A success toast needs both a
     * response and CODE_SUCCEED. A reply with another code shows nothing, and a transport failure
     * shows the failure toast. Other types submit silently either way.
     */
    fun submitFeedback(
        activity: LongDramaDetailActivity,
        lifecycle: LifecycleOwner,
        type: Int,
        tag: String,
        content: String,
        reasonId: Int,
        sourceId: Int,
    ) {
        MLog.infoTagged("devuser", "标签：" + tag)
        EasyHttp.post(lifecycle)
            .api(FeedbackSubmitApi().apply { setParams(type, tag, content, reasonId, sourceId) }).request(object : HttpCallbackProxy<HttpData<String?>>(activity) {
            override fun onHttpSuccess(result: HttpData<String?>) {
                super.onHttpSuccess(result)
                if (result.code == HttpData.CODE_SUCCEED && type == 2) {
                    ToastUtils.showShort(R.string.text_feedback_submit_success)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
                if (type == 2) {
                    ToastUtils.showShort(R.string.text_feedback_submit_fail)
                }
            }
        })
    }
    // 视频标题
    val title = MutableLiveData<String?>()
    // 信息
    val info = MutableLiveData<String?>()
    // 总集数
    val episodeTotal = MutableLiveData<String?>()

    // 视频详情回复数据
    var vodDetail = MutableLiveData<VodItemBean?>()
    /**
     * Replaced only by a non-empty response, so an empty or failed recommendation load keeps the
     * previous list.
     */
    var recommends =
        MutableLiveData<ArrayList<VodRecommendBean>>()

    /**
     * 加载状态 1正常有数据 2失败 注意也有可能是正常的但是剧不存在就也会走失败(2)
     */
    var status = MutableLiveData<Int>()
    // 是否已收藏
    val collected = MutableLiveData<Boolean>()

    /**
     * 加载视频详情
     * @param activity
     * @param lifecycle
     * @param vodId 视频ID
     */
    fun loadVideoDetails(activity: LongDramaDetailActivity, lifecycle: LifecycleOwner, vodId: Int, play_url: Int = 1) {
        // Offline, no request is sent and status goes straight to 2, the same value used for a
        // missing drama or a failed request.
        if (!NetworkUtils.isConnected()) {
            status.value = 2 // 失败
            return
        }
        EasyHttp.post(lifecycle)
            .api(MovieResultApi().setParams(vodId, play_url)).request(object : HttpCallbackProxy<HttpData<VodItemBean?>>(activity) {
            override fun onHttpSuccess(result: HttpData<VodItemBean?>) {
                super.onHttpSuccess(result)
                val data = result.result
                // A null body or an empty vod_name counts as a missing drama. Only status changes,
                // so title, info and the other fields keep whatever they held before.
                if (data == null || StringUtils.isEmpty(data.vod_name)) {
                    status.value = 2 // 失败
                    return
                }
                // LiveData setValue notifies active observers right away, so a status observer
                // that reads vodDetail at this point still sees the previous value, because
                // vodDetail is assigned on the next line.
                status.value = 1 // 成功
                vodDetail.value = data
                // 视频标题
                title.value = data.vod_name
                // 信息处理
                // 年份和标签用 | 隔开
                val sb = StringBuilder()
                val year = data.vod_year // 信息1
                val tag = data.vod_tag // 信息2
                // Year and tag are joined by " | " only when both are non-empty. Year "Y" and tag
                // "T" give "Y | T", tag alone gives "T", and neither gives an empty string.
                if (year?.isNotEmpty() == true) {
                    sb.append(year)
                }
                if (tag?.isNotEmpty() == true) {
                    if (sb.isNotEmpty()) {
                        sb.append(" | ")
                    }
                    sb.append(tag)
                }
                info.value = sb.toString()
                // 总集数
                episodeTotal.value = activity.getString(
                    R.string.long_drama_episode_total,
                    (data.vod_collection?.size ?: 0).toString(),
                )
            }

            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
                status.value = 2 // 失败
            }
        })
    }


    // 添加收藏
    fun getCollectionAdd(activity: LongDramaDetailActivity, lifecycle: LifecycleOwner, vodDetailBean: VodItemBean) {
        // There is no onHttpFail override, so a failed request leaves the bean and collected
        // unchanged and only the proxy's default handling runs. A reply with another code also
        // changes nothing.
        EasyHttp.post(lifecycle)
            .api(CollectionAddApi().setParams(vodDetailBean.id)).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)

                if (result.code == HttpData.CODE_SUCCEED) {
                    vodDetailBean.is_collect = 1
                    vodDetailBean.collect_count++
                    collected.value = true
                    // The bean's is_collect and collect_count are already updated at this point,
                    // so any listener reached from the popup or the event sees the new values.
                    NotificationPopupManager.showPopupIfNeeded(activity)
                    // 添加通知事件
                    EventBus.getDefault().post(
                        RefreshCollectionEvent(vodDetailBean.id, 1)
                    )
                    // The flag is stored under today's date key, so a finished state from another day
                    // is not reused. The last argument false writes with apply instead of commit.
                    SPUtils.getInstance().put(
                        "task_collect_finished_" + SPKey.getDateKey(),
                        true,
                        false
                    )
                }
            }
        })
    }

    // 取消收藏
    fun getCollectionDel(activity: LongDramaDetailActivity, lifecycle: LifecycleOwner, vodDetailBean: VodItemBean) {
        // The id is sent as a string here, while the add call passes it unchanged. On success
        // collect_count goes down by one. Unlike add, no popup is shown and no daily flag is
        // written.
        EasyHttp.post(lifecycle)
            .api(CollectionRemoveApi().setParams(vodDetailBean.id.toString())).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)

                if (result.code == HttpData.CODE_SUCCEED) {
                    vodDetailBean.is_collect = 0
                    vodDetailBean.collect_count--
                    collected.value = false
                    // 添加通知事件
                    EventBus.getDefault().post(
                        RefreshCollectionEvent(vodDetailBean.id, 2)
                    )
                }
            }
        })
    }


    // 相关推荐 添加收藏
    fun getItemCollectionAdd(
        activity: LongDramaDetailActivity,
        lifecycle: LifecycleOwner,
        vodRecommendBean: VodRecommendBean,
        collectImg: ImageView?
    ) {
        // For a recommendation item only is_collect changes. collect_count and the collected
        // LiveData are left alone, because collected tracks the main drama.
        EasyHttp.post(lifecycle)
            .api(CollectionAddApi().setParams(vodRecommendBean.id)).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)

                if (result.code == HttpData.CODE_SUCCEED) {
                    vodRecommendBean.is_collect = 1
                    NotificationPopupManager.showPopupIfNeeded(activity)
                    // 添加通知事件
                    EventBus.getDefault().post(
                        RefreshCollectionEvent(vodRecommendBean.id, 1)
                    )
                    // This uses the same per-day key as the main drama's add, so adding either
                    // kind of item marks that day's collect task as done.
                    SPUtils.getInstance().put(
                        "task_collect_finished_" + SPKey.getDateKey(),
                        true,
                        false
                    )
                }
            }
        })
    }

    // 取消收藏 相关推荐
    fun getItemCollectionDel(
        activity: LongDramaDetailActivity,
        lifecycle: LifecycleOwner,
        vodRecommendBean: VodRecommendBean,
        collectImg: ImageView?
    ) {
        // On success only is_collect is reset. The shared daily flag stays set even if every
        // collection added that day is removed again.
        EasyHttp.post(lifecycle)
            .api(CollectionRemoveApi().setParams(vodRecommendBean.id.toString())).request(object : HttpCallbackProxy<HttpData<Any?>>(activity) {

            override fun onHttpSuccess(result: HttpData<Any?>) {
                super.onHttpSuccess(result)

                if (result.code == HttpData.CODE_SUCCEED) {
                    vodRecommendBean.is_collect = 0
                    // 添加通知事件
                    EventBus.getDefault().post(
                        RefreshCollectionEvent(vodRecommendBean.id, 2)
                    )
                }
            }
        })
    }

    /**
     * Always requests with 1 as the second parameter next to the theme. Each call replaces
     * recommends rather than appending to it.
     */
    fun getVodRecommend(activity: LongDramaDetailActivity, lifecycle: LifecycleOwner, theme: String) {
        EasyHttp.post(lifecycle)
            .api(VodInfoRecommendApi().setParams(theme, 1)).request(object :
            HttpCallbackProxy<HttpData<ArrayList<VodRecommendBean>>>(activity) {

            override fun onHttpSuccess(result: HttpData<ArrayList<VodRecommendBean>>) {
                super.onHttpSuccess(result)
                // A null or empty list leaves recommends untouched, so observers fire only when
                // there is data to show.
                if (result.result != null && (result.result as ArrayList<VodRecommendBean>).isNotEmpty()) {
                    recommends.value = result.result
                }
            }

            // Only the proxy's default failure handling runs, and the current recommendations stay
            // as they are.
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
            }

        })
    }
}
