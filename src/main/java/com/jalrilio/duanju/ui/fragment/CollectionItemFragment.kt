/*
 * Shows the user's collection as a paged list with pull-to-refresh, load-more and a multi-select
 * delete bar, and switches to a three-column hot-search grid when the first page comes back empty.
 * initData makes sure a login token exists, through FunUtil.checkLogin when needed, before
 * apiCollection fetches; apiCollection both loads pages and turns the RecyclerView back from the
 * grid that showEmptyView sets up. Selection mode is driven by the selectable flag kept on
 * CollectionFragment: selectableChange, onPause and the load path copy it into each VodDataBean,
 * and the delete button sends the checked ids to apiCollectionDelete, which then reloads page one.
 * A RefreshCollectionEvent only marks the list stale, and the reload waits for the next onResume.
 */
package com.jalrilio.duanju.ui.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.CollectionApi
import com.jalrilio.duanju.http.api.CollectionRemoveApi
import com.jalrilio.duanju.http.api.SearchHotApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.CollectionRemoveEvent
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.ItemOnLongCLickEvent
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.RefreshCollectionEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.adapter.ItemVodOneAdapter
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

/**
 * Both adapters report clicks to this same listener, so onItemClick has to work out which list was
 * tapped.
 */
class CollectionItemFragment : TitleBarFragment<HomeActivity>(),
    OnRefreshLoadMoreListener,
    StatusAction,
    BaseAdapter.OnItemClickListener,
    BaseAdapter.OnItemLongClickListener {
    companion object {
        fun create(): CollectionItemFragment {
            return CollectionItemFragment()
        }
    }

    /**
     * Created in initView; onClick, onPause and selectableChange use it with !! after that.
     */
    private var adapter: ItemVodOneAdapter? = null
    /**
     * Set by the RefreshCollectionEvent subscriber and cleared by onResume once the first page has
     * been requested again.
     */
    var isrefresh = false


    private val selectableLayout: LinearLayout? by lazy { findViewById(R.id.ll_selectable) }
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }

    private val llEmptyView: LinearLayout? by lazy { findViewById(R.id.ll_empty) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val rl_guess: RelativeLayout? by lazy { findViewById(R.id.rl_guess) }

    /**
     * Last page requested from CollectionApi; stays 0 until the first refresh sets it to 1.
     */
    var pageNum = 0

    // 猜你喜欢（热门搜索）适配器
    private val hotAdapter: ItemVodOneThirdAdapter? by lazy {
        ItemVodOneThirdAdapter(getContext()!!)
    }

    /**
     * Full hot-search result, fetched once; while it is non-empty apiHotSearch rotates through it
     * instead of requesting again.
     */
    var hotDataList: MutableList<VodDataBean> = arrayListOf()
    /**
     * Window of six hot items shown when the full list has more than six.
     */
    var hotTmpList: MutableList<VodDataBean> = arrayListOf()
    /**
     * Start of the next six-item window; 6 because the first fetch already shows items 0 to 5.
     */
    var hotIndex = 6
    override fun getLayoutId(): Int {
        return R.layout.item_collection
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun initView() {
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The hot adapter shares this click listener with the collection adapter set up below.
        hotAdapter?.setOnItemClickListener(this)
        adapter = ItemVodOneAdapter(getAttachActivity()!!)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemLongClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        setOnClickListener(
            R.id.apb_selected_all,
            R.id.apb_selected_cancel,
            R.id.apb_selected_delete,
            R.id.sb_switch
        )
    }

    override fun initData() {
        // With no stored token the user has to log in before the collection can be fetched.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            // Offline: the retry runs initData again, so both the token and the network are
            // checked anew.
            if (!NetworkUtils.isConnected())
                showError(object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        initData()
                    }
                })
            else {
                FunUtil.checkLogin(
                    getAttachActivity() as AppActivity,
                    object : FunUtil.InitCallBack {
                        override fun onInitResult(isSuccess: Boolean) {
                            if (isSuccess) {
                                apiCollection()
                            } else
                                showError(object : StatusLayout.OnRetryListener {
                                    override fun onRetry(layout: StatusLayout) {
                                        initData()
                                    }
                                })
                        }
                    })
            }
        } else
            apiCollection()
    }

    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        super.onClick(view)
        if (view.id == R.id.sb_switch) {
            getAttachActivity()?.switchFragment(1)
        }
        // The sb_switch case is handled above this guard; the three selection buttons only act
        // when the list has rows.
        if (adapter?.getItems()?.size != 0) {
            when (view.id) {
                R.id.apb_selected_all -> {
                    var items = adapter?.getItems()!!
                    for (i in items.indices) {
                        (items[i] as VodDataBean).isselectState = true
                    }
                    adapter?.notifyDataSetChanged()
                }

                R.id.apb_selected_cancel -> {
                    var items = adapter?.getItems()!!
                    for (i in items.indices) {
                        (items[i] as VodDataBean).isselectState = false
                        adapter?.notifyDataSetChanged()
                    }
                }

                // Only rows that are both in selection mode and checked are deleted, and they
                // leave the adapter at once, before the server answers.
                R.id.apb_selected_delete -> {
                    val list = arrayListOf<VodDataBean>()
                    var items = adapter?.getItems()!!
                    for (i in items.indices) {
                        var deleteItemIndex = items[i] as VodDataBean
                        if (deleteItemIndex.selectable) {
                            if (deleteItemIndex.isselectState) {
                                list.add(deleteItemIndex)
                            }
                        }
                    }
                    if (list.size > 0) {
                        adapter?.removeItems(list)
                        // Joins the ids with commas and no trailing comma, e.g. ids 3, 7 and 9
                        // become "3,7,9".
                        val stringBuilder = StringBuilder()
                        for (i in list.indices) {
                            if (i != list.size - 1) {
                                stringBuilder.append(list[i].id).append(",")
                            } else
                                stringBuilder.append(list[i].id)
                        }
                        MLog.logError("============>>>> 批量删除 $stringBuilder")
                        apiCollectionDelete(stringBuilder.toString())
                    } else
                        toast(getString(R.string.collection_delete_tip))
                }
            }
        }
    }

    fun apiCollection(refresh: Boolean = true) {
        // Undoes what showEmptyView set up: removes its divider at index 0 and puts back the
        // linear layout and the collection adapter. When recyclerView is null the condition holds
        // but each call is a no-op.
        if (recyclerView == null || recyclerView?.itemDecorationCount != 0) {
            recyclerView?.removeItemDecorationAt(0)
            recyclerView?.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
            recyclerView?.adapter = adapter
        }
        // A refresh restarts at page 1 and allows load-more again; a load-more moves pageNum
        // forward before the request is sent.
        if (refresh) {
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else
            pageNum++
        EasyHttp.post(this)
            .api(CollectionApi().setParams(pageNum))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                // Written by onHttpSuccess and read by onHttpEnd to decide how a load-more
                // finishes.
                var noMoreData = false
                override fun onHttpStart(api: IRequestApi) {
                    super.onHttpStart(api)
                    showDialog()
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                    // A refresh always finishes plainly; a load-more finishes as "no more data"
                    // only if this response was an empty list.
                    if (refresh) refreshLayout?.finishRefresh() else {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                            MLog.logError("===========>>> finishLoadMoreWithNoMoreData")
                        } else {
                            refreshLayout?.finishLoadMore()
                            MLog.logError("===========>>> finishLoadMore")
                        }
                    }
                }

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    // A null page on load-more steps pageNum back so the next load-more asks for
                    // the same page again, e.g. page 3 returns null, pageNum goes back to 2 and
                    // the next request is page 3. An empty list does not step back.
                    if (!refresh && result.result == null) pageNum--
                    result.result?.toMutableList()?.let { list ->
                        if (list.isEmpty()) {
                            // An empty first page ends selection mode, hides the bar, clears the
                            // rows and shows the hot-search grid.
                            if (refresh) {
                                CollectionFragment.selectable = false
                                selectableLayout?.visibility = View.GONE
                                adapter?.setItems(list)
                                showEmptyView()
                            } else {
                                // An empty later page only stops further load-more.
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            llEmptyView?.visibility = View.GONE
                            refreshLayout?.setEnableLoadMore(true)
                            showComplete()
                            // New rows take on the current selection mode so appended pages show
                            // their check boxes too.
                            if (CollectionFragment.selectable) {
                                for (i in list.indices) {
                                    list[i]?.selectable = true
                                }
                            }
                            if (refresh) adapter?.setItems(list) else adapter?.addItems(list)
                        }
                    }

                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // The retry always reloads the first page, going through login first if the
                    // token is gone.
                    showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                                FunUtil.checkLogin(
                                    getAttachActivity() as AppActivity,
                                    object : FunUtil.InitCallBack {
                                        override fun onInitResult(isSuccess: Boolean) {
                                            if (isSuccess) apiCollection()
                                        }
                                    })
                            } else
                                apiCollection()
                        }
                    })
                }
            })
    }

    private fun apiCollectionDelete(vodIds: String) {
        EasyHttp.post(this)
            .api(CollectionRemoveApi().setParams(vodIds))
            .request(object : HttpCallbackProxy<HttpData<Any>>(this) {
                override fun onHttpSuccess(result: HttpData<Any>) {
                    // The first page is reloaded after any answer, so refused rows come back. A
                    // confirmed delete also broadcasts the removed ids to other listeners.
                    apiCollection()
                    if (result.isRequestSucceed()) {
                        EventBus.getDefault().post(CollectionRemoveEvent(vodIds))
                    }
                }

                // A failed delete also reloads, so rows that were removed locally come back.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    apiCollection()
                }
            })
    }

    // 猜你喜欢：热门搜索，超过 6 条时每次轮换显示 6 条
    private fun apiHotSearch() {
        // A missing is_show_tab reads as 0, which hides the guess section and skips the request.
        if (SPUtils.getInstance()
                .getInt("is_show_tab", 0) == 0
        ) {
            rl_guess?.visibility = View.GONE
            return
        }

        // The list is requested only while it is empty; later calls rotate the window instead.
        if (hotDataList.isEmpty()) {
            EasyHttp.post(this)
                .api(SearchHotApi())
                .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                    override fun onHttpStart(api: IRequestApi) {
                        super.onHttpStart(api)
                        showDialog()
                    }

                    override fun onHttpEnd(api: IRequestApi) {
                        super.onHttpEnd(api)
                        hideDialog()
                    }

                    override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                        result.result?.let {
                            showComplete()
                            hotDataList.addAll(it)
                            // With more than six items only the first six are shown; hotIndex is
                            // already 6, so the next rotation starts at the seventh.
                            if (hotDataList.size > 6) {
                                MLog.logError("============>>> 当前  ${hotDataList.size}")
                                for (i in 0..5) {
                                    hotTmpList.add(hotDataList[i])
                                }
                                hotAdapter?.setItems(hotTmpList)
                            } else hotAdapter?.setItems(hotDataList)
                        }
                    }
                })
        } else {
            // Rotation wraps around, e.g. with 10 items and hotIndex 6 it shows items 6, 7, 8, 9,
            // 0, 1 and leaves hotIndex at 2. With six or fewer items the shown list stays as it
            // is.
            if (hotDataList.size > 6) {
                hotTmpList.clear()
                for (i in 0..5) {
                    if (hotIndex >= hotDataList.size)
                        hotIndex = 0
                    hotTmpList.add(hotDataList[hotIndex])
                    hotIndex++
                }
                hotAdapter?.setItems(hotTmpList)
                MLog.logError("============>>> 当前hotIndex $hotIndex  ${hotDataList.size}")
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let { StatsUtil.logViewClick(it) }
        // An empty collection adapter means the grid shows the hot adapter, so position indexes
        // the hot list. Hot items are opened by vod_id, collection rows by id.
        if (adapter != null && adapter!!.dataSize == 0) {
            val vodInfo = hotAdapter?.getItems()?.get(position) as VodDataBean
            MLog.logError("==============>>>> 点击了 $vodInfo")
            if (vodInfo.vod_type == 1) {
                LongDramaDetailActivity.startDetail(context!!, vodInfo.vod_id)
            } else
                HomeVodCacheDetailActivity.start(context!!, vodInfo.vod_id)

            return
        }
        val vodInfo = adapter?.getItems()?.get(position) as VodDataBean
        // Outside selection mode a tap opens the detail screen chosen by vod_type; inside it
        // toggles the row's check and redraws only that row.
        if (!CollectionFragment.selectable) {
            MLog.logError("==============>>>> 点击了 $vodInfo")
            if (vodInfo.vod_type == 1) {
                LongDramaDetailActivity.startDetail(context!!, vodInfo.id)
            } else
                HomeVodCacheDetailActivity.start(context!!, vodInfo.id)
        } else {
            vodInfo.isselectState = !vodInfo.isselectState
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page is requested after a one-second delay, and only if the adapter exists.
        postDelayed( {
            if (adapter == null) return@postDelayed
            apiCollection(false)
        }, 1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-down reloads the first page after a one-second delay.
        postDelayed(
            { apiCollection() },
            1000
        )
    }

    override fun onItemLongClick(recyclerView: RecyclerView?, itemView: View?, position: Int): Boolean {
        // Posts an ItemOnLongCLickEvent with 0 and returns true so the long press counts as
        // handled.
        EventBus.getDefault().post(ItemOnLongCLickEvent(0))
        MLog.logError("========>>>")
        return true
    }

    /**
     * Leaving the screen drops selection mode: the bar is hidden, the shared flag is reset and
     * every row's selectable is cleared; isselectState is left as it is.
     */
    override fun onPause() {
        super.onPause()
        if (CollectionFragment.selectable) {
            selectableLayout?.visibility = View.GONE
            CollectionFragment.selectable = false
            var items = adapter?.getItems()!!
            for (i in items.indices) {
                var deleteItemIndex = items[i] as VodDataBean
                deleteItemIndex.selectable = CollectionFragment.selectable
            }
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshCollectionEvent) {
        // Only marks the list stale, so the reload happens in onResume.
        isrefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (isrefresh) {
            apiCollection()
            isrefresh = false
        }
    }

    fun selectableChange() {
        // Does nothing on an empty list, so the bar cannot appear with no rows.
        if (adapter?.getItems()?.size != 0) {
            if (CollectionFragment.selectable) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        selectableLayout?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {

                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
                selectableLayout?.startAnimation(animation)
            } else if (selectableLayout != null && selectableLayout?.visibility == View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                        selectableLayout?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        selectableLayout?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                })
                selectableLayout?.startAnimation(animation)
            }
            // Copies the current flag into every row so the adapter can show or hide the check
            // boxes.
            var items = adapter?.getItems()!!
            for (i in items.indices) {
                var deleteItemIndex = items[i] as VodDataBean
                deleteItemIndex.selectable = CollectionFragment.selectable
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each of these overrides picks StatusAction's implementation explicitly through
     * super<StatusAction>.
     */
    override fun showComplete() {
        super<StatusAction>.showComplete()
    }

    override fun showEmpty() {
        super<StatusAction>.showEmpty()
    }

    fun showEmptyView() {
        llEmptyView?.visibility = View.VISIBLE
        refreshLayout?.setEnableLoadMore(false)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // The divider is added only once, so repeated empty pages do not stack dividers;
        // apiCollection removes it again at index 0.
        if (recyclerView != null && recyclerView!!.itemDecorationCount == 0) {
            context?.let { ct ->
                recyclerView?.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                ct,
                                R.drawable.shape_grid_divider
                            )!!
                        )
                    })
            }
        }
        // The grid shows the hot adapter, which apiHotSearch then fills or rotates.
        recyclerView?.adapter = hotAdapter
        apiHotSearch()
    }

    override fun showError(listener: StatusLayout.OnRetryListener?, duration: Int) {
        super<StatusAction>.showError(listener, duration)
    }

    override fun showLayout(@DrawableRes iconRes: Int, @StringRes hintRes: Int, listener: StatusLayout.OnRetryListener?) {
        super<StatusAction>.showLayout(iconRes, hintRes, listener)
    }

    override fun showLoading(@RawRes rawRes: Int) {
        super<StatusAction>.showLoading(rawRes)
    }

    override fun showLayout(drawable: Drawable?, hint: CharSequence?, listener: StatusLayout.OnRetryListener?) {
        super<StatusAction>.showLayout(drawable, hint, listener)
    }
}
