package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.other.ScroolTopEvent
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.base.BaseAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Adapter that drives the navigation bar entries of the home UI.
 *
 * @param context hosting context
 */
class NavigationAdapter(context: Context)
    : AppAdapter<NavigationAdapter.MenuItem>(context), BaseAdapter.OnItemClickListener {

    /**
     * Simple model describing a navigation entry.
     */
    class MenuItem(val label: String?, val icon: Drawable?)

    /** Holder for rendering a navigation item. */
    inner class ViewHolder : AppViewHolder(R.layout.home_navigation_item) {
        private val iconView: ImageView? by lazy { findViewById(R.id.iv_home_navigation_icon) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_home_navigation_title) }

        /**
         * Bind the text, icon and selected state to the UI.
         */
        override fun onBindView(position: Int) {
            val button = getItem(position)
            iconView?.setImageDrawable(button.icon)
            titleView?.setText(button.label)

            // Only the item at selectedPosition is marked selected, on both icon and title.
            iconView?.setSelected(selectedPosition == position)
            titleView?.setSelected(selectedPosition == position)
        }
    }

    /**
     * Callback fired when the user selects a navigation entry.
     */
    interface OnNavigationListener {

        /**
         * Invoked before the adapter updates the selection.
         *
         * @return true if the selection should proceed, false to cancel it.
         */
        fun onNavigationItemSelected(position: Int): Boolean
    }

    /** Helper listener to allow host components to react on selections. */
    var listener: OnNavigationListener? = null

    /** Currently selected item index. */
    var selectedPosition = 0
        set(position) {
            // Every row is rebound so both the previously and newly selected items refresh their
            // state.
            field = position
            notifyDataSetChanged()
        }

    init {
        // The adapter handles its own item clicks.
        setOnItemClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Stats are logged only when the context is an AppActivity, and the click is still handled
        // otherwise.
        if (this.context is AppActivity) {
            val mItem = getItem(position)
            StatsUtil.logUserFunnelAction(this.context as AppActivity, "click", mItem.label.toString(), "")
        }
        // Tapping the already selected item never reaches the listener. On item 0 it posts a
        // ScroolTopEvent instead.
        if (selectedPosition == position) {
            if (position == 0) {
                // 导航栏首页时滚动到顶部
                EventBus.getDefault().post(ScroolTopEvent(0))
            }
            return
        }

        val listener: OnNavigationListener? = this.listener
        // With no listener, every selection is accepted.
        if (listener == null) {
            selectedPosition = position
            return
        }

        // The listener can veto, and returning false leaves the selection unchanged.
        if (listener.onNavigationItemSelected(position)) {
            selectedPosition = position
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A RecyclerView without a layout manager gets the one-row grid below.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = onCreateLayoutManager(context)
        }
    }

    fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The span count equals the item count so all entries share one row. The list must be
        // non-empty here, since GridLayoutManager rejects a span count below 1.
        return GridLayoutManager(context, getItems().size, RecyclerView.VERTICAL, false)
    }
}
