/*
 * Shows one channel's module list in a vertical RecyclerView. The list is first seeded from a
 * MineSpUtils cache keyed by channel id and vod_type, then replaced by a ChannelInfoApi response.
 * initView must run before initData, because both the cache read and the request use the
 * channelBean and vod_type taken from the fragment arguments. Each response is filtered by module
 * type, written back to the cache on refresh, and handed to TheaterItemAdapter. That adapter binds
 * banner, one-third grid and source rows, reports grid exposure and clicks through StatsUtil, and
 * lets a grid swap its titles through ChangeDataApi. A ScroolTopEvent from EventBus scrolls to the
 * top only while the fragment is between onResume and onPause.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.ChangeDataApi
import com.jalrilio.duanju.http.api.ChannelInfoApi
import com.jalrilio.duanju.http.api.ChannelInfoApi.BlockBean
import com.jalrilio.duanju.http.api.ChannelInfoApi.ChannelBean
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.adapter.ItemVodOneThirdAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.stx.xhb.xbanner.XBanner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The status layout shows the loading, empty and error states only while the adapter has no rows,
 * so a cached list stays on screen when a request fails or the device is offline.
 */
class CustomFragment : TitleBarFragment<AppActivity>(), OnRefreshLoadMoreListener, StatusAction {
    companion object {
        /**
         * TAG is also the argument key for the serialized channel bean. VOD_TYPE holds the
         * subtype, where 0 selects the channel-level cache instead of the per-subtype cache.
         */
        const val TAG: String = "channel_id"

        private const val VOD_TYPE: String = "vod_type"

        /**
         * Packs the bean and the type into the fragment arguments, which initView reads back by
         * the same keys. The type defaults to 0 and is passed to ChannelInfoApi unchanged.
         */
        fun newInstance(bean: TheaterApi.ChannelBean, type: Int = 0): CustomFragment {
            val mFragment: CustomFragment = CustomFragment()
            val mBundle: Bundle = Bundle()
            mBundle.putSerializable(TAG, bean)
            mBundle.putInt(VOD_TYPE, type)
            mFragment.setArguments(mBundle)
            return mFragment
        }
    }

