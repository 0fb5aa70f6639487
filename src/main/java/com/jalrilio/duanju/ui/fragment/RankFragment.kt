/*
 * Shows a channel's ranking tabs, each backed by a RankItemFragment page in a ViewPager. initView
 * shows any tabs cached by MineSpUtils right away, and initData then fetches fresh tabs from the
 * server. A signature string of the displayed tabs decides whether the fetched list loads fresh,
 * rebuilds the pages or changes nothing. The tab strip and the pager stay in step through the two
 * listeners, which share curPostion.
 */
package com.jalrilio.duanju.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppFragment
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.RankTabApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.ui.adapter.TabAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

class RankFragment : TitleBarFragment<AppActivity>(), TabAdapter.OnTabListener, ViewPager.OnPageChangeListener, StatusAction {

    companion object {
        /**
         * Argument key for the vod type; the value selects the cached tab list and the request,
         * and each RankItemFragment receives it.
         */
        const val VOD_TYPE = "vod_type"

        /** One tab's part of the signature, e.g. "1:A". */
        @JvmStatic
        fun toSignatureEntry(bean: RankTabApi.RankTabBean): String = "${bean.id}:${bean.name}"

        /**
         * Both values travel in the arguments bundle and are read back in initView; voType
         * defaults to 0.
         */
        fun newInstance(bean: TheaterApi.ChannelBean, voType: Int = 0): RankFragment {
            val rankFragment = RankFragment()
            //  创建bundle
            val bundle = Bundle()
            bundle.putSerializable("channel_bean", bean)
            bundle.putInt(VOD_TYPE, voType)
            rankFragment.arguments = bundle
            return rankFragment
        }
    }

    private val mStatusLayout by lazy { findViewById<StatusLayout>(R.id.status_layout) }
    private val tabView by lazy { findViewById<RecyclerView>(R.id.rv_home_tab) }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.vp_home_pager) }
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    private var tabAdapter: TabAdapter? = null
    lateinit var channelBean: TheaterApi.ChannelBean
    /**
     * Index of the selected page, written by both swipes and tab taps and reused to restore the
     * selection after a rebuild.
     */
    var curPostion = 0
    private var vodType = 0
    /**
     * Signature of the tabs on screen; it stays empty until loadTabData runs.
     */
    private var currentRankTabSignature: String = ""

    override fun getLayoutId(): Int {
        return R.layout.rank_fragment
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun initData() {
        apiRankTab()
        // tabAdapter is created in initView; if it is still null, the listener is not set.
        tabAdapter?.onTabListener = this
    }

    override fun initView() {
        // The cast throws if the "channel_bean" argument is missing.
        channelBean = arguments?.getSerializable("channel_bean") as TheaterApi.ChannelBean
        vodType = arguments?.getInt(VOD_TYPE) ?: 0
        pagerAdapter = FragmentPagerAdapter(this)
        tabAdapter = TabAdapter(attachActivity!!, 3, false)
        tabView?.adapter = tabAdapter
        val rankTabList =
            MineSpUtils.getRankTab(vodType, RankTabApi.RankTabBean::class.java)
        // Cached tabs are shown at once so that the network result only has to be compared against
        // them.
        if (rankTabList.isNotEmpty()) {
            loadTabData(rankTabList)
        }
    }

    /**
     * Pages are appended to the existing pagerAdapter, so a caller replacing the list must create
     * a new adapter first, as refreshRankTabData does. A null list changes nothing.
     */
    fun loadTabData(data: List<RankTabApi.RankTabBean>?) {
        if (data != null) {
            showComplete()
            currentRankTabSignature = buildRankTabSignature(data)
            val titleList: MutableList<String> = ArrayList()
            val count: Int = data.size
            for (i in 0 until count) {
                titleList.add(data[i].name)
                pagerAdapter!!.addFragment(
                    RankItemFragment.newInstance(
                        data[i].id,
                        channelBean.id,
                        vodType
                    ), data[i].name
                )
            }
            tabAdapter?.setItems(titleList)
            viewPager?.adapter = pagerAdapter
            // The listener is added on every call, so refreshRankTabData removes it first to keep
            // it from being registered twice.
            viewPager?.addOnPageChangeListener(this)
        }
    }

    fun apiRankTab() {
        // When offline, the error page appears only if no tabs are on screen; cached tabs
        // otherwise stay visible.
        if (!NetworkUtils.isConnected()) {
            // 断网的情况下，用原来的数据
            netErrorPage()
            return
        }
        EasyHttp.post(this)
            .api(RankTabApi().setParams("1", "1", vodType))
            .request(object : HttpCallbackProxy<HttpData<List<RankTabApi.RankTabBean>>>(this) {
                override fun onHttpFail(t: Throwable) {
                    super.onHttpFail(t)
                    netErrorPage()
                }

                override fun onHttpSuccess(data: HttpData<List<RankTabApi.RankTabBean>>) {
                    super.onHttpSuccess(data)
                    val rankTabBeans = data.result
                    if (rankTabBeans != null) {
                        val latestSignature = buildRankTabSignature(rankTabBeans)
                        val currentAdapter = tabAdapter
                        // With no tabs shown, the list loads directly; otherwise pages are rebuilt
                        // only when the signature differs. For example, a shown "1:A|2:B" against
                        // a fetched "1:A|3:C" rebuilds, while an identical list does nothing. The
                        // list is cached in every case.
                        if (currentAdapter != null && currentAdapter.getItems().isEmpty()) {
                            loadTabData(rankTabBeans)
                        } else if (currentRankTabSignature != latestSignature) {
                            refreshRankTabData(rankTabBeans)
                        }
                        MineSpUtils.saveRankTab(vodType, rankTabBeans)
                    }
                }
            })
    }

    // 用于判断标签列表是否有变化
    private fun buildRankTabSignature(data: List<RankTabApi.RankTabBean>?): String {
        // A null list and an empty list both give "". Tabs (1, A) and (2, B) give "1:A|2:B".
        return data?.joinToString(separator = "|") { toSignatureEntry(it) }.orEmpty()
    }

    private fun refreshRankTabData(data: List<RankTabApi.RankTabBean>) {
        viewPager?.removeOnPageChangeListener(this)
        val oldCount = pagerAdapter?.count ?: 0
        viewPager?.adapter = null
        // The pager is given the old page count before a new adapter replaces the old one.
        viewPager?.let { childFragmentManager.removePagerPages(it, oldCount) }
        pagerAdapter = FragmentPagerAdapter(this)
        // The selection is clamped to the new list: curPostion 4 with 3 tabs becomes 2, and an
        // empty list gives 0.
        curPostion = if (data.isEmpty()) 0 else curPostion.coerceIn(0, data.size - 1)
        loadTabData(data)
        // The selection is restored after loadTabData has reattached the new adapter.
        viewPager?.currentItem = curPostion
        tabAdapter?.setSelectedPosition(curPostion)
    }

    fun netErrorPage() {
        // The error page shows only when no tabs are displayed; retry calls apiRankTab again.
        if (tabAdapter?.getItems()?.isEmpty() == true) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    apiRankTab()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
        tabAdapter?.onTabListener = null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * A swipe moves the tab highlight to match the page.
     */
    override fun onPageSelected(position: Int) {
        curPostion = position
        tabAdapter?.setSelectedPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // A tab tap moves the pager, and the page listener then updates curPostion as well.
        viewPager?.currentItem = position
        curPostion = position
        return true
    }
}
