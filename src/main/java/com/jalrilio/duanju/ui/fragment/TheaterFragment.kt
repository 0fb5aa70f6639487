/*
 * Builds the theater home screen: a strip of channel tabs above a ViewPager of channel pages. When
 * the cached user info has show_long_drama == 1, it adds a second tab strip and pager for movie
 * channels, and two media-entry tabs switch between the two sections. Channel lists come from
 * TheaterApi, with parameter 0 for dramas and 1 for movies; the drama list is first restored from
 * a SharedPreferences cache in initView. Search words come from SearchHotApi for each vod type and
 * fill the rotating UpView. EventBus events open search or unlock the long-drama section, and
 * onResume re-checks that section against cached user info. A one-time guide overlay points at the
 * movies entry, and a history card offers the latest watched item for ten seconds.
 */
package com.jalrilio.duanju.ui.fragment

import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppFragment
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.database.table.LookHistoryEntry
import com.jalrilio.duanju.http.api.SearchHotApi
import com.jalrilio.duanju.http.api.TheaterApi
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.HomeSearchEvent
import com.jalrilio.duanju.other.LongDramaUnlockedEvent
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.NotificationPopupManager
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.activity.SearchActivity
import com.jalrilio.duanju.ui.adapter.TabAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.widget.StatusLayout
import com.jalrilio.duanju.widget.UpView
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the tab listener for both tab adapters, but as the page listener only for the drama
 * pager; the movie pager uses moviePageChangeListener instead.
 */
