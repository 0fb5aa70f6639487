/*
 * RecyclerView adapter for episode buttons labelled by position, in grid or portrait item layout
 * as chosen by the constructor. It owns a copy of the list and a selected index, which are
 * replaced together through setEpisodes, and that call redraws every item. A click only reports
 * the index and item to the callback; the highlight changes when the caller passes the new index
 * back through setEpisodes.
 */
package com.jalrilio.duanju.longvideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean

/**
 * 长剧选集适配器：GRID 用于播放器侧边栏，PORTRAIT 用于详情页横向列表。
 */
class LongDramaEpisodeAdapter(
    private val layoutType: LayoutType,
    private val onEpisodeClick: (Int, VodCollectionBean) -> Unit
) : RecyclerView.Adapter<LongDramaEpisodeAdapter.ViewHolder>() {

    enum class LayoutType {
        GRID,
        PORTRAIT
    }

    private val episodes = ArrayList<VodCollectionBean>()

    /**
     * 当前播放的集数下标
     */
    var selectedPosition: Int = 0
        private set

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call.
     */
    fun setEpisodes(list: List<VodCollectionBean>, selectedIndex: Int) {
        episodes.clear()
        episodes.addAll(list)
        selectedPosition = selectedIndex
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (layoutType == LayoutType.GRID) {
            R.layout.item_long_drama_episode_grid
        } else {
            R.layout.item_long_drama_episode_port
        }
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = episodes[position]
        // The title comes from the position, not from the item: position 0 shows episode 1.
        holder.titleView.text =
            holder.itemView.context.getString(R.string.long_drama_episode_title, position + 1)
        holder.itemView.setBackgroundResource(
            if (position == selectedPosition) R.drawable.shape_longvideo_speed_selected
            else R.drawable.shape_longvideo_speed_unselected
        )
        holder.itemView.setOnClickListener {
            // The position is read at click time; NO_POSITION, for a holder being removed, is
            // ignored.
            val index = holder.bindingAdapterPosition
            // The highlight moves when the screen hands the new index back through setEpisodes.
            if (index != RecyclerView.NO_POSITION) onEpisodeClick(index, episodes[index])
        }
    }

    override fun getItemCount(): Int = episodes.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_episode_title)
    }
}
