/*
 * Shows playback speed options in a RecyclerView, drawing the selected one with its own background
 * and text color. Each item's selectors flag decides its look when bound. updateSpeeds swaps in a
 * new list, marks only the entry at the given index as selected and redraws every row. A tap on a
 * row passes its position to the optional listener.
 */
package com.jalrilio.duanju.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.bean.VodSpeedBean

class VodSpeedAdapter(var context: Context, var speeds: MutableList<VodSpeedBean>) :
    RecyclerView.Adapter<VodSpeedAdapter.ViewHolder>() {

    /**
     * Read when a tap happens, so a listener set after binding still gets the taps.
     */
    var speedClickListener: onItemSpeedClickListener? = null

    interface onItemSpeedClickListener {
        fun onSpeedClicked(index: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_detail_vod_speed, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.nameView.text = speeds[i].name
        // The selected and unselected drawable and color pairs must change together, or a recycled
        // row could keep the other state's color.
        if (speeds[i].selectors) {
            viewHolder.contentLayout.background =
                context.resources.getDrawable(R.drawable.shape_speed_selected)
            viewHolder.nameView.setTextColor(context.resources.getColor(R.color.home_vod_speed_item_text_selected))
        } else {
            viewHolder.contentLayout.background =
                context.resources.getDrawable(R.drawable.shape_speed_unselected)
            viewHolder.nameView.setTextColor(context.resources.getColor(R.color.home_vod_speed_item_text_unselected))
        }
        viewHolder.contentLayout.setFunnelClickListener {
            if (speedClickListener != null) {
                // Reports i, the position when the row was last bound; updateSpeeds rebinds every
                // row.
                speedClickListener!!.onSpeedClicked(i)
            }
        }
    }

    override fun getItemCount(): Int {
        return speeds.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var nameView: TextView
        lateinit var contentLayout: RelativeLayout

        init {
            contentLayout = itemView.findViewById(R.id.rl_content)
            nameView = itemView.findViewById(R.id.tv_name)
        }
    }

    /**
     * With speed 2 on four items, only index 2 becomes selected; an index outside 0 to size-1
     * leaves none selected.
     */
    fun updateSpeeds(speeds: MutableList<VodSpeedBean>, speed: Int) {
        this.speeds = speeds
        for (i in speeds.indices) {
            if (speed == i) {
                speeds[i].selectors = true
            } else {
                speeds[i].selectors = false
            }
        }
        notifyDataSetChanged()
    }

}
