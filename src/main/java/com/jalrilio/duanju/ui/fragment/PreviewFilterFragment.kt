/*
 * Shows one channel's videos in a three-column grid: first the list cached by an earlier refresh,
 * then pages fetched from the server. initData reads the channel, sets up exposure stats and fixed
 * filter values, then calls apiFilterList. Once the filter request succeeds, apiFilterResult loads
 * page one, and pull-to-refresh and load-more call it again after a one-second delay.
 * wrapFilterBean holds the page number that every result request reads and changes. EventBus
 * scroll-to-top events act only while the fragment is between onResume and onPause.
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

class PreviewFilterFragment: TitleBarFragment<AppActivity>(), OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, StatusAction {

    private val mStatusLayout by lazy { findViewById<StatusLayout>(R.id.status_layout) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smart_refresh) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    /**
     * Assigned in initData before apiStats reads its id, so apiStats must not run earlier.
     */
    lateinit var channelBean:TheaterApi.ChannelBean

    private var adapter: ItemVodOneThirdAdapter? = null
    /**
     * Parameters sent with every result request; pn is the current page, advanced on load-more and
     * stepped back when a page fails or comes back null.
     */
    private val wrapFilterBean = FilterResultApi.WrapFilterBean()
    /**
     * Shared by exposure and click logging, and both overwrite vod_id, so each log sends whatever
     * was set last.
     */
    var statsBean = StatsApi.WrapStasBean()
    var mResume = false;

    companion object{
        /**
         * Stores the bean under "channel_bean", the key initData reads back.
         */
        fun newInstance(bean:TheaterApi.ChannelBean):PreviewFilterFragment{
            val fragment = PreviewFilterFragment()
            val bundle = Bundle()
            bundle.putSerializable("channel_bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.preview_filter_fragment
    }

    override fun initData() {
        // The cast throws if no bean is stored under that key.
        channelBean = arguments?.getSerializable("channel_bean") as TheaterApi.ChannelBean
        apiStats()
        wrapFilterBean.sort = "vod_time"
        wrapFilterBean.icon_type_not = "1"
        wrapFilterBean.startday = "0"
        wrapFilterBean.endday = "6"
        // If adapter is still null, null == 0 is false, so no dialog is shown.
        if (adapter?.dataSize == 0) showDialog()
        apiFilterList()
    }

    override fun initView() {
        adapter =
            ItemVodOneThirdAdapter(context!!).apply {
                setOnItemClickListener(this@PreviewFilterFragment)
            }
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val dividerItemDecoration = DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL)
        var drawable1 = ContextCompat.getDrawable(context!!, R.drawable.shape_grid_divider)
        dividerItemDecoration.setDrawable(drawable1!!)
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = adapter

        // Shows the list that a refresh saved through saveTheaterNew. A non-empty cache makes
        // dataSize non-zero, which skips the loading dialog and the full-page error views.
        adapter?.setItems(MineSpUtils.loadList("cache_theater_new", VodDataBean::class.java))
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //获取筛选条件，成功后加载筛选结果
    private fun apiFilterList(){
        // Offline, the request is skipped, and the error page appears only when nothing is on
        // screen.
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

                override fun onHttpSuccess(result: HttpData<List<FilterApi.FilterBean>>) {
                    super.onHttpSuccess(result)
                    // The filter list itself is not used; a non-null result only starts the result
                    // request. A null result ends the chain here.
                    if(result.result != null){
                        showComplete()
                        apiFilterResult()
                    }
                }

                // Does not call super, so the proxy's own end handling is skipped for this
                // request.
                override fun onHttpEnd(api: IRequestApi) {

                }
            })

    }

    fun netErrorPage() {
        // With cached or loaded items, failures stay silent and the current items remain visible;
        // retry starts again from the filter request.
        if (adapter?.dataSize == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    apiFilterList()
                }
            })
        }
    }
    /**
     * refresh resets to page 1 and re-enables load-more; otherwise the page advances, e.g. pn 3
     * becomes 4, and a failure puts it back to 3.
     */
    internal fun apiFilterResult(refresh:Boolean = true){
        if(refresh) {
            wrapFilterBean.pn = 1
            refreshLayout?.setNoMoreData(false)
        }else{
            wrapFilterBean.pn=wrapFilterBean.pn+1
        }
        EasyHttp.post(this)
            .api(FilterResultApi().setParams(wrapFilterBean))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                // Belongs to this request object: loadData sets it and onHttpEnd reads it to close
                // the load-more spinner.
                var noMoreData:Boolean = false
                override fun onHttpEnd(api: IRequestApi) {
                    //判断是否下拉刷新
                    if (!refresh) {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        // Stepping back lets the next load-more ask for the same page again.
                        wrapFilterBean.pn = wrapFilterBean.pn - 1
                    }
                    hideDialog()
                    // Same rule as netErrorPage: the error view appears only over an empty list,
                    // and its retry reloads page one.
                    if (adapter?.getItems()?.size == 0) {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                apiFilterResult()
                            }
                        })
                    }
                }

                fun loadData(result: HttpData<List<VodDataBean>>){
                    //判断是否下拉刷新
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    }
                    hideDialog()
                    val list = result.getResult()?.toMutableList()
                    // A null page on load-more is treated like a failure, so the page number rolls
                    // back.
                    if (!refresh && list == null) wrapFilterBean.pn = wrapFilterBean.pn - 1
                    if(list!=null){
                        val size = list!!.size
                        if(size == 0){
                            // An empty first page shows the empty view; an empty later page marks
                            // the end of the list.
                            if (refresh) {
                                showEmpty()
                            } else {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                        }else{
                            showComplete()
                            if (refresh) {
                                // Replaces the grid and caches page one, which initView shows on
                                // the next start.
                                adapter?.setItems(list)
                                MineSpUtils.saveTheaterNew(list)
                            }else{
                                // Later pages are appended, never cached.
                                adapter?.addItems(list)
                            }
                        }
                    }
                }

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    super.onHttpSuccess(result)
                    // Refresh results go through prepareList first, and they are shown only in its
                    // callback. A null refresh result goes to loadData directly.
                    if(refresh){
                        if(result.getResult()!=null) {
                            FunUtil.checkVodList(result.getResult()!!) {
                                loadData(result)
                            }
                        } else {
                            loadData(result)
                        }
                    }else{
                        loadData(result)
                    }

                }
            })
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }


    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {

        if(itemView!=null){
            StatsUtil.logViewClick(itemView)
        }

        // The position comes from the adapter, so it indexes its current items.
        val vodDataBean = adapter?.getItems()?.get(position) as VodDataBean
        MLog.logError("==============>>>> 点击了 " + vodDataBean)
        HomeVodCacheDetailActivity.start(context!!, vodDataBean.id)

        // Overwrites the ids left by the last exposure log before sending the click.
        statsBean.vod_id = vodDataBean.id.toString()
        StatsUtil.logClickAction(getAttachActivity()!!,statsBean)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Waits one second before loading the next page, and only if the adapter exists.
        postDelayed({
            if (adapter != null) {
                apiFilterResult(false)
            }
        }, 1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({
            // Clearing first leaves the adapter empty while the request runs, so a failed refresh
            // shows the error view.
            adapter?.clear()
            apiFilterResult()
        }, 1000)
    }

    override fun onHttpStart(api: IRequestApi) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    fun apiStats(){
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id
        // recyclerView must already be found here because of the !!. Each callback turns the
        // exposed positions into a comma-joined id list; positions [0, 2] holding ids 11 and 15
        // give "11,15".
        StatsUtil.watchItemExposure(recyclerView!!) { pos ->
            MLog.logError("==========>>> 曝光item position "+pos)
            val first = StringBuilder()
            for ((index, idx) in pos.withIndex()) {
                if (index != 0) {
                    first.append(",")
                }
                // Each position must still be within the adapter's items, and the !! throws if the
                // adapter is null.
                first.append(adapter?.getItems()!!.get(idx).id.toString())
            }
            statsBean.vod_id = first.toString()

            // The callback can run after the fragment is detached, so logging is skipped when no
            // activity is attached.
            if(getAttachActivity()!=null) {
                StatsUtil.logExposureAction(getAttachActivity()!!, statsBean)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {

        // Only a resumed fragment scrolls, so hidden fragments that receive the same event stay
        // put.
        if(mResume){
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    override fun onResume() {
        super.onResume()

        mResume = true
    }
}
