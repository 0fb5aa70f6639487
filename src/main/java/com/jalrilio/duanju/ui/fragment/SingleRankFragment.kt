/*
 * Shows a paged, pull-to-refresh list of videos for one topic, whose name, id and type come from
 * the arguments set by newInstance. initData calls loadData, which copies those arguments into
 * fields and then starts the first page request and exposure tracking. Refresh and load-more both
 * go through apiChannelInfo, which keeps pageNum in step with the pages actually shown. Each
 * response posts the topic name on EventBus and then replaces or extends the adapter's items. Item
 * exposures and clicks are reported through StatsUtil using one shared statsBean, whose vod_id is
 * overwritten before each report.
 */
package com.jalrilio.duanju.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TopicVodListApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.SingleRankNameEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.ui.adapter.ItemVodOneAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * 单排行页
 */
class SingleRankFragment : TitleBarFragment<AppActivity?>(), OnRefreshLoadMoreListener,
    StatusAction, BaseAdapter.OnItemClickListener {
    companion object {
        /**
         * Packs the three values into the argument bundle under the keys below; loadData reads
         * them back with the same keys. vodType defaults to 0 when omitted.
         */
        fun newInstance(
            topic_name: String,
            topicId: Int,
            vodType: Int = 0,
        ): SingleRankFragment {
            val fragment = SingleRankFragment()
            val bundle = Bundle()
            bundle.putString(TOPIC_NAME, topic_name)
            bundle.putInt(TOPIC_ID, topicId)
            bundle.putInt(VOD_TYPE, vodType)
            fragment.setArguments(bundle)
            return fragment
        }


        const val TOPIC_NAME = "topic_name"
        const val TOPIC_ID = "topic_id"
        const val VOD_TYPE = "vod_type"
    }

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    var topicName: String = ""
    var topicId: Int = 0
    var vodType: Int = 0
    /**
     * Holds the last requested page. It is 0 before the first request and set to 1 by each
     * refresh. It is advanced before a load-more request and moved back in onHttpEnd if that page
     * was not shown.
     */
    var pageNum = 0

    private var adapter: ItemVodOneAdapter? = null
    /**
     * Shared by exposure and click reports: apiStats fills the fixed fields once, and each report
     * then overwrites vod_id.
     */
    var statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()

    //  init
    override fun getLayoutId(): Int {
        return R.layout.item_fragment
    }

    override fun initView() {
        // getContext()!! throws if the fragment is not attached to a context when this runs.
        adapter = ItemVodOneAdapter(getContext()!!)
        adapter?.setOnItemClickListener(this)
        recyclerView?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        recyclerView?.setAdapter(adapter)
    }

    override fun initData() {
        loadData()
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    //  业务逻辑

    private fun apiChannelInfo(refresh: Boolean = true) {
        // Refresh restarts at page 1 and re-enables load-more. Load-more advances the page before
        // the request, for example from 2 to 3.
        if (refresh) {
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            pageNum++
        }
        EasyHttp.post(this)
            .api(TopicVodListApi().setParams(topicName, topicId, pageNum, vodType))
            .request(object : HttpCallbackProxy<HttpData<TopicVodListApi.TopicBean?>>(this) {
                // Flags for this single request, set in onHttpSuccess and read in onHttpEnd to
                // decide how the load-more finishes.
                var noMoreData: Boolean = false
                var pageLoaded: Boolean = false

                override fun onHttpSuccess(result: HttpData<TopicVodListApi.TopicBean?>) {
                    super.onHttpSuccess(result)
                    val items = result.result?.vod_list?.toMutableList()
                    // If vod_list is null, nothing runs here: no event is posted, the status view
                    // is unchanged, and pageLoaded stays false, so a load-more page is rolled
                    // back.
                    items?.run {
                        // The function's refresh argument decides between replacing and appending
                        // the items.
                        val refresh = refresh
                        EventBus.getDefault().post(SingleRankNameEvent(result.result!!.name))
                        // An empty first page shows the empty view. An empty later page marks the
                        // end of the data instead, and the items already shown are kept.
                        if (isEmpty()) {
                            if (refresh) {
                                showEmpty()
                            } else {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                            return
                        }
                        showComplete()
                        pageLoaded = true
                        if (refresh) {
                            adapter?.setItems(this)
                        } else {
                            adapter?.addItems(this)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // A failure on either a refresh or a load-more shows the error view; its retry
                    // always reloads from page 1.
                    showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiChannelInfo(true)
                        }
                    })
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    // A refresh only ends the refresh animation. A load-more whose page was not
                    // shown moves pageNum back, for example from 3 to 2, so the next load-more
                    // requests page 3 again.
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        // 上拉加载的情况
                        if (!pageLoaded) pageNum--
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            })
    }

    fun loadData() {
        // getInt returns 0 when a key is absent, so a missing argument gives "" or 0.
        topicName = arguments?.getString(TOPIC_NAME) ?: ""
        topicId = arguments?.getInt(TOPIC_ID) ?: 0
        vodType = arguments?.getInt(VOD_TYPE) ?: 0

        MLog.logError("===========>>>> topicName=$topicName topicId=$topicId vodType=$vodType")

        apiChannelInfo(true)
        apiStats()
    }

    fun apiStats() {
        // Sets the report fields that stay the same for every report from this fragment; vod_id is
        // filled in per report.
        statsBean.tj_code = "50003"
        statsBean.data_pid = 0
        statsBean.vod_type = vodType
        //  监听列表曝光
        StatsUtil.watchItemExposure(recyclerView!!) { items ->
            MLog.logError("==========>>> 曝光item position $items")
            // Collects the ids of the exposed positions, separated by commas. Positions outside
            // the adapter's current range add no id.
            val idStr = StringBuilder()
            val data = adapter?.getItems()
            // Nothing is reported while the adapter has no items.
            if (!data.isNullOrEmpty()) {
                items.forEachIndexed { index, i ->
                    if (index != 0) idStr.append(",")
                    i.run {
                        if (this >= 0 && this < data.size) {
                            idStr.append(data[i].id.toString())
                        }
                    }
                }
                statsBean.vod_id = idStr.toString() // 传过去
                attachActivity?.let { StatsUtil.logExposureAction(it, statsBean) }
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.run {
            StatsUtil.logViewClick(this)
        }
        val item = adapter?.getItems()?.get(position) as VodDataBean
        MLog.logError("==============>>>> 点击了 $item")
        item.run {
            VodDetailRouter.openDetail(context!!, this)
            // Overwrites the shared bean's vod_id with the clicked id, so the next exposure report
            // sets it again.
            statsBean.vod_id = id.toString()
            StatsUtil.logClickAction(attachActivity!!, statsBean)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Waits one second before requesting the next page, and skips the request if the adapter
        // was never created.
        postDelayed({ if (adapter != null) apiChannelInfo(false) }, 1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Also waits one second, then reloads from page 1.
        postDelayed({ apiChannelInfo(true) }, 1000)
    }
}
