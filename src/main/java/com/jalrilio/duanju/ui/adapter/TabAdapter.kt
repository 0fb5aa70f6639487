package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.TheaterApi
import com.hjq.base.BaseAdapter

/**
 * Horizontal tab strip shown above a pager or a filter row.
 *
 * @param type 5 draws filter chips (tab_item_filter), any other value the home tabs (tab_item_home)
 * @param fixed true shares the strip width equally between the tabs, false lets the strip scroll
 */
class TabAdapter(context: Context, private val type: Int, private val fixed: Boolean)
    : AppAdapter<String>(context), BaseAdapter.OnItemClickListener {

    companion object {
        const val TAB_MODE_HOME = 3
        const val TAB_MODE_FILTER = 5
    }

    /**
     * Callback fired when the user taps a tab other than the selected one.
     */
    interface OnTabListener {

        /**
         * @return true if the tab should become the selected one, false to keep the old selection.
         */
        fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean
    }

    var onTabListener: OnTabListener? = null

    private var selectedPosition = 0

    private var recyclerView: RecyclerView? = null

    init {
        setOnItemClickListener(this)
    }

    /**
     * Marks the tab at position as selected and redraws the strip; it does not call the listener.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Fills the tabs with the channel names, in list order.
     */
    fun setData(channels: List<TheaterApi.ChannelBean>?) {
        setItems(channels?.map { it.channel_name }?.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(if (type == TAB_MODE_FILTER) R.layout.tab_item_filter else R.layout.tab_item_home)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if (selectedPosition == position) {
            return
        }
        val listener = onTabListener
        // With no listener every tap is accepted; a listener may refuse by returning false.
        if (listener == null || listener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position)
        }
    }

    inner class ViewHolder(layoutId: Int) : AppViewHolder(layoutId) {
        private val titleView: TextView? by lazy {
            findViewById(if (type == TAB_MODE_FILTER) R.id.tv_tab_filter_title else R.id.tv_tab_home_title)
        }

        override fun onBindView(position: Int) {
            val selected = selectedPosition == position
            titleView?.text = getItem(position)
            titleView?.isSelected = selected
            titleView?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            if (fixed) {
                val width = recyclerView?.width ?: 0
                if (width > 0 && dataSize > 0) {
                    itemView.layoutParams = itemView.layoutParams.apply { this.width = width / dataSize }
                }
            }
        }
    }
}
