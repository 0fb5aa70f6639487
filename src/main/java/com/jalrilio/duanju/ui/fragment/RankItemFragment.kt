/*
 * Shows a paged ranking list of videos for one topic in a refreshable list with status views, and
 * reports which items were shown and clicked. newInstance stores the topic, parent and type ids as
 * arguments. initView reads them back, fills the adapter from a locally saved copy for that topic,
 * wires the listeners and starts exposure tracking, and initData then fetches page 1.
 * Pull-to-refresh and load-more each wait one second before calling apiTopicVodList. That method
 * shares pageNum and noMoreData with onLoadMore and moves pageNum back when a load-more page fails
 * or has no list. The scroll-to-top event is acted on only while the fragment is resumed.
 */
package com.jalrilio.duanju.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TopicVodListApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.ui.adapter.ItemVodOneAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankItemFragment : TitleBarFragment<AppActivity>(), OnRefreshLoadMoreListener,
    BaseAdapter.OnItemClickListener, StatusAction {

    companion object{

        const val TAG = "topic_id"
        const val PARENT_ID = "parent_id"
        const val VOD_TYPE = "vod_type"

        /**
         * vodType defaults to 0, and initView also falls back to 0 for any id when arguments are
         * absent.
         */
        fun newInstance(topicId: Int, parentId:Int, vodType: Int = 0): RankItemFragment {
            val fragment = RankItemFragment()
            val bundle = Bundle()
            bundle.putInt(TAG, topicId)
            bundle.putInt(PARENT_ID, parentId)
            bundle.putInt(VOD_TYPE, vodType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last requested page: it stays 0 until the first fetch sets it to 1, and it is lowered again
     * after a failed load-more so the same page is asked for next time.
     */
    var pageNum: Int = 0
    var topicId: Int = 0
    var parentId: Int = 0
    var vodType:Int = 0
    /**
     * Set only when a load-more page comes back empty and cleared by each refresh; onHttpEnd and
     * onLoadMore both read it.
     */
    var noMoreData = false

    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private var adapter: ItemVodOneAdapter? = null

    /**
     * One bean serves both exposure and click reports, so vod_id holds whichever report wrote it
     * last.
     */
    var statsBean: StatsApi.WrapStasBean = StatsApi.WrapStasBean()

    /**
     * True between onResume and onPause; eventScroolTop checks it.
     */
    var mResume = false

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.item_fragment
    }

    /**
     * The watcher callback gets item positions, maps each to its item's id and joins them with
     * commas, e.g. positions [0, 2] with ids 11 and 15 give "11,15". It needs recyclerView and
     * adapter to exist, which is why initView calls it last.
     */
    fun apiStats() {
        statsBean.tj_code = "50001"
        statsBean.data_pid = parentId
        statsBean.vod_type = vodType
        StatsUtil.watchItemExposure(recyclerView!!) {
            MLog.logError("==========>>> 曝光item position $it")
            val sb = StringBuilder()
            it.forEachIndexed { index, it ->
                if (index != 0)
                    sb.append(",")
                sb.append((adapter!!.getItems()[it] as VodDataBean).id.toString())
            }
            statsBean.vod_id = sb.toString()
            // Skips the report once the fragment has no activity.
            if (attachActivity != null)
            StatsUtil.logExposureAction(
                attachActivity as AppActivity,
                statsBean
            )

        }
    }


    /**
     * The dialog shows only when the adapter exists but is empty, meaning no saved copy was
     * restored; otherwise cached items stay visible while page 1 loads.
     */
    override fun initData() {
        if (adapter != null)
            if (adapter!!.dataSize == 0)
                showDialog()
        apiTopicVodList()
    }

    fun apiTopicVodList(refresh:Boolean = true) {
        if (refresh){
            // Refresh restarts at page 1, clears the end flag and switches load-more back on.
            // Load-more steps to the next page, e.g. 1 → 2.
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
            refreshLayout?.setEnableLoadMore(true)
            noMoreData = false
        }else
            pageNum += 1

        EasyHttp.post(this)
            .api(TopicVodListApi().setParams("", topicId, pageNum, vodType))
            .request(object : HttpCallbackProxy<HttpData<TopicVodListApi.TopicBean>>(this) {
                override fun onHttpSuccess(result: HttpData<TopicVodListApi.TopicBean>) {
                    super.onHttpSuccess(result)
                    if (refresh){
                        // With no vod_list, loadData is called directly so the refresh spinner and
                        // dialog are still closed.
                        if (result.result?.vod_list == null) loadData(result)
                        result.result?.vod_list?.let {
                            // On refresh the list first goes through FunUtil.checkVodList, and
                            // loadData runs in its callback. Load-more pages skip that step.
                            FunUtil.checkVodList(it) {
                                loadData(result)
                            }
                        }
                    }else
                        loadData(result)
                }

                fun loadData(result: HttpData<TopicVodListApi.TopicBean>) {
                    if (refresh) refreshLayout?.finishRefresh()
                    hideDialog()
                    // A load-more reply without a list moves the page back, e.g. 3 → 2, so the
                    // next load-more requests page 3 again.
                    if (!refresh && result.result?.vod_list == null) pageNum -= 1
                    result.result?.vod_list?.toMutableList()?.let { listData ->
                        if (listData.isEmpty()) {
                            if (refresh) {
                                if (adapter?.getItems()?.size == 0) {
                                    showEmpty()
                                }

                            } else {
                                noMoreData = true
                            }
                        } else {
                            showComplete()
                            if (refresh){
                                // A fresh page 1 replaces the items and is saved under topicId,
                                // which initView restores the next time the fragment is created.
                                adapter?.setItems(listData)
                                MineSpUtils.saveRankItemType(topicId,listData)
                            }else
                                adapter?.addItems(listData)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // Refresh closes its spinner, load-more undoes its page increment, and the
                    // error view with a retry is shown only when no items are displayed.
                    if (refresh) refreshLayout?.finishRefresh() else pageNum -= 1
                    hideDialog()

                    if (adapter?.getItems()?.size == 0) {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                apiTopicVodList(true)
                            }
                        })
                    }
                }

                // Only load-more needs closing here; once noMoreData is set, load-more stays
                // switched off until the next refresh turns it back on.
                override fun onHttpEnd(api: IRequestApi) {
                    if (!refresh){

                        if (noMoreData){

                            refreshLayout?.setEnableLoadMore(false)
                            refreshLayout?.finishLoadMore()

                        }else{
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

            })
    }


    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // attachActivity must be set at this point, or the non-null assertion throws.
        adapter = ItemVodOneAdapter(attachActivity!!)
        adapter!!.setOnItemClickListener(this)
        adapter?.rankMode = true
        recyclerView?.adapter = adapter

        topicId = arguments?.getInt(TAG) ?: 0
        parentId = arguments?.getInt(PARENT_ID) ?: 0
        vodType = arguments?.getInt(VOD_TYPE) ?: 0
        // topicId has to be read before this line because it is the key for the saved list, which
        // appears before any network reply.
        adapter?.setItems(MineSpUtils.getRankItemType(topicId, VodDataBean::class.java))

        refreshLayout?.setOnRefreshLoadMoreListener(this)

        apiStats()
    }

    /**
     * Compares the main looper with the current thread's looper, so it is true only when called on
     * the main thread.
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() === Looper.myLooper()
    }

    /**
     * Pairs with the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The position indexes the adapter items directly. The detail screen opens first, then the
     * click is reported with this item's id written into the shared statsBean.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if (itemView != null)
            StatsUtil.logViewClick(itemView)
        val bean = adapter!!.getItems()[position] as VodDataBean
        MLog.logError("==============>>>> 点击了 $bean")
        VodDetailRouter.openDetail(context!!,bean)

        statsBean.vod_id = bean.id.toString()

        StatsUtil.logClickAction(attachActivity as AppActivity, statsBean)

    }

    /**
     * After one second, fetches the next page unless the end was already reached, in which case
     * only the footer is closed.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({
            if (!noMoreData) {
                adapter?.let {
                    apiTopicVodList(false)
                }
            } else {
                refreshLayout.finishLoadMore()
            }
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    /**
     * Clearing the adapter first means the list is empty during the request, so a failure or an
     * empty page shows the error or empty view.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({
            adapter?.clear()
            apiTopicVodList()
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        mResume = true
    }

    override fun onHttpStart(api: IRequestApi) {
    }

    /**
     * 滚动到顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventScroolTop(event: ScroolTopEvent) {
        // A fragment that is not resumed ignores the event, so hidden instances receiving the same
        // event keep their scroll position.
        if (mResume)
            recyclerView?.smoothScrollToPosition(0)
    }
}
