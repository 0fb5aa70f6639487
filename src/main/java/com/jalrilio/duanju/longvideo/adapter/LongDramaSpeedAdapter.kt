/*
 * Shows playback speed options in a RecyclerView and styles each row by the selected flag held in
 * its VodSpeedBean. Binding reads each bean's name and flag. A tap only reports the row position
 * through speedSelectedListener. submitList rewrites the flags on the beans themselves, then
 * redraws every row.
 */
package com.jalrilio.duanju.longvideo.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.ui.home.bean.VodSpeedBean

class LongDramaSpeedAdapter(
    var context: Context,
    var speedList: List<VodSpeedBean>
) : RecyclerView.Adapter<LongDramaSpeedAdapter.ViewHolder>() {

    /**
     * Receives the tapped row's position; while null, taps do nothing.
     */
    var speedSelectedListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_longvideo_speed, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameText.text = speedList[position].getName()
        // Both branches set the background and the text color, so a recycled view never keeps the
        // previous row's style.
        if (speedList[position].getSelectors()) {
            holder.contentLayout.background =
                ContextCompat.getDrawable(context, R.drawable.shape_longvideo_speed_selected)
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.common_text_primary))
        } else {
            holder.contentLayout.background =
                ContextCompat.getDrawable(context, R.drawable.shape_longvideo_speed_unselected)
            holder.nameText.setTextColor(Color.WHITE)
        }
        holder.itemView.setOnClickListener { speedSelectedListener?.invoke(position) }
    }

    override fun getItemCount(): Int = speedList.size

    // Replaces the data and marks only the item at selectedIndex as selected.
    fun submitList(data: List<VodSpeedBean>, selectedIndex: Int) {
        speedList = data
        // Flags change on the passed beans in place: with four beans and selectedIndex 2, only
        // index 2 ends up true, and an out-of-range index leaves none selected.
        data.forEachIndexed { index, bean -> bean.setSelectors(selectedIndex == index) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tv_name)
        val contentLayout: RelativeLayout = view.findViewById(R.id.rl_content)
    }
}