class TheaterFragment : TitleBarFragment<HomeActivity>(), TabAdapter.OnTabListener, ViewPager.OnPageChangeListener,
    StatusAction {

    companion object {

        /**
         * SharedPreferences flag that becomes true once the guide is dismissed; while it is false,
         * the guide may be shown again on each resume or each movie channel load.
         */
        private const val LONG_DRAMA_GUIDE_KEY = "is_shown_long_drama_guide"

        fun createInstance() = TheaterFragment()
    }

    /** 状态布局 */
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }

    /**
     * An item count of zero here is how netErrorPage and apiChannel tell that no drama channel
     * list has been shown yet.
     */
    private var tabAdapter: TabAdapter? = null
    /**
     * Created only by setupMovieTabViewsIfNeeded, so it stays null until long drama is enabled.
     */
    private var movieTabAdapter: TabAdapter? = null
    private val tabView: RecyclerView? by lazy { findViewById(R.id.rv_theater_tab) }
    private val viewPager: ViewPager? by lazy { findViewById(R.id.vp_theater_pager) }
    private val movieTabView: RecyclerView? by lazy { findViewById(R.id.rv_movie_tab) }
    private val movieViewPager: ViewPager? by lazy { findViewById(R.id.vp_movie_pager) }

    /** 适配器 */
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    /**
     * Null until setupMovieTheaterIfNeeded builds it, and set back to null whenever
     * loadMovieTheaterTab receives a new channel list.
     */
    private var moviePagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    /**
     * Changed only by updateMediaEntryState; it decides which search word list and which vod type
     * the search box uses.
     */
    private var isMoviesMode: Boolean = false
    private var moviePagerCreated: Boolean = false
    /**
     * Keeps moviePageChangeListener from being added twice when setupMovieTabViewsIfNeeded runs
     * again after an unlock.
     */
    private var moviePageChangeListenerRegistered: Boolean = false
    /**
     * Remembered movie tab index; it is clamped when a new movie list loads and applied when the
     * movie pager is rebuilt.
     */
    private var movieSelectedPosition: Int = 0
    /**
     * True while a checkLogin started by refreshUserInfoForLongDramaIfNeeded is pending, so a
     * second call does not start another one.
     */
    private var isRefreshingUserInfoForLongDrama: Boolean = false


    private val srlSearchView: ShapeRelativeLayout? by lazy { findViewById(R.id.srl_theater_search) }
    private val upView: UpView? by lazy { findViewById(R.id.upview) }
    private val searchIconView: ImageView? by lazy { findViewById(R.id.iv_theater_search_icon) }
    private val stvSearchView: ShapeTextView? by lazy { findViewById(R.id.stv_search) }
    private val tvDramasEntry: ShapeTextView? by lazy { findViewById(R.id.tv_dramas_entry) }
    private val tvMoviesEntry: ShapeTextView? by lazy { findViewById(R.id.tv_movies_entry) }
    private val mediaEntryView: View? by lazy { findViewById(R.id.ll_media_entry) }
    private val topEntrySpacer: View? by lazy { findViewById(R.id.v_top_entry_spacer) }
    private val mediaEntryUnderline: View? by lazy { findViewById(R.id.v_media_entry_underline) }
    private val dramaContentView: View? by lazy { findViewById(R.id.layout_drama_content) }
    private val movieContentView: View? by lazy { findViewById(R.id.layout_movie_content) }
    private val longDramaGuideView: View? by lazy { findViewById(R.id.fl_long_drama_guide) }
    private val longDramaGuideTabView: ShapeTextView? by lazy { findViewById(R.id.tv_long_drama_guide_tab) }
    private val longDramaGuideClickView: LottieAnimationView? by lazy { findViewById(R.id.lav_long_drama_guide_click) }
    private val longDramaGuideTextContainer: LinearLayout? by lazy { findViewById(R.id.ll_long_drama_guide_text) }
    private val longDramaGuideTitleView: TextView? by lazy { findViewById(R.id.tv_long_drama_guide_title) }
    private val longDramaGuideDescView: TextView? by lazy { findViewById(R.id.tv_long_drama_guide_desc) }

    /** 搜索推荐词（短剧） */
    var searchRecommendString: ArrayList<String> = ArrayList()

    /** 搜索推荐词（电视剧/电影，vod_type=1） */
    var movieSearchRecommendString: ArrayList<String> = ArrayList()

    /** 弹出历史记录 */
    private val rl_history_history: RelativeLayout? by lazy { findViewById(R.id.rl_history_history) }
    private val iv_history_cover: ImageView? by lazy { findViewById(R.id.iv_history_cover) }
    private val tv_history_name: TextView? by lazy { findViewById(R.id.tv_history_name) }
    private val tv_history_set_num: TextView? by lazy { findViewById(R.id.tv_history_set_num) }
    private val iv_history_delete: ImageView? by lazy { findViewById(R.id.iv_history_delete) }
    private val tv_history_play: TextView? by lazy { findViewById(R.id.tv_history_play) }
    /**
     * Entry shown in the history card; while it is null, clicks on the card do nothing.
     */
    private var historyEntry: LookHistoryEntry? = null

    /**
     * Copy of the drama channels behind the current pager; each fresh response is compared with it
     * to decide whether the pager is rebuilt.
     */
    var channelList: List<TheaterApi.ChannelBean> = ArrayList()
    /**
     * An empty list blocks the movie pager build and makes the resume and unlock paths request the
     * channels again.
     */
    private var movieChannelList: List<TheaterApi.ChannelBean> = ArrayList()
    /**
     * Runs the history card's auto-hide; it is cleared when the callback fires or when the card is
     * opened.
     */
    private var handler: Handler? = null

    /**
     * Read from cached user info in initView; after that it is only ever set to true, by
     * showLongDramaContentIfUnlocked.
     */
    var showLongDrama: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.theater_fragment
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    /** 历史记录弹出 */
    fun historyRecordPop() {
        // A null or empty history leaves the card hidden.
        val dao = LookHistoryDao.getInstance()
        val list = dao.queryHistory()
        if (list == null || list.isEmpty()) return
        rl_history_history?.visibility = View.VISIBLE
        // The first element returned by queryHistory is the one offered; the order of the list
        // comes from the DAO.
        historyEntry = list[0]
        tv_history_name?.text = historyEntry?.vod_name
        // The non-null assertion requires the layout to contain iv_history_cover; the cover is
        // drawn with 2dp rounded corners.
        Glide.with(requireActivity()).load(historyEntry?.vod_pic).transform(
            RoundedCorners(
                resources.getDimension(
            com.hjq.base.R.dimen.dp_2
        ).toInt())
        ).into(iv_history_cover!!)
        tv_history_set_num?.apply {
            text = "${resources.getString(R.string.text_home_detail_ji_ep)}${historyEntry?.collection_name} / ${resources.getString(R.string.text_home_detail_ji_ep)}${historyEntry?.vod_total}"
        }
        // Hides the card after 10000 ms unless a click on the card removes this callback first.
        handler = Handler()
        handler?.postDelayed({
            rl_history_history?.visibility = View.GONE
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }, 10000)
    }

    /**
     * Performing a click reuses the same search path as tapping the search field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HomeSearchEvent) {
        MLog.logError("==========>>>>> HomeSearchEvent")
        stvSearchView?.performClick()
    }

    /**
     * The unlock is read from cached user info, not from the event, so the event only triggers the
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: LongDramaUnlockedEvent) {
        showLongDramaContentIfUnlocked()
    }

    /**
     * Drama words and channels are always requested. Movie data is requested here only if long
     * drama was already on in initView; a later unlock loads it through
     * showLongDramaContentIfUnlocked.
     */
    override fun initData() {
        apiSearchRecommend()
        if (showLongDrama) {
            apiSearchRecommend(1)
        }
        apiChannel()
        if (showLongDrama) {
            apiMovieChannel()
        }
        historyRecordPop()
    }

    /**
     * Sets showLongDrama and creates tabAdapter and pagerAdapter, which loadTheaterTab and the
     * channel callbacks dereference.
     */
    override fun initView() {
        // EventBus throws on a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showLongDrama = MineSpUtils.getUserInfo()?.show_long_drama == 1
        tabAdapter =
            TabAdapter(attachActivity!!, 3, false)
        tabAdapter?.onTabListener = this
        tabView?.adapter = tabAdapter
        pagerAdapter = FragmentPagerAdapter(this)
        viewPager?.addOnPageChangeListener(this)
        if (showLongDrama) {
            setupMovieTabViewsIfNeeded()
        }
        // The cached list is shown at once, before the network reply. Because tabs then exist,
        // apiChannel's reply only rebuilds the pager if the list differs.
        val list: List<TheaterApi.ChannelBean> = MineSpUtils.loadList("cache_theater_tab",
            TheaterApi.ChannelBean::class.java)
        if (list.size > 0) {
            loadTheaterTab(list)
        }
        setOnClickListener(
            R.id.tv_dramas_entry,
            R.id.tv_movies_entry,
            R.id.srl_theater_search,
            R.id.stv_search,
            R.id.rl_history_history,
            R.id.iv_history_delete,
            R.id.tv_history_play
        )
        // Lays out the top bar for the current showLongDrama and selects the dramas entry.
        setupLongDramaEntrance()
        // A tap anywhere on the overlay dismisses the guide for good and switches to the movies
        // section.
        longDramaGuideView?.setOnClickListener {
            hideLongDramaGuide()
            openLongDramaTab()
        }
        // Covers the case of a token but no cached user info: fetching it lets the long-drama
        // section appear once it arrives.
        refreshUserInfoForLongDramaIfNeeded()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Dark status-bar icons are used in day mode, light ones at night.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return !DarkModeUtils.isNightMode(context!!)
    }

    /**
     * Adds one page per channel to whatever pagerAdapter currently holds, then attaches it to the
     * pager; null data leaves everything untouched.
     */
    fun loadTheaterTab(data: List<TheaterApi.ChannelBean>?) {
        if (data != null) {
            showComplete()
            channelList = ArrayList(data)
            val tabItems: MutableList<String> = ArrayList()
            val size = data.size
            for (i in 0 until size) {
                tabItems.add(data[i].channel_name)
                // Types 1, 2, 3, 4 and 6 map to TheaterItemFragment, NewFilterFragment,
                // RankFragment, FilterFragment and PreviewFilterFragment; every other type,
                // including 5, gets CustomFragment.
                if (data[i].channel_type == 1) {
                    pagerAdapter!!.addFragment(
                        TheaterItemFragment.newInstance(data[i]),
                        data[i].channel_name
                    )
                } else if (data[i].channel_type == 2) {
                    pagerAdapter!!.addFragment(
                        NewFilterFragment.newInstance(data[i]),
                        data[i].channel_name
                    )
                } else if (data[i].channel_type == 3) { //排行榜
                    pagerAdapter!!.addFragment(
                        RankFragment.newInstance(data[i]),
                        data[i].channel_name
                    )
                } else if (data[i].channel_type == 4) {
                    pagerAdapter!!.addFragment(
                        FilterFragment.newInstance(data[i]),
                        data[i].channel_name
                    )
                } else if (data[i].channel_type == 6) {
                    pagerAdapter!!.addFragment(
                        PreviewFilterFragment.newInstance(data[i]),
                        data[i].channel_name
                    )
                } else {
                    pagerAdapter!!.addFragment(
                        CustomFragment.newInstance(
                            data[i]
                        ), data[i].channel_name
                    )
                }
            }
            // Titles and pages are built in the same loop, so tab index i and page index i always
            // refer to the same channel.
            tabAdapter?.setItems(tabItems)
            tabAdapter?.setData(channelList)
            tabAdapter?.setSelectedPosition(0)
            // With one channel the strip is hidden; with two or more it is shown.
            tabView?.visibility = if (channelList.size > 1) View.VISIBLE else View.GONE
            // The adapter is attached last, so the pager only ever sees the complete page set.
            viewPager?.adapter = pagerAdapter
        }
    }

    /**
     * Shows the error state only while no drama tabs exist; with cached or loaded tabs, a failure
     * changes nothing on screen.
     */
    fun netErrorPage() {
        if (tabAdapter?.getItems()?.size == 0) {
            hideDialog()
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    // With no stored token, the retry first runs checkLogin and reloads only if it
                    // succeeds; with a token, it reloads directly.
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                        FunUtil.checkLogin(attachActivity as AppActivity, object : FunUtil.InitCallBack {
                            override fun onInitResult(isSuccess: Boolean) {
                                if (!isSuccess) return
                                // If the fragment is no longer in a HomeActivity when login
                                // finishes, nothing is reloaded.
                                val homeActivity = activity as? HomeActivity ?: return
                                FunUtil.checkP2pPort(homeActivity) { }
                                // Search words are fetched again only while still empty, but both
                                // channel lists are always requested again.
                                if (searchRecommendString.size == 0) {
                                    apiSearchRecommend()
                                }
                                if (showLongDrama && movieSearchRecommendString.size == 0) {
                                    apiSearchRecommend(1)
                                }
                                apiChannel()
                                if (showLongDrama) {
                                    apiMovieChannel()
                                }
                            }
                        })
                    } else {
                        if (searchRecommendString.size == 0) {
                            apiSearchRecommend()
                        }
                        if (showLongDrama && movieSearchRecommendString.size == 0) {
                            apiSearchRecommend(1)
                        }
                        apiChannel()
                        if (showLongDrama) {
                            apiMovieChannel()
                        }
                    }
                }
            })
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        StatsUtil.logViewClick(view)

        when (view) {
            // Both entry taps are ignored unless long drama is on, since setupLongDramaEntrance
            // hides the entries otherwise.
            tvDramasEntry -> {
                if (showLongDrama) {
                    updateMediaEntryState(false)
                }
            }

            tvMoviesEntry -> {
                if (showLongDrama) {
                    openLongDramaTab()
                }
            }

            stvSearchView, srlSearchView -> {
                // Uses the word list for the active section. An empty list starts a fetch, but the
                // search screen still opens at once with no words.
                val searchWords = currentSearchRecommendWords
                if (searchWords.isEmpty()) {
                    apiSearchRecommend(currentSearchVodType)
                }
                // The boolean tells SearchActivity whether vod type 1 is active; the last argument
                // is the index of the word the UpView is showing.
                SearchActivity.launch(
                    activity!!,
                    ArrayList(searchWords),
                    currentSearchVodType == 1,
                    getCurrentSearchRecommendPosition(searchWords)
                )
            }

            iv_history_delete -> {
                rl_history_history?.visibility = View.GONE
            }

            // Entries with vod_type 1 open LongDramaDetailActivity and all others open
            // HomeVodCacheDetailActivity; the auto-hide timer is cancelled because the card is
            // closed here.
            rl_history_history, tv_history_play -> {
                if (historyEntry == null) return
                if (historyEntry?.vod_type == 1) {
                    LongDramaDetailActivity.startDetail(requireActivity(), historyEntry!!.id)
                } else {
                    HomeVodCacheDetailActivity.start(requireActivity(), historyEntry!!.id)
                }
                rl_history_history?.visibility = View.GONE
                handler?.removeCallbacksAndMessages(null)
                handler = null
            }

            else -> {}
        }
    }

    /**
     * Finds the index of the word the UpView shows, matching by text first. If the text is not in
     * the list, it falls back to displayedChild clamped into range: child 5 with 3 words gives 2.
     * An empty list gives 0.
     */
    private fun getCurrentSearchRecommendPosition(searchWords: List<String>): Int {
        if (searchWords.isEmpty()) return 0
        val currentText = (upView?.currentView as? TextView)?.text?.toString()
        val position = searchWords.indexOf(currentText)
        if (position >= 0) return position
        return (upView?.displayedChild ?: 0).coerceIn(0, searchWords.size - 1)
    }

    /**
     * Replaces the UpView's children with one inflated it_hot_word TextView per word; an empty
     * list passes an empty view list.
     */
    private fun bindSearchRecommendViews(searchWords: List<String>) {
        val viewList: MutableList<View> = ArrayList()
        searchWords.forEach { word ->
            val view = LayoutInflater.from(context).inflate(R.layout.it_hot_word, null) as TextView
            view.text = word
            viewList.add(view)
        }
        upView?.setViews(viewList)
    }

    /**
     * Shared by both tab strips; the recyclerView argument tells which one was tapped. A movie tap
     * out of range is swallowed. A valid one builds the movie pager if needed, moves it, then
     * loads the page.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        if (showLongDrama && recyclerView == movieTabView) {
            if (position < 0 || position >= movieChannelList.size) return true
            movieSelectedPosition = position
            setupMovieTheaterIfNeeded()
            movieViewPager?.currentItem = position
            // Posting lets the ViewPager apply the new item before loadCurrentMoviePage reads
            // currentItem.
            movieViewPager?.post {
                loadCurrentMoviePage()
            }
            return true
        }
        //切换页面
        viewPager?.currentItem = position
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps the drama tab strip in step with swipes on the drama pager.
     */
    override fun onPageSelected(position: Int) {
        //同步更新tab
        tabAdapter?.setSelectedPosition(position)
        tabView?.smoothScrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Gives 1 only when long drama is on and the movies entry is selected, and 0 in every other
     * case.
     */
    private val currentSearchVodType: Int
        get() = if (showLongDrama && isMoviesMode) 1 else 0

    /**
     * Returns the live list rather than a copy, so callers see later in-place updates from
     * apiSearchRecommend.
     */
    private val currentSearchRecommendWords: ArrayList<String>
        get() = if (currentSearchVodType == 1) movieSearchRecommendString else searchRecommendString

    /**
     * Unregisters from EventBus and detaches adapters and listeners, so the pagers and tab
     * adapters stop holding references to this fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        longDramaGuideClickView?.cancelAnimation()
        super.onDestroy()
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
        movieViewPager?.adapter = null
        movieViewPager?.removeOnPageChangeListener(moviePageChangeListener)
        // Reset so that a later setupMovieTabViewsIfNeeded would register the listener again.
        moviePageChangeListenerRegistered = false
        tabAdapter?.onTabListener = null
        movieTabAdapter?.onTabListener = null
    }

    /**
     * Each resume checks for a pending notification popup and re-evaluates whether the long-drama
     * section should appear.
     */
    override fun onResume() {
        super.onResume()
        MLog.infoTagged("zhangsan", "TheaterFragment onResume checkAndShowPendingPopup")
        NotificationPopupManager.checkAndShowPendingPopup(requireActivity())
        syncLongDramaContentOnResume()
    }

    /**
     * loadTheaterTab appends to pagerAdapter, so a fresh adapter is required, or the old pages
     * would be duplicated. The old adapter is detached, its pages removed and the index reset first.
     */
    private fun refreshTheaterTab(data: List<TheaterApi.ChannelBean>) {
        // The count must be read from the outgoing adapter before the field is replaced.
        val oldCount = pagerAdapter?.count ?: 0
        viewPager?.adapter = null
        viewPager?.let { childFragmentManager.removePagerPages(it, oldCount) }
        viewPager?.currentItem = 0
        pagerAdapter = FragmentPagerAdapter(this)
        loadTheaterTab(data)
    }

    /**
     * Switches the top bar between two layouts. With long drama, the media entries show and the
     * search box is a fixed 150dp wide. Without it, the entries are hidden and the search box
     * fills the remaining width.
     */
    private fun setupLongDramaEntrance() {
        mediaEntryView?.visibility = if (showLongDrama) View.VISIBLE else View.GONE
        topEntrySpacer?.visibility = if (showLongDrama) View.VISIBLE else View.GONE
        stvSearchView?.visibility = if (showLongDrama) View.GONE else View.VISIBLE
        srlSearchView?.let { searchView ->
            val params = searchView.layoutParams as? LinearLayout.LayoutParams
            // A width of 0 with weight 1 makes the search box take the leftover space in its
            // LinearLayout.
            params?.width = if (showLongDrama) resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_150) else 0
            params?.weight = if (showLongDrama) 0f else 1f
            params?.marginStart = if (showLongDrama) 0 else resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_15)
            params?.marginEnd = if (showLongDrama) resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_10) else 0
            searchView.layoutParams = params
        }
        updateSearchContentLayout(showLongDrama)
        // Always selects the dramas entry, so running this again after an unlock or on resume also
        // leaves movie mode.
        updateMediaEntryState(false)
    }

    /**
     * Can be called repeatedly: it creates the movie tab adapter once, attaches it on every call
     * and adds the page listener at most once.
     */
    private fun setupMovieTabViewsIfNeeded() {
        if (movieTabAdapter == null) {
            movieTabAdapter = TabAdapter(attachActivity!!, 3, false)
            movieTabAdapter?.onTabListener = this
        }
        movieTabView?.adapter = movieTabAdapter
        // The listener is added only when the pager view exists; if it does not, the flag stays
        // false and a later call tries again.
        if (!moviePageChangeListenerRegistered && movieViewPager != null) {
            movieViewPager?.addOnPageChangeListener(moviePageChangeListener)
            moviePageChangeListenerRegistered = true
        }
    }

    /**
     * A separate listener keeps movie swipes updating movieTabAdapter rather than the drama tabs,
     * and asks the newly selected page to load its data.
     */
    private val moviePageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            movieSelectedPosition = position
            movieTabAdapter?.setSelectedPosition(position)
            movieTabView?.smoothScrollToPosition(position)
            movieViewPager?.post {
                loadCurrentMoviePage()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Applies one section: entry styles, underline, which content layout is visible and which
     * words the UpView shows. Without long drama, it forces the drama layout and leaves the entry
     * tabs alone.
     */
    private fun updateMediaEntryState(isMovieMode: Boolean) {
        if (!showLongDrama) {
            isMoviesMode = false
            dramaContentView?.visibility = View.VISIBLE
            movieContentView?.visibility = View.GONE
            return
        }
        isMoviesMode = isMovieMode
        bindMediaEntryTab(tvDramasEntry, !isMovieMode)
        bindMediaEntryTab(tvMoviesEntry, isMovieMode)
        updateMediaEntryUnderline(if (isMovieMode) tvMoviesEntry else tvDramasEntry)
        dramaContentView?.visibility = if (isMovieMode) View.GONE else View.VISIBLE
        movieContentView?.visibility = if (isMovieMode) View.VISIBLE else View.GONE
        // The getter already reflects the new mode, so switching fetches the other section's words
        // if none are held yet.
        val searchWords = currentSearchRecommendWords
        bindSearchRecommendViews(searchWords)
        if (searchWords.isEmpty()) {
            apiSearchRecommend(currentSearchVodType)
        }
    }

    /**
     * Enters movie mode, builds the movie pager on first use and, after the pager has applied its
     * item, asks the visible page to load.
     */
    private fun openLongDramaTab() {
        if (!showLongDrama) return
        updateMediaEntryState(true)
        setupMovieTheaterIfNeeded()
        movieViewPager?.post {
            loadCurrentMoviePage()
        }
    }

    /**
     * Builds the movie pager once per channel list. It needs showLongDrama and at least one
     * channel; loadMovieTheaterTab clears moviePagerCreated to force a rebuild. Channel type 6
     * has no case here and falls through to CustomFragment, unlike the drama pager.
     */
    private fun setupMovieTheaterIfNeeded() {
        if (!showLongDrama || moviePagerCreated || movieChannelList.isEmpty()) return
        moviePagerCreated = true
        moviePagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            setLazyLoad(true)
            for (index in movieChannelList.indices) {
                val channel = movieChannelList[index]
                // Types 1 and 2 go through createMovieFragment; the rest are built with an extra
                // argument of 1.
                if (movieChannelList[index].channel_type == 1 || movieChannelList[index].channel_type == 2) {
                    addFragment(createMovieFragment(channel), channel.channel_name)
                } else if (movieChannelList[index].channel_type == 3) {
                    addFragment(RankFragment.newInstance(movieChannelList[index], 1), movieChannelList[index].channel_name)
                } else if (movieChannelList[index].channel_type == 4) {
                    addFragment(FilterFragment.newInstance(movieChannelList[index], 1), movieChannelList[index].channel_name)
                } else {
                    addFragment(CustomFragment.newInstance(movieChannelList[index], 1), movieChannelList[index].channel_name)
                }
            }
        }
        movieViewPager?.adapter = moviePagerAdapter
        // Keeps every movie page alive; for example, five channels give a limit of 5.
        movieViewPager?.offscreenPageLimit = movieChannelList.size.coerceAtLeast(1)
        // Restores the remembered tab instead of starting at 0.
        movieViewPager?.currentItem = movieSelectedPosition
    }

    /**
     * Type 1 gets MovieTheaterItemFragment; any other type passed in gets MovieNewFilterFragment,
     * and only type 2 arrives from setupMovieTheaterIfNeeded.
     */
    private fun createMovieFragment(channel: TheaterApi.ChannelBean): AppFragment<*> {
        return if (channel.channel_type == 1) {
            MovieTheaterItemFragment.newInstance(channel)
        } else {
            MovieNewFilterFragment.newInstance(channel)
        }
    }

    /**
     * Tells the page at the pager's current index to load its data. Only the two movie page types
     * are asked. It returns early before the pager exists or when the index is outside the channel
     * list.
     */
    private fun loadCurrentMoviePage() {
        if (!showLongDrama || !moviePagerCreated) return
        val currentItem = movieViewPager?.currentItem ?: 0
        if (currentItem < 0 || currentItem >= movieChannelList.size) return
        when (val fragment = moviePagerAdapter?.getItem(currentItem)) {
            is MovieTheaterItemFragment -> fragment.loadMovieDataIfNeeded()
            is MovieNewFilterFragment -> fragment.loadMovieDataIfNeeded()
        }
    }

    /**
     * Proceeds only while long drama is on, the guide was never dismissed, every guide view exists
     * and the overlay is hidden. The placement is posted so the movies entry has been measured.
     */
    private fun showLongDramaGuideIfNeeded() {
        if (!showLongDrama) return
        if (SPUtils.getInstance().getBoolean(LONG_DRAMA_GUIDE_KEY, false)) return
        val guideView = longDramaGuideView ?: return
        val targetView = tvMoviesEntry ?: return
        val guideTabView = longDramaGuideTabView ?: return
        val guideClickView = longDramaGuideClickView ?: return
        val guideTextContainer = longDramaGuideTextContainer ?: return
        if (longDramaGuideTitleView == null) return
        if (longDramaGuideDescView == null) return
        if (guideView.visibility == View.VISIBLE) return

        targetView.post {
            showGuideAt(targetView, guideView, guideTabView, guideClickView, guideTextContainer)
        }
    }

    /**
     * Draws a copy of the movies entry at the same on-screen spot inside the overlay, centers the
     * click animation on it and puts the text block below. Screen coordinates become overlay
     * coordinates by subtracting the overlay's own screen location.
     */
    private fun showGuideAt(targetView: ShapeTextView, guideView: View, guideTabView: ShapeTextView,
        guideClickView: LottieAnimationView, guideTextContainer: LinearLayout
    ) {
        // Checked again because this posted call may run after the guide was dismissed.
        if (!showLongDrama || SPUtils.getInstance().getBoolean(LONG_DRAMA_GUIDE_KEY, false)) return
        // A target not yet measured is skipped; retryShowLongDramaGuideOnResume posts another
        // attempt later.
        if (targetView.width <= 0 || targetView.height <= 0) return

        val guideLocation = IntArray(2)
        val targetLocation = IntArray(2)
        guideView.getLocationOnScreen(guideLocation)
        targetView.getLocationOnScreen(targetLocation)
        // Example: a target at screen x=300 and an overlay at screen x=20 give a leftMargin of
        // 280.
        val targetLeft = targetLocation[0] - guideLocation[0]
        val targetTop = targetLocation[1] - guideLocation[1]

        guideTabView.text = targetView.text
        // textSize is in pixels, so dividing by scaledDensity gives sp for the setter: 54px at a
        // density of 3 gives 18sp.
        guideTabView.textSize = targetView.textSize / resources.displayMetrics.scaledDensity
        guideTabView.typeface = targetView.typeface
        guideTabView.gravity = targetView.gravity

        applyLongDramaGuideDescThemeColor()

        guideTabView.layoutParams = FrameLayout.LayoutParams(targetView.width, targetView.height).apply {
            leftMargin = targetLeft
            topMargin = targetTop
        }
        guideTabView.translationZ = 1f

        val clickSize = resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_146)
        guideClickView.layoutParams = FrameLayout.LayoutParams(clickSize, clickSize).apply {
            // Centers the square animation on the target. With target left 280, width 100 and a
            // click size of 146px, this gives 280 + 50 - 73 = 257.
            leftMargin = targetLeft + targetView.width / 2 - clickSize / 2
            topMargin = targetTop + targetView.height / 2 - clickSize / 2
        }
        guideClickView.translationZ = 2f

        // The text block starts 74dp below the target's bottom edge and is 173dp tall across the
        // full width.
        val textContainerTop = targetTop + targetView.height + resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_74)
        val textContainerHeight = resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_173)
        guideTextContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            textContainerHeight
        ).apply {
            topMargin = textContainerTop
        }
        guideTextContainer.translationZ = 1f
        guideView.visibility = View.VISIBLE
        // The bringToFront order stacks the overlay, the tab copy, the text and then the click
        // animation on top, matching the translationZ values 1, 1 and 2.
        guideView.bringToFront()
        guideTabView.bringToFront()
        guideTextContainer.bringToFront()
        guideClickView.bringToFront()
        guideClickView.playAnimation()
    }

    /**
     * Builds the text as the movies entry name, a space and a suffix. Only the name range, 0 to
     * its length, gets the primary text color and 20dp size; the rest stays white at 15sp.
     */
    private fun applyLongDramaGuideDescThemeColor() {
        val desc = longDramaGuideDescView ?: return
        val entryName = getString(R.string.home_media_entry_movies_tv)
        val suffix = getString(R.string.long_drama_guide_desc_suffix)
        val text = "$entryName $suffix"
        val spannable = SpannableString(text)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.common_text_primary)
        desc.textSize = 15f
        desc.setTextColor(android.graphics.Color.WHITE)
        spannable.setSpan(
            ForegroundColorSpan(selectedColor),
            0,
            entryName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            0,
            entryName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        desc.text = spannable
    }

    /**
     * Tries twice, on the next frame and again after 300 ms, in case the entry is not measured
     * yet; the visibility check stops the second try from placing an open guide again.
     */
    private fun retryShowLongDramaGuideOnResume() {
        if (!showLongDrama) return
        if (SPUtils.getInstance().getBoolean(LONG_DRAMA_GUIDE_KEY, false)) return

        tvMoviesEntry?.post {
            showLongDramaGuideIfNeeded()
        }
        tvMoviesEntry?.postDelayed({
            showLongDramaGuideIfNeeded()
        }, 300)
    }

    /**
     * Saving the flag stops every later show attempt, including posted ones still pending.
     */
    private fun hideLongDramaGuide() {
        longDramaGuideClickView?.cancelAnimation()
        longDramaGuideView?.visibility = View.GONE
        SPUtils.getInstance().put(LONG_DRAMA_GUIDE_KEY, true)
    }

    /**
     * The selected entry is 22sp in the selected color and the other is 18sp; both stay bold and
     * fully opaque.
     */
    private fun bindMediaEntryTab(tab: TextView?, selected: Boolean) {
        tab?.apply {
            isSelected = selected
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextColor(
                ContextCompat.getColor(requireContext(), if (selected) R.color.home_top_longorshort_selected else R.color.home_top_longorshort_unselected)
            )
            alpha = 1f
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 22f else 18f)
        }
    }

    /**
     * The parameter shadows the field. With long drama, the icon aligns to the end and the UpView
     * gets a 10dp start and 30dp end margin. Without it, the icon aligns to the start and the two
     * margins swap.
     */
    private fun updateSearchContentLayout(showLongDrama: Boolean) {
        val margin10 = resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_10)
        val margin30 = resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_30)
        (upView?.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.marginStart = if (showLongDrama) margin10 else margin30
            params.marginEnd = if (showLongDrama) margin30 else margin10
            upView?.layoutParams = params
        }
        (searchIconView?.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.marginStart = margin10
            params.marginEnd = margin10
            // addRule with 0 removes that rule, so only one of the two alignments is active at a
            // time.
            params.addRule(RelativeLayout.ALIGN_PARENT_START, if (showLongDrama) 0 else RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_END, if (showLongDrama) RelativeLayout.TRUE else 0)
            searchIconView?.layoutParams = params
        }
    }

    /**
     * After the entry is laid out, moves the underline by translation to center it under the
     * entry, using 60dp if the underline is unmeasured. Example: entry left 40, width 100 and
     * underline 60 give 40 + 20 = 60.
     */
    private fun updateMediaEntryUnderline(selectedView: TextView?) {
        val underline = mediaEntryUnderline ?: return
        underline.visibility = View.VISIBLE
        selectedView?.post {
            val underlineWidth = if (underline.width > 0) {
                underline.width
            } else {
                resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_60)
            }
            underline.translationX = selectedView.left + (selectedView.width - underlineWidth) / 2f
        }
    }

    /**
     * Returns true when a refresh is running or has just started. It returns false when none is
     * needed because user info is cached, or none can start because there is no token or
     * AppActivity. On success, the unlock check runs only if the fragment is still attached.
     */
    private fun refreshUserInfoForLongDramaIfNeeded(): Boolean {
        val cachedUserInfo = MineSpUtils.getUserInfo()
        if (cachedUserInfo != null) return false
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) return false
        if (isRefreshingUserInfoForLongDrama) return true

        val activity = attachActivity as? AppActivity ?: return false
        isRefreshingUserInfoForLongDrama = true
        FunUtil.checkLogin(activity, object : FunUtil.InitCallBack {
            override fun onInitResult(isSuccess: Boolean) {
                isRefreshingUserInfoForLongDrama = false
                if (!isSuccess) {
                    return
                }
                if (!isAdded || isDetached) {
                    return
                }
                showLongDramaContentIfUnlocked()
            }
        })
        return true
    }

    /**
     * Turns the section on when cached user info has show_long_drama == 1, lays out the entries
     * and fetches missing movie words and channels. Repeated calls build nothing twice, but
     * setupLongDramaEntrance sends the UI back to the dramas entry.
     */
    private fun showLongDramaContentIfUnlocked() {
        val userInfo = MineSpUtils.getUserInfo() ?: return
        if (userInfo.show_long_drama != 1) return

        if (!showLongDrama) {
            showLongDrama = true
            setupMovieTabViewsIfNeeded()
        }
        setupLongDramaEntrance()
        if (movieSearchRecommendString.isEmpty()) {
            apiSearchRecommend(1)
        }
        if (movieChannelList.isEmpty()) {
            apiMovieChannel()
        }
    }

    /**
     * Compares by position on id, name and type only. Two nulls count as equal and a single null
     * as different; the same channels in a new order count as a change.
     */
    private fun isSameTheaterChannelList(
        currentList: List<TheaterApi.ChannelBean>?,
        latestList: List<TheaterApi.ChannelBean>?,
    ): Boolean {
        if (currentList == null || latestList == null) return currentList == latestList
        if (currentList.size != latestList.size) return false

        for (index in currentList.indices) {
            val currentChannel = currentList[index]
            val latestChannel = latestList[index]
            if (currentChannel.id != latestChannel.id
                || currentChannel.channel_name != latestChannel.channel_name
                || currentChannel.channel_type != latestChannel.channel_type) {
                return false
            }
        }
        return true
    }

    /**
     * Without cached user info, it starts a refresh. If show_long_drama is not 1, it does nothing
     * and never hides a section already on. A first unlock goes through
     * showLongDramaContentIfUnlocked; otherwise it restores the entry layout if hidden and fetches
     * missing movie data.
     */
    private fun syncLongDramaContentOnResume() {
        val latestUserInfo = MineSpUtils.getUserInfo()
        if (latestUserInfo == null) {
            refreshUserInfoForLongDramaIfNeeded()
            return
        }

        if (latestUserInfo.show_long_drama != 1) return

        if (!showLongDrama) {
            showLongDramaContentIfUnlocked()
            return
        }

        if (mediaEntryView?.visibility != View.VISIBLE) {
            setupLongDramaEntrance()
        }
        if (movieSearchRecommendString.isEmpty()) {
            apiSearchRecommend(1)
        }
        // With channels already loaded, the guide is retried here; with none, loadMovieTheaterTab
        // tries it when they arrive.
        if (movieChannelList.isEmpty()) {
            apiMovieChannel()
        } else {
            retryShowLongDramaGuideOnResume()
        }
    }

    /**
     * Replaces the movie channels and tabs, keeps the old tab index if it still fits and drops the
     * old pager so it is rebuilt from the new list. The rebuild happens now only in movie mode,
     * otherwise on the next openLongDramaTab or movie tab tap.
     */
    private fun loadMovieTheaterTab(data: List<TheaterApi.ChannelBean>?) {
        if (!showLongDrama) return
        if (data != null) {
            movieChannelList = ArrayList(data)
            val tabItems: MutableList<String> = ArrayList()
            for (channel in movieChannelList) {
                tabItems.add(channel.channel_name)
            }
            movieTabAdapter?.setItems(tabItems)
            movieTabAdapter?.setData(movieChannelList)
            // Example: a previous index of 4 with a new list of 3 channels clamps to 2; a list of
            // 0 or 1 channels gives 0.
            movieSelectedPosition = if (movieChannelList.size <= 1) 0 else movieSelectedPosition.coerceIn(0, movieChannelList.size - 1)
            movieTabAdapter?.setSelectedPosition(movieSelectedPosition)
            movieTabView?.visibility = if (movieChannelList.size > 1) View.VISIBLE else View.GONE
            showLongDramaGuideIfNeeded()
            moviePagerCreated = false
            moviePagerAdapter = null
            movieViewPager?.adapter = null
            if (isMoviesMode) {
                setupMovieTheaterIfNeeded()
                movieViewPager?.post {
                    loadCurrentMoviePage()
                }
            }
        }
    }

    /**
     * Fetches hot titles for vod type 0 or 1 and replaces the matching list. Nothing is requested
     * while the stored is_show_tab is 0. The UpView is refreshed only if that type is still active
     * when the reply arrives.
     */
    private fun apiSearchRecommend(vod_type: Int = 0) {
        val isShow = SPUtils.getInstance().getInt("is_show_tab", 0)
        if (isShow == 0) return
        EasyHttp.post(this).api(SearchHotApi().setParams(vod_type)).request(object : HttpCallbackProxy<HttpData<List<VodDataBean>>>(this) {
            override fun onHttpStart(api: IRequestApi) {
            }

            override fun onHttpSuccess(result: HttpData<List<VodDataBean>>) {
                super.onHttpSuccess(result)
                // A reply arriving after the fragment has detached is dropped.
                if (context == null) return
                var str: String
                val strings = ArrayList<String>()
                try {
                    val data = result.result
                    if (data != null) {
                        val size = data.size
                        for (i in 0 until size) {
                            str = data[i].vod_name
                            strings.add(str)
                        }
                        // Cleared and refilled in place, so references taken through
                        // currentSearchRecommendWords see the new words.
                        if (vod_type == 1) {
                            movieSearchRecommendString.clear()
                            movieSearchRecommendString.addAll(strings)
                        } else {
                            searchRecommendString.clear()
                            searchRecommendString.addAll(strings)
                        }
                        if (vod_type == currentSearchVodType) {
                            bindSearchRecommendViews(strings)
                        }
                    }
                } catch (e: Exception) {
                    LogHelper.log("============>>>> ", e.message)
                }
            }
        })
    }

    /**
     * Requests movie channels only when online. Being offline or a failed request changes nothing,
     * and neither does a null result.
     */
    private fun apiMovieChannel() {
        if (!NetworkUtils.isConnected()) return
        EasyHttp.post(this).api(TheaterApi().setParams(1)).request(object : HttpCallbackProxy<HttpData<List<TheaterApi.ChannelBean>>>(this) {
            override fun onHttpSuccess(result: HttpData<List<TheaterApi.ChannelBean>>) {
                super.onHttpSuccess(result)
                if (result.result != null) {
                    loadMovieTheaterTab(result.result)
                }
            }
        })
    }

    /**
     * Requests drama channels. Offline or failure shows the error page only when no tabs exist. A
     * non-null result is always cached; it builds the pager when empty, rebuilds it only when the
     * list differs and otherwise leaves the current pages.
     */
    private fun apiChannel() {
        if (!NetworkUtils.isConnected()) {
            netErrorPage()
            return
        }
        EasyHttp.post(this).api(TheaterApi().setParams(0)).request(object : HttpCallbackProxy<HttpData<List<TheaterApi.ChannelBean>>>(this) {
            override fun onHttpSuccess(result: HttpData<List<TheaterApi.ChannelBean>>) {
                super.onHttpSuccess(result)
                if (result.result != null) {
                    // Compares against the list currently shown, before loadTheaterTab or
                    // refreshTheaterTab replaces channelList.
                    val hasSameChannelList = isSameTheaterChannelList(channelList, result.result)
                    MineSpUtils.saveTheaterTab(result.result)
                    if (tabAdapter?.getItems()?.size == 0) {
                        loadTheaterTab(result.result)
                    } else if (!hasSameChannelList) {
                        refreshTheaterTab(result.result)
                    }
                }
            }

            override fun onHttpFail(e: Throwable) {
                super.onHttpFail(e)
                netErrorPage()
            }
        })
    }

}

/**
 * Removes the pages a FragmentPagerAdapter left under its position-based tags, so that a new adapter on the same
 * pager does not find and reattach them.
 */
internal fun FragmentManager.removePagerPages(pager: ViewPager, count: Int) {
    val transaction = beginTransaction()
    for (position in 0 until count) {
        // Checks positions 0 until count; for example, count 3 looks up the tags ending in :0, :1
        // and :2, and skips any that are missing.
        findFragmentByTag("android:switcher:${pager.id}:$position")?.let { transaction.remove(it) }
    }
    // Committing now, with state loss allowed, removes the pages before the caller attaches a new
    // adapter, even after state was saved.
    transaction.commitNowAllowingStateLoss()
}
