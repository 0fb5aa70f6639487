/*
 * Shows one theater channel as a two-column staggered feed. Module rows (banner carousel,
 * three-column strip, source list) from the channel-info request sit on top, followed by
 * recommended titles and topic cards from a paged recommend request. loadMovieDataIfNeeded first
 * shows cached modules and cached recommend rows. It then calls apiChannelInfo, which replaces the
 * module rows and, on success, chains to apiSearchRecommend; that call merges topics into the
 * title list and either refreshes or appends. Pull-to-refresh reruns the whole chain, while
 * load-more calls only the recommend request. The nested adapter maps each item type to a layout
 * and bind method. channelBean must be read from the arguments before any request or exposure
 * tracking uses its id.
 */
package com.jalrilio.duanju.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.jalrilio.duanju.http.api.ChannelInfoApi
import com.jalrilio.duanju.http.api.ChannelInfoApi.BlockBean
import com.jalrilio.duanju.http.api.ChannelInfoApi.ChannelBean
import com.jalrilio.duanju.http.api.RecommendApi
import com.jalrilio.duanju.http.api.RecommendApi.RecommendBean
import com.jalrilio.duanju.http.api.RecommendApi.TopicBean
import com.jalrilio.duanju.http.api.RecommendApi.WrapRecommendBean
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
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.adapter.MovieItemVodOneThirdAdapter
import com.jalrilio.duanju.widget.FlowLayout
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.stx.xhb.xbanner.XBanner
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SmartRefreshLayout calls onRefresh and onLoadMore through the listener interface, and the status
 * states shown by showComplete and showError use the StatusLayout returned by getStatusLayout.
 */
