/*
 * Shows a filterable grid of videos for one channel: rows of filter tabs built from
 * server-supplied filter groups, an app bar that collapses into a one-line summary, and a paged
 * result list. initView binds any cached filter groups from MineSpUtils first, then initData
 * fetches fresh groups, and the tabs are rebuilt only when the server's group signature differs
 * from the one bound. Each tab tap writes into the shared wrapFilterBean and calls
 * apiFilterResult, which resets pn to 1 on refresh or increments it on load-more. initView must
 * run before initData, because apiStats reads the lateinit channelBean that initView sets.
 */
package com.jalrilio.duanju.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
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
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.adapter.ItemVodOneThirdAdapter
import com.jalrilio.duanju.ui.adapter.TabAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.widget.StatusLayout
import com.google.android.material.appbar.AppBarLayout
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
 * 筛选结果
 */
class FilterFragment : TitleBarFragment<AppActivity>(), TabAdapter.OnTabListener,
    OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, StatusAction  {

    /**
     * Each view is looked up on first access and cached by lazy; the nullable type lets every use
     * go through a safe call.
     */
    private val appBarLayout: AppBarLayout? by lazy { findViewById(R.id.appbarLayout) }
    private val topLayoutView: LinearLayout? by lazy { findViewById(R.id.llTop) }
    private val rlTitleView: RelativeLayout? by lazy { findViewById(R.id.rl_title) }
    private val hintView: TextView? by lazy { findViewById(R.id.tvbarTitle) }

    /**
     * Eight tab rows, one per filter group; loadFilterTab pairs each row with a group by its
     * server name, such as "theme" or "years".
     */
    private val themeTabView: RecyclerView? by lazy { findViewById(R.id.rv_theme_tab) }
    private val typeTabView: RecyclerView? by lazy { findViewById(R.id.rv_type_tab) }
    private val backgroundTabView: RecyclerView? by lazy { findViewById(R.id.rv_background_tab) }
    private val audienceTabView: RecyclerView? by lazy { findViewById(R.id.rv_audience_tab) }
    private val localTabView: RecyclerView? by lazy { findViewById(R.id.rv_local_tab) }
    private val newtimeTabView: RecyclerView? by lazy { findViewById(R.id.rv_newtime_tab) }
    private val yearTabView: RecyclerView? by lazy { findViewById(R.id.rv_year_tab) }
    private val sortTabView: RecyclerView? by lazy { findViewById(R.id.rv_sort_tab) }

    /**
     * getStatusLayout returns this view, so the StatusAction calls (showEmpty, showError,
     * showComplete) draw over it.
     */
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    /**
     * Each adapter pairs with the tab view of the same prefix; all are created in initView, get
     * this fragment as listener in initData and lose it in onDestroy.
     */
    private var themeTabAdapter:TabAdapter? = null
    private var typeTabAdapter:TabAdapter? = null
    private var backgroundTabAdapter:TabAdapter? = null
    private var audienceTabAdapter:TabAdapter? = null
    private var localTabAdapter:TabAdapter? = null
    private var newtimeTabAdapter:TabAdapter? = null
    private var yearTabAdapter:TabAdapter? = null
    private var sortTabAdapter:TabAdapter? = null


    //适配器
    private var adapter: ItemVodOneThirdAdapter? = null
    /**
     * Holds every query parameter sent by FilterResultApi: the tab selections, the page number pn
     * and the defaultTip summary. loadFilterTab, onTabSelected, resetFilterSelection and
     * apiFilterResult all read or write this one instance.
     */
    private val wrapFilterBean = FilterResultApi.WrapFilterBean()
    /**
     * Set in initView from the "channel_bean" argument; apiStats reads its id, so reading it
     * before initView throws.
     */
    lateinit var channelBean: TheaterApi.ChannelBean
    /**
     * A value of 1 changes the summary hint, the default type_pid and sort, the sort key mapping,
     * and sends every clicked item to LongDramaDetailActivity.
     */
    private var vodType = 0
    /**
     * True only between onResume and onPause; eventScroolTop checks it before scrolling.
     */
    var mResume = false
    /**
     * Last offset reported by the AppBarLayout listener, replayed by stabilizeAppBarHeight after
     * it changes the bar height.
     */
    private var currentAppBarOffset = 0
    /**
     * Becomes true once loadFilterTab binds any list, cached or fetched. After that netErrorPage
     * does nothing, and later responses rebuild the tabs only on a signature change.
     */
    private var hasLoadedFilterTabs = false
    /**
     * Last height applied to the app bar; 0 until stabilizeAppBarHeight first sets one.
     */
    private var appBarExpandedHeight = 0
    /**
     * Signature of the list most recently bound by loadFilterTab, compared against each new server
     * response.
     */
    private var currentFilterTabSignature = ""

    override fun getLayoutId(): Int {
        return R.layout.filter_fragment
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun initView() {

        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The non-null cast throws if the argument is missing; newInstance always puts it.
        channelBean = arguments?.getSerializable("channel_bean") as TheaterApi.ChannelBean
        vodType = arguments?.getInt(VOD_TYPE) ?: 0
        // The query gets the video type before any request is built from it.
        wrapFilterBean.vod_type = vodType

        // Tapping the collapsed title bar expands the app bar again, which shows the tab rows.
        rlTitleView?.setFunnelClickListener {
            appBarLayout?.setExpanded(true)
        }
        // Every offset change is stored and decides whether the hint or the tab rows are visible.
        appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            currentAppBarOffset = verticalOffset
            updateAppBarDisplay(appBarLayout, verticalOffset)
        }

        themeTabAdapter = TabAdapter(attachActivity!!, 5, false)
        themeTabView?.adapter = themeTabAdapter
        typeTabAdapter = TabAdapter(attachActivity!!, 5, false)
        typeTabView?.adapter = typeTabAdapter
        backgroundTabAdapter = TabAdapter(attachActivity!!, 5, false)
        backgroundTabView?.adapter = backgroundTabAdapter
        audienceTabAdapter = TabAdapter(attachActivity!!, 5, false)
        audienceTabView?.adapter = audienceTabAdapter
        localTabAdapter = TabAdapter(attachActivity!!, 5, false)
        localTabView?.adapter = localTabAdapter
        newtimeTabAdapter = TabAdapter(attachActivity!!, 5, false)
        newtimeTabView?.adapter = newtimeTabAdapter
        yearTabAdapter = TabAdapter(attachActivity!!, 5, false)
        yearTabView?.adapter = yearTabAdapter
        sortTabAdapter = TabAdapter(attachActivity!!, 5, false)
        sortTabView?.adapter = sortTabAdapter

        // Results are laid out three per row, separated by the shape_grid_divider drawable.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val rvItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        rvItemDecoration.setDrawable(
            ContextCompat.getDrawable(context!!, R.drawable.shape_grid_divider)!!
        )
        recyclerView?.addItemDecoration(rvItemDecoration)
        //适配器
        adapter = ItemVodOneThirdAdapter(context!!)
        adapter?.setOnItemClickListener(this)
        recyclerView?.adapter = adapter
        //刷新
        refreshLayout?.setOnRefreshLoadMoreListener(this)

        // 优先展示缓存
        val filterList = MineSpUtils.getFilterTab(vodType, FilterApi.FilterBean::class.java)
        // With a cached list, loadFilterTab marks the tabs loaded and starts the first result
        // request before the network copy arrives.
        if (filterList.size > 0) {
            loadFilterTab(filterList)
        }
    }

    override fun initData() {
        // The loading dialog shows only when no cached tabs were bound in initView.
        if (!hasLoadedFilterTabs) {
            showDialog()
        }
        // Starts exposure tracking for the result grid, then fetches the filter groups.
        apiStats()
        apiFilterList()
        //选择tab
        themeTabAdapter?.onTabListener = this
        typeTabAdapter?.onTabListener = this
        backgroundTabAdapter?.onTabListener = this
        audienceTabAdapter?.onTabListener = this
        localTabAdapter?.onTabListener = this
        newtimeTabAdapter?.onTabListener = this
        yearTabAdapter?.onTabListener = this
        sortTabAdapter?.onTabListener = this
    }

    /**\
     * tab数据
     */
    private fun apiFilterList() {
        // When offline, netErrorPage shows a retry page only if no tabs are bound yet; otherwise
        // the cached tabs stay.
        if(!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        val filterApi = FilterApi().setParams(vodType)
        EasyHttp.post(this)
            .api(filterApi)
            .request(object : HttpCallbackProxy<HttpData<List<FilterApi.FilterBean>>>(this) {
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable);
                    netErrorPage()
                }
                override fun onHttpSuccess(result: HttpData<List<FilterApi.FilterBean>>) {
                    super.onHttpSuccess(result)
                    val filterTab = result.result

                    // The first response binds the tabs. Later ones rebuild them only when their
                    // signature differs: cached "sort:hot,new" against a new "sort:hot,new,top"
                    // triggers refreshFilterTab. The cache is saved on every non-null result; a
                    // null result leaves it untouched.
                    if (filterTab != null) {
                        val newSignature = buildFilterTabSignature(filterTab)
                        if (!hasLoadedFilterTabs) {
                            loadFilterTab(filterTab)
                        } else if (currentFilterTabSignature != newSignature) {
                            refreshFilterTab(filterTab)
                        }
                        MineSpUtils.saveFilterTab(vodType, filterTab)
                    }
                }
            })

    }

    /**
     * Joins each group's formatFilterItem with "|": groups theme [A, B] and sort [X] give
     * "theme:A,B|sort:X"; a null list gives "".
     */
    private fun buildFilterTabSignature(filterTab: List<FilterApi.FilterBean>?): String {
        return filterTab?.joinToString("|") { bean -> formatFilterItem(bean) }.orEmpty()
    }

    fun loadFilterTab(filterTab: List<FilterApi.FilterBean>?) {
        // A null list is ignored, and the loaded flag and signature stay as they were.
        if (filterTab == null) {
            return
        }
        showComplete()
        hasLoadedFilterTabs = true
        currentFilterTabSignature = buildFilterTabSignature(filterTab)
        // Groups are keyed by name, so a repeated name keeps the last one. Names other than the
        // eight looked up below are ignored, and a group that is absent hides its row through
        // bindFilterTab.
        val filterMap = linkedMapOf<String, FilterApi.FilterBean>()
        for (bean in filterTab) {
            filterMap[bean.name] = bean
        }

        bindFilterTab(filterMap["theme"], themeTabView, themeTabAdapter)
        bindFilterTab(filterMap["background"], backgroundTabView, backgroundTabAdapter)
        bindFilterTab(filterMap["audience"], audienceTabView, audienceTabAdapter)
        bindFilterTab(filterMap["local"], localTabView, localTabAdapter)
        bindFilterTab(filterMap["new_time"], newtimeTabView, newtimeTabAdapter)
        bindFilterTab(filterMap["sort"], sortTabView, sortTabAdapter)
        bindFilterTab(filterMap["type_pid"], typeTabView, typeTabAdapter)
        bindFilterTab(filterMap["years"], yearTabView, yearTabAdapter)

        // The collapsed hint joins each listed group's first item with "."; first items "A", "B"
        // and "C" give "A.B.C". With vodType 1 the groups are theme, type_pid and years; otherwise
        // they are theme, background and audience.
        val hintList = mutableListOf<String>()
        filterMap["theme"]?.data?.getOrNull(0)?.let { hintList.add(it) }

        if (vodType == 1) {
            filterMap["type_pid"]?.data?.getOrNull(0)?.let { hintList.add(it) }
            filterMap["years"]?.data?.getOrNull(0)?.let { hintList.add(it) }
            // These defaults match what onTabSelected sets for position 0 of the type and sort
            // rows when vodType is 1.
            wrapFilterBean.type_pid = "1"
            wrapFilterBean.sort = "hotspot"
        } else {
            filterMap["background"]?.data?.getOrNull(0)?.let { hintList.add(it) }
            filterMap["audience"]?.data?.getOrNull(0)?.let { hintList.add(it) }
        }
        wrapFilterBean.defaultTip = hintList.joinToString(".")
        hintView?.text = wrapFilterBean.getTextTip()

        // The app bar height is adjusted after the rows change, then page 1 of the results is
        // requested with the current selections.
        stabilizeAppBarHeight()

        apiFilterResult()
    }

    private fun bindFilterTab(bean: FilterApi.FilterBean?, tabView: RecyclerView?, tabAdapter: TabAdapter?) {
        // The group's items are copied into a new list for the adapter. An absent or empty group
        // hides its row.
        val filterData = bean?.data?.toMutableList() ?: mutableListOf()
        tabAdapter?.setItems(filterData)
        tabView?.visibility = if (filterData.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun refreshFilterTab(filterTab: List<FilterApi.FilterBean>?) {
        // Selections are cleared and every row goes back to position 0 before rebuilding, so the
        // query matches the freshly bound first items. loadFilterTab then reapplies the vodType 1
        // defaults.
        resetFilterSelection()
        loadFilterTab(filterTab)
    }

    private fun resetFilterSelection() {
        wrapFilterBean.theme = ""
        wrapFilterBean.show_type_pid = ""
        wrapFilterBean.background = ""
        wrapFilterBean.audience = ""
        wrapFilterBean.show_local = ""
        wrapFilterBean.local = ""
        wrapFilterBean.new_time = ""
        wrapFilterBean.sort = ""
        wrapFilterBean.type_pid = ""
        wrapFilterBean.years = ""
        wrapFilterBean.pn = 1
        themeTabAdapter?.setSelectedPosition(0)
        backgroundTabAdapter?.setSelectedPosition(0)
        audienceTabAdapter?.setSelectedPosition(0)
        localTabAdapter?.setSelectedPosition(0)
        newtimeTabAdapter?.setSelectedPosition(0)
        sortTabAdapter?.setSelectedPosition(0)
        yearTabAdapter?.setSelectedPosition(0)
        typeTabAdapter?.setSelectedPosition(0)
    }

    private fun stabilizeAppBarHeight() {
        // Runs after the next layout pass, when measuredHeight holds real values. The bar takes
        // the taller of the sort toolbar and the tab block: heights 120 and 300 give 300. A height
        // of 0, or one already applied, only refreshes the hint and tab visibility.
        appBarLayout?.post {
            val sortToolbarHeight = findViewById<View>(R.id.sortToolbar)?.measuredHeight ?: 0
            val tabHeight = topLayoutView?.measuredHeight ?: 0
            val targetHeight = maxOf(sortToolbarHeight, tabHeight)
            if (targetHeight <= 0 || appBarExpandedHeight == targetHeight) {
                updateAppBarDisplay(appBarLayout, currentAppBarOffset)
                return@post
            }

            appBarExpandedHeight = targetHeight
            // The new height goes into the layout params and requestLayout applies it;
            // updateAppBarDisplay then uses the new scroll range.
            appBarLayout?.layoutParams = appBarLayout?.layoutParams?.apply {
                height = targetHeight
            }
            appBarLayout?.requestLayout()
            updateAppBarDisplay(appBarLayout, currentAppBarOffset)
        }
    }

    private fun updateAppBarDisplay(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Progress is the offset's absolute value over the scroll range. With range 400 and offset
        // -360 it is 0.9, at least 0.85, so the bar counts as collapsed: the hint shows and the
        // tab rows hide. A range of 0 gives progress 0, the expanded state.
        val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
        val scrollProgress = if (totalScrollRange <= 0) {
            0f
        } else {
            Math.abs(verticalOffset).toFloat() / totalScrollRange
        }

        val isCollapsed = scrollProgress >= 0.85f
        hintView?.visibility = if (isCollapsed) View.VISIBLE else View.GONE
        topLayoutView?.visibility = if (isCollapsed) View.GONE else View.VISIBLE
    }

    /**\
     * 筛选数据
     */
    fun apiFilterResult(isRefresh: Boolean = true) {
        // A refresh resets pn to 1 and re-enables load-more. A load-more raises pn before the
        // request; pn stays raised whatever the response.
        if (isRefresh) {
            showDialog()
            wrapFilterBean.pn = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            wrapFilterBean.pn = wrapFilterBean.pn + 1
        }
        val homeApi = FilterResultApi().setParams(wrapFilterBean)
        EasyHttp.post(this)
            .api(homeApi)
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>?>>(this) {
                // Set by loadData when a load-more page comes back empty; onHttpEnd reads it to
                // choose how to end the load-more animation.
                var noMoreData = false
                fun loadData(result: HttpData<List<VodDataBean>?>) {
                    hideDialog()
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    }
                    // A refresh with items replaces the grid and an empty one shows the empty
                    // page. A load-more with items appends them and an empty one marks the end of
                    // the data. A null result shows the empty page only on refresh.
                    result.result?.toMutableList()?.let { data ->
                        if (isRefresh) {
                            if (data.size == 0) {
                                showEmpty()
                            } else {
                                showComplete()
                                adapter?.setItems(data)
                            }
                        } else {
                            if (data.size == 0) {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            } else {
                                showComplete()
                                adapter?.addItems(data)
                            }
                        }
                    } ?: run {
                        if (isRefresh) {
                            showEmpty()
                        }
                    }
                }

                // The load-more animation is ended here. The refresh animation is ended in
                // loadData or onHttpFail instead.
                override fun onHttpEnd(api: IRequestApi) {
                    hideDialog()
                    if (!isRefresh) {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

                // Any failure, refresh or load-more, shows the error page, and its retry starts a
                // full refresh from page 1.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable);
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    }
                    showError(
                        { layout ->
                            apiFilterResult(true)
                        },
                    )
                }

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>?>) {
                    super.onHttpSuccess(result)
                    // Refresh results pass through FunUtil.checkVodList before display; load-more
                    // pages go straight to loadData.
                    if (isRefresh) {
                        result.result?.let { data ->
                            FunUtil.checkVodList(data) { _ ->
                                loadData(result)
                            }
                        }
                        // A null result skips the check and goes straight to loadData, so a
                        // refresh still ends with the empty page.
                        if (result.result == null) {
                            loadData(result)
                        }
                    } else {
                        loadData(result)
                    }
                }
            });
    }

    /**
     * Position 0 in a text row means no filter and sends "". Any other position sends that item's
     * text: theme items [All, X, Y] with position 2 set theme to "Y". The type, region, new-time
     * and sort rows map positions to fixed codes instead. Any position not listed for them sends
     * "", except in the new-time row, where it leaves the previous value.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        if (recyclerView == themeTabView) {
            wrapFilterBean.theme = if (position == 0) "" else themeTabAdapter?.getItems()?.get(position).toString()
        } else if (recyclerView == typeTabView) {
            wrapFilterBean.show_type_pid = if (position == 0) "" else typeTabAdapter?.getItems()?.get(position).toString()
            // The type label goes into show_type_pid, while type_pid takes "1" for position 0, "2"
            // for position 1, and "" otherwise.
            wrapFilterBean.type_pid = if (position == 0) "1" else if (position == 1) "2" else ""
        } else if (recyclerView == backgroundTabView) {
            wrapFilterBean.background = if (position == 0) "" else backgroundTabAdapter?.getItems()?.get(position).toString()
        } else if (recyclerView == audienceTabView) {
            wrapFilterBean.audience = if (position == 0) "" else audienceTabAdapter?.getItems()?.get(position).toString()
        } else if (recyclerView == localTabView) {
            wrapFilterBean.show_local = if (position == 0) "" else localTabAdapter?.getItems()?.get(position).toString()
            wrapFilterBean.local = if (position == 0) "" else if (position == 1) "0" else if (position == 2) "1" else if (position == 3) "2" else ""
        } else if (recyclerView == newtimeTabView) {
            if (position == 0) {
                wrapFilterBean.new_time = ""
            } else if (position == 1) {
                wrapFilterBean.new_time = "7"
            } else if (position == 2) {
                wrapFilterBean.new_time = "14"
            } else if (position == 3) {
                wrapFilterBean.new_time = "30"
            } else if (position == 4) {
                wrapFilterBean.new_time = "90"
            }
        } else if (recyclerView == yearTabView) {
            wrapFilterBean.years = if (position == 0) "" else yearTabAdapter?.getItems()?.get(position).toString()
        } else if (recyclerView == sortTabView) {
            if (vodType == 1) {
                // Sort keys differ by type. With vodType 1, position 0 means "hotspot", matching
                // the loadFilterTab default; otherwise position 0 sends "" and position 1 sends
                // "vod_time".
                wrapFilterBean.sort = if (position == 0) "hotspot" else if (position == 1) "newest" else if (position == 2) "view_count" else ""
            } else {
                wrapFilterBean.sort = if (position == 0) "" else if (position == 1) "vod_time" else if (position == 2) "view_count" else ""
            }
        }
        // After any selection the hint is recomputed and page 1 is fetched again.
        hintView?.text = wrapFilterBean.getTextTip()
        apiFilterResult()
        return true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Waits one second before asking for the next page; without an adapter no request is made.
        postDelayed({
            if (adapter != null) {
                apiFilterResult(false)
            }
        }, 1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // After a one-second delay the grid is cleared and page 1 is fetched again.
        postDelayed({
            adapter?.clear()
            apiFilterResult()
        }, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        // Only a resumed fragment scrolls to the top, so registered instances that are paused
        // ignore the event.
        if (this!!.mResume) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        mResume = true;
    }

    override fun onPause() {
        super.onPause()
        mResume = false;
    }

    /**
     * Shows a retry page that refetches the filter groups, but only when no tabs are bound; bound
     * tabs stay on screen.
     */
    fun netErrorPage() {
        if (hasLoadedFilterTabs) {
            return
        }
        hideDialog()
        showError(
            { layout ->
                apiFilterList()
            },
        )
    }

    /**
     * Detaches this fragment from all eight adapters and from EventBus, undoing the listener and
     * subscriber setup from initView and initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        themeTabAdapter?.onTabListener = null
        typeTabAdapter?.onTabListener = null
        localTabAdapter?.onTabListener = null
        backgroundTabAdapter?.onTabListener = null
        audienceTabAdapter?.onTabListener = null
        newtimeTabAdapter?.onTabListener = null
        yearTabAdapter?.onTabListener = null
        sortTabAdapter?.onTabListener = null
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the video type and initView reads it back,
         * defaulting to 0.
         */
        const val VOD_TYPE = "vod_type"

        /** One tab's part of the signature, e.g. "sort:hot,new". */
        @JvmStatic
        fun formatFilterItem(bean: FilterApi.FilterBean): String = "${bean.name}:${bean.data.joinToString(",")}"

        /**
         * Puts both arguments that initView reads, so fragments made here always have a channel
         * bean.
         */
        fun newInstance(bean: TheaterApi.ChannelBean, vodType: Int = 0): FilterFragment {
            val fragment = FilterFragment()
            val bundle = Bundle()
            bundle.putSerializable("channel_bean", bean)
            bundle.putInt(VOD_TYPE, vodType)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * These overrides name StatusAction explicitly, as Kotlin requires when more than one
     * supertype supplies an implementation.
     */
    override fun showError(listener: StatusLayout.OnRetryListener?, errorType: Int) {
        super<StatusAction>.showError(listener, errorType)
    }

    // 请求开始时不做处理
    override fun onHttpStart(api: IRequestApi) {
    }

    override fun showLoading(@RawRes resId: Int) {
        super<StatusAction>.showLoading(resId)
    }

    override fun showEmpty() {
        super<StatusAction>.showEmpty()
    }

    override fun showComplete() {
        super<StatusAction>.showComplete()
    }

    override fun showLayout(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        listener: StatusLayout.OnRetryListener?
    ) {
        super<StatusAction>.showLayout(iconId, textId, listener)
    }

    override fun showLayout(
        icon: Drawable?,
        hint: CharSequence?,
        listener: StatusLayout.OnRetryListener?
    ) {
        super<StatusAction>.showLayout(icon, hint, listener)
    }

    /**
     * 记录数据
     */
    var statsBean = StatsApi.WrapStasBean()
    /**
     * Fills statsBean with the fixed tracking code, the channel id and the type, then watches the
     * grid. Each exposure callback joins the ids at the reported positions with commas, so
     * positions [0, 2] holding ids 11 and 15 give "11,15", and logs them. The non-null assertion
     * on recyclerView throws if the view is absent.
     */
    fun apiStats() {
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id
        statsBean.vod_type = vodType
        StatsUtil.watchItemExposure(recyclerView!!) { itemPositions ->
            MLog.logError("==========>>> 曝光item position $itemPositions")
            //获取所有需要被曝光的数据
            var vods = ""
            for (i in itemPositions.indices) {
                if (i != 0) {
                    vods = "$vods,"
                }
                vods = vods + adapter?.getItems()!![itemPositions[i]].id.toString()
            }
            statsBean.vod_id = vods.toString()
            //记录曝光数据
            StatsUtil.logExposureAction(attachActivity as AppActivity, statsBean)
        }
    }
    /**
     * Opens the long-drama detail screen when the item or this fragment has type 1, otherwise the
     * cached detail screen. It then logs the click with the shared statsBean, whose vod_id
     * replaces the last exposure list.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if (itemView != null) {
            StatsUtil.logViewClick(itemView)
        }
        val data: VodDataBean = adapter?.getItems()?.get(position)!!
        MLog.logError("==============>>>> 点击了 $data")
        if (data.vod_type == 1 || vodType == 1) {
            LongDramaDetailActivity.startDetail(context!!, data.id)
        } else {
            HomeVodCacheDetailActivity.start(context!!, data.id)
        }
        //记录点击数据
        statsBean.vod_id = data.id.toString()
        StatsUtil.logClickAction(attachActivity as AppActivity, statsBean)
    }
}
