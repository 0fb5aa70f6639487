/*
 * Shows the detail screen for one show: it asks the view model for the detail of vod_id and
 * renders the cover, name, play count, theme labels, blurb, collection state and a horizontal
 * episode strip, then fills a three-column recommendation grid once the detail's theme has been
 * used to request recommendations. initView binds the views and reads the launch extras, initData
 * sets up the two lists, and initLayoutData starts the detail request, whose results arrive
 * through the three LiveData observers registered in createObserver. Picking an episode or a
 * recommended poster leaves the screen in one of two ways: when fromMain is set it starts
 * HomeVodCacheDetailActivity, otherwise it posts an EventBus event. Both ways then finish this
 * activity. The fields vodDetailBean, vodCollectionList, position and collection_id carry state
 * between the observers, the click handlers and the episode dialog.
 */
package com.jalrilio.duanju.ui.home.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseVmActivity
import com.jalrilio.duanju.http.glide.GlideRequests
import com.jalrilio.duanju.other.AppBarStateChangeListener
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.ui.home.widget.ExpandableTextView1
import com.jalrilio.duanju.ui.home.adapter.VodInfoRecommendAdapter
import com.jalrilio.duanju.ui.home.adapter.VodInfoSetNumAdapter
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.ui.home.dialog.HomeVodInfoSetNumDialog
import com.jalrilio.duanju.ui.home.event.VodInfoRecommendSkipEvent
import com.jalrilio.duanju.ui.home.event.VodInfoSelectPlayEvent
import com.jalrilio.duanju.ui.home.widget.GridItemDecoration
import com.jalrilio.duanju.ui.home.widget.RoundedImageView
import com.jalrilio.duanju.ui.home.widget.dpToPx
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the click listener for the back button, the retry button, the episode box and the
 * collection box.
 */
class HomeVodDetailInfoActivity : BaseVmActivity<HomeVodDetailInfoViewModel>(), View.OnClickListener {

    private var iv_back: ImageView? = null
    private var appBarLayout: AppBarLayout? = null
    private var tv_title: TextView? = null
    private var rl_loading: RelativeLayout? = null
    private var rlError: RelativeLayout? = null
    private var rl_top: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var iv_cover: RoundedImageView? = null
    private var tv_name: TextView? = null
    private var tv_play_count: TextView? = null
    private var ll_label: LinearLayout? = null
    private var expandTextView: ExpandableTextView1? = null
    private var rl_collection: RelativeLayout? = null
    private var tv_collection: TextView? = null
    private var iv_collection: ImageView? = null
    private var tv_set_num: TextView? = null
    private var rv_set_num_list: RecyclerView? = null
    private var rv_recommend_list: RecyclerView? = null
    private var rl_set_num: RelativeLayout? = null
    private var tv_recommend: TextView? = null

    /**
     * Read from the intent in initView and 0 when the extra is absent. It is used for the first
     * detail request, for retry and when starting HomeVodCacheDetailActivity.
     */
    private var vod_id: Int = 0

    private var recommendAdapter: VodInfoRecommendAdapter? = null
    private var vodSetNumAdapter: VodInfoSetNumAdapter? = null
    private var setNumDialog: HomeVodInfoSetNumDialog? = null
    /**
     * Replaced only when a detail arrives with a non-empty episode list. While it is empty, a
     * click on rl_set_num does nothing.
     */
    private var vodCollectionList: ArrayList<VodCollectionBean> = ArrayList()
    /**
     * Holds the latest detail emission, which can be null. The collection and episode-box handlers
     * do nothing while it is null.
     */
    private var vodDetailBean: VodItemBean? = null

    /**
     * Episode id passed by the five-argument start. It is only used when fromMain is true, to find
     * the matching index for position.
     */
    private var collection_id = 0
    /**
     * Index of the highlighted episode. It comes from the intent and is overwritten in initDetail
     * only when fromMain is true and an episode with collection_id is found.
     */
    private var position = 0
    private var fromMain = false

