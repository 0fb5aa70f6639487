/*
 * Drives the home feed: it fetches recommended videos and sends collect, like and feedback
 * requests for them. Each request is posted through EasyHttp, bound to the given lifecycle owner,
 * and its callbacks go through an HttpCallbackProxy built on the given activity. List loads report
 * back through loadState, loadingMore and recommendList, which the screen observes. Collect and
 * like successes change the passed bean in place, so views reading that same bean see the new flag
 * and count. Adding a collect also posts a RefreshCollectionEvent on EventBus, and adding a
 * collect or a like stores a per-day task flag in SPUtils.
 */
package com.jalrilio.duanju.ui.viewmodel

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.vm.BaseViewModel
import com.jalrilio.duanju.http.api.CollectionAddApi
import com.jalrilio.duanju.http.api.CollectionRemoveApi
import com.jalrilio.duanju.http.api.FeedbackSubmitApi
import com.jalrilio.duanju.http.api.LikeAddApi
import com.jalrilio.duanju.http.api.LikeRemoveApi
import com.jalrilio.duanju.http.api.VodRecommendApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.SPKey
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import org.greenrobot.eventbus.EventBus

class HomeViewModel : BaseViewModel() {
    // 首页推荐列表
    var recommendList = MutableLiveData<List<VodRecommendBean>>()
    // 加载状态：1-有数据，2-失败或无数据
    var loadState = MutableLiveData<Int>()
    // 加载更多状态
    var loadingMore = ObservableField(false)