    /**
     * Each view is looked up on first access, after the layout from getLayoutId is inflated. A
     * missing id gives null, which is why the code reaches these views through ?. calls.
     */
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }

    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException,
     * and the cache helpers and apiChannelInfo all read it.
     */
    lateinit var channelBean: TheaterApi.ChannelBean
    var vod_type: Int = 0

    /**
     * Stays null until initView. While it is null, itemCount == 0 is false, so initData shows no
     * dialog and netErrorPage shows no error page.
     */
    private var adapter: TheaterItemAdapter? = null

    /**
     * Keeps only the module types that TheaterItemAdapter registers layouts for. For example,
     * banner, an unregistered type, then source gives banner then source. It runs on both the
     * cache read and the cache write.
     */
    private fun filterSupportedModules(list: MutableList<ChannelBean>): MutableList<ChannelBean> {
        return list.filter {
            it.type == ChannelBean.mode_type_banner ||
                it.type == ChannelBean.mode_type_onethird ||
                it.type == ChannelBean.mode_type_source
        }.toMutableList()
    }

    /**
     * A vod_type of 0 reads the channel-level key, and any other value reads the
     * channel-plus-subtype key. The !! throws if MineSpUtils returns null. The result seeds the
     * adapter before any network reply arrives.
     */
    private fun getCustomItemCache(): MutableList<ChannelBean> {
        val list: MutableList<ChannelBean>? =
            if (this.vod_type == 0) {
                MineSpUtils.getCustomItemType<ChannelBean>(this.channelBean.id, ChannelBean::class.java)
            } else {
                MineSpUtils.getCustomItemSubType<ChannelBean>(
                    this.channelBean.id,
                    this.vod_type,
                    ChannelBean::class.java
                )
            }
        return filterSupportedModules(list!!)
    }

    /**
     * Writes under the same keys that getCustomItemCache reads, so a later read with the same
     * channel id and vod_type returns this filtered list.
     */
    private fun setCustomItemCache(list: MutableList<ChannelBean>) {
        val filtered = filterSupportedModules(list)
        if (this.vod_type == 0) {
            MineSpUtils.saveCustomItemType(this.channelBean.id, filtered)
        } else {
            MineSpUtils.saveCustomItemSubType(this.channelBean.id, this.vod_type, filtered)
        }
    }

    /**
     * refresh = true is the initial or pull-to-refresh load: its spinner is closed in loadData, in
     * onHttpFail or in the offline branch. refresh = false is closed in onHttpEnd. When offline,
     * no request is sent.
     */
    fun apiChannelInfo(refresh: Boolean = true) {
        if (!NetworkUtils.isConnected()) {
            if (refresh) {
                refreshLayout?.finishRefresh()
            }
            netErrorPage()
            return
        }

        EasyHttp.post(this)
            .api(ChannelInfoApi().setParams(this.channelBean.id, this.vod_type))
            .request(object :
                HttpCallbackProxy<HttpData<List<ChannelBean>>>(this@CustomFragment) {
                // Kept on the callback object so that onHttpEnd for the same request sees what
                // loadData decided. It is set only when a non-refresh response is empty.
                var noMoreData = false
                // Closes the refresh spinner. netErrorPage then replaces the screen only if no
                // rows are shown.
                override fun onHttpFail(e: Throwable) {
                    super.onHttpFail(e)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    }
                    netErrorPage()
                }

                override fun onHttpSuccess(result: HttpData<List<ChannelBean>>) {
                    super.onHttpSuccess(result)
                    // On refresh, only the first type-7 module is checked. If its first block has
                    // a vod_list, the list is shown only after FunUtil.checkVodList calls back.
                    // The return skips the immediate loadData so it does not run twice. If that
                    // block has no vod_list, the break falls through to an immediate load.
                    if (refresh) {
                        val list = result.result?.toMutableList()
                        if (list != null) {
                            for (i in list.indices) {
                                val bean = list[i]
                                if (bean.type == 7) {
                                    // Preload the first block's images before showing the list
                                    val blockBean = bean.block_list.firstOrNull()
                                    val vodList = blockBean?.vod_list
                                    if (vodList != null) {
                                        // loadData runs inside this callback, so hideDialog and
                                        // finishRefresh also wait until the preload finishes.
                                        FunUtil.checkVodList(vodList) {
                                            MLog.logError("===========>>>> 图片缓存ok")
                                            loadData(result)
                                        }
                                        return
                                    }
                                    break
                                }
                            }
                        }
                        loadData(result)
                    } else {
                        loadData(result)
                    }
                }

                // Handles only the load-more path. The refresh path is closed in loadData or
                // onHttpFail instead.
                override fun onHttpEnd(api: IRequestApi) {
                    if (!refresh) {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

                // Worked cases: a refresh returning an empty list with an empty adapter shows the
                // empty page. The same empty reply while cached rows are shown changes nothing and
                // leaves the cache as it was. An empty non-refresh reply marks no more data.
                fun loadData(result: HttpData<List<ChannelBean>>) {
                    hideDialog()
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    }
                    val list: MutableList<ChannelBean>? = result.result?.toMutableList()
                    if (list != null) {
                        if (list.size == 0) {
                            if (refresh) {
                                if (adapter != null && adapter!!.getData() != null && adapter!!.getData().size == 0) {
                                    showEmpty()
                                }
                            } else {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            // Clears any error or empty page before the new rows are set.
                            this@CustomFragment.showComplete()
                            val filtered = ArrayList<ChannelBean>()
                            for (i in list.indices step 1) {
                                val item = list[i]
                                // Only types 1, 7 and 10 pass. On refresh, setCustomItemCache then
                                // applies filterSupportedModules on top of this filter before
                                // writing.
                                if (item.type == 1 ||
                                    item.type == 7 ||
                                    item.type == 10
                                ) {
                                    filtered.add(item)
                                }
                            }
                            if (refresh) {
                                setCustomItemCache(filtered)
                            }
                            // This must be reset before setNewData rebinds the rows; otherwise
                            // bindBanner would return early and keep the old slides.
                            adapter?.bannerInited = false
                            adapter?.setNewData(filtered)
                        }
                    }
                }
            })
    }

    /**
     * EventBus delivers this on the main thread. Several registered instances can receive the
     * event, and mResume limits the scroll to the resumed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        if (mResume) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }


    override
    fun getLayoutId(): Int {
        return R.layout.item_fragment
    }

    override
    fun getStatusLayout(): StatusLayout? {
        return this.mStatusLayout
    }

    /**
     * The loading dialog appears only when the cache gave no rows. The request then runs with
     * refresh = true, so its reply rewrites the cache.
     */
    override fun initData() {
        if (this.adapter?.itemCount == 0) {
            showDialog()
        }
        apiChannelInfo()
    }

    /**
     * The isRegistered check stops EventBus from throwing when this object is registered a second
     * time. The arguments must be read before the adapter is built, because getCustomItemCache
     * uses channelBean and vod_type. The cast throws if the bean argument is absent.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.channelBean = arguments?.getSerializable(TAG) as TheaterApi.ChannelBean
        this.vod_type = arguments?.getInt(VOD_TYPE, 0) ?: 0

        adapter = TheaterItemAdapter(this, getCustomItemCache())

        this.recyclerView?.setLayoutManager(
            LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false
            )
        )
        adapter?.bindToRecyclerView(recyclerView)
        this.refreshLayout?.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Does nothing while rows are shown. The retry path calls apiChannelInfo(true) without showing
     * the dialog again.
     */
    fun netErrorPage() {
        if (adapter?.itemCount == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    apiChannelInfo(true)
                }
            })
        }
    }

    /**
     * Pairs with the registration in initView, so the bus holds no reference after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({
            if (adapter != null) {
                refreshLayout.finishLoadMore()
            }
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        mResume = false

    }

    /**
     * Waits 1000 ms before requesting. The spinner is then closed by loadData, by onHttpFail or by
     * the offline branch.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({
            apiChannelInfo()
        }, 1000)
    }

    /**
     * True only between onResume and onPause. eventScroolTop reads it.
     */
    var mResume: Boolean = false
    override fun onResume() {
        super.onResume()
        mResume = true
    }

    // Does nothing when a request starts
    override fun onHttpStart(api: IRequestApi) {
    }

    /**
     * A multi-type adapter keyed by ChannelBean.itemType. init maps each type to a layout, and
     * convert sends each row to its binder. The fragment reference supplies the channel id,
     * vod_type and host activity.
     */
    class TheaterItemAdapter(customFragment: CustomFragment, data: MutableList<ChannelInfoApi.ChannelBean>) :
        BaseMultiItemQuickAdapter<ChannelInfoApi.ChannelBean, BaseViewHolder>(
            data

        ) {
        /**
         * The banner is bound once per module list; a new list clears the flag. Other convert
         * calls for the banner row return early, so XBanner is not given data and listeners again.
         */
        var bannerInited: Boolean = false
        var fragment: CustomFragment
        /**
         * Holds ids already reported as exposed. Because it lives as long as the adapter, an item
         * is reported once, even after refreshes and rebinds.
         */
        var exposedIds: HashMap<Int, Boolean> = HashMap()
        /**
         * A single shared instance. trackExposure and the grid click handler both overwrite vod_id
         * and vod_type on it. tj_code is set only in trackExposure, so click logs carry whatever
         * tj_code was set last.
         */
        var statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()
        /**
         * Example: visible indices 0 and 2 map to ids 11 and 13, and 11 was already reported. sb
         * becomes "13,", is trimmed to "13", and is logged. If every visible id was already
         * reported, the string is empty and nothing is logged.
         */
        fun trackExposure(recyclerView: RecyclerView, adapter: ItemVodOneThirdAdapter) {
            statsBean.tj_code = "50001"
            statsBean.data_pid = fragment.channelBean.id
            statsBean.vod_type = fragment.vod_type

            StatsUtil.watchItemExposureWithFlag(recyclerView, true, {
                val sb = StringBuilder()
                for (i in it.indices) {
                    val itemIndex = it[i]
                    val itemBean = adapter.getItems()[itemIndex]
                    val contains = exposedIds.containsKey(itemBean.id)
                    if (!contains) {
                        sb.append(itemBean.id.toString())
                        sb.append(",")
                        exposedIds.put(itemBean.id, true)
                    }
                }
                statsBean.vod_id = sb.toString()
                if (!TextUtils.isEmpty(statsBean.vod_id)) {
                    // Drops the trailing comma that the loop leaves after the last id.
                    statsBean.vod_id = statsBean.vod_id.substring(0, statsBean.vod_id.length - 1)
                    StatsUtil.logExposureAction(fragment.attachActivity!! as AppActivity, statsBean)
                }
            })
        }

        init {
            this.fragment = customFragment
            addItemType(ChannelBean.mode_type_banner, R.layout.it_home_banner)
            addItemType(ChannelBean.mode_type_onethird, R.layout.item_onthrid_custom)
            addItemType(ChannelBean.mode_type_source, R.layout.movie_item_source_list)
        }

        /**
         * Banner and source rows are bound only when the holder is non-null; the banner path
         * enforces this with !!.
         */
        override fun convert(holder: BaseViewHolder?, bean: ChannelBean?) {
            bean?.let {
                if (bean.itemType == ChannelBean.mode_type_banner) {
                    bindBanner(holder!!, it)
                } else if (bean.itemType == ChannelBean.mode_type_onethird) {
                    loadList(holder, it)
                } else if (bean.itemType == ChannelBean.mode_type_source) {
                    // Makes a source row span the full width when it sits in a staggered grid.
                    // Under the fragment's LinearLayoutManager, the params are not that type and
                    // nothing changes.
                    val layoutParams = holder?.itemView?.layoutParams
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        layoutParams.isFullSpan = true
                    }
                    if (holder != null) {
                        bindSource(holder, it)
                    }
                }
            }
        }

        /**
         * Returns the first value that is neither null nor blank. For example, (null, " ", "A")
         * gives "A". If every value is null or blank, it returns "".
         */
        fun firstNotBlank(vararg values: String?): String {
            for (value in values) {
                if (!value.isNullOrBlank()) {
                    return value
                }
            }
            return ""
        }

        /**
         * 绑定轮播
         */
        fun bindBanner(holder: BaseViewHolder, bean: ChannelBean) {
            // Only the first banner bind after each new list gets through. Later binds, such as
            // after recycling, keep the slides already set.
            if (bannerInited) {
                return
            }
            bannerInited = true
            val blockList: List<BlockBean> = bean.block_list
            val banner: XBanner = holder.getView<XBanner>(R.id.xBanner)
            if (blockList.size == 0) {
                banner.setVisibility(View.GONE)
                return
            }
            banner.setVisibility(View.VISIBLE)
            // Autoplay is on only when there are at least two slides.
            banner.setAutoPlayAble(blockList.size > 1)
            banner.setBannerData(R.layout.item_banner_item, blockList)
            banner.setOnItemClickListener(object : XBanner.OnItemClickListener {
                override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                    if (view != null) {
                        StatsUtil.logViewClick(view);
                    }
                    // Each jump_type value gets its own branch, and any other value does nothing.
                    // Type 3 opens jump_url with ACTION_VIEW only when the URL is non-empty. Type
                    // 4 parses jump_url as an integer topic id; the catch swallows a
                    // NumberFormatException, so that click does nothing.
                    var item: BlockBean? = blockList.get(position)
                    if (item == null) {
                        return
                    }
                    if (item.jump_type == 1) {
                        MLog.logError("==============>>>> 点击了 " + item.id)
                        HomeVodCacheDetailActivity.start(mContext, item.id)
                        StatsUtil.logBannerClick(item.id, item.block_name, position)
                    } else if (item.jump_type == 3) {
                        if (!TextUtils.isEmpty(item.jump_url)) {
                            val intent: Intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.jump_url))
                            fragment.startActivity(intent)
                        }
                    } else if (item.jump_type == 4) {
                        try {
                            val showDataBean: Bundle = Bundle()
                            showDataBean.putInt("topic_id", item.jump_url.toInt())
                            showDataBean.putInt("vod_type", fragment.vod_type)
                            fragment.attachActivity?.startContainerActivity(
                                "",
                                SingleRankFragment::class.java.getCanonicalName(),
                                showDataBean
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
            // Runs for each slide view and loads that block's banner_pic into the slide's image.
            banner.loadImage { _, model, view, _ ->
                val item: BlockBean = model as BlockBean
                val xBannerIv: ImageView = view.findViewById<ImageView>(R.id.bannerIv)
                FunUtil.loadImage(mContext, item.banner_pic, xBannerIv)
            }
        }

        /**
         * Builds a new ItemVodOneThirdAdapter on every bind and lays it out as a three-column
         * grid. The divider is added only when none exists, because the holder's RecyclerView is
         * reused and a second decoration would stack.
         */
        fun loadList(holder: BaseViewHolder?, bean: ChannelBean?) {
            val oneThirdRecyclerView: WrapRecyclerView? =
                holder?.getView<WrapRecyclerView>(R.id.recycler_view)
            val adapter = ItemVodOneThirdAdapter(mContext)
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    if (itemView != null) {
                        StatsUtil.logViewClick(itemView);
                    }
                    // Opens the detail page, then logs the click through the shared statsBean with
                    // this item's id and the fragment's vod_type.
                    val itemBean = adapter.getItems().get(position) as VodDataBean
                    MLog.logError("==============>>>> 点击了 " + itemBean)
                    VodDetailRouter.openDetail(mContext, itemBean)

                    statsBean.vod_id = itemBean.id.toString()
                    statsBean.vod_type = fragment.vod_type
                    StatsUtil.logClickAction(fragment.attachActivity!! as AppActivity, statsBean);
                }
            })
            oneThirdRecyclerView?.layoutManager = GridLayoutManager(mContext, 3)
            if (oneThirdRecyclerView?.itemDecorationCount == 0) {
                var dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL)
                var drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_grid_divider)!!
                dividerItemDecoration.setDrawable(drawable)
                oneThirdRecyclerView?.addItemDecoration(dividerItemDecoration)
            }
            oneThirdRecyclerView?.adapter = adapter
            // Registers exposure tracking on every bind. exposedIds still stops repeated reports
            // of the same id.
            trackExposure(oneThirdRecyclerView!!, adapter)
            val vodDataBeans: MutableList<VodDataBean> = ArrayList<VodDataBean>()
            if (bean != null) {
                if (!bean.block_list.isNullOrEmpty()) {
                    // Joins the vod_list of every block. Blocks with 3 and 3 entries give 6 grid
                    // items. The !! throws for a block whose vod_list is null.
                    for (i in 0..<bean.block_list.size) {
                        vodDataBeans.addAll(bean.block_list!!.get(i)?.vod_list!!.toMutableList())
                    }
                }
            }
            adapter.setItems(vodDataBeans)
            // The title shows only when is_title is 1; any other value, or a null bean, hides it.
            if (bean != null && bean.is_title == 1) {
                holder?.setVisible(R.id.tv_title, true)
                holder?.setText(R.id.tv_title, bean.module_name)
            } else {
                holder?.setVisible(R.id.tv_title, false)
            }

            val moreTV: ShapeRelativeLayout? = holder?.getView<ShapeRelativeLayout>(R.id.srl_more)
            // Opens a rank page for the first block's topic_id. With no blocks, the click returns
            // without doing anything.
            moreTV?.setFunnelClickListener {
                MLog.logError("===========>>>> 更多精彩")
                val showDataBean: Bundle = Bundle()
                val firstBlock = bean!!.block_list.firstOrNull() ?: return@setFunnelClickListener
                showDataBean.putInt("topic_id", firstBlock.topic_id)
                showDataBean.putInt("vod_type", fragment.vod_type)
                fragment.attachActivity?.startContainerActivity("", SingleRankFragment::class.java.canonicalName, showDataBean)
            }
            // Only is_more == 0 hides the more/change bar. A null bean shows it.
            if (bean != null && bean.is_more == 0) {
                holder?.setVisible(R.id.layout_isshow, false)
            } else {
                holder?.setVisible(R.id.layout_isshow, true)
                val changeTV: ShapeRelativeLayout? = holder?.getView<ShapeRelativeLayout>(R.id.srl_change)
                // Builds a comma-joined id list, so ids 5, 8 and 9 give "5,8,9". It sends this
                // with the first block's topic_id and the item count. A non-empty reply replaces
                // vodDataBeans in place; this is the list the closure captured, so the next click
                // sends the new ids. An empty reply keeps the current items.
                changeTV?.setFunnelClickListener {
                    val firstBlock = bean!!.block_list.firstOrNull() ?: return@setFunnelClickListener
                    val sb = StringBuilder()
                    for (i in vodDataBeans.indices) {
                        if (i != vodDataBeans.size - 1) {
                            sb.append(vodDataBeans.get(i).id.toString())
                            sb.append(",")
                        } else {
                            sb.append(vodDataBeans.get(i).id.toString())
                        }
                    }
                    EasyHttp.post(fragment)
                        .api(
                            ChangeDataApi().setParams(
                                firstBlock.topic_id, vodDataBeans.size,
                                sb.toString()
                            )
                        )
                        .request(object :
                            HttpCallbackProxy<HttpData<List<VodDataBean>>>(fragment) {
                            override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                                super.onHttpSuccess(result)
                                MLog.logError("============>>> " + GsonUtils.toJson(result.result))
                                if (!result.result.isNullOrEmpty()) {
                                    vodDataBeans.clear()
                                    vodDataBeans.addAll(result.result!!.toMutableList())
                                    adapter.setItems(vodDataBeans)
                                }
                            }
                        })
                }
            }
        }

        /**
         * Shows the title only when module_name is not blank. The container is cleared first
         * because the holder is reused. Each block becomes one column: its image shows when
         * vod_pic_url or banner_pic is non-blank, and otherwise the title text shows, with the
         * string resource as the final fallback. Tapping a column opens the vendor page with that
         * title and the block's topic_id.
         */
        fun bindSource(holder: BaseViewHolder, bean: ChannelBean) {
            if (bean.module_name.isNotBlank()) {
                holder.setVisible(R.id.tv_title, true)
                holder.setText(R.id.tv_title, bean.module_name)
            } else {
                holder.setVisible(R.id.tv_title, false)
            }
            val sourceLayout: LinearLayout = holder.getView<LinearLayout>(R.id.ll_movie_source)
            sourceLayout.removeAllViews()
            for (item in bean.block_list) {
                val title = firstNotBlank(item.block_name, item.alias_name, item.content, mContext.getString(R.string.movie_source_default_name))
                val imageUrl = firstNotBlank(item.vod_pic_url, item.banner_pic)
                val columnView = LayoutInflater.from(fragment.attachActivity!!)
                    .inflate(R.layout.item_movie_source_placeholder, sourceLayout, false)
                val imageView = columnView.findViewById<ImageView>(R.id.iv_movie_source)
                val textView = columnView.findViewById<TextView>(R.id.tv_movie_source)
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setAlpha(1.0f)
                    imageView.setVisibility(View.VISIBLE)
                    textView.setVisibility(View.GONE)
                    FunUtil.loadImage(mContext, imageUrl, imageView)
                } else {
                    imageView.setVisibility(View.GONE)
                    textView.setVisibility(View.VISIBLE)
                    textView.setText(title)
                }
                columnView.setFunnelClickListener {
                    MovieVendorFragment.startVendor(mContext, title, item.topic_id)
                }
                sourceLayout.addView(columnView)
            }
        }
    }
}
