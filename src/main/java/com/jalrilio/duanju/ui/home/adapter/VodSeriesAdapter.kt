/*
 * Binds series entries into cards that show a cover image, a name and an optional theme label.
 * Each bind either starts a Glide load of vod_pic or clears the image view. A tap on the card's
 * content layout reports only the position to itemSeriesClickListener, so the caller must map it
 * back to its own data.
 */
package com.jalrilio.duanju.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.glide.GlideRequests
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.bean.VodSeriesItemBean
import com.jalrilio.duanju.ui.home.widget.RoundedImageView

class VodSeriesAdapter(
    mContext: Context,
    list: List<VodSeriesItemBean>
) : RecyclerView.Adapter<VodSeriesAdapter.ViewHolder>() {

    var context: Context = mContext

    var items: List<VodSeriesItemBean> = list

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_vod_series, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view is set on both branches because holders are reused between rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // vod_pic is loaded only when StringUtils.isEmpty returns false for it.
        if(!StringUtils.isEmpty(items[position].vod_pic)){
            (Glide.with(context) as GlideRequests)
                .load(items[position].vod_pic)
                .into(holder.coverImage)
        } else {
            // Cancels any load still aimed at this reused view, so an earlier row's cover cannot
            // arrive late, then empties the image.
            Glide.with(context).clear(holder.coverImage)
            holder.coverImage.setImageDrawable(null)
        }


        holder.nameText.text = items[position].vod_name

        //标签
        if (!StringUtils.isEmpty(items[position].theme)) {
            holder.labelText.text = items[position].theme
            holder.labelText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the space the label takes in the layout, so cards
            // with and without a theme line up the same way.
            holder.labelText.visibility = View.INVISIBLE
        }

        // The position passed is the one captured at bind time; with no listener set, the tap is
        // ignored.
        holder.contentLayout.setFunnelClickListener {
            itemSeriesClickListener?.onSeriesClick(position)
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: RelativeLayout = itemView.findViewById(R.id.rl_content)
        var coverImage: RoundedImageView = itemView.findViewById(R.id.iv_cover)
        var nameText: TextView = itemView.findViewById(R.id.tv_name)
        var labelText: TextView = itemView.findViewById(R.id.tv_label)
    }

    /**
     * Assigned by the caller after construction; while it is null, card taps have no effect.
     */
    var itemSeriesClickListener: onItemSeriesClickListener? = null

    // 定义一个监听接口
    interface onItemSeriesClickListener {
        fun onSeriesClick(position: Int)
    }
}
