/*
 * Runs the search screen, which has three panels that showVisiable switches between: a recommend
 * panel (history tags, a hot list shown three at a time, up to four ranking tabs), a suggestion
 * list, and a paged result list. The box hint cycles every 5 s through the recommended terms
 * passed in the launching intent. Each edit schedules a suggestion request 100 ms later, and a new
 * edit replaces it. goSearch stores the term in history and calls apiResult, which bumps
 * searchCount so that a late suggestion answer is ignored. Click and exposure reports share one
 * statsBean, whose video fields are overwritten before each report.
 */
package com.jalrilio.duanju.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.RankTabApi
import com.jalrilio.duanju.http.api.SearchHotApi
import com.jalrilio.duanju.http.api.SearchResultApi
import com.jalrilio.duanju.http.api.SearchSuggestApi
import com.jalrilio.duanju.http.api.StatsApi
import com.jalrilio.duanju.http.api.TopicVodListApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.SearchHelper
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.VodDetailRouter
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.adapter.ItemSearchVodOneThirdAdapter
import com.jalrilio.duanju.ui.adapter.ItemVodOneAdapter
import com.jalrilio.duanju.ui.adapter.RankingBean
import com.jalrilio.duanju.ui.adapter.SearchRankingAdapter
import com.jalrilio.duanju.ui.dialog.MessageDialog
import com.jalrilio.duanju.widget.ClearableEditText
import com.jalrilio.duanju.widget.SearchFlowLayout
import com.jalrilio.duanju.widget.StatusLayout
import com.jalrilio.duanju.widget.StatusLayout.OnRetryListener
import com.hjq.base.BaseAdapter
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.http.request.PostRequest
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 *    desc   : 搜索界面
 */
