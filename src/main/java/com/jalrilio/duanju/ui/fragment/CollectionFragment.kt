/*
 * Hosts two pages, the collection list at index 0 and the watch history at index 1, in a ViewPager
 * that is kept in step with a TabAdapter tab strip. Tapping ll_control toggles a selection mode
 * held in the companion flag selectable, swaps the control icons, and calls selectableChange on
 * the page currently shown. EventBus events on the main thread can jump to the history page or
 * replay that tap. Registration happens in initView and unregistering in onDestroy, and any page
 * change leaves selection mode.
 */
package com.jalrilio.duanju.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppFragment
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.DarkModeUtils
import com.jalrilio.duanju.other.HistoryEvent
import com.jalrilio.duanju.other.ItemOnLongCLickEvent
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.ResetControlViewEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.adapter.TabAdapter
import com.hjq.base.FragmentPagerAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionFragment : TitleBarFragment<HomeActivity?>(), TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {

    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>?>? = null
    private var tabAdapter: TabAdapter? = null

    /**
     * Updated from both swipes and tab taps, it picks which page onClick notifies: 0 is
     * CollectionItemFragment and 1 is HistoryFragment.
     */
    private var currentPagePosition: Int = 0

    companion object {

        fun newInstance(): CollectionFragment {
            return CollectionFragment()
        }
        /**
         * Being in the companion, the flag is shared by every instance and outlives any single
         * fragment, which is why onResume redraws from it.
         */
        var selectable = false
    }

    private val layoutControlView by lazy { findViewById<LinearLayout>(R.id.ll_control) }

    private val ivControlView by lazy { findViewById<ImageView>(R.id.iv_control) }
    private val ivControlCancelView by lazy { findViewById<TextView>(R.id.iv_control_cancle) }

    /**
     * Exactly one control view shows; for example, selectable = true hides iv_control and shows
     * iv_control_cancle.
     */
    private fun resetControlView(){
        ivControlView?.visibility = if (selectable) View.GONE else View.VISIBLE
        ivControlCancelView?.visibility = if (selectable) View.VISIBLE else View.GONE
    }

    /**
     * Replays a tap on ll_control, which flips selection mode, but returns early when
     * ButtonClickUtils.isFastClick() returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenReset(event: ResetControlViewEvent){
        MLog.logError("========>>> 000000")
        if (ButtonClickUtils.isFastClick())
        { return}

        MLog.logError("========>>> event")
        layoutControlView?.performClick()
    }

    /**
     * Selects index 1 in both the tab strip and the pager; when the page actually changes,
     * ViewPager calls onPageSelected, which also clears selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HistoryEvent){
        MLog.logError("========>>> event")
        tabAdapter?.setSelectedPosition(1)
        viewPager?.currentItem = 1
    }

    /**
     * A long press toggles selection mode the same way, without the fast-click check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventLongClickListener(event: ItemOnLongCLickEvent){
        MLog.logError("========>>> event")
        layoutControlView?.performClick()
    }

    private val tabView by lazy { findViewById<RecyclerView>(R.id.rv_collection_tab) }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.vp_collection_pager) }

    override fun getLayoutId(): Int {
        return R.layout.collection_fragment
    }

    override fun initView() {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        pagerAdapter = FragmentPagerAdapter(this)
        pagerAdapter?.addFragment(CollectionItemFragment(), getString(R.string.collection_catchup))
        pagerAdapter?.addFragment(HistoryFragment(), getString(R.string.mine_watch))
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(this)
        tabAdapter = TabAdapter(attachActivity!!, 3, false)
        tabView?.adapter = tabAdapter

        // View that will be clicked
        setOnClickListener(
            R.id.ll_control

        )
    }

    /**
     * Tab titles are added in page order, so tab n matches pager item n.
     */
    override fun initData() {
        // 添加 Item 并且设置点击监听
        tabAdapter?.addItem(getString(R.string.collection_catchup))
        tabAdapter?.addItem(getString(R.string.mine_watch))
        tabAdapter?.onTabListener = this
    }

    override fun isStatusBarEnabled(): Boolean {
        // 使用沉浸式状态栏
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        // 返回沉浸式状态栏使用亮色还是暗色
        return !DarkModeUtils.isNightMode(context!!)
    }

    /**
     * The casts below rely on the page order set in initView, so reordering the pages means
     * changing this when as well.
     */
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        super.onClick(view)

        when (view.id) {
            R.id.ll_control -> {
                if (selectable) {
                    selectable = false
                    resetControlView()
                } else {
                    selectable = true
                    resetControlView()
                }

                when(currentPagePosition){
                    0 -> (pagerAdapter?.getItem(currentPagePosition) as CollectionItemFragment).selectableChange()
                    1 -> (pagerAdapter?.getItem(currentPagePosition) as HistoryFragment).selectableChange()
                }
            }
        }
    }

    /**
     * Undoes initView: the adapter and listeners are detached and EventBus is unregistered, so no
     * event reaches this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager?.adapter = null
        viewPager?.removeOnPageChangeListener(this)
        tabAdapter?.onTabListener = null
        EventBus.getDefault().unregister(this)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Any swipe to a page leaves selection mode by setting selectable to false and resetting the
     * icons.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter?.setSelectedPosition(position)
        currentPagePosition = position
        selectable = false
        resetControlView()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Since selectable is shared, the icons are redrawn from its current value each time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        resetControlView()
    }

    /**
     * A tab tap moves the pager; when the page changes, onPageSelected then runs and clears
     * selection mode as well.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        viewPager?.setCurrentItem(position)
        currentPagePosition = position
        resetControlView()
        return true
    }
}