class MovieTheaterItemFragment : TitleBarFragment<AppActivity?>(),
    OnRefreshLoadMoreListener, StatusAction, BaseAdapter.OnItemClickListener {


    /**
     * Lazy lookups run findViewById on first use, so they must first be read after the layout is
     * inflated; the values are then fixed for the fragment instance.
     */
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }

    /**
     * Created in initView. Every use goes through ?., so calls made before initView leave the list
     * untouched.
     */
    private var adapter: MovieWrapTheaterAdapter? = null
    /**
     * Recommend page index. A refresh sets it to 1 and a load-more raises it before the request.
     * It is lowered again when a load-more fails or returns a null vod_list, so the next load-more
     * asks for the same page. Example: page 3 loaded, the load-more request fails, pageNum goes 4
     * then back to 3.
     */
    var pageNum = 0
    /**
     * With a non-empty adapter this lets loadMovieDataIfNeeded skip all loading. It is set by that
     * method and by the delayed refresh and load-more callbacks.
     */
    private var hasLoadedMovieData = false
    /**
     * True between onResume and onPause; eventScroolTop scrolls only while it is true.
     */
    var mResume = false

    /**
     * Read by apiChannelInfo, apiStats, loadCacheBeans and the adapter's trackExposure. Reading it
     * before initData has run throws UninitializedPropertyAccessException.
     */
    lateinit var channelBean: TheaterApi.ChannelBean

    /**
     * Fetches one page of recommended titles. With no network it shows the error state and leaves
     * pageNum as it was.
     */
    private fun apiSearchRecommend(isRefresh: Boolean = true) {
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        if (isRefresh) {
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            pageNum += 1
        }
        EasyHttp.post(this)
            .api(RecommendApi().setParams(pageNum, 1))
            .request(object : HttpCallbackProxy<HttpData<RecommendBean?>>(this) {
                override fun onHttpSuccess(result: HttpData<RecommendBean?>) {
                    // Builds the feed rows from the response and hands them to the adapter in one
                    // of three ways, chosen by adapter state and isRefresh.
                    fun loadData(result: HttpData<RecommendBean?>) {
                        hideDialog()
                        // A null list on a load-more undoes the page increment so that page is
                        // requested again.
                        if (!isRefresh && result.result?.vod_list == null) pageNum -= 1
                        // One vods row per returned title, kept in server order.
                        val resBannerList = ArrayList<WrapRecommendBean>()
                        result.result?.vod_list?.forEach {
                            resBannerList.add(
                                WrapRecommendBean(
                                    WrapRecommendBean.mode_type_vods,
                                    it
                                )
                            )
                        }
                        // tag.index is a 1-based position in the merged list. A topic goes in at
                        // tag.index - 1 only when the list already holds at least tag.index rows
                        // and tag.index is at least 1. Example: 6 titles, topic index 3 is
                        // inserted at position 2 and becomes the third row; index 0 or 8 is
                        // skipped. Topics are inserted in list order, so each insert shifts the
                        // positions seen by later topics.
                        val topicList = result.result?.topic_list
                        if (topicList != null) {
                            for (index in topicList.indices) {
                                val tag = topicList[index]
                                if (resBannerList.size >= tag.index) {
                                    if (tag.index - 1 >= 0) {
                                        val bean = WrapRecommendBean(
                                            WrapRecommendBean.mode_type_topics, null,
                                            tag
                                        )
                                        resBannerList.add(tag.index - 1, bean)
                                    }

                                }

                            }
                        }
                        showComplete()

                        // When the adapter is empty the page goes through setNewData. A refresh keeps
                        // the module rows and replaces earlier feed rows; load-more goes through
                        // addData.
                        if (adapter?.itemCount == 0) {
                            adapter?.setNewData(resBannerList)
                        } else if (isRefresh) {
                            // The module rows are collected first, so they stay ahead of the new
                            // feed rows in their existing order.
                            val rows = ArrayList<WrapRecommendBean>()
                            adapter?.data?.filterTo(rows) { it.itemType != WrapRecommendBean.mode_type_vods && it.itemType != WrapRecommendBean.mode_type_topics }
                            rows.addAll(resBannerList)
                            adapter?.setNewData(rows)
                        } else {
                            // Appends the page as is; nothing checks it against rows already
                            // shown.
                            adapter?.addData(resBannerList)
                        }
                    }

                    loadData(result)
                }

                // A failed load-more gives back its page increment. netErrorPage switches to the
                // error state only when the list is empty, so rows already shown stay visible.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    if (!isRefresh) {
                        pageNum -= 1
                    }
                    netErrorPage()
                }

                // The same callback serves refresh and load-more, so both indicators are finished
                // whichever gesture started the request.
                override fun onHttpEnd(api: IRequestApi) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                }
            })
    }


    /**
     * Fragment-level stats payload. apiStats fills it for exposures, and the click handlers
     * overwrite only vod_id, so clicks carry the code, channel id and vod_type set in apiStats.
     */
    var statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()

    /**
     * Watches the outer list for exposed rows. Each exposed title row adds its id, each topic row
     * adds the ids of all its titles, and module rows add nothing. Example: positions [0,1,2] with
     * a banner, title 11 and a topic holding 21 and 22 build ",11,21,22", which the split and
     * filter turn into "11,21,22". When only module rows are exposed, vod_id is empty and nothing
     * is logged.
     */
    private fun apiStats() {
        statsBean.tj_code = "50001"
        statsBean.data_pid = channelBean.id
        statsBean.vod_type = 1
        // Needs the view hierarchy, so this must run after initView; it is called from
        // loadMovieDataIfNeeded.
        StatsUtil.watchItemExposure(recyclerView!!) {
            val sb = StringBuilder()
            for (index in it.indices) {
                if (index != 0) {
                    sb.append(",")
                }
                val bean = adapter!!.data.get(it[index])
                if (bean.itemType == WrapRecommendBean.mode_type_vods) {
                    sb.append(bean.vodData?.id.toString())
                } else if (bean.itemType == WrapRecommendBean.mode_type_topics) {
                    for (j in 0 until bean.topicData!!.vod_list.size) {
                        if (j != 0) {
                            sb.append(",")
                        }
                        sb.append(bean.topicData!!.vod_list[j].id.toString())
                    }
                }
            }
            // Dropping empty pieces removes the separators left by module rows, which append
            // nothing after their comma.
            statsBean.vod_id = sb.split(",").filter { it.isNotEmpty() }.joinToString(",")
            if (TextUtils.isEmpty(statsBean.vod_id)) {
                return@watchItemExposure
            }
            StatsUtil.logExposureAction(attachActivity as AppActivity, statsBean)
        }
    }

    override fun getLayoutId(): Int = R.layout.movie_item_fragment

    override fun initData() {
        // Reads the bean stored by newInstance. A fragment created without those arguments fails
        // this cast.
        channelBean = arguments?.getSerializable(TAG) as TheaterApi.ChannelBean
    }

    companion object {
        const val TAG = "channel_bean"

        /**
         * Keeping the bean in the arguments Bundle lets it be read again when the system recreates
         * the fragment.
         */
        fun newInstance(bean: TheaterApi.ChannelBean): MovieTheaterItemFragment {
            val fragment = MovieTheaterItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(TAG, bean)
            fragment.arguments = bundle
            return fragment
        }
    }



    /**
     * Multi-type adapter. The init block ties each WrapRecommendBean item type to a layout, and
     * convert sends each row to the matching bind method.
     */
    class MovieWrapTheaterAdapter(
        customFragment: MovieTheaterItemFragment,
        appAdapterContext: Context,
        data: List<WrapRecommendBean>
    ) : BaseMultiItemQuickAdapter<WrapRecommendBean, BaseViewHolder>(0, data) {

        /**
         * Used to start activities, to reach attachActivity and channelBean, and as the lifecycle
         * owner of the change request.
         */
        var fragment: MovieTheaterItemFragment = customFragment

        /**
         * The fragment clears this before setNewData with fresh modules in apiChannelInfo.
         * loadCacheBeans does not clear it, so a cached banner row is bound only if no banner was
         * bound earlier.
         */
        var bannerInitialized = false

        /**
         * Payload for the three-column strip. trackExposure fills it, and the strip's click
         * handler then overwrites vod_id.
         */
        var statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()

        // 初始化item类型对应的布局文件
        init {
            addItemType(WrapRecommendBean.mode_type_banner, R.layout.movie_it_home_banner)
            addItemType(WrapRecommendBean.mode_type_onethird, R.layout.movie_item_onthrid_custom)
            addItemType(WrapRecommendBean.mode_type_movie_source, R.layout.movie_item_source_list)
            addItemType(WrapRecommendBean.mode_type_vods, R.layout.movie_item_vod_one_half)
            addItemType(WrapRecommendBean.mode_type_topics, R.layout.movie_item_vod_one_half_topic)
        }

        /**
         * The fragment's context, used here to inflate tag and source views and to start
         * ContainerActivity.
         */
        var appContext: Context = appAdapterContext
        /**
         * Ids already reported by trackExposure. Nothing in this adapter removes entries, so each
         * strip id is reported at most once for the adapter's lifetime.
         */
        var hashMap: HashMap<Int?, Boolean?> = HashMap<Int?, Boolean?>()

        /**
         * Returns the first argument that is neither null nor blank, else an empty string.
         * Example: (null, " ", "A") gives "A".
         */
        private fun firstNotBlank(vararg values: String?): String {
            return values.firstOrNull { !it.isNullOrBlank() } ?: ""
        }

        private fun bindBanner(
            holder: BaseViewHolder,
            bean: ChannelBean
        ) {
            // The flag is set before the empty check, so the banner is bound once per module list.
            // A new module list clears the flag; other rebinds return here.
            if (bannerInitialized) {
                return
            }
            bannerInitialized = true

            val existingBanners: List<BlockBean> = bean.block_list
            val xBanner: XBanner = holder.itemView.findViewById(R.id.xBanner)

            if (existingBanners.size == 0) {
                // 隐藏轮播图
                xBanner.visibility = View.GONE
                return
            } else {
                xBanner.visibility = View.VISIBLE

                // A single banner does not auto-play.
                xBanner.setAutoPlayAble(existingBanners.size > 1)
                xBanner.setBannerData(R.layout.movie_item_banner_item, existingBanners)

                // Routes by jump_type. Type 1 opens the long drama detail and logs a banner click.
                // Type 3 opens a non-empty jump_url with ACTION_VIEW. Type 4 reads jump_url as an
                // integer topic id and opens SingleRankFragment in the container; a non-numeric
                // value throws NumberFormatException, which is caught, so nothing opens. Other
                // types do nothing.
                xBanner.setOnItemClickListener { _, _, view, position ->
                    if (view != null) {
                        StatsUtil.logViewClick(view)
                    }

                    // position indexes the same list passed to setBannerData, so it matches the
                    // page shown.
                    val bean: BlockBean? = existingBanners.get(position)
                    if (bean != null) {
                        if (bean.jump_type == 1) {
                            MLog.logError("==============>>>> 点击了?" + bean.id)
                            LongDramaDetailActivity.startDetail(mContext, bean.id)

                            StatsUtil.logBannerClick(bean.id, bean.block_name, position)
                        } else if (bean.jump_type == 3) {
                            if (!TextUtils.isEmpty(bean.jump_url)) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.jump_url))
                                fragment.startActivity(intent)
                            }
                        } else if (bean.jump_type == 4) {
                            try {
                                val bundle = Bundle()
                                bundle.putInt("topic_id", bean.jump_url.toInt())
                                bundle.putInt("vod_type", 1)
                                fragment.attachActivity?.startContainerActivity(
                                    "",
                                    SingleRankFragment::class.java.canonicalName,
                                    bundle
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }

                }


                // Each page's model is an element of existingBanners, which is what the cast
                // relies on.
                xBanner.loadImage { _, model, view, _ ->
                    val bannerItemBean = model as BlockBean
                    val bannerIv: ImageView = view.findViewById(R.id.bannerIv)
                    FunUtil.loadImage(mContext, bannerItemBean.banner_pic, bannerIv)
                }

            }
        }

        /**
         * Binds the three-column strip. It widens the row to the screen width with a negative
         * right margin of dp10. It builds a new inner adapter on every bind, fills it with the
         * titles of all blocks, and wires the title, "more" and "change" controls.
         */
        private fun loadList(
            hold: BaseViewHolder,
            bean: ChannelBean
        ) {
            val dp10 = mContext.resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_10)

            val LayoutCustom: LinearLayout = hold.itemView.findViewById(R.id.layout_custom)
            // The row's layout params must be RecyclerView.LayoutParams; otherwise the cast
            // throws.
            val muLayoutParams: RecyclerView.LayoutParams? =
                LayoutCustom.getLayoutParams() as RecyclerView.LayoutParams?
            muLayoutParams!!.setMargins(0, 0, -dp10, 0)
            muLayoutParams.width = mContext.resources.displayMetrics.widthPixels



            val recyclerView: WrapRecyclerView = hold.itemView.findViewById(R.id.recycler_view)
            // A new adapter on each bind means a recycled row loses its earlier items and
            // listeners.
            var adapter = MovieItemVodOneThirdAdapter(mContext)
            adapter.setLoadListener { pos, data, isSucess ->
            }
            adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                    if (itemView != null) {
                        StatsUtil.logViewClick(itemView)
                    }
                    // The item comes from the strip's own adapter, and the click is reported with
                    // the adapter-level statsBean, not the fragment's.
                    val itemBean = adapter.getItem(position)
                    VodDetailRouter.openDetail(mContext, itemBean)
                    statsBean.vod_id = itemBean.id.toString()
                    StatsUtil.logClickAction(fragment.attachActivity as AppActivity, statsBean)
                }
            })
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            // The divider is added only when none is present, so rebinding a recycled row does not
            // stack dividers.
            if (recyclerView.itemDecorationCount == 0) {
                val decoration = DividerItemDecoration(
                    mContext,
                    RecyclerView.HORIZONTAL
                )
                decoration.setDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_grid_divider)!!
                )
            
                recyclerView.addItemDecoration(decoration)
            }
            recyclerView.adapter = adapter

            // Exposure tracking is registered against the new inner adapter on each bind.
            trackExposure(recyclerView, adapter)

            // Concatenates vod_list of every block in block order. Each block must have a non-null
            // vod_list for the !! to pass.
            val listList: ArrayList<VodDataBean> = ArrayList()
            if (bean.block_list.isNotEmpty()) {
                for (index in bean.block_list.indices) {
                    val blockBean = bean.block_list[index]
                    listList.addAll(blockBean.vod_list?.toList()!!)
                }
            }
            adapter.setItems(listList as List<VodDataBean>)

            //是否显示标题
            if (bean.is_title == 1) {
                // In this holder setGone(id, true) makes the view visible and false makes it GONE.
                hold.setGone(R.id.tv_title, true)
                hold.setText(R.id.tv_title, bean.module_name.toString())
            } else {
                hold.setGone(R.id.tv_title, false)
            }

            //是否显示更多榜单
            val srlMore: ShapeRelativeLayout? = hold.itemView.findViewById(R.id.srl_more)
            srlMore?.setFunnelClickListener {
                MLog.logError("===========>>>> 更多精彩")
                val bundle = Bundle()
                // The first block's topic_id is used, so a row with an empty block_list does
                // nothing when this is clicked.
                val topicId = bean.block_list.firstOrNull()?.topic_id ?: return@setFunnelClickListener
                bundle.putInt("topic_id", topicId)
                bundle.putInt("vod_type", 1)
                fragment.attachActivity?.startContainerActivity(
                    "",
                    SingleRankFragment::class.java.canonicalName,
                    bundle
                )
            }
            // is_more 0 hides the whole change area; any other value shows it and wires the change
            // button.
            if (bean.is_more == 0) {
                hold.setGone(R.id.layout_isshow, false)
            } else {
                hold.setGone(R.id.layout_isshow, true)

                val srlIsshow: ShapeRelativeLayout? = hold.itemView.findViewById(R.id.srl_change)
                // Sends the first block's topic_id, the number of shown titles and their ids
                // joined by commas. Example: ids 5, 8, 9 are sent as count 3 and "5,8,9". A
                // non-null response replaces listList and the strip items, and listList is
                // captured here, so the next click sends the new ids. A null result leaves the
                // strip unchanged.
                srlIsshow?.setFunnelClickListener {
                    val topicId = bean.block_list.firstOrNull()?.topic_id ?: return@setFunnelClickListener
                    val ids = StringBuilder()
                    for (i in listList.indices) {
                        val videoEntity = listList[i]
                        // The comma is skipped after the last id, so the string has no trailing
                        // separator.
                        if (i != listList.size - 1) {
                            ids.append(videoEntity.id.toString())
                            ids.append(",")
                        } else {
                            ids.append(videoEntity.id.toString())
                        }
                    }
                    EasyHttp.post(fragment)
                        .api(ChangeDataApi().setParams(topicId, listList.size, ids.toString())).request(
                            object : HttpCallbackProxy<HttpData<BlockBean?>>(fragment) {
                                override fun onHttpSuccess(result: HttpData<BlockBean?>?) {
                                    val vodList = result?.result?.vod_list ?: return
                                    listList.clear()
                                    listList.addAll(vodList)
                                    adapter.setItems(listList)
                                }
                            })


                }
            }


        }

        /**
         * Binds the source list. The title shows only when module_name is not blank. The container
         * is emptied first so a rebind does not duplicate tiles. Each block becomes an image tile
         * when it has an image URL and a text tile otherwise.
         */
        private fun bindMovieSource(
            holder: BaseViewHolder,
            bean: ChannelBean
        ) {
            if (!bean.module_name.isNullOrBlank()) {
                holder.setGone(R.id.tv_title, true)
                holder.setText(R.id.tv_title, bean.module_name)
            } else {
                holder.setGone(R.id.tv_title, false)
            }

            val container: LinearLayout = holder.itemView.findViewById(R.id.ll_movie_source)
            container.removeAllViews()
            bean.block_list.forEach { block ->
                val name = firstNotBlank(
                    block.block_name,
                    block.alias_name,
                    block.content,
                    mContext.getString(R.string.movie_source_default_name)
                )
                // vod_pic_url is preferred over banner_pic; when both are blank, the tile shows
                // the name as text.
                val imgUrl = firstNotBlank(block.vod_pic_url, block.banner_pic)

                val itemView = LayoutInflater.from(appContext)
                    .inflate(R.layout.item_movie_source_placeholder, container, false)
                val imageView: ImageView = itemView.findViewById(R.id.iv_movie_source)
                val textView: TextView = itemView.findViewById(R.id.tv_movie_source)
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Alpha is set back to full on each bind.
                    imageView.alpha = 1.0f
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                    FunUtil.loadImage(mContext, imgUrl, imageView)
                } else {
                    imageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    textView.text = name
                }

                // The name is passed even when the tile shows only an image.
                itemView.setFunnelClickListener {
                    openVendor(name, block)
                }

                container.addView(itemView)
            }
        }

        private fun openVendor(name: String, block: BlockBean) {
            MovieVendorFragment.startVendor(mContext, name, block.topic_id)
        }

        /**
         * Rebuilds the tag row. When topic_id is 0, up to three comma-separated theme tags are
         * shown unselected; example "a,b,c,d" shows a, b and c. Otherwise one selected tag shows
         * topic_name. The two kinds open SingleRankFragment through openTopicTag or
         * openVodTagList.
         */
        fun bindTags(data: VodDataBean, flowLayout: FlowLayout?) {
            flowLayout?.removeAllViews()
            if (data.topic_id == 0) {
                if (!TextUtils.isEmpty(data.theme)) {
                    val textList = data.theme.split(",")
                    for (index in textList.indices) {
                        val text = textList[index]
                        // The index check stops after index 2, which caps the row at three tags.
                        if (index > 2) {
                            break
                        }

                        val tagView = LayoutInflater.from(appContext).inflate(
                            R.layout.movie_vod_tag_item_half,
                            flowLayout, false
                        )
                        val tvTags: ShapeTextView = tagView.findViewById(R.id.tv_tags)
                        tvTags.isSelected = false

                        tvTags.text = text

                        tvTags.setFunnelClickListener {
                            openTopicTag(tvTags, data, it)
                        }

                        // tvTags is added directly, which requires tv_tags to be the root of the
                        // inflated layout, since a view that already has a parent cannot be added
                        // elsewhere.
                        flowLayout?.addView(tvTags)
                    }
                }
            } else {
                val tagView = LayoutInflater.from(appContext).inflate(
                    R.layout.movie_vod_tag_item,
                    flowLayout, false
                )

                val tvTags: ShapeTextView = tagView.findViewById(R.id.tv_tags)
                tvTags.isSelected = true

                tvTags.text = data.topic_name

                tvTags.setFunnelClickListener {
                    openVodTagList(data, tvTags, it)

                }

                flowLayout?.addView(tvTags)
            }
        }

        /**
         * Opens SingleRankFragment in ContainerActivity with the tag text as both activity title
         * and topic_name. It passes the title's topic_id and vod_type, which is 0 in the branch
         * that calls it.
         */
        private fun openTopicTag(tvTags: ShapeTextView, data: VodDataBean, it: View) {
            val intent = Intent(
                appContext, ContainerActivity::class.java
            )
            intent.putExtra("acvitity_title", tvTags.text.toString())
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("topic_name", tvTags.text.toString())
            bundle.putInt("topic_id", data.topic_id)
            bundle.putInt("vod_type", data.vod_type)
            intent.putExtra("bundle", bundle)

            appContext.startActivity(intent)

            MLog.logError("===========>>> " + tvTags.text)
        }

        /**
         * Same launch as openTopicTag but with an empty title and topic_name; the rank is chosen
         * by data.topic_id alone.
         */
        private fun openVodTagList(data: VodDataBean, tvTags: ShapeTextView, it: View) {
            val intent = Intent(
                appContext, ContainerActivity::class.java
            )
            intent.putExtra("acvitity_title", "")
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("topic_name", "")
            bundle.putInt("topic_id", data.topic_id)
            bundle.putInt("vod_type", data.vod_type)
            intent.putExtra("bundle", bundle)

            appContext.startActivity(intent)
            MLog.logError("===========>>> " + tvTags.text)
        }

        /**
         * Binds a topic card with four fixed slots. A tap on the title opens the topic rank. Slot
         * n is shown only when vod_list has more than n - 1 entries. Example: two titles show
         * slots 1 and 2 and hide 3 and 4. A null bean returns without touching the views.
         */
        fun bindTopic(holder: BaseViewHolder, bean: TopicBean?) {
            if (bean == null) {
                return
            }

            val tvTitle: TextView = holder.itemView.findViewById(R.id.tv_title)
            tvTitle.text = bean.name

            tvTitle.setFunnelClickListener {
                openTopicRank(bean.id)
            }

            val laVod01: ShapeLinearLayout = holder.itemView.findViewById(R.id.layout01)
            if (bean.vod_list.size > 0) {
                laVod01.visibility = View.VISIBLE
                val ivImg01: ImageView = holder.itemView.findViewById(R.id.ivimg01)
                val tvText01: TextView = holder.itemView.findViewById(R.id.tvtext01)
                FunUtil.loadImage(mContext, bean.vod_list[0].vod_pic, ivImg01)
                tvText01.text = bean.vod_list[0].vod_name
                laVod01.setFunnelClickListener {
                    VodDetailRouter.openDetail(appContext, bean.vod_list[0])
                }
            } else {
                laVod01.visibility = View.GONE
            }
            val laVod02: ShapeLinearLayout = holder.itemView.findViewById(R.id.layout02)
            if (bean.vod_list.size > 1) {
                laVod02.visibility = View.VISIBLE
                val ivImg02: ImageView = holder.itemView.findViewById(R.id.ivimg02)
                val tvTex02: TextView = holder.itemView.findViewById(R.id.tvtext02)
                FunUtil.loadImage(mContext, bean.vod_list[1].vod_pic, ivImg02)
                tvTex02.text = bean.vod_list[1].vod_name
                laVod02.setFunnelClickListener {
                    VodDetailRouter.openDetail(appContext, bean.vod_list[1])
                }
            } else {
                laVod02.visibility = View.GONE
            }
            val laVod03: ShapeLinearLayout = holder.itemView.findViewById(R.id.layout03)
            if (bean.vod_list.size > 2) {
                laVod03.visibility = View.VISIBLE
                val ivImg03: ImageView = holder.itemView.findViewById(R.id.ivimg03)
                val tvText03: TextView = holder.itemView.findViewById(R.id.tvtext03)
                FunUtil.loadImage(mContext, bean.vod_list[2].vod_pic, ivImg03)
                tvText03.text = bean.vod_list[2].vod_name
                laVod03.setFunnelClickListener {
                    VodDetailRouter.openDetail(appContext, bean.vod_list[2])
                }
            } else {
                laVod03.visibility = View.GONE
            }
            val laVod04: ShapeLinearLayout = holder.itemView.findViewById(R.id.layout04)
            if (bean.vod_list.size > 3) {
                laVod04.visibility = View.VISIBLE
                val ivImg04: ImageView = holder.itemView.findViewById(R.id.ivimg04)
                val tvText04: TextView = holder.itemView.findViewById(R.id.tvtext04)
                FunUtil.loadImage(mContext, bean.vod_list[3].vod_pic, ivImg04)
                tvText04.text = bean.vod_list[3].vod_name
                laVod04.setFunnelClickListener {
                    VodDetailRouter.openDetail(appContext, bean.vod_list[3])
                }
            } else {
                laVod04.visibility = View.GONE
            }
        }

        /**
         * Opens the rank for a topic id with an empty title and topic_name; vod_type is always 1.
         */
        fun openTopicRank(topicId: Int) {
            val intent = Intent(
                appContext, ContainerActivity::class.java
            )
            intent.putExtra("acvitity_title", "")
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)

            val bundle = Bundle()
            bundle.putString("topic_name", "")
            bundle.putInt("topic_id", topicId)
            bundle.putInt("vod_type", 1)
            intent.putExtra("bundle", bundle)
            intent.putExtra("bundle", bundle)
            appContext.startActivity(intent)
        }

        /**
         * Binds one title card: score or episode label, badge, local label, cover, name and tags.
         * A null item returns without touching the recycled views.
         */
        fun bindVod(helper: BaseViewHolder, data: VodDataBean?) {
            if (data == null) {
                return
            }
            val iv: ImageView = helper.getView(R.id.iv_thumb)
            val tvTag: TextView = helper.getView(R.id.tv_tag)
            val tvLocal: TextView = helper.getView(R.id.tv_local)
            val tvCount: TextView = helper.getView(R.id.tv_count)
            val vCoverBottomGradient: View = helper.getView(R.id.v_cover_bottom_gradient)
            val tvTitle: TextView = helper.getView(R.id.tv_title)
            val flowLayout: FlowLayout = helper.getView(R.id.flow_layout)
            bindScore(tvCount, vCoverBottomGradient, data)
            tvTitle.text = data.vod_name

            // icon_type 0 hides the badge. Values 1, 2 and 3 each pick a text and background. Any
            // other value shows an empty badge with the third background.
            if (data.icon_type == 0) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                if (data.icon_type == 1) {
                    tvTag.text = mContext.getString(R.string.vod_tag_hot)
                    tvTag.setBackgroundResource(R.drawable.shape_video_tag_1)
                } else if (data.icon_type == 2) {
                    tvTag.text = mContext.getString(R.string.vod_tag_new)
                    tvTag.setBackgroundResource(R.drawable.shape_video_tag_2)
                } else if (data.icon_type == 3) {
                    tvTag.text = mContext.getString(R.string.vod_tag_pre)
                    tvTag.setBackgroundResource(R.drawable.shape_video_tag_pre)
                } else {
                    tvTag.text = ""
                    tvTag.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }

            // is_local 1 removes the label with GONE. Values 0 and 2 set a text but keep the label
            // INVISIBLE, so it still takes up space. Other values leave its state from the last
            // bind.
            run {
                when (data.is_local) {
                    0 -> {
                        tvLocal.visibility = View.INVISIBLE
                        tvLocal.text = mContext.getString(R.string.vod_local_dub)
                    }

                    1 -> {
                        tvLocal.visibility = View.GONE
                    }

                    2 -> {
                        tvLocal.visibility = View.INVISIBLE
                        tvLocal.text = mContext.getString(R.string.vod_local_captions)
                    }

                    else -> {
                    }
                }
            }
            FunUtil.loadImage(mContext, data.vod_pic, iv)

            bindTags(data, flowLayout)
        }


        /**
         * Reports strip titles as they become visible. Ids already in hashMap are skipped, new
         * ones are recorded, and the trailing comma is trimmed. Example: exposed ids 4 and 7 where
         * 4 was reported earlier build "7," and send "7". Nothing is sent when no new id appears
         * or when the fragment has no attached activity.
         */
        fun trackExposure(recyclerView: RecyclerView, adapter: MovieItemVodOneThirdAdapter) {
            statsBean.tj_code = "50001"
            statsBean.data_pid = fragment.channelBean.id
            statsBean.vod_type = 1

            StatsUtil.watchItemExposureWithFlag(recyclerView, true) { exposedKeys ->
                val sb = StringBuilder()
                for (index in exposedKeys.indices) {
                    val item = adapter.getItems().get(exposedKeys.get(index))
                    if (!hashMap.containsKey(item.id)) {
                        sb.append(item.id.toString())
                        sb.append(",")
                        hashMap.put(item.id, java.lang.Boolean.TRUE)
                    }
                }
                statsBean.vod_id = sb.toString()
                if (TextUtils.isEmpty(statsBean.vod_id)) {
                    return@watchItemExposureWithFlag
                }
                statsBean.vod_id = statsBean.vod_id.substring(0, statsBean.vod_id.length - 1)
                if (fragment.attachActivity == null) {
                    return@watchItemExposureWithFlag
                }
                StatsUtil.logExposureAction(fragment.attachActivity as AppActivity, statsBean)
            }
        }

        fun bindScore(tvScore: TextView, vScoreBg: View, data: VodDataBean) {
            // vod_total 1 shows the score in the accent color. A value above 1 shows the update
            // label and the count, for example 12 gives the update label plus " 12", in white at
            // size 10. Anything else gives an empty label.
            val isFinished = data.vod_total == 1
            val spanned = if (isFinished) {
                // 显示评分
                formatScore(data.vod_douban_score.toString())
            } else if (data.vod_total > 1) {
                SpannableString(
                    "${mContext.getString(R.string.vod_update_to)} ${data.vod_total}"
                )
            } else {
                SpannableString("")
            }
            // The label and its gradient are hidden together when the text is empty, which
            // includes a finished title whose score is 0 or less.
            val visible = !TextUtils.isEmpty(spanned)
            tvScore.isVisible = visible
            vScoreBg.isVisible = visible
            tvScore.text = spanned
            tvScore.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (isFinished) R.color.common_accent_color else android.R.color.white
                )
            )
            tvScore.textSize = if (isFinished) 20f else 10f
        }

        /**
         * Module rows set isFullSpan so they cross both staggered columns, while title and topic
         * rows take one column. Module types require a non-null channelBean.
         */
        override fun convert(helper: BaseViewHolder, item: WrapRecommendBean) {

            if (item.itemType == WrapRecommendBean.mode_type_banner) {
                val layoutParams = helper.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                bindBanner(helper, item.channelBean!!)
            } else if (item.itemType == WrapRecommendBean.mode_type_onethird) {
                val layoutParams = helper.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                loadList(helper, item.channelBean!!)
            } else if (item.itemType == WrapRecommendBean.mode_type_movie_source) {
                val layoutParams = helper.itemView.layoutParams
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                bindMovieSource(helper, item.channelBean!!)
            } else if (item.itemType == WrapRecommendBean.mode_type_vods) {
                bindVod(helper, item.vodData)
            } else if (item.itemType == WrapRecommendBean.mode_type_topics) {
                bindTopic(helper, item.topicData)
            }
        }

        /**
         * Parses the score text, so a non-numeric string throws NumberFormatException, and a value
         * of 0 or less gives an empty string. Locale.US keeps '.' as the separator. The integer
         * part is sized 20dp and the rest 15dp. Example: 7.86 is formatted as "7.9", with "7" at
         * 20dp and ".9" at 15dp.
         */
        fun formatScore(scoreText: String): SpannableString {
            val score = scoreText.toDouble()
            if (score <= 0) return SpannableString("")

            val formattedScore = String.format(Locale.US, "%.1f", score)

            val dotIndex = formattedScore.indexOf('.')
            val spannableString = SpannableString(formattedScore)
            if (dotIndex > 0 && formattedScore.length > 0) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    dotIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(15, true),
                    dotIndex,
                    formattedScore.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    0,
                    formattedScore.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return spannableString
        }
    }

    override fun initView() {
        // Two vertical columns; module rows are widened to full span in convert.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.layoutManager = layoutManager

        val decoration = DividerItemDecoration(
            getContext(),
            RecyclerView.HORIZONTAL
        )
        // Requires an attached context, since the !! fails when getContext or the drawable is
        // null.
        decoration.setDrawable(getContext()?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.shape_grid_divider
            )
        }!!)
        recyclerView?.addItemDecoration(decoration)


        // The adapter gets the fragment and its context; getContext()!! requires the fragment to
        // be attached here.
        adapter = MovieWrapTheaterAdapter(
            this, getContext()!!,
            ArrayList<WrapRecommendBean>()
        )
        adapter?.bindToRecyclerView(recyclerView)
        // Only title rows react here. Module and topic rows use the listeners set in their own
        // bind methods.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (view != null) {
                StatsUtil.logViewClick(view)
            }
            val item = adapter.getData().get(position) as WrapRecommendBean
            if (item.itemType == WrapRecommendBean.mode_type_vods) {
                val data = item.vodData

                MLog.logError("==============>>>> 点击了?" + data)
                VodDetailRouter.openDetail(getContext()!!, data!!)
                statsBean.vod_id = data.id.toString()
                StatsUtil.logClickAction(attachActivity as AppActivity, statsBean)

            }

        }
        refreshLayout?.setOnRefreshLoadMoreListener(this)

        // The guard stops a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber registered in initView so EventBus no longer delivers
        // ScroolTopEvent to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the cached page from two sources: the modules saved by apiChannelInfo for this
     * channel id, then the rows stored under "cache_theater_recommend". The adapter is replaced
     * only when something was cached, so an empty cache leaves the list as it was.
     */
    fun loadCacheBeans() {
        val cacheBeans = ArrayList<WrapRecommendBean>()

        val customList =
            MineSpUtils.getCustomItemSubType(channelBean.id, 1, ChannelBean::class.java)
        if (customList.isNotEmpty()) {
            for (index in customList.indices) {
                val item = createModuleWrapBean(customList[index])
                if (item != null) {
                    cacheBeans.add(item)
                }
            }
        }

        // The !! requires loadList to return a list, even an empty one.
        val recommendCache = MineSpUtils.loadList(
            "cache_theater_recommend",
            WrapRecommendBean::class.java
        )!!
        if (recommendCache.isNotEmpty()) {
            cacheBeans.addAll(recommendCache)
        }

        if (cacheBeans.isNotEmpty()) {
            adapter?.setNewData(cacheBeans)
        }
    }

    /**
     * Maps the module type to an item type: 1 to banner, 7 to the three-column strip, 10 to the
     * source list. Any other type returns null and is dropped by callers. A type 10 module with no
     * blocks is also dropped, while a type 7 module with no blocks is kept.
     */
    private fun createModuleWrapBean(bean: ChannelBean): WrapRecommendBean? {
        val typeId = when (bean.type) {
            1 -> WrapRecommendBean.mode_type_banner
            7 -> WrapRecommendBean.mode_type_onethird
            10 -> WrapRecommendBean.mode_type_movie_source
            else -> return null
        }
        if (bean.type == 10 && bean.block_list.isEmpty()) {
            return null
        }
        return WrapRecommendBean(typeId, null, null, bean)
    }

    /**
     * Returns early only when data was loaded before and rows are still shown. Otherwise it shows
     * cached rows, shows the loading dialog only if the list is still empty, starts exposure
     * tracking and requests the channel modules.
     */
    fun loadMovieDataIfNeeded() {
        val hasData = (adapter?.itemCount ?: 0) > 0
        if (hasLoadedMovieData && hasData) {
            showComplete()
            return
        }

        hasLoadedMovieData = true
        // Covers calls made before initData has run, so channelBean is set before the requests
        // below read its id.
        if (!::channelBean.isInitialized) {
            initData()
        }

        loadCacheBeans()
        if (adapter?.itemCount == 0) {
            showDialog()
        }
        apiStats()

        apiChannelInfo(isRefresh = false)
    }

    /**
     * Stops both indicators. The error state with a retry appears only when the list is empty; the
     * retry reruns the module and recommend chain.
     */
    fun netErrorPage() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        if (adapter?.itemCount == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    apiChannelInfo()
                }
            })
        }
    }

    /**
     * Fetches the channel's modules. A null result skips straight to the recommend request. A
     * non-null result is checked for a type 7 module before loadData shows it. The isRefresh
     * argument is not read in this body.
     */
    fun apiChannelInfo(isRefresh: Boolean = true) {
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        EasyHttp.post(this)
            .api(ChannelInfoApi().setParams(channelBean.id, 1))
            .request(object : HttpCallbackProxy<HttpData<List<ChannelBean?>>>(this) {

                override fun onHttpSuccess(result: HttpData<List<ChannelBean?>>) {
                    val data = result.result?.toMutableList()
                    if (data == null) {
                        MLog.logError("==============>>>>> 0000000000000")
                        apiSearchRecommend(true)
                        return
                    }
                    // Only the first type 7 module is looked at, because the loop returns after
                    // it. When its first block has a vod_list, loadData runs from the
                    // FunUtil.checkVodList callback; otherwise it runs at once.
                    for (index in data.indices) {
                        if (data[index]?.type == 7) {
                            val blockBean = data[index]?.block_list?.firstOrNull()
                            if (blockBean?.vod_list !== null) {
                                FunUtil.checkVodList(blockBean?.vod_list!!) {
                                    loadData(result)
                                }
                            } else {
                                loadData(result)
                            }
                            return
                        }
                    }
                    loadData(result)
                }

                // Wraps each module, which must be non-null for the !!. The raw list is cached and
                // the adapter replaced only when at least one usable module was found.
                // apiSearchRecommend is then called with a refresh, which keeps these module rows
                // and adds the feed after them.
                fun loadData(result: HttpData<List<ChannelBean?>>) {
                    hideDialog()
                    val data = result.result?.toMutableList()
                    if (data != null && data.size > 0) {
                        val list = ArrayList<WrapRecommendBean>()
                        for (index in data.indices) {
                            val item = createModuleWrapBean(data[index]!!)
                            if (item != null) {
                                list.add(item)
                            }
                        }
                        if (list.isNotEmpty()) {
                            MineSpUtils.saveCustomItemSubType(channelBean.id, 1, data)
                            // Cleared before setNewData so the banner in the new module list is
                            // bound with its new data.
                            adapter?.bannerInitialized = false
                            adapter?.setNewData(list)
                        }
                    }

                    apiSearchRecommend()
                }

                // Only shows the error state; no recommend request follows a failed module
                // request.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    netErrorPage()
                }
            })
    }

    /**
     * Delivered on the main thread, so the scroll call can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        if (mResume) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Interface handler that logs the view, opens the item's detail and reports the click with the
     * fragment's statsBean.
     */
    override fun onItemClick(
        recyclerView: RecyclerView?, itemView: View?,
        position: Int
    ) {
        if (itemView != null) {
            StatsUtil.logViewClick(itemView)
        }
        val data = adapter?.getItem(position) as VodDataBean
        MLog.logError("==============>>>> 点击了?" + data)
        VodDetailRouter.openDetail(getContext()!!, data)
        statsBean.vod_id = data.id.toString()
        StatsUtil.logClickAction(attachActivity as AppActivity, statsBean)
    }

    /**
     * After a 1000 ms delay, requests only the next recommend page; module rows are not refetched.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({
            hasLoadedMovieData = true
            if (adapter != null) {
                apiSearchRecommend(false)
            }

        }, 1000)
    }

    override fun onHttpStart(api: IRequestApi) {
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    /**
     * After a 1000 ms delay, reruns the module request, which then refreshes the recommend feed
     * from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({
            hasLoadedMovieData = true
            apiChannelInfo(true)
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        mResume = true
    }

    /**
     * Supplies the status view used by showComplete, showError and the loading states.
     */
    override fun getStatusLayout(): StatusLayout? = mStatusLayout
}
