/*
 * Shows a three-column grid of movies (vod_type 1), sorted newest first, paged through
 * FilterResultApi with pull-to-refresh and load-more. Nothing is requested in initView or
 * initData. loadMovieDataIfNeeded starts the first load and exposure tracking, and
 * hasLoadedMovieData keeps later calls from fetching again once the grid is filled.
 * apiFilterResult keeps the page number in wrapFilterBean: it advances it for load-more, rolls it
 * back when that load fails or returns no result, and sends empty or failed replies to the empty
 * and error pages. The fragment stays on EventBus from initView to onDestroy so that the resumed
 * page can scroll to the top on ScroolTopEvent.
 */
package com.jalrilio.duanju.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.FilterResultApi
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.adapter.MovieItemVodOneThirdAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 影视频道的最新列表（vod_type 1），按 newest 排序；只在 TheaterFragment 切到该页时才加载
 */
class MovieNewFilterFragment : TitleBarFragment<AppActivity?>(), OnRefreshLoadMoreListener,
    BaseAdapter.OnItemClickListener, StatusAction {

    companion object {
        /**
         * Bundle key under which newInstance stores the channel and initData reads it back.
         */
        const val TAG = "channel_bean"

        /**
         * Puts the channel in the arguments; channelBean can only be read after initData has cast
         * it back.
         */
        fun newInstance(bean: TheaterApi.ChannelBean): MovieNewFilterFragment {
            val fragment = MovieNewFilterFragment()
            val bundle = Bundle()
            bundle.putSerializable(TAG, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    private var adapter: MovieItemVodOneThirdAdapter? = null
    /**
     * Request parameters kept between calls; pn is the page number, set to 1 on refresh and
     * advanced on load-more.
     */
    private val wrapFilterBean = FilterResultApi.WrapFilterBean(sort = "newest", vod_type = 1)
    /**
     * Stats payload reused for exposure and click logs; apiStats fills its fixed fields and each
     * log overwrites vod_id.
     */
    private val statsBean = StatsApi.WrapStasBean()
    /**
     * Set once a load has started; together with a non-empty grid it turns loadMovieDataIfNeeded
     * into a no-op.
     */
    private var hasLoadedMovieData = false
    /**
     * True between onResume and onPause; only then does the scroll-to-top event act.
     */
    private var mResume = false

    /**
     * Read from the arguments in initData; apiStats uses its id, so it must be set before the
     * first load.
     */
    lateinit var channelBean: TheaterApi.ChannelBean

    override fun getLayoutId(): Int {
        return R.layout.movie_new_filter_fragment
    }

    override fun initView() {
        adapter = MovieItemVodOneThirdAdapter(requireContext())
        adapter?.setOnItemClickListener(this)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_grid_divider)!!)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // The cast fails if the arguments lack the channel, so the fragment must be created
        // through newInstance.
        channelBean = arguments?.getSerializable(TAG) as TheaterApi.ChannelBean
    }

    /**
     * Lazy entry point called by TheaterFragment when this page becomes current. A second call
     * only reloads when nothing is shown yet.
     */
    fun loadMovieDataIfNeeded() {
        // For example, a second call after page 1 showed 15 movies returns here, while a call
        // after a failed first load with an empty grid loads again.
        if (hasLoadedMovieData && (adapter?.dataSize ?: 0) > 0) {
            showComplete()
            return
        }
        hasLoadedMovieData = true
        // May run before initData, so the channel is read from the arguments here if needed.
        if (!::channelBean.isInitialized) {
            initData()
        }
        apiStats()
        // The dialog appears only over an empty grid; a reload over existing cells leaves them
        // visible.
        if (adapter?.dataSize == 0) {
            showDialog()
        }
        apiFilterResult(true)
    }

    private fun apiFilterResult(refresh: Boolean) {
        // When offline, no request is sent and pn is left unchanged; netErrorPage ends any running
        // header or footer.
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        if (refresh) {
            wrapFilterBean.pn = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            // Load-more asks for the next page; for example, pn 3 after pages 1 and 2.
            wrapFilterBean.pn = wrapFilterBean.pn + 1
        }
        EasyHttp.post(this).api(FilterResultApi().setParams(wrapFilterBean))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                // Set only when a load-more page comes back empty, so that onHttpEnd closes the
                // footer with the no-more-data state.
                var noMoreData = false

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    super.onHttpSuccess(result)
                    // A null result on load-more undoes the page step so the same page is asked
                    // for next time. A null result on refresh returns below and leaves the grid as
                    // it was.
                    if (!refresh && result.result == null) wrapFilterBean.pn = wrapFilterBean.pn - 1
                    val list = result.result?.toMutableList() ?: return
                    // An empty first page shows the empty state; an empty later page ends paging.
                    if (list.isEmpty()) {
                        if (refresh) {
                            showEmpty()
                        } else {
                            noMoreData = true
                            refreshLayout?.setNoMoreData(true)
                        }
                        return
                    }
                    showComplete()
                    // Refresh replaces the whole grid; load-more appends the page.
                    if (refresh) adapter?.setItems(list) else adapter?.addItems(list)
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (!refresh) {
                        // Undo the page step so the failed page is requested again.
                        wrapFilterBean.pn = wrapFilterBean.pn - 1
                    }
                    netErrorPage()
                }

                override fun onHttpEnd(api: IRequestApi) {
                    // Handles both success and failure: the dialog closes and the header or footer
                    // that started the request is released.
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
        // Fixed fields for this list's logs, with the channel id as data_pid and vod_type 1; only
        // vod_id changes from log to log.
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id
        statsBean.vod_type = 1
        // recyclerView must already be found here, so apiStats can only run after initView.
        StatsUtil.watchItemExposure(recyclerView!!) { positions ->
            val data = adapter?.getItems() ?: return@watchItemExposure
            // Ids of the exposed cells, comma-joined in exposure order.
            statsBean.vod_id = positions.filter { it >= 0 && it < data.size }
                .joinToString(",") { data[it].id.toString() }
            // An exposure whose positions all fall outside the data logs nothing.
            if (statsBean.vod_id.isNotEmpty()) {
                attachActivity?.let { StatsUtil.logExposureAction(it, statsBean) }
            }
        }
    }

    /**
     * The error page only replaces an empty grid; its retry reloads page 1.
     */
    private fun netErrorPage() {
        // Both the header and the footer are finished, whichever one was running.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        if (adapter?.dataSize == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    apiFilterResult(true)
                }
            })
        }
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let { StatsUtil.logViewClick(it) }
        val bean = adapter?.getItem(position) ?: return
        LongDramaDetailActivity.startDetail(requireContext(), bean.id)
        // The click is logged with the fields set by apiStats and vod_id replaced by this movie's
        // id; the next exposure log overwrites vod_id again.
        statsBean.vod_id = bean.id.toString()
        attachActivity?.let { StatsUtil.logClickAction(it, statsBean) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The request starts after one second. hasLoadedMovieData is set so that a later
        // loadMovieDataIfNeeded does not fetch again once the grid is filled.
        postDelayed({
            hasLoadedMovieData = true
            apiFilterResult(true)
        }, 1000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Skipped when the adapter has not been created.
        postDelayed({ if (adapter != null) apiFilterResult(false) }, 1000)
    }

    /**
     * Left empty; the dialog is shown explicitly in loadMovieDataIfNeeded.
     */
    override fun onHttpStart(api: IRequestApi) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        // Every registered page gets the event; only the resumed one scrolls.
        if (mResume) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        mResume = true
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }
}
