/*
 * Builds the short-drama recommend channel as one two-column staggered list of mixed rows held by
 * TheaterWrapAdapter. initView shows the cached module rows and the cached first recommend page at
 * once. initData then asks apiChannelInfo for the channel's modules; once the optional cover
 * preload is done, it stores them as moduleRows and calls apiRecommend for page 1 of the feed. A
 * refresh places moduleRows above the new feed page, while load-more appends to what the adapter
 * already holds. buildFeedRows turns each page into vod rows with topic cards inserted. The
 * adapter binds each row type to its own layout, makes module rows span both columns, and does its
 * own click and exposure logging for the grids inside rows.
 */
package com.jalrilio.duanju.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.ChangeDataApi
import com.jalrilio.duanju.http.api.ChannelInfoApi.BlockBean
import com.jalrilio.duanju.http.api.ChannelInfoApi
import com.jalrilio.duanju.http.api.ChannelInfoApi.ChannelBean
import com.jalrilio.duanju.http.api.RecommendApi
import com.jalrilio.duanju.http.api.RecommendApi.RecommendBean
import com.jalrilio.duanju.http.api.RecommendApi.TopicBean
import com.jalrilio.duanju.http.api.RecommendApi.WrapRecommendBean
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.adapter.ItemVodOneThirdAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.widget.FlowLayout
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.stx.xhb.xbanner.XBanner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 剧场的推荐频道页（channel_type 1，短剧）：频道模块（轮播、三列宫格、来源）在上，
 * 下面是两列的推荐流，专题卡片按服务端给的位置插入
 */
class TheaterItemFragment : TitleBarFragment<AppActivity>(), OnRefreshLoadMoreListener, StatusAction {