    /**
     * isFirst decides which state gets the outcome: a first load sets loadState to 1 or 2, and a
     * later load only resets loadingMore to false. This method never sets loadingMore to true, so
     * the caller has to do that before a later load.
     */
    fun loadRecommendList(isFirst: Boolean, activity: AppActivity, lifecycle: LifecycleOwner) {
        // Offline is handled before any request is built and gives the same result as a failed
        // request, so the UI has one failure path.
        if (!NetworkUtils.isConnected()) {
            if (isFirst) {
                loadState.value = 2
            } else {
                loadingMore.set(false)
            }
            return
        }
        // Passing the lifecycle owner binds the request to it, so callbacks are tied to that
        // owner's lifecycle.
        EasyHttp.post(lifecycle)
            .api(VodRecommendApi())
            .request(object : HttpCallbackProxy<HttpData<List<VodRecommendBean>>>(activity) {

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (isFirst) {
                        loadState.value = 2
                    } else {
                        loadingMore.set(false)
                    }

                }

                override fun onHttpSuccess(result: HttpData<List<VodRecommendBean>>) {
                    super.onHttpSuccess(result)
                    // A null or empty list counts as failure on a first load and leaves
                    // recommendList as it was, so earlier items stay on screen.
                    if (result.result.isNullOrEmpty()) {
                        if (isFirst) {
                            loadState.value = 2
                        } else {
                            loadingMore.set(false)
                        }
                    } else {
                        // loadState is set before recommendList, so a loadState observer runs
                        // while recommendList still holds the previous value.
                        if (isFirst) {
                            loadState.value = 1
                        } else {
                            loadingMore.set(false)
                        }
                        // Each success replaces the whole list with this response, so adding to an
                        // existing list is up to the observer.
                        recommendList.value = result.result
                    }

                }
            })
    }

    /**
     * 添加收藏
     */
    fun addCollection(
        activity: AppActivity,
        lifecycle: LifecycleOwner,
        bean: VodRecommendBean?,
        ivCollection: ImageView?,
        mTvCollection: TextView?,
    ) {
        // bean!! throws before any request if bean is null, so callers must pass a bean even
        // though the type allows null.
        EasyHttp.post(lifecycle).api(CollectionAddApi().setParams(bean!!.id))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
                override fun onHttpSuccess(result: HttpData<Any>) {
                    super.onHttpSuccess(result)
                    // Only CODE_SUCCEED changes the bean; any other code leaves it unchanged, and
                    // only the log line below runs.
                    if (result.code == HttpData.CODE_SUCCEED) {
                        bean.is_collect = 1
                        // The count is changed locally rather than reloaded, for example 12
                        // becomes 13.
                        bean.collect_count += 1
                        // Toast 提示收藏成功
                        ToastUtils.showLong(activity.resources.getString(R.string.text_home_collection_add))
                        // Type 1 marks an add; removeCollection posts the same event with type 2
                        // for the same id.
                        EventBus.getDefault().post(RefreshCollectionEvent(bean.id, 1))
                        NotificationPopupManager.showPopupIfNeeded(activity)
                        //任务-收藏视频
                        SPUtils.getInstance()
                            .put("task_collect_finished_" + SPKey.getDateKey(), true, false)
                    }
                    // This runs for every success callback whatever the code, and logs the result
                    // serialized with Gson.
                    LogHelper.log("============>>> ", GsonUtils.toJson(result.result))
                }
            })
    }

    /**
     * 取消收藏
     */
    fun removeCollection(
        activity: HomeActivity,
        lifecycle: LifecycleOwner,
        bean: VodRecommendBean?,
        ivCollection: ImageView?,
        mTvCollection: TextView?,
    ) {
        // Here the id is sent as a String, while addCollection passes it unconverted.
        EasyHttp.post(lifecycle).api(CollectionRemoveApi().setParams(bean!!.id.toString()))
            .request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
                override fun onHttpSuccess(result: HttpData<Any>) {
                    super.onHttpSuccess(result)
                    if (result.code == HttpData.CODE_SUCCEED) {
                        bean.is_collect = 0
                        // This mirrors addCollection, for example 13 becomes 12, with no popup and
                        // no task flag.
                        bean.collect_count -= 1
                        ToastUtils.showLong(activity.resources.getString(R.string.text_home_collection_remove))
                        EventBus.getDefault().post(RefreshCollectionEvent(bean.id, 2))
                    }
                }
            })
    }

    fun addLike(
        activity: HomeActivity,
        lifecycle: LifecycleOwner,
        recommendBean: VodRecommendBean,
        mIvLike: ImageView?,
        mTvLike: TextView?
    ) {
        // The like request carries the show_collection id, title and value along with the video
        // id.
        EasyHttp.post(lifecycle).api(
            LikeAddApi().setParams(recommendBean.id, recommendBean.show_collection_id,recommendBean.show_collection_title,recommendBean.show_collection)
        ).request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
            }

            override fun onHttpSuccess(result: HttpData<Any>) {
                super.onHttpSuccess(result)
                if (result.code == HttpData.CODE_SUCCEED) {
                    recommendBean.is_like = 1
                    // As with collections, the count changes locally on success, for example 5
                    // becomes 6.
                    recommendBean.like_count += 1
                    NotificationPopupManager.showPopupIfNeeded(activity)
                    //任务-作品点赞
                    SPUtils.getInstance()
                        .put("task_like_finished_" + SPKey.getDateKey(), true, false)
                }
            }
        })
    }

    fun removeLike(
        activity: HomeActivity,
        lifecycle: LifecycleOwner,
        recommendBean: VodRecommendBean,
        mIvLike: ImageView?,
        mTvLike: TextView?
    ) {
        // Removing a like sends only the video id and the show_collection id as a String.
        EasyHttp.post(lifecycle).api(
            LikeRemoveApi().setParams(recommendBean.id, recommendBean.show_collection_id.toString())
        ).request(object : HttpCallbackProxy<HttpData<Any>>(activity) {
            override fun onHttpFail(throwable: Throwable) {
                super.onHttpFail(throwable)
            }

            override fun onHttpSuccess(result: HttpData<Any>) {
                super.onHttpSuccess(result)
                // Only a success code clears is_like and lowers like_count; failures leave the
                // bean unchanged.
                if (result.code == HttpData.CODE_SUCCEED) {
                    recommendBean.is_like = 0
                    recommendBean.like_count -= 1
                }
            }
        })
    }

    /**
     * 提交问题反馈
     */
    fun submitFeedback(activity: AppActivity,
                    lifecycle: LifecycleOwner,
                    feedbackType: Int,
                    tag: String,
                    content: String,
                    vodId: Int,
        complaintType: Int
    ) {
        // Sends the five values through FeedbackSubmitApi; neither callback adds handling beyond
        // what the proxy base does.
        EasyHttp.post(lifecycle)
            .api(FeedbackSubmitApi().setParams(feedbackType, tag, content, vodId, complaintType))
            .request(object : HttpCallbackProxy<HttpData<String>>(activity) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                }
                override fun onHttpSuccess(result: HttpData<String>) {
                    super.onHttpSuccess(result)
                    result.code
                }
            })
    }
}
