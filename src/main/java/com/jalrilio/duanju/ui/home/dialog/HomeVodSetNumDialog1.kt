/*
 * A bottom sheet dialog that lets the user pick an episode from a drama's list or open a related
 * series entry. onCreate inflates the layout, bindViews looks up the views and wires the two
 * toggle tabs, initData builds range tabs of 30 episodes each, a five-column episode grid and the
 * series list, and setDialogLayout then sizes the window. The range tabs and the grid follow each
 * other: tapping a tab scrolls the grid, and when the grid stops scrolling, the tab holding the
 * first visible episode is highlighted. Picking an episode dismisses the dialog and posts a
 * VodSelectorPlayEvent, while picking a series item starts HomeVodCacheDetailActivity and finishes
 * the host activity.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.adapter.VodSeriesAdapter
import com.jalrilio.duanju.ui.home.adapter.VodSetNumAdapter
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.ui.home.event.VodSelectorPlayEvent
import com.jalrilio.duanju.ui.home.widget.GridItemDecoration
import com.jalrilio.duanju.ui.home.widget.dpToPx

import org.greenrobot.eventbus.EventBus

import kotlin.math.ceil
import kotlin.math.min

class HomeVodSetNumDialog1 (mContext: Context, activity: Activity, vodDetailBean: VodItemBean,list: List<VodCollectionBean>,currentPlayPosition: Int) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {
    private  val context: Context
    var vodDetailBean: VodItemBean
    var dramaList: List<VodCollectionBean>
    var activity: Activity
    /**
     * Zero-based index into dramaList of the playing episode; it drives the checked cell, the
     * starting tab and scroll, and the no-op when the same episode is tapped.
     */
    var currentPlayPosition =0
    private var ll_setNum: LinearLayout? = null
    private  var iv_close: ImageView? = null
    private  var ll_add: LinearLayout? = null
    private  var tv_seriesNum: TextView? = null
    private  var tv_tab: LinearLayout? = null
    private  var hsv_tabs: HorizontalScrollView? = null
    /**
     * One range tab per chunk of 30, in order, so entry i covers episodes i*30+1 onward; initData
     * clears and rebuilds it together with tv_tab.
     */
    private  val textViews = ArrayList<TextView>()
    var vodSetNumAdapter: VodSetNumAdapter?=null
    private var listView: RecyclerView? = null
    private var seriesListView: RecyclerView? = null
    var vodSeriesAdapter: VodSeriesAdapter?=null
    private var ll_seriesSetNum: LinearLayout? = null
    private var tv_setNum: TextView? = null
    init {
        this.context = mContext
        this.activity = activity
        this.vodDetailBean = vodDetailBean
        this.dramaList = list
        this.currentPlayPosition = currentPlayPosition


    }
    /**
     * Anchors the window to the bottom at full width and content height; back and outside taps
     * both cancel it.
     */
    private fun setDialogLayout() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.windowManager
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true) // 点击外部可关闭
    }
    fun initData() {
        // The series toggle is shown only when extra_list has at least one entry.
        if(vodDetailBean.extra_list !=null&&(vodDetailBean.extra_list?.size ?: 0)>0){
            tv_seriesNum?.visibility = View.VISIBLE
        }else{
            tv_seriesNum?.visibility = View.GONE
        }
        if(dramaList.isNotEmpty()){
            var divideNum = 30
            // Example: 75 episodes gives ceil(2.5) = 3 tabs, labelled 1-30, 31-60 and 61-75.
            var num = ceil(dramaList.size.toDouble() / divideNum).toInt()
            tv_tab?.removeAllViews()
            textViews.clear()
            for (i in 0 until num){
                createText(i,divideNum)
            }
            // Example: currentPlayPosition 45 gives index 1, the "31-60" tab.
            var index = currentPlayPosition/divideNum
            if (index >= 0 && index < textViews.size) {
                //切换集渲染当前剧集所在的剧集样式
                textViews.get(index).setTextColor(context.getColor(R.color.common_text_color))
                // Posted because a tab's left is still 0 until the scroll view has laid out the
                // new tabs.
                hsv_tabs?.post {
                    val targetView = textViews.get(index)
                    val targetX = targetView.left // 目标左边距
                    hsv_tabs?.smoothScrollTo(targetX, 0) // 滚动到目标位置
                }
            }
        }
        val manager = GridLayoutManager(context,5)
        listView?.layoutManager = manager
        listView?.addItemDecoration(GridItemDecoration(5, dpToPx(8), false))
        var firstVisiblePosition = 0
        // Exactly one bean, the playing one, gets isSCheck true; this writes into the beans of the
        // list passed in.
        for (i in dramaList.indices){
            if (currentPlayPosition==i){
                dramaList[i].isSCheck = true
            }else{
                dramaList[i].isSCheck = false
            }
        }
        vodSetNumAdapter = VodSetNumAdapter(context,dramaList)
        listView?.adapter = vodSetNumAdapter
        listView?.scrollToPosition(currentPlayPosition)
        listView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tabs are updated only once scrolling settles, not on every scroll frame.
                if (newState== RecyclerView.SCROLL_STATE_IDLE){
                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    MLog.infoTagged("zhangsan", "位置为：" + firstVisiblePosition)
                    if (firstVisiblePosition >= 0) {
                        // The 30 here has to match divideNum in initData, or the highlighted tab
                        // will disagree with the labels. Example: first visible position 62 gives
                        // index 2, the "61-75" tab.
                        var index = firstVisiblePosition/30
                        if (index >=0 && index < textViews.size) {
                            //设置当前在屏幕内的剧集所在的剧集样式
                            //重置所有tab样式
                            textViews.forEach { view ->
                                view.setTextColor(context.getColor(R.color.common_text_hint_color))
                            }
                            //更新当前剧集章节的文字颜色
                            textViews.get(index).setTextColor(context.getColor(R.color.common_text_color))

                            // 滚动到目标位置
                            val targetView = textViews.get(index)
                            val targetX = targetView.left // 目标左边距
                            hsv_tabs?.smoothScrollTo(targetX, 0) // 滚动到目标位置

                        }
                    }

                }
            }

        })
        vodSetNumAdapter?.let { adapter ->
            adapter.itemClickListener = object :
                VodSetNumAdapter.onItemClickListener {
                override fun onItemClick(
                    data: VodCollectionBean,
                    index: Int
                ) {

                    // 跳转到对应播放索引
                    if (currentPlayPosition==index){
                        return
                    }
                    // The tap is refused only when both the tapped episode and the one before it
                    // are locked. Example: index 5 with episodes 4 and 5 locked shows the toast, a
                    // locked episode right after an unlocked one goes through, and index 0 is
                    // never refused.
                    if((index-1) >=0 ){
                        var itemBean1 = dramaList[index-1]
                        if(data.is_locked==1&&itemBean1.is_locked==1){
                            ToastUtils.showShort(R.string.text_home_detail_set_num_is_can_lock)
                            return
                        }
                    }
                    // The event carries only the index; whoever receives VodSelectorPlayEvent does
                    // the switch.
                    dismiss()
                    EventBus.getDefault().post(
                        VodSelectorPlayEvent(index)
                    )

                }
            }
        }
        //系列剧
        if (vodDetailBean.extra_list.isNotEmpty()){
            val itemManager = LinearLayoutManager(getContext())
            seriesListView?.layoutManager = itemManager
            var vodSeriesItemBeanList = vodDetailBean.extra_list
            vodSeriesAdapter = VodSeriesAdapter(getContext(), vodSeriesItemBeanList)
            seriesListView?.adapter = vodSeriesAdapter
            vodSeriesAdapter?.itemSeriesClickListener = object : VodSeriesAdapter.onItemSeriesClickListener{
                // Opens the chosen series entry by id, then finishes the host activity so the new
                // detail screen takes its place.
                override fun onSeriesClick(index: Int) {
                    dismiss()
                    MLog.infoTagged("zhangsan", "点击")
                    HomeVodCacheDetailActivity.start(context,vodDetailBean.extra_list[index].id)
                    activity.finish()
                }

            }

        }

    }

    /**
     * tag is the chunk index, and start and end are one-based labels. Example: tag 2 with 75
     * episodes gives 61 and 75, so "61-75"; with 61 episodes it gives 61 and 61, so just "61".
     */
    private fun createText(tag:Int,divideNum:Int){
        var textView = TextView(context)
        var start = tag*divideNum+1
        var end = min((tag+1)*divideNum,dramaList.size )
        textView.text = if (start == end) ""+start else "$start-$end"
        textView.textSize=14.0F// 设置文本大小
        textView.setPadding(0,0, dpToPx(15), 0)// 设置内边距

        textView.setTextColor(context.getColor(R.color.common_text_hint_color) )

        textView.setOnClickListener(View.OnClickListener {
            // 重置所有 TextView 的样式
            textViews.forEach { view ->
                view.setTextColor(context.getColor( R.color.common_text_hint_color))

            }
            textView.setTextColor(context.getColor( R.color.common_text_color))
            // start-1 turns the one-based label back into the grid's zero-based position.
            listView?.scrollToPosition(start-1)
        })
        // 添加到布局
        tv_tab?.addView(textView)
        // 添加到 TextView 列表
        textViews.add(textView)
    }

    /**
     * Must run before initData, which reads these fields. The episode toggle starts disabled and
     * the series toggle enabled, and each click swaps the colours, the enabled flags and which
     * container is visible, so the toggle already shown cannot be clicked again.
     */
    fun bindViews(v: View) {
        listView = v.findViewById<RecyclerView>(R.id.rv_list)
        seriesListView = v.findViewById<RecyclerView>(R.id.rv_series_list)
        ll_setNum=v.findViewById<LinearLayout>(R.id.ll_set_num)
        ll_add=v.findViewById<LinearLayout>(R.id.ll_add)
        ll_seriesSetNum=v.findViewById<LinearLayout>(R.id.ll_series_set_num)
        tv_setNum=v.findViewById<TextView>(R.id.tv_set_num)
        tv_seriesNum=v.findViewById<TextView>(R.id.tv_series_num)
        iv_close=v.findViewById<ImageView>(R.id.iv_close)
        tv_tab=v.findViewById<LinearLayout>(R.id.ll_tab_container)
        hsv_tabs=v.findViewById<HorizontalScrollView>(R.id.hsv_tabs)
        tv_setNum?.setEnabled(false)
        tv_seriesNum?.setEnabled(true)
        tv_setNum?.setFunnelClickListener{
            tv_setNum?.setTextColor(context.getColor(R.color.common_text_color))
            tv_seriesNum?.setTextColor(context.getColor(R.color.common_text_hint_color))

            tv_setNum?.setEnabled(false)
            tv_seriesNum?.setEnabled(true)
            ll_seriesSetNum?.visibility = View.GONE
            ll_setNum?.visibility = View.VISIBLE
            MLog.infoTagged("zhangsan","点击")
        }
        tv_seriesNum?.setFunnelClickListener {
            tv_setNum?.setTextColor(context.getColor(R.color.common_text_hint_color))
            tv_seriesNum?.setTextColor(context.getColor(R.color.common_text_color))

            ll_seriesSetNum?.visibility = View.VISIBLE
            ll_setNum?.visibility = View.GONE
            tv_setNum?.setEnabled(true)
            tv_seriesNum?.setEnabled(false)
            MLog.infoTagged("zhangsan","点击")
        }
        iv_close?.setFunnelClickListener {
            dismiss()
        }
    }

    /**
     * Hands the clicked view to StatsUtil.logViewClick.
     */
    override fun onClick(view: View?) {
        view?.let { StatsUtil.logViewClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: views are bound first, then set as content, then filled by initData, and
        // the window is sized last.
        var view: View = View.inflate(context, R.layout.pop_layout_home_vod_set_num, null)
        bindViews(view)
        setContentView(view)
        initData()

        setDialogLayout()

    }

    /**
     * The "view" funnel action is logged only when the host activity is an AppActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "view", "HomeVodSetNumDialog1") }
    }

    /**
     * Logs the "hidden" funnel action before the superclass stops the dialog, again only for an
     * AppActivity host.
     */
    override fun onStop() {
        (activity as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "hidden", "HomeVodSetNumDialog1") }
        super.onStop()
    }

}
