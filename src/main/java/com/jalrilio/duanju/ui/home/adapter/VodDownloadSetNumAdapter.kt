/*
 * Shows one row per episode, labelled with its collection_order, with an icon that reflects
 * whether the episode is locked or how far its download has got in the shared VideoCacheManager. A
 * tap on the number text is passed to itemClickListener together with the item, its position and
 * the icon view. updateSelection swaps in a new list, sets the selected flag on each item and
 * redraws every row.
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
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.widget.AppUtils

class VodDownloadSetNumAdapter(
    var mContext: Context,
    var list: MutableList<VodCollectionBean>,
    var cacheManager: VideoCacheManager
) :
    RecyclerView.Adapter<VodDownloadSetNumAdapter.ViewHolder>() {

    /**
     * Stays null until the caller assigns it; while it is null, taps on a row do nothing.
     */
    var itemClickListener: onItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_vod_download_set_num, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The icon is chosen per row. is_locked == 1 shows the lock image. Otherwise the play URL from
     * AppUtils.getPlayUrl is checked in the cache: a completed download shows the check icon, an
     * unfinished one shows the downloading icon, and no download hides the icon. Visibility is set
     * in every branch because recycled holders keep their last state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setNumText.text = list[position].collection_order.toString()
        //1代表被锁了
        if (list[position].is_locked == 1) {
            holder.lockIcon.visibility = View.VISIBLE
            holder.lockIcon.setImageResource(R.drawable.ic_home_vod_is_lock)
        } else {
            holder.lockIcon.visibility = View.VISIBLE
            val url = AppUtils.getPlayUrl(list[position].m3u8_url)
            if (cacheManager.hasDownload(url)) {
                if (cacheManager.isDownloadCompleted(url)) {
                    holder.lockIcon.setImageResource(R.drawable.ic_check_complete)
                } else {
                    holder.lockIcon.setImageResource(R.drawable.ic_is_download)
                }
            } else {
                holder.lockIcon.visibility = View.GONE
            }
        }
        // The position passed to the listener is the one captured when the row was bound, and the
        // item is read from the list when the tap happens.
        holder.setNumText.setFunnelClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onItemClick(list[position], position, holder.lockIcon)
            }
        }
    }

    /**
     * The caller's list becomes the backing list directly. With selectedIndex 2 over five items,
     * only index 2 gets isSCheck true. A negative index leaves every flag as it was.
     */
    fun updateSelection(list: MutableList<VodCollectionBean>, selectedIndex: Int) {
        this.list = list
        if (selectedIndex >= 0) {
            for (i in list.indices) {
                if (selectedIndex == i) {
                    list[i].isSCheck = true
                } else {
                    list[i].isSCheck = false
                }
            }
        }
        notifyDataSetChanged()
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val setNumText: TextView = itemView.findViewById(R.id.tv_set_num)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_is_lock)
    }

    interface onItemClickListener {
        fun onItemClick(item: VodCollectionBean, position: Int, is_lock_icon: ImageView)
    }
}
