/*
 * Shows the local watch history as a vertical list and lets the user select and delete rows in
 * bulk. The list is read again from LookHistoryDao on each resume, on pull-to-refresh and after a
 * delete. Each read copies the shared selection flag CollectionFragment.selectable onto every row
 * so the adapter can draw its checks. A long press posts an event instead of changing that flag
 * here. selectableChange reads the flag to slide the action bar in or out and restamp the rows,
 * while onPause and a delete that empties the list both clear the flag and hide the bar.
 */
package com.jalrilio.duanju.ui.fragment

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.database.LookHistoryDao
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity
import com.jalrilio.duanju.other.ItemOnLongCLickEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.adapter.ItemVodOneHistoryAdapter
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * 观看历史页（CollectionFragment 的第二页）：本地数据库里的观看记录，最近看的在前；
 * 选择模式下可全选、取消和批量删除
 */
class HistoryFragment : TitleBarFragment<HomeActivity>(), StatusAction,
    BaseAdapter.OnItemClickListener, BaseAdapter.OnItemLongClickListener {

    /**
     * Created in initView; every later access is null-safe, so calls made before the view exists
     * do nothing.
     */
    private var adapter: ItemVodOneHistoryAdapter? = null

    /**
     * The bulk-action bar holding the select-all, cancel and delete buttons; its visibility
     * follows selection mode.
     */
    private val selectableLayout: LinearLayout? by lazy { findViewById(R.id.ll_selectable) }
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    /**
     * Shown in place of the list when the history has no rows; loadHistory sets it on every read.
     */
    private val llEmptyView: LinearLayout? by lazy { findViewById(R.id.ll_empty) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val rlGuess: RelativeLayout? by lazy { findViewById(R.id.rl_guess) }

    override fun getLayoutId(): Int {
        return R.layout.item_collection
    }

    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun initView() {
        // The collection layout is shared; this page has no "guess you like" block.
        rlGuess?.visibility = View.GONE
        adapter = ItemVodOneHistoryAdapter(requireContext())
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemLongClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        // History is local, so there are no further pages to load.
        refreshLayout?.setEnableLoadMore(false)
        // The read from the database is synchronous, so the refresh header can be finished right
        // after it.
        refreshLayout?.setOnRefreshListener {
            loadHistory()
            it.finishRefresh()
        }
        setOnClickListener(R.id.apb_selected_all, R.id.apb_selected_cancel, R.id.apb_selected_delete)
    }

    override fun initData() {
    }

    /**
     * Reads the history again on every resume, since watching anything changes it.
     */
    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    private fun loadHistory() {
        val list = LookHistoryDao.getInstance().queryHistory()
        // Rows read while selection is on take the current mode, like the collection list.
        list.forEach { it.selectable = CollectionFragment.selectable }
        adapter?.setItems(list)
        llEmptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        showComplete()
    }

    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        super.onClick(view)
        // Every button acts on the rows now shown; with no rows nothing happens, so the delete tip
        // never appears over an empty list.
        val items = adapter?.getItems() ?: return
        if (items.isEmpty()) {
            return
        }
        when (view.id) {
            R.id.apb_selected_all -> {
                items.forEach { it.isselectState = true }
                adapter?.notifyDataSetChanged()
            }

            R.id.apb_selected_cancel -> {
                items.forEach { it.isselectState = false }
                adapter?.notifyDataSetChanged()
            }

            R.id.apb_selected_delete -> {
                // Only rows that are in selection mode and checked are deleted; for example, rows
                // 2 and 5 checked out of 6 give their two ids.
                val ids = items.filter { it.selectable && it.isselectState }.map { it.id }
                if (ids.isEmpty()) {
                    toast(getString(R.string.collection_delete_tip))
                    return
                }
                // After the delete, the list is read back from the database instead of being
                // edited in place, so the screen matches what is stored.
                LookHistoryDao.getInstance().deleteHistory(ids)
                loadHistory()
                if (adapter?.dataSize == 0) {
                    // Nothing left to select: selection mode ends, as in the collection list.
                    CollectionFragment.selectable = false
                    selectableLayout?.visibility = View.GONE
                }
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        itemView?.let { StatsUtil.logViewClick(it) }
        val entry = adapter?.getItem(position) ?: return
        // In selection mode a tap toggles the row's check instead of opening the detail page.
        if (CollectionFragment.selectable) {
            entry.isselectState = !entry.isselectState
            adapter?.notifyItemChanged(position)
            return
        }
        // vod_type 1 goes to LongDramaDetailActivity; any other value goes to
        // HomeVodCacheDetailActivity.
        if (entry.vod_type == 1) {
            LongDramaDetailActivity.startDetail(requireContext(), entry.id)
        } else {
            HomeVodCacheDetailActivity.start(requireContext(), entry.id)
        }
    }

    override fun onItemLongClick(recyclerView: RecyclerView?, itemView: View?, position: Int): Boolean {
        // CollectionFragment toggles selection mode on this event, as for the collection list.
        EventBus.getDefault().post(ItemOnLongCLickEvent(0))
        return true
    }

    /**
     * Shows or hides the bulk-action bar to match CollectionFragment.selectable, then applies that
     * mode to every row. Nothing happens while the history is empty.
     */
    fun selectableChange() {
        val items = adapter?.getItems() ?: return
        if (items.isEmpty()) {
            return
        }
        // Entering slides the bar in from the bottom. Leaving animates it out only if it is
        // visible now, and hides it when the animation ends so it stays on screen while it slides.
        if (CollectionFragment.selectable) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
            selectableLayout?.visibility = View.VISIBLE
            selectableLayout?.startAnimation(animation)
        } else if (selectableLayout?.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    selectableLayout?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            selectableLayout?.startAnimation(animation)
        }
        // The rows are restamped after the bar changes, so one redraw brings all checks in line
        // with the same flag.
        items.forEach { it.selectable = CollectionFragment.selectable }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Leaving the page exits selection mode, as the collection list does.
     */
    override fun onPause() {
        super.onPause()
        // Because the flag lives on CollectionFragment, clearing it here also ends selection mode
        // for the collection list. The bar is hidden at once, without the slide-out animation.
        if (CollectionFragment.selectable) {
            CollectionFragment.selectable = false
            selectableLayout?.visibility = View.GONE
            adapter?.getItems()?.forEach { it.selectable = false }
            adapter?.notifyDataSetChanged()
        }
    }
}