class SearchActivity : AppActivity(), OnRefreshLoadMoreListener,
    BaseAdapter.OnItemClickListener, StatusAction {

    /**
     * Launch helpers. Each one ends in launch, so every intent carries all three extras that
     * initData and initView read.
     */
    companion object {

        /**
         * Intent extra keys. initData casts SEARCH_RECOMMEND to ArrayList<String>, and launch
         * always puts it.
         */
        private const val SEARCH_RECOMMEND = "search_recommend"
        private const val SEARCH_DEFAULT_MOVIE = "search_default_movie"
        private const val SEARCH_RECOMMEND_POSITION = "search_recommend_position"

        /**
         * Uses the defaults: short-drama type (defaultMovie false) and a hint cycle that starts at
         * position 0.
         */
        @JvmOverloads
        fun start(context: Activity, searchRecommenString : ArrayList<String> ) {
           launch(context, searchRecommenString)
        }

        /**
         * defaultMovie true makes initView set recommendVodType to 1, which hides the
         * request-movie entry and asks hot and ranking data for that type. position picks the
         * first hint and is clamped in initData.
         */
        @JvmOverloads
        fun launch(
            context: Activity, searchRecommenString: ArrayList<String>, defaultMovie: Boolean = false, position: Int = 0
        ) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(SEARCH_RECOMMEND, searchRecommenString)
            intent.putExtra(SEARCH_DEFAULT_MOVIE, defaultMovie)  // 传递默认影片选中的开关
            intent.putExtra(SEARCH_RECOMMEND_POSITION, position)
            context.startActivity(intent)
        }

        /**
         * Same as launch, with the hint cycle starting at position 0.
         */
        @JvmOverloads
        fun startWithDefaultMovie(context: Activity, searchRecommenString: ArrayList<String>, defaultMovie: Boolean) {
            launch(context, searchRecommenString, defaultMovie)  // 默认从位置0开始
        }


    }

    /**
     * Page of the last result request. apiResult sets it to 1 on refresh and adds 1 on load-more,
     * so it is never sent as 0.
     */
    var pageNum = 0
    /**
     * True when the last layout of the history tags reported zero lines. The next return to the
     * recommend panel then rebuilds the history so it is measured again.
     */
    private var recalcExpand = false
    // 默认选中的影片
    private var recommendVodType = 0 // 0短剧 1电影

    /**
     * Index of the next hint in searchRecommenString. It is read modulo the list size and grows by
     * one each cycle, so it can pass the size without going out of range.
     */
    var startCyclePosion = 0

    //搜索推荐
    var searchRecommenString : MutableList<String> = ArrayList()

    /**
     * ClearableEditText carries an ignoreTextChange flag, which is cleared before the code writes
     * text into the box.
     */
    private val et_search: ClearableEditText? by lazy {
        findViewById<ClearableEditText>(R.id.et_search)
    }
    private val tv_search: TextView? by lazy {
        findViewById<TextView>(R.id.tv_search)
    }
    /**
     * Calls cycleHint, which posts this same runnable again on et_search. This keeps the hint loop
     * running until onDestroy removes it.
     */
    var hintRunable = Runnable {
        cycleHint()
    }
    /**
     * Set to false while the code fills the box from a tag or the hint right before searching, so
     * the fill does not schedule a suggestion request. apiResult sets it back to true.
     */
    var listenerTextChange = true

    /**
     * resultLayout, suggestLayout and bottomLayout are the three panels that showVisiable shows
     * one at a time.
     */
    private val resultLayout: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.result_layout)
    }
    private val mStatusLayout: StatusLayout? by lazy {
        findViewById<StatusLayout>(R.id.status_layout)
    }
    private val refreshLayout: SmartRefreshLayout? by lazy {
        findViewById<SmartRefreshLayout?>(R.id.smart_refresh)
    }
    private val recyclerView: WrapRecyclerView? by lazy {
        findViewById<WrapRecyclerView?>(R.id.recycler_view)
    }
    /**
     * Result-list adapter. suggestAdapter is a separate instance of the same type, so clicks are
     * told apart by RecyclerView in onItemClick.
     */
    private val adapter: ItemVodOneAdapter? by lazy {
        ItemVodOneAdapter(this)
    }
    /**
     * Term sent by both apiSuggest and apiResult. afterTextChanged copies the box into it, and
     * goSearch may set it from the hint instead.
     */
    var keyword = ""

    private val suggestLayout: RelativeLayout? by lazy {
        findViewById<RelativeLayout?>(R.id.suggest_layout)
    }
    private val rvSuggest: RecyclerView? by lazy {
        findViewById<RecyclerView?>(R.id.rv_suggest)
    }
    private val suggestAdapter: ItemVodOneAdapter? by lazy {
        ItemVodOneAdapter(this)
    }

    /**
     * Debounced suggestion call. Each edit removes the pending post and posts it again 100 ms
     * later, so only a pause in typing sends a request.
     */
    var suggestRunable = Runnable {
        apiSuggest()
    }

    /** Counts the searches, so that a suggestion answer that comes after a newer search is dropped. */
    private var searchCount = 0

    /**
     * The recommend panel, which holds history, hot and ranking.
     */
    private val bottomLayout: ScrollView? by lazy {
        findViewById<ScrollView?>(R.id.bottom_layout)
    }

    /**
     * Hidden in initView when recommendVodType is 1. onClick also refuses to open it for that
     * type.
     */
    private val requestMovieView: View? by lazy { 
        findViewById<View>(R.id.srl_request_movie) // 求片入口
    }

    //搜索 - 历史控件
    private val rlHistory: RelativeLayout? by lazy {
        findViewById<RelativeLayout>(R.id.rl_history)
    }
    private val flowLayout: SearchFlowLayout? by lazy {
        findViewById<SearchFlowLayout>(R.id.search_history_flow_layout)
    }

    //搜索 - 热播控件
    private val rvSearchHot: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.rv_hot)
    }

    /**
     * Shows hotTmpList, a three-item window over hotDataList, or the whole list when it has three
     * or fewer items.
     */
    private val hotAdapter: ItemSearchVodOneThirdAdapter? by lazy {
        ItemSearchVodOneThirdAdapter(this)
    }
    
    // 短剧排行
    private val rvRanking: RecyclerView? by lazy { findViewById<RecyclerView?>(R.id.rv_ranking) }
    /**
     * Holds one RankingBean per tab. Each starts with an empty video list that apiTopicVodList
     * fills in by index.
     */
    private val rankingAdapter: SearchRankingAdapter? by lazy { SearchRankingAdapter(this) }


    /**
     * History strings in tag order. initIvClose and initIvOpen index into this list, so it must
     * match the last loaded history.
     */
    private val mDatas = ArrayList<String>()
    /**
     * Views handed to flowLayout. Each rebuild clears the list first.
     */
    private val mViewList = ArrayList<View>()

    /**
     * Shared report payload. apiStats sets tj_code and data_pid once, and every click or exposure
     * report overwrites vod_id and vod_type before sending.
     */
    var statsBean = StatsApi.WrapStasBean()


    /**
     * Full hot list, fetched once. Once it is non-empty, apiHotSearch rotates through it locally
     * instead of asking again.
     */
    var hotDataList: MutableList<VodDataBean> = ArrayList()

    // 需要展示的数据
    var hotTmpList: MutableList<VodDataBean> = ArrayList()

    /**
     * Start of the next hot window. It begins at 3 because the first window shows items 0 to 2.
     */
    var hotIndex = 3 //默认下标 3 一屏幕放3个

    override fun getLayoutId(): Int { return R.layout.search_activity }

    /**
     * Lets StatusAction draw empty, error and complete states on the result list's StatusLayout.
     */
    override fun getStatusLayout(): StatusLayout? { return mStatusLayout }

    /**
     * Fills the hint terms from the intent, starts the hint loop, then loads history, hot items
     * and ranking tabs.
     */
    override fun initData() {
        searchRecommenString.addAll(intent.getSerializableExtra(SEARCH_RECOMMEND) as ArrayList<String>)
        // 确保位置在有效范围内
        if (searchRecommenString.isNotEmpty()) {
            val initialPosition = intent.getIntExtra(SEARCH_RECOMMEND_POSITION, 0)
            // Clamps the start index into the list, for example position 7 with 4 terms gives 3
            // and a negative position gives 0. With no terms the index stays 0 and cycleHint does
            // nothing.
            startCyclePosion = initialPosition.coerceIn(0, searchRecommenString.size - 1)
        }

        // Shows the first hint at once. The following hints come every 5 s.
        cycleHint()
        apiLoadSarchHistory()
        apiHotSearch()
        apiRankTab()
    }

    override fun initView() {
        // A true defaultMovie extra selects type 1 (movie), otherwise 0. apiHotSearch and
        // apiRankTab send this value.
        recommendVodType = if (intent.getBooleanExtra(SEARCH_DEFAULT_MOVIE, false)) 1 else 0
        requestMovieView?.setVisibility(if (recommendVodType == 1) View.GONE else View.VISIBLE)
        setOnClickListener(
            R.id.rl_back,
            R.id.tv_search,
            R.id.iv_delete_history,
            R.id.rl_refreshhot,  // 刷新
            R.id.srl_request_movie // 影视获取寻片
        )

        //搜索 - 热播
        hotAdapter?.setOnItemClickListener(this@SearchActivity)
        // Three columns, matching the three-item hot windows.
        rvSearchHot?.setLayoutManager(GridLayoutManager(this, 3))
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        val margin8 = ContextCompat.getDrawable(this, R.drawable.shape_grid_divider)!!
        itemDecoration.setDrawable(margin8)
        rvSearchHot?.addItemDecoration(itemDecoration)
        rvSearchHot?.adapter = hotAdapter
        //搜索 - 热播

        // 短剧排行
        rvRanking?.layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.HORIZONTAL, false)
        rvRanking?.adapter = rankingAdapter
        
        // A ranking item click opens the detail and fills statsBean for the click report. It
        // reloads the history tags only when addSearchText reports a change.
        rankingAdapter?.setOnVodClickListener { clickedItem ->
            // 将点击事件逻辑放在这里
            VodDetailRouter.openDetail(this@SearchActivity, clickedItem)
            statsBean.vod_id = clickedItem.id.toString()
            statsBean.vod_type = clickedItem.vod_type
            
            if (SearchHelper.getInstance().addSearchText(clickedItem.vod_name)) {
                apiLoadSarchHistory()
            }
            MLog.logError("==============>>>> 点击了 $clickedItem ")
            StatsUtil.logClickAction(this@SearchActivity, statsBean)
        }

        //联想
        rvSuggest?.setLayoutManager(LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false))
        suggestAdapter?.setOnItemClickListener(this@SearchActivity)
        rvSuggest?.adapter = suggestAdapter
        //联想

        et_search?.requestFocus()
        //搜索按钮按下监听
        et_search?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        et_search?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Reads the box text, not the editable argument, and stores it as the keyword
                    // used by the next suggestion or search.
                    keyword = et_search?.text.toString()
                    if (!StringUtils.isEmpty(keyword)) {
                        if (listenerTextChange) {
                            // Removing before posting keeps at most one pending suggestion
                            // request.
                            et_search?.removeCallbacks(suggestRunable)
                            et_search?.postDelayed(suggestRunable, 100)
                        }
                    } else {
                        // When StringUtils.isEmpty(keyword) holds, the suggestion and result
                        // panels give way to the recommend panel.
                        showVisiable(0)
                    }
                }
            }
        )

        // Opens the keyboard on the box that was focused just above.
        showKeyboard(true)

        recyclerView?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        adapter?.setOnItemClickListener(this@SearchActivity)
        recyclerView?.adapter = adapter

        // The screen starts on the recommend panel.
        showVisiable(0)

        refreshLayout?.setOnRefreshLoadMoreListener(this)

        apiStats()

    }

    /** 上报事件 */
    fun apiStats() {
        // Fixed report fields for this screen. Exposure callbacks below only change the video
        // fields.
        statsBean.tj_code = "50004"
        statsBean.data_pid = 0
        // The callback gets the positions that became visible and groups them by vod_type, sending
        // one report per type with comma-joined ids. For example, positions 0, 1, 2 with types 0,
        // 1, 0 and ids 11, 12, 13 give type 0 with "11,13" and type 1 with "12".
        StatsUtil.watchItemExposure(recyclerView!!) { position ->
            MLog.logError("==========>>> 曝光item position $position")
            val exposureVodMap = mutableMapOf<Int, ArrayList<Int>>()
            adapter?.getItems()?.let {
                for (i in 0 until position.size) {
                    val exposureVod = it.getOrNull(position[i])
                    // Positions past the current item list are skipped.
                    if (exposureVod == null) continue;
                    val vodType = exposureVod.vod_type
                    val vodIds = exposureVodMap.getOrPut(vodType) { arrayListOf() }
                    vodIds.add(exposureVod.id)
                }
                for (type in exposureVodMap) {
                    statsBean.vod_type = type.key
                    statsBean.vod_id = type.value.joinToString(",")
                    StatsUtil.logExposureAction(this@SearchActivity, statsBean)
                }
            }
        }
    }

    /**
     * 点击输入框以外的区域时清除焦点并收起软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a press outside the focused EditText's on-screen rectangle, this clears focus and
        // hides the keyboard. The event is always passed on, so the tap still reaches its target.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus is EditText) {
                val v = currentFocus
                val outRect = Rect()
                v?.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v?.clearFocus()
                    showKeyboard(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun apiHotSearch() {
        // A stored is_show_tab of 0 turns the hot section off, so neither a fetch nor a rotation
        // happens.
        var showTab = SPUtils.getInstance().getInt("is_show_tab", 0)
        if(showTab == 0){ return }

        // The first call fetches. An empty or failed answer leaves hotDataList empty, so the next
        // refresh tap fetches again.
        if(hotDataList.isEmpty()){
            (EasyHttp.post(this) as PostRequest)
                .api(SearchHotApi().setParams(recommendVodType))
                .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                    override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                        super.onHttpSuccess(result)
                        MLog.logError("============>>> ${GsonUtils.toJson(result.result)}")
                        val list = result.result
                        list?.let {
                            hotDataList.addAll(it)
                            // With more than three items, only the first three are shown and
                            // hotIndex stays 3 for the next rotation. Otherwise all items are
                            // shown and the rotation branch below never runs.
                            if(hotDataList.size > 3){
                                MLog.logError("============>>> 当前  ${hotDataList.size}")
                                for (i in 0 until 3 ){ hotTmpList.add(hotDataList[i])  }
                                hotAdapter?.setItems(hotTmpList)
                            }else{
                                hotAdapter?.setItems(hotDataList)
                            }
                        }
                    }
                })

        }else if(hotDataList.size > 3 ) {
            // Takes the next three items, wrapping to 0 at the end. With 7 items and hotIndex 3,
            // the window is 3, 4, 5 and hotIndex becomes 6. The next window is 6, 0, 1 and
            // hotIndex becomes 2.
            hotTmpList.clear()
            for (i in 0 until 3 ){
                if(hotIndex >= hotDataList.size){
                    hotIndex = 0
                }
                hotTmpList.add(hotDataList[hotIndex])
                hotIndex = hotIndex + 1
            }
            hotAdapter?.setItems(hotTmpList)
            MLog.logError("============>>> 当前hotIndex $hotIndex  ${hotDataList.size}")
        }

    }

    /**
     * 初始化搜索历史标签
     */
    private fun apiLoadSarchHistory() {
        // An empty history hides the whole history row.
        val searchList: List<String> = SearchHelper.getInstance().loadSearchHistory()
        if (!searchList.isEmpty() ) {
            rlHistory?.setVisibility(View.VISIBLE)
            // Rebuilds every tag from scratch and refills mDatas in the same order.
            mViewList.clear()
            mDatas.clear()
            for (s in searchList) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.vod_tag_search_item, flowLayout, false)
                val tvTags = view.findViewById<ShapeTextView>(R.id.tv_tags)
                tvTags!!.setText(s)
                val color = FunUtil.getColor(this, R.color.common_text_color)!!
                tvTags!!.setTextColor(color)

                // A tag click writes the tag into the box with listenerTextChange off, so no
                // suggestion is scheduled, then runs the search.
                tvTags!!.setFunnelClickListener {
                    listenerTextChange = false
                    et_search?.ignoreTextChange = false
                    et_search?.setText(tvTags.getText())
                    showKeyboard(false)
                    goSearch()
                    MLog.logError("===========>>> " + tvTags.getText())
                }
                mViewList.add(view)
            }
            mDatas.addAll(searchList)
            flowLayout?.setViews(mViewList)

            // One-shot listener: it removes itself on the first layout, then reads the line and
            // view counts that flowLayout measured for these tags.
            flowLayout?.getViewTreeObserver()?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        flowLayout?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                        val lineCount = flowLayout!!.getLineCount()
                        val twoLineViewCount = flowLayout!!.getTwoLineViewCount()
                        val expandLineViewCount = flowLayout!!.getExpandLineViewCount()
                        MLog.logError("============>>>> lineCount = $lineCount")
                        MLog.logError("============>>>> twoLineViewCount = $twoLineViewCount")
                        MLog.logError("============>>>> expandLineViewCount = $expandLineViewCount")
                        if (lineCount == 0) {
                            recalcExpand = true
                        } else {
                            recalcExpand = false
                        }
                        // With more than two lines, the tags are redrawn in collapsed form with an
                        // expand arrow.
                        if (lineCount > 2) {
                            // 大于2行才要展开和关闭按钮
                            initIvClose(twoLineViewCount, expandLineViewCount)
                        }
                    }
                }
            )
        } else {
            rlHistory?.setVisibility(View.GONE)
        }
    }
    
    /**
     * 获取榜单列表
     */
    private fun apiRankTab() {
        (EasyHttp.post(this) as PostRequest)
            .api(RankTabApi().setParams("1", "1", recommendVodType))
            .request(object : HttpCallbackProxy<HttpData<List<RankTabApi.RankTabBean>>>(this) {
                override fun onHttpSuccess(result: HttpData<List<RankTabApi.RankTabBean>>) {
                    result.result?.let {
                        val topTabs = it.take(4)
                        val tabs = topTabs.map { tab -> RankingBean(tab.name, tab.id, emptyList(), recommendVodType) }
                        rankingAdapter?.setItems(tabs.toMutableList())
                        // 获取每个榜单的数据
                        topTabs.forEachIndexed { index, tab ->
                            apiTopicVodList(tab.id, index, recommendVodType)
                        }
                    }
                }
            })
    }

    /**
     * 获取榜单视频列表
     */
    private fun apiTopicVodList(topicId: Int, position: Int, vodType: Int) {
        (EasyHttp.post(this) as PostRequest)
            .api(TopicVodListApi().setParams("", topicId, 1, vodType))
            .request(object : HttpCallbackProxy<HttpData<TopicVodListApi.TopicBean>>(this) {
                override fun onHttpSuccess(result: HttpData<TopicVodListApi.TopicBean>) {
                    // A missing result or video list is treated as empty, so the tab is still
                    // updated.
                    val videos = result.result?.vod_list ?: emptyList()
                    // 更新对应position的数据
                    rankingAdapter?.updateInnerList(position, videos)
                }
            })
    }
    
    
    /**
     * 搜索结果
     */
    internal fun apiResult(isRefresh: Boolean = true) {
        // Any search hides the keyboard and turns suggestion scheduling back on after a tag or
        // hint fill.
        showKeyboard(false)
        listenerTextChange = true
        // A search drops the suggestion still waiting to be asked, and the answer to one already asked.
        et_search?.removeCallbacks(suggestRunable)
        // Bumping the count makes apiSuggest ignore any answer that was asked before this search.
        searchCount++
        showVisiable(2)
        if (isRefresh) {
            // A refresh starts at page 1 and clears the no-more-data flag. A load-more asks the
            // next page, so after page 1 it asks page 2.
            pageNum = 1
            refreshLayout?.setNoMoreData(false)
        } else {
            pageNum = pageNum + 1
        }
        (EasyHttp.post(this) as PostRequest)
            .api(SearchResultApi().setParams(keyword, pageNum.toString()))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                // Belongs to this request only. onHttpSuccess sets it, and onHttpEnd reads it to
                // decide how to finish the load-more.
                private var noMoreData = false

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (isRefresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        if (noMoreData) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }

                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    super.onHttpSuccess(result)
                    MLog.logError("============>>> ${GsonUtils.toJson(result.result)}")
                    val list = result.result?.toMutableList()
                    list?.let {
                        // An empty first page shows the empty state. An empty later page marks the
                        // list as having no more data.
                        if (list.size == 0) {
                            if (isRefresh) {
                                showEmpty()
                            } else {
                                noMoreData = true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            showComplete()
                            // The keyword is set on the adapter before the items are set or
                            // appended.
                            adapter?.setSearchKeyword(keyword)
                            if (isRefresh) {
                                adapter?.setItems(it)
                            } else {
                                adapter?.addItems(it)
                            }
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    // Retry always reloads from page 1, even when a load-more failed.
                    showError(object : OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiResult(true)
                        }
                    })
                }
            })
    }

    /**
     * 搜索联想
     */
    private fun apiSuggest() {
        // Captures the count at ask time. If it is 2 here and the user presses search before the
        // answer arrives, the count becomes 3 and the answer is ignored.
        val searches = searchCount
        (EasyHttp.post(this) as PostRequest)
            .api(SearchSuggestApi().setParams(keyword))
            .request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
                override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                    super.onHttpSuccess(result)
                    val list = result.result
                    list?.let {
                        // The response can arrive late: it is dropped when the box has been
                        // emptied or a search has started since it was asked.
                        val check = StringUtils.isEmpty(et_search?.text.toString()) || searches != searchCount
                        if (!check) {
                            // An empty answer returns to the recommend panel. The adapter still
                            // receives the empty list.
                            if (!it.isEmpty()) {
                                showVisiable(1)
                            } else {
                                showVisiable(0)
                            }
                            suggestAdapter?.setSearchKeyword(keyword)
                            suggestAdapter?.setItems(list.toMutableList())
                        }
                    }
                }
            })
    }

    /**
     * Each call shows the term at startCyclePosion modulo the list size, then moves on. With 3
     * terms starting at 1, the hints go 1, 2, 0, 1 and so on. With no terms, nothing is shown and
     * no repost happens.
     */
    private fun cycleHint() {
        et_search?.let {
            if (searchRecommenString.size > 0) {
                val hintText = searchRecommenString[startCyclePosion % searchRecommenString.size]
                it.setHint(hintText)
                startCyclePosion++
                if (!isFinishing() && !isDestroyed()) { it.postDelayed(hintRunable, 5000) }
            }
        }
    }

    /**
     * 初始化关闭按钮
     */
    private fun initIvClose(
        newTwoLineViewCount: Int, newExpandLineCount: Int
    ) {
        // Collapsed form: the first newTwoLineViewCount tags plus a down-arrow view. If the arrow
        // pushes the layout past two lines, the layout listener calls this again with one tag
        // fewer, and this repeats until everything fits in two lines.
        mViewList.clear()
        for (i in 0 until newTwoLineViewCount) {
            val view = LayoutInflater
                .from(this)
                .inflate(R.layout.vod_tag_search_item, flowLayout, false)
            val tvTags = view.findViewById<ShapeTextView>(R.id.tv_tags)
            tvTags!!.setText(mDatas.get(i))

            val color = FunUtil.getColor(this, R.color.common_text_color)!!
            tvTags!!.setTextColor(color)

            tvTags!!.setFunnelClickListener {
                listenerTextChange = false
                et_search?.ignoreTextChange = false
                et_search?.setText(tvTags.getText())
                showKeyboard(false)
                goSearch()
                MLog.logError("===========>>> " + tvTags.getText())
            }
            mViewList.add(view)
        }


        val view2 = LayoutInflater
            .from(this)
            .inflate(R.layout.vod_tag_search_item_expand, flowLayout, false)
        val ivExpand = view2.findViewById<ImageView>(R.id.ivExpand)
        ivExpand.setImageResource(R.drawable.ic_search_his_down)

        // The arrow switches to the expanded form with the same counts.
        view2.setFunnelClickListener {
            MLog.logError("=========>>>> 点击展开")
            initIvOpen(newTwoLineViewCount, newExpandLineCount)
        }

        mViewList.add(view2)
        flowLayout?.setViews(mViewList)
        flowLayout?.getViewTreeObserver()?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    flowLayout?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                    val lineCount = flowLayout!!.getLineCount()
                    val newTwoLineViewCount = flowLayout!!.getTwoLineViewCount()
                    MLog.logError("============>>>> lineCount = $lineCount")
                    MLog.logError("============>>>> newTwoLineViewCount = $newTwoLineViewCount")
                    if (lineCount > 2) {
                        // 大于2行才要展开和关闭按钮
                        initIvClose(newTwoLineViewCount - 1, newExpandLineCount)
                    }
                }
            }
        )
    }

    /**
     * 初始化展开按钮
     */
    private fun initIvOpen(
        newTwoLineViewCount: Int,
        newExpandLineCount: Int
    ) {
        // Expanded form: the first newExpandLineCount tags plus an up arrow. Unlike the collapsed
        // form, no measuring follows, and the arrow returns to the collapsed form with the counts
        // it was opened with.
        mViewList.clear()
        for (i in 0 until newExpandLineCount) {
            val view = LayoutInflater
                .from(this)
                .inflate(R.layout.vod_tag_search_item, flowLayout, false)
            val tvTags = view.findViewById<ShapeTextView>(R.id.tv_tags)
            tvTags!!.setText(mDatas.get(i))

            val color = FunUtil.getColor(this, R.color.common_text_color)!!
            tvTags!!.setTextColor(color)

            tvTags!!.setFunnelClickListener {
                listenerTextChange = false
                et_search?.ignoreTextChange = false
                et_search?.setText(tvTags.getText())
                showKeyboard(false)
                goSearch()
                MLog.logError("===========>>> " + tvTags.getText())
            }
            mViewList.add(view)
        }
        val view2 = LayoutInflater
            .from(this)
            .inflate(R.layout.vod_tag_search_item_expand, flowLayout, false)
        val ivExpand = view2.findViewById<ImageView>(R.id.ivExpand)
        ivExpand.setImageResource(R.drawable.ic_search_his_top)

        view2.setFunnelClickListener {
            MLog.logError("=========>>>> 点击关闭")
            initIvClose(newTwoLineViewCount, newExpandLineCount)
        }
        mViewList.add(view2)
        flowLayout?.setViews(mViewList)
    }

    /**
     * On API 30 and above, the InputMethodManager is called directly with the search box. Below
     * that, KeyboardUtils is used.
     */
    fun showKeyboard(show: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                manager.showSoftInput(et_search, 0)
            } else {
                manager.hideSoftInputFromWindow(et_search?.windowToken, 0)
            }
        } else {
            if (show) {
                KeyboardUtils.showSoftInput()
            } else {
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    /**
     * Pull-to-refresh waits one second, clears the list, then reloads page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({
            adapter?.clear()
            apiResult(true)
        }, 1000)
    }

    /**
     * Load-more waits one second, then asks the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({
            apiResult(false)
        }, 1000)
    }

    /**
     * Typed text wins. If the box is empty, the showing hint becomes the term, is written into the
     * box with suggestion scheduling off, and is searched. Either path adds the term to history
     * first and reloads the tags only when it was added.
     */
    fun goSearch() {
        MLog.logError("================>>>> goSearch()")
        val text = et_search?.text.toString()
        MLog.logError("================>>>> text $text")
        if (!TextUtils.isEmpty(text)) {
            if (SearchHelper.getInstance().addSearchText(text)) {
                apiLoadSarchHistory()
            }
            keyword = text
            apiResult(true)
            return
        }
        val hinttext = et_search?.hint.toString()
        MLog.logError("================>>>> hinttext $hinttext")
        if (!TextUtils.isEmpty(hinttext)) {
            if (SearchHelper.getInstance().addSearchText(hinttext)) {
                apiLoadSarchHistory()
            }
            // Writing the box only when the term changed avoids an extra text event for a repeated
            // hint search.
            if (keyword != hinttext) {
                keyword = hinttext
                listenerTextChange = false
                et_search?.ignoreTextChange = false
                et_search?.setText(keyword)
            }
            apiResult(true)
        }
    }

    /**
     * Every click is reported first. A click that ButtonClickUtils judges too fast is then dropped
     * before any action.
     */
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        super.onClick(view)
        if (ButtonClickUtils.isFastClick()) return
        
        when (view.id) {
            R.id.rl_back -> finish()
            R.id.tv_search -> goSearch()
            R.id.iv_delete_history -> {
                MessageDialog.Builder(this)
                    .setMessage(getString(R.string.search_delete_tip))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(object : MessageDialog.OnListener {
                        override fun onCancel(dialog: BaseDialog?) { }
                        // Confirming clears the stored history, removes the tag views and hides
                        // the history row.
                        override fun onConfirm(dialog: BaseDialog?) {
                            SearchHelper.getInstance().clearHistory()
                            flowLayout?.removeAllViews()
                            rlHistory?.setVisibility(View.GONE)
                        }
                    }).show()
            }
            // Shows the next three hot items, or fetches them if none were loaded.
            R.id.rl_refreshhot -> apiHotSearch()
            R.id.srl_request_movie -> {
                // Opens the request-movie screen only for short-drama type 0.
                if (recommendVodType != 1) RequestMovieActivity.start(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the hint loop. cycleHint also refuses to repost once the activity is finishing.
        et_search?.removeCallbacks(hintRunable)
        showKeyboard(false)
    }

    /**
     * These overrides pass straight to the StatusAction defaults.
     */
    override fun showEmpty() { super.showEmpty() }
    override fun showLayout(@DrawableRes iconId: Int, @StringRes hintId: Int, listener: OnRetryListener?) { super.showLayout(iconId, hintId, listener) }
    override fun showLayout(icon: Drawable?, hint: CharSequence?, listener: OnRetryListener?) { super.showLayout(icon, hint, listener) }
    override fun showError(listener: OnRetryListener?, messageId: Int) { super.showError(listener, messageId) }
    override fun showComplete() { super.showComplete() }
    override fun showLoading(@RawRes rawId: Int) { super.showLoading(rawId) }

    /**
     * Value 0, or any value outside 1..2, shows the recommend panel and rebuilds history when the
     * last measure saw zero lines. Value 1 shows suggestions, and value 2 shows results.
     */
    fun showVisiable(typeVisibal: Int) {
        when (typeVisibal) {
            !in 1..2 -> {
                MLog.logError("==========>>>> 展示推荐 0000")
                suggestLayout?.setVisibility(View.GONE)
                resultLayout?.setVisibility(View.GONE)
                bottomLayout?.setVisibility(View.VISIBLE)
                if(recalcExpand){ 
                    apiLoadSarchHistory()
                }
            }

            1 -> {
                MLog.logError("==========>>>> 展示搜索建议 111")
                bottomLayout?.setVisibility(View.GONE)
                resultLayout?.setVisibility(View.GONE)
                suggestLayout?.setVisibility(View.VISIBLE)
            }

            2 -> {
                MLog.logError("==========>>>> 展示搜索结果 222")
                bottomLayout?.setVisibility(View.GONE)
                suggestLayout?.setVisibility(View.GONE)
                resultLayout?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Finds the clicked item by which RecyclerView sent the click and opens its detail. Hot items
     * report vod_id, while result and suggestion items report id. The video name then goes into
     * history, and a click report is sent.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let { StatsUtil.logViewClick(it) }
        
        val item = when (recyclerView) {
            rvSearchHot -> hotAdapter?.getItems()?.get(position)?.also {
                VodDetailRouter.openDetail(this, it, true)
                statsBean.vod_id = it.vod_id.toString()
                statsBean.vod_type = it.vod_type
            }
            this.recyclerView -> adapter?.getItems()?.get(position)?.also {
                VodDetailRouter.openDetail(this, it)
                statsBean.vod_id = it.id.toString()
                statsBean.vod_type = it.vod_type
            }
            rvSuggest -> suggestAdapter?.getItems()?.get(position)?.also {
                VodDetailRouter.openDetail(this, it)
                statsBean.vod_id = it.id.toString()
                statsBean.vod_type = it.vod_type
            }
            else -> null
        }

        item!!.let {
            if (SearchHelper.getInstance().addSearchText(it.vod_name)) {
                apiLoadSarchHistory()
            }
            MLog.logError("==============>>>> 点击了 $it ")
            StatsUtil.logClickAction(this@SearchActivity, statsBean)
        }
    }
}
