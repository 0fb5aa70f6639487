/*
 * Shows a bottom dialog listing a video's episodes in a five-column grid, with the entry at
 * position marked as selected and scrolled into view. onCreate first binds the views, then builds
 * the grid and adapter, then sizes the window. Taps on an episode pass through a lock check before
 * reaching listener, and the close button dismisses through setFunnelClickListener rather than
 * onClick. Start and stop are reported to StatsUtil when activity is an AppActivity.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.adapter.VodSetNumAdapter
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.widget.GridItemDecoration
import com.jalrilio.duanju.ui.home.widget.dpToPx

class HomeVodInfoSetNumDialog(
    private val mContext: Context,
    var activity: Activity,
    var vodDetailBean: VodItemBean,
    var list: List<VodCollectionBean>,
    var position: Int    // 当前选中的位置
) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {

    private var closeButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    var adapter: VodSetNumAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var setNumLayout: LinearLayout? = null
    private var setNumText: TextView? = null
    /**
     * Receives the tapped episode index once it passes the lock check; with no listener set, a tap
     * that passes does nothing.
     */
    var listener: OnVodItemClickListener? = null
    private var addLayout: LinearLayout? = null

    override fun onClick(v: View?) {
        v?.let { StatsUtil.logViewClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.pop_layout_home_info_vod_set_num, null)
        // initViews has to run before setupRecyclerView, because the grid is built on
        // recyclerView; while it is null, every call on it is skipped by the safe calls and no
        // list is shown.
        initViews(view)
        setContentView(view)
        setupRecyclerView()
        setWindowLayout()
    }

    override fun onStart() {
        super.onStart()
        (activity as? AppActivity)?.let {
            StatsUtil.postUserActive(it, "view", "HomeVodInfoSetNumDialog")
        }
    }

    override fun onStop() {
        (activity as? AppActivity)?.let {
            StatsUtil.postUserActive(it, "hidden", "HomeVodInfoSetNumDialog")
        }
        super.onStop()
    }

    private fun setWindowLayout() {
        this.window!!.setGravity(Gravity.BOTTOM)
        this.window!!.windowManager
        val lp = this.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = lp

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun setupRecyclerView() {
        layoutManager = GridLayoutManager(mContext, 5)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(GridItemDecoration(5, 8.dpToPx(), false))

        // 在创建 Adapter 前设置选中状态
        for (i in list.indices) {
            if (position == i) {
                list[i].isSCheck = true
            } else {
                list[i].isSCheck = false
            }
        }

        adapter = VodSetNumAdapter(mContext, list)
        recyclerView?.adapter = adapter
        recyclerView?.scrollToPosition(position)

        adapter?.itemClickListener = object : VodSetNumAdapter.onItemClickListener {
            // Here position is the tapped index from the adapter, which shadows the dialog's
            // position property.
            override fun onItemClick(bean: VodCollectionBean, position: Int) {
               // 本集与前一集都处于锁定状态时不允许选择
               if (position - 1>=0 && bean.is_locked == 1 && list[position-1].is_locked == 1) {
                   ToastUtils.showLong(mContext.resources.getString(R.string.text_home_detail_set_num_is_can_lock))
                   return
               }
                listener?.onItemClick(position)
            }
        }
    }

    fun initViews(v: View) {
        recyclerView = v.findViewById(R.id.rv_list)
        setNumLayout = v.findViewById(R.id.ll_set_num)
        addLayout = v.findViewById(R.id.ll_add)
        setNumText = v.findViewById(R.id.tv_set_num)
        closeButton = v.findViewById<ImageView?>(R.id.iv_close)?.also { button ->
            button.setFunnelClickListener { dismiss() }
        }
    }

    interface OnVodItemClickListener {
        fun onItemClick(position: Int): Unit
    }
}