    companion object {
        private const val INTENT_KEY_VOD_ID = "vod_id"
        private const val INTENT_KEY_POSITION = "INTENT_KEY_POSITION"
        private const val INTENT_KEY_COLLECTION_ID = "INTENT_KEY_COLLECTION_ID"
        private const val INTENT_KEY_FORM_MAIN = "INTENT_KEY_FORM_MAIN"

        @com.jalrilio.duanju.aop.Log
        fun start(context: Context, vod_id: Int, position: Int) {
            val intent = Intent(context, HomeVodDetailInfoActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vod_id)
            intent.putExtra(INTENT_KEY_POSITION, position)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
        @com.jalrilio.duanju.aop.Log
        fun start(context: Context, vod_id: Int, position: Int, collection_id: Int, fromMain:Boolean) {
            val intent = Intent(context, HomeVodDetailInfoActivity::class.java)
            intent.putExtra(INTENT_KEY_VOD_ID, vod_id)
            intent.putExtra(INTENT_KEY_POSITION, position)
            intent.putExtra(INTENT_KEY_COLLECTION_ID, collection_id)
            intent.putExtra(INTENT_KEY_FORM_MAIN, fromMain)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // State 1 hides both the loading and error views, and state 2 shows the error view with
        // its retry button. Any other value leaves the views as they are.
        mViewModel.loadState.observe(this) {
            when (it) {
                1 -> {
                    rl_loading?.visibility=View.GONE
                    rlError?.visibility=View.GONE
                }
                2 -> {
                    rl_loading?.visibility=View.GONE
                    rlError?.visibility=View.VISIBLE
                }
            }
        }
        // The field is assigned even for null, which disables the click handlers, but only a
        // non-null detail is rendered.
        mViewModel.vodDetail.observe(this) {
            vodDetailBean = it
            it?.let { vodDetail ->
                initDetail(vodDetail)
            }


        }
        // Any emission, even an empty list, makes the recommendation header visible. The adapter
        // and its listener are created only for the first emission; later lists go through
        // updateRecommendations.
        mViewModel.recommendList.observe(this) {

            tv_recommend?.visibility = View.VISIBLE
            if (recommendAdapter == null) {
                recommendAdapter = VodInfoRecommendAdapter(this,it)
                rv_recommend_list?.adapter = recommendAdapter
                recommendAdapter?.itemClickListener = object : VodInfoRecommendAdapter.onItemClickListener{
                    override fun onItemClick(
                        bean: VodRecommendBean,
                        position: Int,
                        iv_collection: ImageView,
                    ) {
                        //收藏状态 1收藏
                        if (bean.is_collect==1){
                            // The heart icon is switched before the view model request runs, and
                            // the same ImageView is handed to the view model along with the bean.
                            iv_collection!!.setImageResource(R.drawable.ic_home_detail_info_uncollection)
                            mViewModel.getItemCollectionDel(
                                this@HomeVodDetailInfoActivity,
                                this@HomeVodDetailInfoActivity,
                                bean,
                                iv_collection
                            )
                        } else{
                            iv_collection!!.setImageResource(R.drawable.ic_home_detail_info_collection)
                            mViewModel.getItemCollectionAdd(
                                this@HomeVodDetailInfoActivity,
                                this@HomeVodDetailInfoActivity,
                                bean,
                                iv_collection
                            )
                        }
                    }

                    // Opening a poster always finishes this screen. With fromMain it opens the
                    // recommended show by its id; otherwise the id is sent as a
                    // VodInfoRecommendSkipEvent to whatever subscriber is registered.
                    override fun onPosterClick(bean: VodRecommendBean, position: Int) {
                        if(fromMain){
                            HomeVodCacheDetailActivity.start(this@HomeVodDetailInfoActivity,bean.id)
                            this@HomeVodDetailInfoActivity.finish()
                        }else{
                            EventBus.getDefault().post(VodInfoRecommendSkipEvent(bean.id))
                            this@HomeVodDetailInfoActivity.finish()
                        }
                    }

                }

            } else {
                recommendAdapter?.updateRecommendations(it)
            }

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_vod_detail_info1
    }

    override fun getViewModelClass(): Class<HomeVodDetailInfoViewModel> {
        return HomeVodDetailInfoViewModel::class.java
    }

    override fun initData() {

        // The horizontal episode strip has item animations, overscroll glow and the scrollbar
        // turned off.
        rv_set_num_list?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_set_num_list?.setHasFixedSize(true)
        rv_set_num_list?.setItemAnimator(null)
        rv_set_num_list?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        rv_set_num_list?.setHorizontalScrollBarEnabled(false)

        // The recommendation grid has three columns with an 8dp spacing decoration.
        rv_recommend_list?.layoutManager = GridLayoutManager(this, 3)
        rv_recommend_list?.addItemDecoration(GridItemDecoration(3, dpToPx(8), false))


    }

    @SuppressLint("SetTextI18n")
    fun initDetail(vodDetailBean : VodItemBean){
        //加载推荐列表
        mViewModel.getVodRecommend(this,this,vodDetailBean.theme)

        vodDetailBean.let {
            if (!StringUtils.isEmpty(it.vod_pic)) {
                (Glide.with(this) as GlideRequests).load(it.vod_pic).into(iv_cover!!)
            }
            tv_name?.text = it.vod_name
            tv_title?.text = it.vod_name
            // Builds the play count text as the formatted view_count followed by a localized
            // suffix string.
            tv_play_count?.text = FunUtil.formatCount(it.view_count) + resources.getString(R.string.text_home_detail_info_play_count)
            if (!StringUtils.isEmpty(it.theme)) {
                // Old labels are removed first because initDetail can run again, for example after
                // a retry, and would otherwise append duplicates.
                ll_label?.removeAllViews()
                // The theme is split on commas, so "a,b" gives two labels. Each label opens
                // ContainerActivity hosting SingleRankFragment with that label as title and
                // topic_name, and topic_id 0.
                for (s in it.theme.split(",").toList()) {
                    val inflater = LayoutInflater.from(this)
                    val layout = inflater.inflate(R.layout.item_home_detail_info_theme, null)
                    layout.findViewById<TextView>(R.id.tv_name).text = s
                    layout.findViewById<View>(R.id.tv_name).setFunnelClickListener {
                        startActivity(Intent(this@HomeVodDetailInfoActivity, ContainerActivity::class.java).apply {
                            putExtra("acvitity_title", s)
                            putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                            val bundle = Bundle()
                            bundle.putString("topic_name", s)
                            bundle.putInt("topic_id", 0)
                            putExtra("bundle", bundle)
                        })
                    }
                    ll_label?.addView(layout)
                }
            }
            if (!StringUtils.isEmpty(it.vod_blurb)) {
                expandTextView?.text = it.vod_blurb
            } else {
                // An empty blurb clears the text so that a previous detail's blurb does not
                // remain.
                expandTextView?.text = ""
            }
            // is_collect equal to 1 means collected; any other value is shown as not collected.
            if (it.is_collect==1){
                tv_collection?.text = resources.getString(R.string.text_home_detail_info_collection)
                iv_collection?.setImageResource(R.drawable.ic_detail_info_collec_ed)
                tv_collection?.setTextColor(resources.getColor(R.color.common_text_primary))
            }else{
                tv_collection?.text = resources.getString(R.string.text_home_detail_info_uncollection)
                iv_collection?.setImageResource(R.drawable.ic_detail_info_collec)
                tv_collection?.setTextColor(resources.getColor(R.color.detail_info_bt_tv_collection_color))
            }
            // Episode header text is a localized prefix followed by vod_total.
            tv_set_num?.text = resources.getString(R.string.text_home_detail_ji_ep)+it.vod_total
            //加载集列表
            if(!it.vod_collection.isEmpty()){
                // With fromMain the episode index is found by linear search. For ids [11, 12, 13]
                // and collection_id 12, position becomes 1; with no match position keeps its
                // intent value.
                if(fromMain){
                    var size = it.vod_collection.size
                    for (i in 0 until size){
                        if (collection_id==it.vod_collection[i].id){
                            position=i
                            break
                        }
                    }
                }
                // The same list is kept here and handed to setSetNum, which rewrites the isSCheck
                // flag on these beans.
                vodCollectionList=it.vod_collection
                setSetNum(it.vod_collection)
            }

        }
    }

    override fun initLayoutData() {
        super.initLayoutData()
        // vod_id is only assigned in initView, so this request relies on initView having run
        // before it.
        mViewModel.getVodDetailInfo(this,this,vod_id)
    }

    override fun initView() {
        iv_back = findViewById(R.id.iv_back)
        appBarLayout = findViewById(R.id.appBarLayout)
        tv_title = findViewById(R.id.tv_title)
        rl_top = findViewById(R.id.rl_top)
        rl_loading = findViewById(R.id.rl_loading)
        rlError = findViewById(R.id.rlError)
        btnRetry = findViewById(R.id.btnRetry)
        iv_cover = findViewById(R.id.iv_cover)
        tv_name = findViewById(R.id.tv_name)
        tv_play_count = findViewById(R.id.tv_play_count)
        ll_label = findViewById(R.id.ll_label)
        expandTextView = findViewById(R.id.expandTextView)
        rl_collection = findViewById(R.id.rl_collection)
        tv_collection = findViewById(R.id.tv_collection)
        iv_collection = findViewById(R.id.iv_collection)
        tv_set_num = findViewById(R.id.tv_set_num)
        rv_set_num_list = findViewById(R.id.rv_set_num_list)
        rv_recommend_list = findViewById(R.id.rv_recommend_list)
        rl_set_num = findViewById(R.id.rl_set_num)
        tv_recommend = findViewById(R.id.tv_recommend)

        iv_back?.setOnClickListener(this)
        btnRetry?.setOnClickListener(this)

        rl_set_num?.setOnClickListener(this)
        rl_collection?.setOnClickListener(this)

        // Missing extras fall back to id 0, position 0, collection id 0 and fromMain false.
        vod_id = intent.getIntExtra(INTENT_KEY_VOD_ID, 0)
        position = intent.getIntExtra(INTENT_KEY_POSITION, 0)
        collection_id = intent.getIntExtra(INTENT_KEY_COLLECTION_ID, 0)
        fromMain = intent.getBooleanExtra(INTENT_KEY_FORM_MAIN, false)
        MLog.infoTagged("vodtrace","获取的id为："+vod_id)
        // The title in the bar is shown only when the app bar is fully collapsed. The expanded and
        // intermediate states both show rl_top instead.
        appBarLayout?.addOnOffsetChangedListener(object:AppBarStateChangeListener(){
            override fun onAppBarStateChanged(layout: AppBarLayout?, state: State) {
               if(state==State.EXPANDED){//展开状态
                   tv_title?.visibility = View.GONE
                   rl_top?.visibility = View.VISIBLE
               }else if(state==State.COLLAPSED){//折叠状态
                   tv_title?.visibility = View.VISIBLE
                   rl_top?.visibility = View.GONE
               }else{
                   tv_title?.visibility = View.GONE
                   rl_top?.visibility = View.VISIBLE
               }
            }

        })
    }

    override fun onClick(view: View) {
        // Each click is logged and passed to the base class before it is handled here.
        StatsUtil.logViewClick(view)
        super.onClick(view)
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btnRetry -> {
                mViewModel.getVodDetailInfo(this,this,vod_id)
            }
            R.id.rl_collection -> {
                // Rapid repeated taps are dropped so that one toggle does not send several add or
                // delete requests.
                if (ButtonClickUtils.isFastClick()) {
                    return
                }
                vodDetailBean?.let {
                    // Optimistic toggle: the icon, text and colour switch right away, then the
                    // view model gets the bean and both views for the request.
                    if (it.is_collect==1){
                        iv_collection?.setImageResource(R.drawable.ic_detail_info_collec)
                        tv_collection?.text = resources.getString(R.string.text_home_detail_info_uncollection)
                        tv_collection?.setTextColor(resources.getColor(R.color.detail_info_bt_tv_collection_color))
                        mViewModel.getCollectionDel(
                            this,
                            this,
                            vodDetailBean!!,
                            iv_collection,
                            tv_collection
                        )
                    } else{
                        iv_collection?.setImageResource(R.drawable.ic_detail_info_collec_ed)
                        tv_collection?.text = resources.getString(R.string.text_home_detail_info_collection)
                        tv_collection?.setTextColor(resources.getColor(R.color.detail_info_bt_tv_collectioned_color))
                        mViewModel.getCollectionAdd(
                            this,
                            this,
                            vodDetailBean!!,
                            iv_collection,
                            tv_collection
                        )
                    }

                }

            }
            R.id.rl_set_num->{
                vodDetailBean?.let {
                    // This return leaves onClick entirely, so the dialog is never built for a show
                    // without episodes.
                    if (vodCollectionList.isEmpty())return
                    //选集的弹窗
                    if (setNumDialog == null) {
                        // The dialog is built once and reused. It receives the position value of
                        // its first opening, and later changes to the field are not passed to it.
                        setNumDialog = HomeVodInfoSetNumDialog(this,this,vodDetailBean!!,vodCollectionList,position)
                        setNumDialog!!.listener = object : HomeVodInfoSetNumDialog.OnVodItemClickListener {
                            // This position parameter shadows the field and indexes
                            // vodCollectionList.
                            override fun onItemClick(position: Int) {
                                setNumDialog?.dismiss()
                                if(fromMain){
                                    Log.i("vodtrace","集id为："+vodCollectionList[position].id)
                                    // Opens the chosen episode by its own id under vod_id, then
                                    // closes this screen.
                                    HomeVodCacheDetailActivity.start(this@HomeVodDetailInfoActivity,vod_id,true,vodCollectionList[position].id,0,false,false)
                                    this@HomeVodDetailInfoActivity.finish()
                                }else{
                                    // Outside fromMain the chosen index goes out as a
                                    // VodInfoSelectPlayEvent and the screen closes, leaving
                                    // playback to the event's subscriber.
                                    EventBus.getDefault().post(VodInfoSelectPlayEvent(position,true))
                                    this@HomeVodDetailInfoActivity.finish()
                                }
                            }
                        }
                    }
                    setNumDialog?.show()

                }
            }
        }
    }

    /**
     * Clears the window callback and decor click listener before super, then drops the label
     * views, adapters, listeners and dialog references held by this activity.
     */
    override fun onDestroy() {
        if (window != null) {
            window!!.callback = null
            chearWindowReferences()
        }
        super.onDestroy()
        ll_label?.removeAllViews()

        if (recommendAdapter!=null){
            recommendAdapter=null
        }

        vodSetNumAdapter?.let {
            if (it.itemClickListener != null) {
                it.itemClickListener = null
            }
            vodSetNumAdapter = null

        }

        setNumDialog?.let {
            it.adapter?.let { adapter->
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener=null
                }
            }
            if (setNumDialog!!.adapter != null) {
                setNumDialog!!.adapter = null
            }
            if (setNumDialog!!.listener != null) {
                setNumDialog!!.listener = null
            }
            setNumDialog = null
        }

        clearViewModel()
    }

    fun chearWindowReferences() {
        if ( window.decorView!=null) {
            window.decorView.setOnClickListener(null)
        }
    }

    private fun clearViewModel() {
        // The view model store is cleared only on a real finish; during a configuration change it
        // is kept so the view models survive.
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    /**
     * Marks only the bean at position as checked and every other bean as unchecked, so a position
     * past the end leaves none checked. It then sets a new adapter and scrolls to that index.
     */
    fun setSetNum(vodCollection: List<VodCollectionBean>){
        var size = vodCollection.size
        for (i in 0 until size){
            if (position==i){
                vodCollection[i].isSCheck = true
            }else{
                vodCollection[i].isSCheck = false
            }
        }
        vodSetNumAdapter = VodInfoSetNumAdapter(this,vodCollection)
        rv_set_num_list?.adapter = vodSetNumAdapter
        rv_set_num_list?.scrollToPosition(position)
        vodSetNumAdapter?.itemClickListener = object : VodInfoSetNumAdapter.onItemClickListener{
            override fun onItemClick(bean: VodCollectionBean, position: Int) {

                // a locked episode can only be opened when the one before it is unlocked
                if(position-1>=0){
                    if (bean.is_locked==1&&vodCollection[position-1].is_locked==1){
                        ToastUtils.showLong(resources.getString(R.string.text_home_detail_set_num_is_can_lock))
                        return
                    }
                }
                if(fromMain){
                    HomeVodCacheDetailActivity.start(this@HomeVodDetailInfoActivity,vod_id,true,bean.id,0,false,false)
                    this@HomeVodDetailInfoActivity.finish()
                }else{
                    // The event carries the adapter index, which matches vodCollectionList because
                    // the adapter was built from that same list.
                    EventBus.getDefault().post(VodInfoSelectPlayEvent(position,true))
                    this@HomeVodDetailInfoActivity.finish()
                }
            }
        }
    }
}
