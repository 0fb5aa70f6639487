/*
 * Fills each card of the item_vod_one_third layout from a VodDataBean. The card shows the title,
 * cover, a corner tag, a local-version label, a count or corner text, and either up to three theme
 * tags or one topic tag. onBind reads the item at the position, sets the simple views, then calls
 * bindCountInfo and bindTags. Each holder finds its views lazily and keeps them across rebinds, so
 * each bind must reset every attribute that any branch changes. A tag click opens
 * ContainerActivity hosting SingleRankFragment, but only when CollectionFragment.selectable was
 * false at bind time.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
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

class ItemVodOneThirdAdapter(var mContext: Context) : AppAdapter<VodDataBean>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder
        : AppAdapter<VodDataBean>.AppViewHolder(R.layout.item_vod_one_third) {
        // Each view is found on first access and then cached for the life of the holder. A missing
        // id gives null, which is why later calls use safe calls.
        private val thumbView by lazy { findThumbView(this) }
        private val tagView by lazy { findTagView(this) }
        private val localView by lazy { findLocalView(this) }
        private val countView by lazy { findCountView(this) }
        private val gradientView by lazy { findCoverGradient(this) }
        private val titleView by lazy { findTitleView(this) }
        val flowLayout by lazy { findFlowLayout(this) }
        val topicTagView by lazy { findTopicTagView(this) }


        override fun onBind(position: Int) {
            val data = getItem(position)
            titleView?.text = data.vod_name

            bindCountInfo(data)

            // 0 hides the tag, and 1, 2 and 3 pick hot, new and pre-release text and background.
            // Any other value clears the text and sets the plain background.
            if (data.icon_type == 0) {
                tagView?.visibility = View.GONE
            }else{
                tagView?.visibility = View.VISIBLE
                if (data.icon_type == 1) {
                    tagView?.text = mContext.getString(R.string.vod_tag_hot)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_1)
                }else if (data.icon_type == 2) {
                    tagView?.text = mContext.getString(R.string.vod_tag_new)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_2)
                }else if (data.icon_type == 3) {
                    tagView?.text = mContext.getString(R.string.vod_tag_pre)
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                }else{
                    tagView?.text = ""
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }

            // All three handled values leave the label INVISIBLE. Values 0 and 2 also set the dub
            // or captions text and its background. Any other value leaves the visibility, text and
            // background from the previous item this holder showed.
            when (data.is_local) {
                0 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = mContext.getString(R.string.vod_local_dub)
                }
                1 ->{
                    localView?.visibility = View.INVISIBLE
                }
                2 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = mContext.getString(R.string.vod_local_captions)
                }
            }

            // 加载视频封面
            FunUtil.loadImage(mContext, data.vod_pic, thumbView!!)

            bindTags(data, flowLayout)
        }

        // Has two modes. When vod_type is 1, it shows MovieCornerTextHelper's corner text, and
        // shows the gradient only when that text is non-empty. Any other vod_type shows a
        // formatted view count with an icon and no gradient.
        fun bindCountInfo(data: VodDataBean) {
            if (data.vod_type == 1) {
                // When vod_total is 1, the corner text is accent-coloured at 20sp. Any other total
                // gives white text at 10sp.
                val isDrama = data.vod_total == 1
                val cornerText = MovieCornerTextHelper.buildCornerText(data, 20, 15)
                val shouldShow = MovieCornerTextHelper.hasText(cornerText)
                // The count view and the gradient always share one visibility in this mode. A
                // blank corner text hides both.
                countView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                gradientView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                // The holder may last have been bound in view-count mode, so the view-count icon
                // is removed here.
                countView?.setCompoundDrawables(null, null, null, null)
                countView?.text = cornerText
                countView?.typeface = Typeface.DEFAULT_BOLD
                countView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isDrama) R.color.common_accent_color else android.R.color.white
                    )
                )
                countView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (isDrama) 20f else 10f
                )
                return
            }

            // This mode resets every attribute the corner-text mode changes: visibility, drawable,
            // typeface, colour and size. Without these resets, a recycled card would keep bold,
            // accent-coloured 20sp text.
            countView?.visibility = View.VISIBLE
            gradientView?.visibility = View.GONE
            countView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_viewcount, 0, 0, 0)
            // Sets the gap between the icon and the count to the dp_2 dimension, converted to
            // pixels.
            countView?.compoundDrawablePadding =
                mContext.resources.getDimensionPixelOffset(com.hjq.base.R.dimen.dp_2)
            countView?.text = FunUtil.formatCount(data.view_count)
            countView?.typeface = Typeface.DEFAULT
            countView?.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
            countView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }


        // Clears the flow layout first, so a recycled holder does not add tags on top of the last
        // item's tags. A topic_id of 0 shows theme tags. Any other value hides the theme row and
        // shows the single topic tag.
        fun bindTags(data: VodDataBean, layout: FlowOneLineLayout?) {
            layout?.removeAllViews()
            if (data.topic_id == 0){
                topicTagView?.visibility = View.GONE
                if (!TextUtils.isEmpty(data.theme)) {
                    // The theme is split on commas and the first three pieces are kept. For
                    // example, "a,b,c,d" gives a, b and c. Empty pieces, as in "a,,b", still
                    // become tags with blank text.
                    val tags = data.theme.split(",")
                    for (i in 0 until minOf(tags.size, 3)) {
                        val tagView = LayoutInflater.from(context).inflate(R.layout.vod_tag_item, layout, false)
                        val tv = tagView.findViewById<ShapeTextView>(R.id.tv_tags)
                        tv.isSelected = false
                        tv.text = tags[i]
                        // The selectable flag is read once, at bind time. Each theme tag is newly
                        // inflated, so when the flag is true the tag simply has no click listener.
                        if (!CollectionFragment.selectable) {
                            tv.setFunnelClickListener {
                                // Uses the tag text as both the screen title and topic_name. The
                                // topic_id passed is always 0, because this branch only runs when
                                // topic_id is 0.
                                val intent = Intent(context, ContainerActivity::class.java)
                                intent.putExtra("acvitity_title", tv.text.toString())
                                intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                                val bundle = Bundle()
                                bundle.putString("topic_name", tv.text.toString())
                                bundle.putInt("topic_id", data.topic_id)
                                bundle.putInt("vod_type", data.vod_type)
                                intent.putExtra("bundle", bundle)
                                context.startActivity(intent)
                                MLog.logError("===========>>> ${tv.text}")
                            }
                        }
                        layout?.addView(tv)
                    }
                }
            }else{
                // topicTagView is reused across binds, so a listener set while the flag was false
                // stays attached. The click-time check on selectable stops it from navigating
                // later.
                topicTagView?.visibility = View.VISIBLE
                topicTagView?.isSelected = true
                topicTagView?.text = data.topic_name
                if (!CollectionFragment.selectable) {
                    topicTagView?.setFunnelClickListener{
                        if (CollectionFragment.selectable) {
                            return@setFunnelClickListener
                        }
                        // Passes an empty title and an empty topic_name. Only topic_id and
                        // vod_type identify the topic to SingleRankFragment.
                        val intent = Intent(context, ContainerActivity::class.java)
                        intent.putExtra("acvitity_title", "")
                        intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                        val bundle = Bundle()
                        bundle.putString("topic_name", "")
                        bundle.putInt("topic_id", data.topic_id)
                        bundle.putInt("vod_type", data.vod_type)
                        intent.putExtra("bundle", bundle)
                        context.startActivity(intent)
                        MLog.logError("===========>>> ${topicTagView?.text}")
                    }
                }
            }
        }

        // Each find helper returns null when the holder is null or the id is absent from the
        // layout.
        private fun findThumbView(holder: ViewHolder?): ImageView? {
            return holder?.findViewById(R.id.iv_thumb)
        }

        private fun findTagView(holder: ViewHolder?): TextView? {
            return holder?.findViewById(R.id.tv_tag)
        }

        private fun findLocalView(holder: ViewHolder?): TextView? {
            return holder?.findViewById(R.id.tv_local)
        }

        private fun findCountView(holder: ViewHolder?): TextView? {
            return holder?.findViewById(R.id.tv_count)
        }

        private fun findCoverGradient(holder: ViewHolder?): View? {
            return holder?.findViewById(R.id.v_cover_bottom_gradient)
        }

        private fun findTitleView(holder: ViewHolder?): TextView? {
            return holder?.findViewById(R.id.tv_title)
        }

        private fun findFlowLayout(holder: ViewHolder?): FlowOneLineLayout? {
            return holder?.findViewById(R.id.flow_layout)
        }

        private fun findTopicTagView(holder: ViewHolder?): ShapeTextView? {
            return holder?.findViewById(R.id.tv_tags_topic)
        }
    }
}