    companion object {
        /**
         * Bundle key for the channel; newInstance writes it and initView reads it.
         */
        const val TAG = "channel_bean"

        fun newInstance(bean: TheaterApi.ChannelBean): TheaterItemFragment {
            val fragment = TheaterItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(TAG, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }

    /**
     * Set in initView from the arguments; apiStats, apiChannelInfo and the adapter's exposure
     * tracking all read its id.
     */
    lateinit var channelBean: TheaterApi.ChannelBean
    private var adapter: TheaterWrapAdapter? = null

    /** The module rows last shown; a refreshed recommend feed is placed under them. */
    private var moduleRows: List<WrapRecommendBean> = ArrayList()
    /**
     * Feed page: 1 after a refresh, advanced for load-more and stepped back when that fails.
     */
    private var pageNum = 0
    private var mResume = false
    /**
     * Its fields are set in apiStats; feed clicks and exposure logs replace only vod_id.
     */
    val statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()

    override fun getLayoutId(): Int {
        return R.layout.item_fragment
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Read before loadCacheRows, which looks up the module cache by this channel's id; the
        // cast fails without the arguments from newInstance.
        channelBean = arguments?.getSerializable(TAG) as TheaterApi.ChannelBean

        // Two columns; module rows cover both through isFullSpan in convert.
        recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = TheaterWrapAdapter(this, ArrayList())
        adapter?.setOnItemClickListener { adapter, view, position ->
            StatsUtil.logViewClick(view)
            val item = adapter.getItem(position) as WrapRecommendBean
            // Only vod rows open a detail page; the other rows handle their own taps.
            if (item.itemType == WrapRecommendBean.mode_type_vods) {
                val data = item.vodData ?: return@setOnItemClickListener
                VodDetailRouter.openDetail(requireContext(), data)
                statsBean.vod_id = data.id.toString()
                StatsUtil.logClickAction(attachActivity as AppActivity, statsBean)
            }
        }
        adapter?.bindToRecyclerView(recyclerView!!)
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        // Runs before initData, which shows its dialog only if this step left the list empty.
        loadCacheRows()
    }

    override fun initData() {
        if (adapter?.itemCount == 0) {
            showDialog()
        }
        // Exposure watching starts before the modules load; the network path later replaces the
        // cached rows.
        apiStats()
        apiChannelInfo()
    }

    /**
     * Cached modules and the cached first recommend page are shown before the network answers.
     */
    private fun loadCacheRows() {
        // Kept in moduleRows, so if the server later sends no module list, a feed refresh still
        // stacks under these cached modules.
        moduleRows = MineSpUtils.getCustomItemType(channelBean.id, ChannelBean::class.java)
            .mapNotNull { createModuleRow(it) }
        // Modules come first, then the cached feed page; when both caches are empty nothing is
        // set, and initData's dialog check sees an empty list.
        val rows = ArrayList<WrapRecommendBean>(moduleRows)
        rows.addAll(MineSpUtils.getTheaterRecommend(WrapRecommendBean::class.java))
        if (rows.isNotEmpty()) {
            adapter?.setNewData(rows)
        }
    }

    /**
     * Maps a module to its row: 1 banner, 7 one-third grid, 10 source; other types and source
     * modules without blocks give no row.
     */
    private fun createModuleRow(bean: ChannelBean): WrapRecommendBean? {
        // For example, a mode_type_onethird module becomes a mode_type_onethird row carrying the
        // module as its channelBean, with vodData and topicData null.
        val type = when (bean.type) {
            ChannelBean.mode_type_banner -> WrapRecommendBean.mode_type_banner
            ChannelBean.mode_type_onethird -> WrapRecommendBean.mode_type_onethird
            ChannelBean.mode_type_source -> WrapRecommendBean.mode_type_movie_source
            else -> return null
        }
        if (bean.type == ChannelBean.mode_type_source && bean.block_list.isEmpty()) {
            return null
        }
        // convert reads channelBean for these three row types and uses it to choose full span.
        return WrapRecommendBean(type, null, null, bean)
    }

    private fun apiChannelInfo() {
        // When offline, no request is sent and the cached rows stay; the error page only appears
        // over an empty list.
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        EasyHttp.post(this)
            .api(ChannelInfoApi().setParams(channelBean.id, 0))
            .request(object : HttpCallbackProxy<HttpData<List<ChannelBean>>>(this) {
                override fun onHttpSuccess(result: HttpData<List<ChannelBean>>) {
                    // result may be null; loadData then keeps the current moduleRows and still
                    // loads the feed.
                    val modules = result.result
                    // The first one-third grid's covers are preloaded before the page is shown,
                    // as on the other channel pages.
                    val vodList = modules?.firstOrNull { it.type == ChannelBean.mode_type_onethird }
                        ?.block_list?.firstOrNull()?.vod_list
                    if (vodList != null) {
                        // checkVodList is handed loadData as its callback, so the feed request
                        // waits for it.
                        FunUtil.checkVodList(vodList) { loadData(modules) }
                    } else {
                        loadData(modules)
                    }
                }

                fun loadData(modules: List<ChannelBean>?) {
                    if (modules != null) {
                        // createModuleRow runs twice per module, once for the rows and once to
                        // pick which modules to save, so the cache holds exactly the modules that
                        // produced these rows.
                        val rows = modules.mapNotNull { createModuleRow(it) }
                        // The module cache keeps only the types that give a row.
                        MineSpUtils.saveCustomItemType(channelBean.id,
                            modules.filter { createModuleRow(it) != null })
                        moduleRows = rows
                    }
                    // loadData always reloads the feed from page 1 after the modules, so a channel
                    // refresh also resets paging.
                    apiRecommend(true)
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // A failed module request never reaches apiRecommend, so the feed is not
                    // refreshed either.
                    netErrorPage()
                }
            })
    }

    private fun apiRecommend(refresh: Boolean) {
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        if (refresh) {
            // Also re-enables load-more after an earlier empty page.
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            pageNum++
        }
        EasyHttp.post(this)
            .api(RecommendApi().setParams(pageNum))
            .request(object : HttpCallbackProxy<HttpData<RecommendBean?>>(this) {
                var noMoreData = false

                override fun onHttpSuccess(result: HttpData<RecommendBean?>) {
                    // The dialog is closed here only on success; on failure, netErrorPage closes
                    // it when the list is empty.
                    hideDialog()
                    val rows = buildFeedRows(result.result)
                    if (refresh) {
                        // Only the first page is cached, so the cache mirrors the latest refresh.
                        MineSpUtils.saveTheaterRecommend(rows)
                        // Refresh shows moduleRows above page 1; for example, 2 modules and 10
                        // feed rows give 12 rows. The empty page appears only when both parts are
                        // empty.
                        val all = ArrayList<WrapRecommendBean>(moduleRows)
                        all.addAll(rows)
                        adapter?.setNewData(all)
                        if (all.isEmpty()) showEmpty() else showComplete()
                    } else if (rows.isEmpty()) {
                        // An empty load-more page ends paging and leaves the rows already shown in
                        // place.
                        noMoreData = true
                        refreshLayout?.setNoMoreData(true)
                    } else {
                        // Load-more copies the current rows, appends the page and resets the
                        // adapter with the combined list.
                        val all = ArrayList<WrapRecommendBean>(adapter?.data ?: emptyList())
                        all.addAll(rows)
                        adapter?.setNewData(all)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (!refresh) {
                        // Undo the page step so the failed page is asked for again.
                        pageNum--
                    }
                    netErrorPage()
                }

                override fun onHttpEnd(api: IRequestApi) {
                    // Only load-more can end with no-more-data; a refresh always just finishes the
                    // header.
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

    /**
     * One row per vod, then each topic inserted at its 1-based index within this page; a topic
     * whose index is below 1 or past the rows already placed is dropped.
     */
    private fun buildFeedRows(bean: RecommendBean?): List<WrapRecommendBean> {
        val rows = ArrayList<WrapRecommendBean>()
        bean?.vod_list?.forEach { rows.add(WrapRecommendBean(WrapRecommendBean.mode_type_vods, it)) }
        bean?.topic_list?.forEach { topic ->
            if (topic.index >= 1 && topic.index <= rows.size) {
                // Indexes count the rows already in the list, including earlier topics. For
                // example, 6 vods with topics at index 2 and then 5 give v1, T2, v2, v3, T5, v4,
                // v5, v6.
                rows.add(topic.index - 1, WrapRecommendBean(WrapRecommendBean.mode_type_topics, null, topic))
            }
        }
        return rows
    }

    private fun apiStats() {
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id
        // Fixed fields of this channel's feed logs, with the channel id as data_pid.
        statsBean.vod_type = 0
        StatsUtil.watchItemExposure(recyclerView!!) { positions ->
            val data = adapter?.data ?: return@watchItemExposure
            // A vod row reports its id, a topic row every id it holds; module rows report theirs
            // from their own grids.
            val ids = ArrayList<String>()
            positions.filter { it >= 0 && it < data.size }.forEach { position ->
                val row = data[position]
                if (row.itemType == WrapRecommendBean.mode_type_vods) {
                    row.vodData?.let { ids.add(it.id.toString()) }
                } else if (row.itemType == WrapRecommendBean.mode_type_topics) {
                    row.topicData?.vod_list?.forEach { ids.add(it.id.toString()) }
                }
            }
            if (ids.isEmpty()) return@watchItemExposure
            // For example, a visible vod row together with a topic row holding 4 vods gives five
            // ids in one log.
            statsBean.vod_id = ids.joinToString(",")
            attachActivity?.let { StatsUtil.logExposureAction(it, statsBean) }
        }
    }

    /**
     * The error page replaces content only when nothing is shown; its retry reloads everything.
     */
    private fun netErrorPage() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // itemCount includes module rows, so cached modules alone keep the error page away.
        if (adapter?.itemCount == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    // Retry goes through apiChannelInfo, which reloads the modules and then page 1
                    // of the feed.
                    apiChannelInfo()
                }
            })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the modules as well as the feed, after a one-second delay.
        postDelayed({ apiChannelInfo() }, 1000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more touches only the feed; it is skipped when no adapter exists.
        postDelayed({ if (adapter != null) apiRecommend(false) }, 1000)
    }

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

    /**
     * Multi-type adapter for the channel list: init maps each row type to a layout, and convert
     * dispatches on itemType to a bind method. It keeps the fragment for requests, activity
     * launches and the channel id.
     */
    class TheaterWrapAdapter(
        private val fragment: TheaterItemFragment,
        data: MutableList<WrapRecommendBean>
    ) : BaseMultiItemQuickAdapter<WrapRecommendBean, BaseViewHolder>(data) {

        /** Vod ids already reported from the one-third grids; each is sent at most once. */
        private val exposedIds = HashSet<Int>()
        /**
         * The adapter's own stats payload for one-third grid clicks and exposures, separate from
         * the fragment's feed payload; trackExposure fills its fixed fields.
         */
        private val statsBean = StatsApi.WrapStasBean()

        init {
            addItemType(WrapRecommendBean.mode_type_banner, R.layout.it_home_banner)
            addItemType(WrapRecommendBean.mode_type_onethird, R.layout.item_onthrid_custom)
            addItemType(WrapRecommendBean.mode_type_movie_source, R.layout.movie_item_source_list)
            addItemType(WrapRecommendBean.mode_type_vods, R.layout.item_vod_one_half)
            addItemType(WrapRecommendBean.mode_type_topics, R.layout.item_vod_one_half_topic)
        }

        override fun convert(helper: BaseViewHolder, item: WrapRecommendBean) {
            // Module rows span both columns of the staggered grid; vod and topic rows take one.
            val layoutParams = helper.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Rows from createModuleRow carry a channelBean; rows from buildFeedRows are built
                // without one.
                layoutParams.isFullSpan = item.channelBean != null
            }
            when (item.itemType) {
                // createModuleRow sets channelBean for the three module types; the vod and topic
                // binders instead accept null payloads and return early.
                WrapRecommendBean.mode_type_banner -> bindBanner(helper, item.channelBean!!)
                WrapRecommendBean.mode_type_onethird -> bindOneThird(helper, item.channelBean!!)
                WrapRecommendBean.mode_type_movie_source -> bindSource(helper, item.channelBean!!)
                WrapRecommendBean.mode_type_vods -> bindVod(helper, item.vodData)
                WrapRecommendBean.mode_type_topics -> bindTopic(helper, item.topicData)
            }
        }

        private fun bindBanner(holder: BaseViewHolder, bean: ChannelBean) {
            val banner: XBanner = holder.getView(R.id.xBanner)
            // Rebinding the same module would restart the carousel, so a banner view is bound once
            // per module; a refresh brings a new module and binds again.
            if (banner.tag === bean) {
                return
            }
            banner.tag = bean
            val blockList = bean.block_list
            // An empty module hides the banner; its tag is already set, so later binds of the same
            // module return early and the banner stays hidden.
            if (blockList.isEmpty()) {
                banner.visibility = View.GONE
                return
            }
            banner.visibility = View.VISIBLE
            // A single slide does not auto-play.
            banner.setAutoPlayAble(blockList.size > 1)
            banner.setBannerData(R.layout.item_banner_item, blockList)
            banner.setOnItemClickListener(object : XBanner.OnItemClickListener {
                override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                    view?.let { StatsUtil.logViewClick(it) }
                    // getOrNull guards against a position outside the block list.
                    val block = blockList.getOrNull(position) ?: return
                    // Jump type 1 opens the drama, 3 opens jump_url outside, 4 opens the rank
                    // list whose topic id is in jump_url; other types do nothing.
                    when (block.jump_type) {
                        1 -> {
                            HomeVodCacheDetailActivity.start(mContext, block.id)
                            StatsUtil.logBannerClick(block.id, block.block_name, position)
                        }
                        3 -> if (!TextUtils.isEmpty(block.jump_url)) {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(block.jump_url)))
                        }
                        // A jump_url that is not a number is ignored.
                        4 -> block.jump_url.toIntOrNull()?.let { openRank(it) }
                    }
                }
            })
            // Each slide loads its block's banner_pic into bannerIv inside item_banner_item.
            banner.loadImage { _, model, view, _ ->
                FunUtil.loadImage(mContext, (model as BlockBean).banner_pic, view.findViewById(R.id.bannerIv))
            }
        }

        private fun openRank(topicId: Int) {
            val bundle = Bundle()
            bundle.putInt("topic_id", topicId)
            // Rank lists opened from here use vod_type 0 and an empty screen title; the caller
            // supplies the topic id.
            bundle.putInt("vod_type", 0)
            // Nothing opens when the fragment is not attached.
            fragment.attachActivity?.startContainerActivity("", SingleRankFragment::class.java.canonicalName, bundle)
        }

        private fun bindOneThird(holder: BaseViewHolder, bean: ChannelBean) {
            val grid: WrapRecyclerView = holder.getView(R.id.recycler_view)
            // A new inner adapter and click listener are made on every bind, so the listener reads
            // this bind's items.
            val gridAdapter = ItemVodOneThirdAdapter(mContext)
            gridAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    itemView?.let { StatsUtil.logViewClick(it) }
                    val vod = gridAdapter.getItem(position)
                    VodDetailRouter.openDetail(mContext, vod)
                    statsBean.vod_id = vod.id.toString()
                    // The click is logged with the fields trackExposure last set and vod_id
                    // replaced by this vod's id.
                    StatsUtil.logClickAction(fragment.attachActivity as AppActivity, statsBean)
                }
            })
            grid.layoutManager = GridLayoutManager(mContext, 3)
            // The holder is reused, so the divider is added only once.
            if (grid.itemDecorationCount == 0) {
                val decoration = DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL)
                decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_grid_divider)!!)
                grid.addItemDecoration(decoration)
            }
            grid.adapter = gridAdapter
            // Exposure for the vods inside this grid is tracked here, because the outer list's
            // exposure only reports vod and topic rows.
            trackExposure(grid, gridAdapter)
            val vods = ArrayList<VodDataBean>()
            // All blocks' vods are flattened into one grid; for example, two blocks of 3 give 6
            // cells, and a block without vod_list adds nothing.
            bean.block_list.forEach { block -> block.vod_list?.let { vods.addAll(it) } }
            gridAdapter.setItems(vods)

            // The title shows only when is_title is 1; any other value hides it.
            holder.setVisible(R.id.tv_title, bean.is_title == 1)
            if (bean.is_title == 1) {
                holder.setText(R.id.tv_title, bean.module_name)
            }
            holder.getView<View>(R.id.srl_more).setFunnelClickListener {
                // More opens the rank list of the first block's topic; with no blocks the tap does
                // nothing.
                bean.block_list.firstOrNull()?.let { openRank(it.topic_id) }
            }
            // is_more 0 hides layout_isshow; any other value shows it.
            holder.setVisible(R.id.layout_isshow, bean.is_more != 0)
            holder.getView<View>(R.id.srl_change).setFunnelClickListener {
                // With no blocks there is no topic to ask for, so the tap does nothing.
                val topicId = bean.block_list.firstOrNull()?.topic_id ?: return@setFunnelClickListener
                // Sends the shown ids ("4,9,11") and their count; a non-empty reply replaces them.
                val ids = vods.joinToString(",") { it.id.toString() }
                EasyHttp.post(fragment)
                    .api(ChangeDataApi().setParams(topicId, vods.size, ids))
                    .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(fragment) {
                        override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                            val newVods = result.result
                            // A null or empty reply keeps the current vods.
                            if (!newVods.isNullOrEmpty()) {
                                // vods is the list captured by this bind, so the next change sends
                                // the ids of the replacement vods.
                                vods.clear()
                                vods.addAll(newVods)
                                gridAdapter.setItems(vods)
                            }
                        }
                    })
            }
        }

        private fun trackExposure(grid: RecyclerView, gridAdapter: ItemVodOneThirdAdapter) {
            // These fixed fields are rewritten on each bind with the fragment's channel id, so
            // every grid shares them.
            statsBean.tj_code = "50001"
            statsBean.data_pid = fragment.channelBean.id
            statsBean.vod_type = 0
            StatsUtil.watchItemExposureWithFlag(grid, true) { positions ->
                val items = gridAdapter.getItems()
                val ids = positions.filter { it >= 0 && it < items.size }.map { items[it].id }
                    .filter { exposedIds.add(it) }
                // Nothing is sent when every visible id has already been reported or the fragment
                // is detached.
                if (ids.isEmpty() || fragment.attachActivity == null) return@watchItemExposureWithFlag
                statsBean.vod_id = ids.joinToString(",")
                StatsUtil.logExposureAction(fragment.attachActivity as AppActivity, statsBean)
            }
        }

        private fun bindSource(holder: BaseViewHolder, bean: ChannelBean) {
            // A blank module name hides the title; the text is set either way.
            holder.setVisible(R.id.tv_title, bean.module_name.isNotBlank())
            holder.setText(R.id.tv_title, bean.module_name)
            val container: LinearLayout = holder.getView(R.id.ll_movie_source)
            // The holder is reused, so old columns are cleared first.
            container.removeAllViews()
            for (block in bean.block_list) {
                // The label falls back through block_name, alias_name and content, then a default
                // string; it is also used as the title of the vendor screen.
                val name = listOf(block.block_name, block.alias_name, block.content)
                    .firstOrNull { !it.isNullOrBlank() } ?: mContext.getString(R.string.movie_source_default_name)
                // Null when neither picture is set, which selects the text-only column below.
                val imageUrl = listOf(block.vod_pic_url, block.banner_pic).firstOrNull { !it.isNullOrBlank() }
                val column = LayoutInflater.from(mContext).inflate(R.layout.item_movie_source_placeholder, container, false)
                val imageView: ImageView = column.findViewById(R.id.iv_movie_source)
                val textView: TextView = column.findViewById(R.id.tv_movie_source)
                // A logo shows alone; without one the name is shown instead.
                if (imageUrl != null) {
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                    FunUtil.loadImage(mContext, imageUrl, imageView)
                } else {
                    imageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    textView.text = name
                }
                column.setFunnelClickListener {
                    // Opens the vendor list for this block's topic, titled with the resolved name.
                    MovieVendorFragment.startVendor(mContext, name, block.topic_id)
                }
                container.addView(column)
            }
        }

        private fun bindVod(holder: BaseViewHolder, data: VodDataBean?) {
            data ?: return
            holder.setText(R.id.tv_title, data.vod_name)
            holder.setText(R.id.tv_count, FunUtil.formatCount(data.view_count))
            val tagView: TextView = holder.getView(R.id.tv_tag)
            // icon_type 0 hides the tag; 1, 2 and 3 set hot, new and pre with their backgrounds.
            tagView.visibility = if (data.icon_type == 0) View.GONE else View.VISIBLE
            when (data.icon_type) {
                0 -> {}
                1 -> {
                    tagView.text = mContext.getString(R.string.vod_tag_hot)
                    tagView.setBackgroundResource(R.drawable.shape_video_tag_1)
                }
                2 -> {
                    tagView.text = mContext.getString(R.string.vod_tag_new)
                    tagView.setBackgroundResource(R.drawable.shape_video_tag_2)
                }
                3 -> {
                    tagView.text = mContext.getString(R.string.vod_tag_pre)
                    tagView.setBackgroundResource(R.drawable.shape_video_tag_pre)
                }
                else -> {
                    // Values above 3 keep the tag visible, with empty text and the third
                    // background.
                    tagView.text = ""
                    tagView.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }
            val localView: TextView = holder.getView(R.id.tv_local)
            // The dub/captions label keeps its space but stays hidden, as in the other lists.
            localView.visibility = View.INVISIBLE
            // Values other than 0 and 2 leave the view's earlier text in place; the label is
            // hidden either way.
            when (data.is_local) {
                0 -> localView.text = mContext.getString(R.string.vod_local_dub)
                2 -> localView.text = mContext.getString(R.string.vod_local_captions)
            }
            FunUtil.loadImage(mContext, data.vod_pic, holder.getView(R.id.iv_thumb))
            bindTags(data, holder.getView(R.id.flow_layout))
        }

        /**
         * Untopiced vods show up to three theme tags that open that tag's list; a topiced vod shows
         * its topic as one selected tag that opens the topic.
         */
        private fun bindTags(data: VodDataBean, flowLayout: FlowLayout) {
            // Old tags are removed first because the holder is reused.
            flowLayout.removeAllViews()
            val tags = if (data.topic_id == 0) {
                // theme is comma-separated; for example, "a,b,c,d" gives a, b and c.
                if (TextUtils.isEmpty(data.theme)) emptyList() else data.theme.split(",").take(3)
            } else {
                listOf(data.topic_name)
            }
            for (text in tags) {
                val tagView = LayoutInflater.from(mContext).inflate(R.layout.vod_tag_item, flowLayout, false)
                val tvTags: ShapeTextView = tagView.findViewById(R.id.tv_tags)
                // The selected state marks the topic tag.
                tvTags.isSelected = data.topic_id != 0
                tvTags.text = text
                tvTags.setFunnelClickListener {
                    // A theme tag opens with its text as the title and topic_id 0; the topic tag
                    // opens with an empty title and the vod's topic_id.
                    val title = if (data.topic_id == 0) text else ""
                    openTopic(title, data.topic_id, data.vod_type)
                }
                flowLayout.addView(tvTags)
            }
        }

        private fun openTopic(title: String, topicId: Int, vodType: Int) {
            val bundle = Bundle()
            bundle.putString("topic_name", title)
            bundle.putInt("topic_id", topicId)
            bundle.putInt("vod_type", vodType)
            // The title is also used as the screen title; nothing opens when the fragment is
            // detached.
            fragment.attachActivity?.startContainerActivity(title, SingleRankFragment::class.java.canonicalName, bundle)
        }

        private fun bindTopic(holder: BaseViewHolder, bean: TopicBean?) {
            bean ?: return
            holder.setText(R.id.tv_title, bean.name)
            // Tapping the topic's name opens its list with vod_type 0.
            holder.getView<View>(R.id.tv_title).setFunnelClickListener { openTopic("", bean.id, 0) }
            val slots = listOf(
                Triple(R.id.layout01, R.id.ivimg01, R.id.tvtext01),
                Triple(R.id.layout02, R.id.ivimg02, R.id.tvtext02),
                Triple(R.id.layout03, R.id.ivimg03, R.id.tvtext03),
                Triple(R.id.layout04, R.id.ivimg04, R.id.tvtext04)
            )
            // Slot n shows the topic's n-th vod; slots past the end of the list are hidden.
            slots.forEachIndexed { index, (layoutId, imageId, textId) ->
                val layout: View = holder.getView(layoutId)
                // For example, a topic with 2 vods shows layout01 and layout02 and hides the other
                // two.
                val vod = bean.vod_list.getOrNull(index)
                layout.visibility = if (vod == null) View.GONE else View.VISIBLE
                if (vod != null) {
                    FunUtil.loadImage(mContext, vod.vod_pic, holder.getView(imageId))
                    holder.setText(textId, vod.vod_name)
                    // Each visible slot's listener is set again on every bind, so it opens the vod
                    // shown now.
                    layout.setFunnelClickListener { VodDetailRouter.openDetail(mContext, vod) }
                }
            }
        }
    }
}
