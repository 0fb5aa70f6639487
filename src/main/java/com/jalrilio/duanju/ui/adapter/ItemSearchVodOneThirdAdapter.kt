/*
 * Binds search results of type VodDataBean into item_search_vod_one_third cells;
 * onCreateViewHolder returns a new inner ViewHolder, and its onBindView fills one cell per
 * position. For each item it sets the title, the corner tag, the local dub/caption badge and the
 * count area, then loads the cover. The count area takes one of two paths, chosen by vod_type: a
 * corner text built by MovieCornerTextHelper, or a view count with an icon. Each path sets its own
 * visibility, left drawable, colour and size, so a holder bound one way and then the other does
 * not keep the first path's styling. bindTopicTags fills a FlowOneLineLayout with up to three
 * theme tags, but onBindView never calls it.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.CollectionFragment
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.widget.FlowOneLineLayout
import com.hjq.shape.view.ShapeTextView
import kotlin.math.min

class ItemSearchVodOneThirdAdapter(mContext: Context) : AppAdapter<VodDataBean>(mContext) {
    /** 上下文 */
    var adapterContext: Context = mContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Each view is found by id on first access and then reused. Calls made with ?. do nothing if
     * an id is absent from the layout.
     */
    inner class ViewHolder : AppAdapter<VodDataBean>.AppViewHolder(R.layout.item_search_vod_one_third) {

        /** 封面 */
        private val thumbView: ImageView? by lazy { findViewById(R.id.iv_thumb) }

        /** 封面渐变 */
        private val coverView: View? by lazy { findViewById(R.id.v_cover_bottom_gradient) }

        /** 标签 */
        val tagView: TextView? by lazy { findViewById(R.id.tv_tag) }

        /** 影片Title */
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        /** 本地配音/字幕 */
        val localView: TextView? by lazy { findViewById(R.id.tv_local) }

        /** 浏览量/短剧集数 */
        val countView: TextView? by lazy { findViewById(R.id.tv_count) }

        override fun onBindView(position: Int) {
            val bean = getItem(position)
            titleView?.text = bean.vod_name
            // Only vod_type 1 takes the corner-text path. Every other value, including 0, shows
            // the view count.
            if (bean.vod_type == 1) {
                bindMovieCorner(bean)
            } else {
                bindViewCount(bean)
            }
            // 0 hides the tag. 1, 2 and 3 set their own text and background. Any other non-zero
            // value clears the text and sets the plain background.
            if (bean.icon_type == 0){
                tagView?.visibility = View.GONE
            }else{
                tagView?.visibility = View.VISIBLE
                if (bean.icon_type == 1){
                    tagView?.text = adapterContext.getString(R.string.vod_tag_hot)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_1)
                }else if (bean.icon_type == 2){
                    tagView?.text = adapterContext.getString(R.string.vod_tag_new)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_2)
                }else if (bean.icon_type == 3){
                    tagView?.text = adapterContext.getString(R.string.vod_tag_pre)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                }else{
                    tagView?.text = ""
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }
            // Values 0 and 2 set a background and a dub or caption label but keep the badge
            // INVISIBLE, so it still takes up space. Value 1 only hides it. Any other value leaves
            // the badge exactly as the previous bind left it.
            when (bean.is_local) {
                0 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = adapterContext.getString(R.string.vod_local_dub)
                }
                1 -> {
                    localView?.visibility = View.INVISIBLE
                }
                2 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = adapterContext.getString(R.string.vod_local_captions)
                }
            }
            FunUtil.loadImage(adapterContext,bean.vod_pic,thumbView!!)
        }

        fun bindMovieCorner(bean: VodDataBean) {
            val helper = MovieCornerTextHelper
            // The numbers 20 and 14 match the two text sizes chosen below for vod_total 1 and for
            // every other total.
            val corner = helper.buildCornerText(bean, 20, 14)
            val hasCorner = helper.hasText(corner)
            // When the helper reports no text, the count and the bottom gradient are both hidden,
            // so the gradient only appears behind corner text.
            countView?.visibility = if (hasCorner) View.VISIBLE else View.GONE
            coverView?.visibility = if (hasCorner) View.VISIBLE else View.GONE
            // This clears the view-count icon that bindViewCount may have set on this holder.
            countView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            countView?.text = corner
            countView?.setTextColor(
                ContextCompat.getColor(
                    adapterContext,
                    if (bean.vod_total == 1) R.color.common_accent_color else android.R.color.white
                )
            )
            countView?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (bean.vod_total == 1) 20f else 14f
            )
        }

        fun bindViewCount(bean: VodDataBean) {
            // On this path the gradient is always hidden and the count is always shown: a left
            // icon, 2dp padding, white 10sp text and the count formatted by FunUtil.formatCount.
            coverView?.visibility = View.GONE
            countView?.visibility = View.VISIBLE
            countView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_viewcount, 0, 0, 0)
            countView?.compoundDrawablePadding = adapterContext.resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_2)
            countView?.setTextColor(ContextCompat.getColor(adapterContext, android.R.color.white))
            countView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            countView?.text = FunUtil.formatCount(bean.view_count)
        }

        fun bindTopicTags(data: VodDataBean, tagLayout: FlowOneLineLayout?) {
            // The layout is cleared first, so calling this again replaces the tags instead of
            // adding to them. If the condition below fails, the layout stays empty.
            tagLayout?.removeAllViews()

            if (data.topic_id == 0 && !TextUtils.isEmpty(data.theme)) {
                val myData = data.theme.split(",")
                // This shows at most three tags. For example, theme "a,b,c,d" splits into 4 parts,
                // giving the range 0..2 and three tags, while "a" gives 0..0 and one tag. A theme
                // that is not empty always splits into at least one part.
                for (i in 0..min(2, myData.size - 1)) {
                    val terItemView = LayoutInflater.from(context)
                        .inflate(R.layout.vod_tag_item, tagLayout, false)
                    val tagTextView = terItemView.findViewById<ShapeTextView>(R.id.tv_tags)
                    tagTextView.isSelected = false
                    tagTextView.text = myData[i]
                    // The flag is read at bind time, so changing it later does not add or remove
                    // listeners on tags already shown.
                    if(!CollectionFragment.selectable){
                        tagTextView.setFunnelClickListener {
                            val intent = Intent(context, ContainerActivity::class.java)
                            intent.putExtra(
                                "acvitity_title",
                                tagTextView.text.toString()
                            )
                            intent.putExtra(
                                "fragment",
                                SingleRankFragment::class.java.canonicalName
                            )
                            val bundle = Bundle()
                            bundle.putString("topic_name", tagTextView.text.toString());
                            // This branch runs only when data.topic_id is 0, so the value put here
                            // is always 0.
                            bundle.putInt("topic_id", data.topic_id);
                            intent.putExtra("bundle", bundle)
                            context.startActivity(intent)
                            MLog.logError("===========>>> ${tagTextView.text}")
                        }
                    }


                    tagLayout?.addView(tagTextView)
                }
            }
        }
    }
}
