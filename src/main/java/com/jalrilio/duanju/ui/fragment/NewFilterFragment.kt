/*
 * Shows a three-column grid of vod items for one channel, first filled from a cached list and then
 * from the network. initData first calls the filter endpoint, and only a non-null reply leads to a
 * request for a page of results sorted by vod_time. The shared wrapFilterBean carries the filter
 * fields and the page number pn between requests: a refresh resets pn to 1, a load-more raises it,
 * and a failed or null load-more puts it back. Pull-to-refresh and load-more run after a
 * one-second delay, and both end in apiFilterResult. statsBean is filled in apiStats and reused
 * for exposure and click reports.
 */
package com.jalrilio.duanju.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.FilterApi
import com.jalrilio.duanju.http.api.FilterResultApi
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.adapter.ItemVodOneThirdAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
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

class NewFilterFragment : TitleBarFragment<AppActivity>(),
    OnRefreshLoadMoreListener,
    BaseAdapter.OnItemClickListener, StatusAction {


    companion object {

        /**
         * The bean is stored under "channel_bean", the same key initData reads back.
         */
        fun newInstance(bean: TheaterApi.ChannelBean): NewFilterFragment {
            val args = Bundle()
            val fragment = NewFilterFragment()
            args.putSerializable("channel_bean", bean)
            fragment.setArguments(args)
            return fragment
        }
    }

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private var adapter: ItemVodOneThirdAdapter? = null
    /**
     * One instance serves every result request, so changes to pn and the day window carry over
     * from one call to the next.
     */
    private val wrapFilterBean = FilterResultApi.WrapFilterBean()

    /**
     * apiStats sets tj_code and data_pid once, and each exposure or click report then overwrites
     * vod_id before it is sent.
     */
    var statsBean = StatsApi.WrapStasBean()
    lateinit var channelBean: TheaterApi.ChannelBean

    override fun getLayoutId(): Int {
        return R.layout.new_filter_fragment
    }

    override fun initView() {
        adapter = ItemVodOneThirdAdapter(context!!)
        adapter!!.setOnItemClickListener(this)
        recyclerView?.setLayoutManager(GridLayoutManager(getContext(), 3))
        val decoration = DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.shape_grid_divider)!!
        decoration.setDrawable(drawable)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.setAdapter(adapter)
        // Cached items are shown before any request. Refresh results are later passed to
        // MineSpUtils.saveTheaterNew.
        adapter?.setItems(MineSpUtils.loadList("cache_theater_new", VodDataBean::class.java))

        refreshLayout?.setOnRefreshLoadMoreListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // If the argument is missing, the cast of null to the non-null type throws, so newInstance
        // is the expected way to create this fragment.
        channelBean = arguments?.getSerializable("channel_bean") as TheaterApi.ChannelBean
        // This must run after channelBean is assigned, because apiStats reads channelBean.id.
        apiStats()

        wrapFilterBean.sort = "vod_time"
        // When "charge_app_type" is 0 or unset (default 0), results are limited to startday "0"
        // through endday "15". Otherwise those fields keep the WrapFilterBean defaults.
        val app_typeInt = SPUtils.getInstance().getInt("charge_app_type", 0)
        if (app_typeInt == 0) {
            wrapFilterBean.startday = "0"
            wrapFilterBean.endday = "15"
        }
        // The loading dialog appears only when the cache gave nothing, so cached items stay
        // visible without an overlay.
        if (adapter?.dataSize == 0) {
            showDialog()
        }
        apiFilterList()
    }

    // 筛选初始接口
    private fun apiFilterList() {
        // netErrorPage shows the error page only when the list is empty, so an offline start with
        // cached items leaves those items on screen.
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        EasyHttp.post(this)
            .api(FilterApi())
            .request(object : HttpCallbackProxy<HttpData<List<FilterApi.FilterBean>>>(this) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    netErrorPage()
                }

                // The returned filter beans are not used. A non-null result only gates the request
                // for the vod list, and a null result is handled like a failed request.
                override fun onHttpSuccess(result: HttpData<List<FilterApi.FilterBean>>) {
                    super.onHttpSuccess(result)
                    val result = result.result
                    if (result != null) {
                        showComplete()
                        apiFilterResult()
                    } else {
                        netErrorPage()
                    }
                }

                override fun onHttpEnd(api: IRequestApi) {

                }
            })
    }


    /**
     * With the default refresh = true, the first page is loaded and the list is replaced. With
     * false, the next page is appended.
     */
    internal fun apiFilterResult(refresh: Boolean = true) {
        // 请求接口
        if (refresh) {
            wrapFilterBean.pn = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            // For example, pn goes from 2 to 3 before the request. It falls back to 2 on failure
            // or on a null result, so the next load-more asks for page 3 again.
            wrapFilterBean.pn = wrapFilterBean.pn + 1
        }

        EasyHttp.post(this).api(FilterResultApi().setParams(wrapFilterBean))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                // loadData sets this flag and onHttpEnd reads it to choose how the load-more
                // footer finishes.
                var noMoreData = false
                fun loadData(result: HttpData<List<VodDataBean>>) {
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    }
                    hideDialog()
                    val resultBeanList = result.result
                    var list = resultBeanList?.toMutableList()
                    // A null list on load-more undoes the pn increment. A null list on refresh
                    // changes nothing on screen apart from ending the refresh and the dialog.
                    if (!refresh && list == null) wrapFilterBean.pn = wrapFilterBean.pn - 1
                    if (list != null) {
                        // An empty page shows the empty state on refresh. On load-more it only
                        // marks that there is no more data.
                        if (list.size == 0) {
                            if (refresh) {
                                showEmpty()
                            } else {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            showComplete()
                            if (refresh) {
                                adapter?.setItems(list)
                                MineSpUtils.saveTheaterNew(list)
                            } else {
                                // 追加
                                adapter?.addItems(list)
                            }
                        }
                    }
                }

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    super.onHttpSuccess(result)
                    if (refresh) {
                        val resultBeanList = result.result
                        if (resultBeanList != null) {
                            // A non-null refresh list goes through FunUtil.checkVodList, and
                            // loadData runs in its callback. The need argument is ignored.
                            FunUtil.checkVodList(resultBeanList) { need ->
                                loadData(result)
                            }
                        } else {
                            loadData(result)
                        }
                    } else {
                        loadData(result)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        // A failed load-more returns pn to the page that was last loaded.
                        wrapFilterBean.pn = wrapFilterBean.pn - 1
                    }
                    hideDialog()
                    // The error page appears only when nothing is displayed. Its retry calls
                    // apiFilterResult(true) directly and skips the filter endpoint check.
                    if (adapter != null && adapter!!.getItems().size == 0) {
                        showError(
                            object : StatusLayout.OnRetryListener {
                                override fun onRetry(layout: StatusLayout) {
                                    apiFilterResult(true)
                                }
                            }
                        )
                    }
                }

                // Only load-more requests finish the footer here. Refreshes are finished in
                // loadData or onHttpFail.
                override fun onHttpEnd(api: IRequestApi) {
                    if (!refresh) {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            })
    }

    // 上报埋点

    fun apiStats() {
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id

        // The callback gets the exposed positions and joins the matching item ids with commas. For
        // example, positions [0, 2] holding ids 11 and 15 give "11,15". Each position indexes
        // adapter items directly.
        StatsUtil.watchItemExposure(
            recyclerView!!
        ) { allPos ->
            MLog.logError("==========>>> 曝光item position " + allPos)
            val sb = StringBuilder()
            for (i in allPos.indices) {
                if (i != 0) {
                    sb.append(",")
                }
                var bean = adapter!!.getItems()[allPos[i].toInt()] as VodDataBean
                sb.append(bean.id.toString())
            }
            statsBean.vod_id = sb.toString()

            // The report is sent only while the fragment is attached. vod_id is still updated when
            // it is not.
            if (getAttachActivity() != null) {
                StatsUtil.logExposureAction(
                    getAttachActivity()!!,
                    statsBean
                )
            }
        }
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The adapter is cleared before the request. If the refresh then fails, the item count is
        // zero, so the retry error page is shown.
        postDelayed(Runnable {
            adapter?.clear()
            apiFilterResult()
        }, 1000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The adapter check runs after the delay, when the request would actually be made.
        postDelayed(Runnable {
            if (adapter == null) {
                return@Runnable
            }
            apiFilterResult(false)
        }, 1000)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let {
            StatsUtil.logViewClick(itemView)
        }
        // The position indexes adapter items directly.
        var bean = adapter!!.getItems()[position] as VodDataBean
        MLog.logError("==============>>>> 点击了 " + bean)
        HomeVodCacheDetailActivity.start(context!!, bean.id)

        // The click report replaces vod_id with this single id, overwriting any list written by
        // the exposure callback.
        statsBean.vod_id = bean.id.toString()

        StatsUtil.logClickAction(
            getAttachActivity()!!,
            statsBean
        )
    }

    override fun onHttpStart(api: IRequestApi) {
    }

    /**
     * Its retry restarts the whole chain at apiFilterList, not just the results request.
     */
    fun netErrorPage() {
        if (adapter != null && adapter!!.dataSize == 0) {
            hideDialog()
            showError(
                object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        apiFilterList()
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        // Only a resumed fragment scrolls, so other instances that receive the same event stay
        // where they are.
        if (mResume) {
            recyclerView?.smoothScrollToPosition(0)
        }

    }

    /**
     * onResume sets this flag and onPause clears it. It gates eventScroolTop.
     */
    var mResume = false;
    override fun onResume() {
        super.onResume()
        mResume = true;
    }

    override fun onPause() {
        super.onPause()
        mResume = false;
    }
}
