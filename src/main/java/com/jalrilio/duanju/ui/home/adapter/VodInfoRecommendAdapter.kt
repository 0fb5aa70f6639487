/*
 * Shows recommended videos as cards. Each card has a name, a cover loaded through
 * FunUtil.loadImage, a collected or uncollected icon based on is_collect, a corner tag based on
 * icon_type, and a count line filled in by ViewHolder.bindCountInfo. Taps on the card body go to
 * onPosterClick. Taps on the collection icon go to onItemClick, which also receives the icon view
 * so the caller can change it. updateRecommendations replaces the list and rebinds every card.
 * Because holders are recycled, each bind sets the visibility, text, drawables, colour and size of
 * the tag and count views again rather than relying on earlier values.
 */
package com.jalrilio.duanju.ui.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean
import java.util.Locale

class VodInfoRecommendAdapter(
    var mContext: Context,
    var list: MutableList<VodRecommendBean>
) :
    RecyclerView.Adapter<VodInfoRecommendAdapter.ViewHolder>() {

    /**
     * While this is null, taps on the card body and on the collection icon are ignored.
     */
    var itemClickListener: onItemClickListener? = null

    // 添加更新数据的方法
    fun updateRecommendations(list: MutableList<VodRecommendBean>) {
        // The caller's list is kept as the backing list and is not copied, so later changes made
        // through either reference affect what is shown.
        this.list = list
        notifyDataSetChanged() // 通知适配器数据已更改
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_vod_info_recommend, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        
        // 设置视频名称
        holder.nameText.text = item.vod_name
        
        FunUtil.loadImage(mContext, item.vod_pic, holder.coverImage)

        //是否收藏
        if (item.is_collect==1){
            holder.collectionIcon.setImageResource(R.drawable.ic_home_detail_info_collection)
        }else{
            holder.collectionIcon.setImageResource(R.drawable.ic_home_detail_info_uncollection)
        }

        holder.bindCountInfo(item)

        // 设置标签
        if (item.icon_type == 0) {
            holder.tagText.visibility = View.GONE
        }else{
            holder.tagText.visibility = View.VISIBLE
            if (item.icon_type == 1) {
                holder.tagText.text = mContext.getString(R.string.vod_tag_hot)
                holder.tagText.setBackgroundResource(R.drawable.shape_video_tag_1)
            } else if (item.icon_type == 2) {
                holder.tagText.text = mContext.getString(R.string.vod_tag_new)
                holder.tagText.setBackgroundResource(R.drawable.shape_video_tag_2)
            } else if (item.icon_type == 3) {
                holder.tagText.text = mContext.getString(R.string.vod_tag_pre)
                holder.tagText.setBackgroundResource(R.drawable.shape_video_tag_pre)
            }else{
                holder.tagText.text = ""
                holder.tagText.setBackgroundResource(R.drawable.shape_video_tag_3)
            }
        }

        // Both click handlers use the position captured at bind time and look up the item in the
        // list only when the tap happens.
        holder.contentLayout.setFunnelClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onPosterClick(list[position], position)
            }
        }

        holder.collectionIcon.setFunnelClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onItemClick(list[position], position, holder.collectionIcon)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: RelativeLayout = itemView.findViewById(R.id.rl_content)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover)
        val collectionIcon: ImageView = itemView.findViewById(R.id.iv_collection)
        val nameText: TextView = itemView.findViewById(R.id.tv_name)

        val tagText: TextView = itemView.findViewById(R.id.tv_tag)

        val countText: TextView = itemView.findViewById(R.id.tv_count)

        val localText: TextView = itemView.findViewById(R.id.tv_local)

        val coverGradient: View = itemView.findViewById(R.id.v_cover_bottom_gradient)

        /**
         * For vod_type 1, vod_total == 1 counts as finished and shows the formatted score in the
         * accent colour at 20sp. For example, vod_total 12 shows the vod_update_to text, a space
         * and 12, in white at 10sp. A vod_total of 0 or less, or a finished video with a score of
         * 0 or less, gives empty text, which hides both the count text and the cover gradient.
         */
        fun bindCountInfo(data: VodRecommendBean) {
            if (data.vod_type == 1) {
                val isFinished = data.vod_total == 1
                val displayText = when {
                    isFinished -> formatScore(data.vod_douban_score)
                    data.vod_total > 1 -> SpannableString(
                        mContext.getString(R.string.vod_update_to) + " " + data.vod_total
                    )

                    else -> SpannableString("")
                }

                val shouldShow = !TextUtils.isEmpty(displayText)
                countText.visibility = if (shouldShow) View.VISIBLE else View.GONE
                coverGradient.visibility = if (shouldShow) View.VISIBLE else View.GONE
                // The view-count icon set by the other branch is cleared here so that a recycled
                // holder does not keep it.
                countText.setCompoundDrawables(null, null, null, null)
                countText.setText(displayText)
                countText.typeface = Typeface.DEFAULT_BOLD
                countText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        when {
                            isFinished -> R.color.common_accent_color
                            else -> android.R.color.white
                        }
                    )
                )
                // For a finished video, the absolute-size spans from formatScore decide the sizes
                // of the characters they cover instead of this 20sp.
                countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isFinished) 20f else 10f)
            } else {
                countText.visibility = View.VISIBLE
                coverGradient.visibility = View.GONE
                countText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_viewcount, 0, 0, 0
                )
                countText.compoundDrawablePadding =
                    mContext.resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_2)
                countText.text = FunUtil.formatCount(data.view_count)
                countText.typeface = Typeface.DEFAULT
                countText.setTextColor(
                    ContextCompat.getColor(mContext, android.R.color.white)
                )
                countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
        }

        /**
         * A score of 0 or less gives an empty string, and the caller hides the count when its text
         * is empty.
         */
        fun formatScore(score: Double): SpannableString {
            if (score <= 0.0) {
                return SpannableString("")
            }
            // Locale.US keeps '.' as the decimal separator, which the dot search below depends on.
            // For example, 8.46 becomes "8.5": "8" gets 20dp and ".5" gets 15dp.
            val scoreText = String.format(Locale.US, "%.1f", score)
            val spannable = SpannableString(scoreText)
            val dotIndex = scoreText.indexOf('.')
            if (dotIndex > 0) {
                spannable.setSpan(
                    AbsoluteSizeSpan(20, true), 0, dotIndex,
                    android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(15, true), dotIndex, scoreText.length,
                    android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                spannable.setSpan(
                    AbsoluteSizeSpan(20, true), 0, scoreText.length,
                    android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return spannable
        }
    }

    /**
     * onItemClick is triggered by the collection icon and receives that icon view. onPosterClick
     * is triggered by the card body.
     */
    interface onItemClickListener {
        fun onItemClick(item: VodRecommendBean, position: Int,icon:ImageView)

        fun onPosterClick(item: VodRecommendBean, position: Int)
    }
}
