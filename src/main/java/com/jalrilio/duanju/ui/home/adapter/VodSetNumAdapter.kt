/*
 * Lists episode numbers for VodCollectionBean items, using the item_vod_set_num row layout. One
 * item is flagged through isSCheck and shows a play icon and highlight styling. Unselected items
 * use the normal shape and show a lock icon when is_locked equals 1. setItemsAndSelect sets the
 * flags and refreshes the whole list, and each tap on a number reports the bean and its position
 * through itemClickListener.
 */
package com.jalrilio.duanju.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean

class VodSetNumAdapter(
    mContext: Context,
    list: List<VodCollectionBean>
) : RecyclerView.Adapter<VodSetNumAdapter.ViewHolder>() {

    var context: Context = mContext

    var items: List<VodCollectionBean> = list

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_vod_set_num, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both icons and the text styling are set in every case, so a reused holder never keeps a
     * previous row's play or lock icon.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setNumText.text = items[position].collection_order.toString()
        if (items[position].isSCheck) {
            holder.playIcon.visibility = View.VISIBLE
            holder.lockIcon.visibility = View.GONE
            holder.setNumText.background =
                context.resources.getDrawable(R.drawable.shape_home_item_vod_set_num)
            holder.setNumText.setTextColor(
                context.resources.getColor(R.color.detail_info_item_setnum_text_color)
            )
        } else {
            // The unselected background comes from shape_home_item_vod_set_num_normal; the
            // selected case uses shape_home_item_vod_set_num.
            holder.setNumText.background =
                context.resources.getDrawable(R.drawable.shape_home_item_vod_set_num_normal)
            holder.setNumText.setTextColor(
                context.resources.getColor(R.color.detail_info_item_setnum_text_normal_color)
            )
            holder.playIcon.visibility = View.GONE
            // A lock appears only when the item is unselected and is_locked equals 1.
            if (items[position].is_locked == 1) {
                holder.lockIcon.visibility = View.VISIBLE
            } else {
                holder.lockIcon.visibility = View.GONE
            }
        }

        // Uses the position from this bind; if no listener has been assigned, nothing happens on
        // tap.
        holder.setNumText.setFunnelClickListener {
            itemClickListener?.onItemClick(items[position], position)
        }
    }

    /**
     * With curIndex 0 and three items, only the first bean's isSCheck becomes true. A negative
     * curIndex skips the loop and keeps whatever flags the beans already had, while a curIndex
     * beyond the last index unchecks every item. The beans passed in are changed in place.
     */
    fun setItemsAndSelect(list: List<VodCollectionBean>, curIndex: Int) {
        this.items = list
        //刷新状态
        if (curIndex >= 0) {
            for (i in list.indices) {
                if (curIndex == i) {
                    list[i].isSCheck = true
                } else {
                    list[i].isSCheck = false
                }
            }
        }
        // Every row is rebound, because the selection can move between any two positions.
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val setNumText: TextView = itemView.findViewById(R.id.tv_set_num)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_is_play)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_is_lock)
    }

    var itemClickListener: onItemClickListener? = null

    // 定义一个监听接口
    interface onItemClickListener {
        fun onItemClick(item: VodCollectionBean, position: Int)
    }
}
