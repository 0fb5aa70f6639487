/*
 * Lists the movies of one source (topic) page by page and opens each movie's detail page through
 * VodDetailRouter. startVendor launches ContainerActivity with this class name and a bundle
 * holding the topic id and vod_type. initData reads that bundle, shows the dialog, requests page 1
 * and starts exposure tracking. apiVendorVodList keeps pageNum in step with the server, advancing
 * it for load-more and stepping it back when that request fails or its reply has no list.
 * Pull-to-refresh and load-more both wait one second before they send a request.
 */
package com.jalrilio.duanju.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TopicVodListApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.adapter.MovieVendorVodAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 影视来源页：一个来源（topic）下的影视列表，在 ContainerActivity 中打开
 */
class MovieVendorFragment : TitleBarFragment<AppActivity?>(), OnRefreshLoadMoreListener,
    StatusAction, BaseAdapter.OnItemClickListener {

    companion object {
        /**
         * Bundle keys shared by startVendor and initData.
         */
        const val TOPIC_ID = "topic_id"
        const val VOD_TYPE = "vod_type"

        /**
         * Opens the vendor's list in ContainerActivity, with the vendor name as the screen title.
         * Sources are only shown for movies, so vod_type is 1.
         */
        fun startVendor(context: Context, name: String, topicId: Int) {
            val intent = Intent(context, ContainerActivity::class.java)
            // The extra keys must match what ContainerActivity reads, including "acvitity_title".
            intent.putExtra("acvitity_title", name)
            // The bundle must reach this fragment as its arguments, since initData reads TOPIC_ID
            // and VOD_TYPE from there.
            intent.putExtra("fragment", MovieVendorFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putInt(TOPIC_ID, topicId)
            bundle.putInt(VOD_TYPE, 1)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    private var adapter: MovieVendorVodAdapter? = null
    private var topicId = 0
    private var vodType = 1

    /**
     * Page 1 is the first page; 0 only means nothing has been requested yet.
     */
    private var pageNum = 0
    private val statsBean = StatsApi.WrapStasBean()

    override fun getLayoutId(): Int {
        return R.layout.movie_vendor_fragment
    }

    override fun initView() {
        adapter = MovieVendorVodAdapter(requireContext())
        adapter?.setOnItemClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        // Missing arguments give topic 0 and vod_type 1; the request is sent either way.
        topicId = arguments?.getInt(TOPIC_ID) ?: 0
        vodType = arguments?.getInt(VOD_TYPE, 1) ?: 1
        // Shown before the first request and closed in onHttpEnd.
        showDialog()
        apiVendorVodList(true)
        // apiStats reads topicId and vodType, so it has to follow the reads above.
        apiStats()
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    private fun apiVendorVodList(refresh: Boolean) {
        if (refresh) {
            // A refresh restarts at page 1 and re-enables load-more if an earlier empty page had
            // ended it.
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            // For example, pageNum 2 becomes 3 for the third page.
            pageNum++
        }
        EasyHttp.post(this)
            .api(TopicVodListApi().setParams("", topicId, pageNum, vodType))
            .request(object : HttpCallbackProxy<HttpData<TopicVodListApi.TopicBean?>>(this) {
                // Set only by an empty load-more page; tells onHttpEnd to show the no-more-data
                // footer.
                var noMoreData = false

                override fun onHttpSuccess(result: HttpData<TopicVodListApi.TopicBean?>) {
                    super.onHttpSuccess(result)
                    // On load-more, a reply without vod_list undoes the page step, and the return
                    // on the next line leaves the list unchanged.
                    if (!refresh && result.result?.vod_list == null) pageNum--
                    val items = result.result?.vod_list?.toMutableList() ?: return
                    // An empty first page shows the empty view; an empty later page ends paging.
                    if (items.isEmpty()) {
                        if (refresh) {
                            showEmpty()
                        } else {
                            noMoreData = true
                            refreshLayout?.setNoMoreData(true)
                        }
                        return
                    }
                    showComplete()
                    // Refresh replaces all rows; load-more appends the page.
                    if (refresh) adapter?.setItems(items) else adapter?.addItems(items)
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // Undo the page step so that retrying load-more asks for the same page.
                    if (!refresh) pageNum--
                    // Rows already shown stay; the error page only replaces an empty list.
                    if (adapter?.dataSize == 0) {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                apiVendorVodList(true)
                            }
                        })
                    }
                }

                override fun onHttpEnd(api: IRequestApi) {
                    // Runs for both success and failure: the dialog closes and the header or
                    // footer is released.
                    super.onHttpEnd(api)
                    hideDialog()
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else if (noMoreData) {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout?.finishLoadMore()
                    }
                }
            })
    }

    private fun apiStats() {
        // Fixed fields for this screen's logs, with the topic id as data_pid; only vod_id changes
        // between logs.
        statsBean.tj_code = "50003"
        statsBean.data_pid = topicId
        statsBean.vod_type = vodType
        // recyclerView must already be found here, so apiStats can only run after initView.
        StatsUtil.watchItemExposure(recyclerView!!) { positions ->
            val data = adapter?.getItems() ?: return@watchItemExposure
            // Ids of the exposed rows, comma-joined in exposure order.
            statsBean.vod_id = positions.filter { it >= 0 && it < data.size }
                .joinToString(",") { data[it].id.toString() }
            if (statsBean.vod_id.isNotEmpty()) {
                attachActivity?.let { StatsUtil.logExposureAction(it, statsBean) }
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let { StatsUtil.logViewClick(it) }
        val item = adapter?.getItem(position) ?: return
        // The detail page opens first, then the click is logged with this row's id in vod_id.
        VodDetailRouter.openDetail(requireContext(), item)
        statsBean.vod_id = item.id.toString()
        attachActivity?.let { StatsUtil.logClickAction(it, statsBean) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 is requested after one second; the header stays up until onHttpEnd finishes it.
        postDelayed({ apiVendorVodList(true) }, 1000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Skipped when the adapter has not been created.
        postDelayed({ if (adapter != null) apiVendorVodList(false) }, 1000)
    }

    /**
     * Left empty; the dialog is shown in initData instead.
     */
    override fun onHttpStart(api: IRequestApi) {
    }
}
