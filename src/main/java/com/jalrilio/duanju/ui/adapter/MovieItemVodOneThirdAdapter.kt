/*
 * Binds video items into cover cards. The view holder fills in the title, badges, episode count or
 * score, cover image and a row of tags for each position. Results of the cover load go to one
 * optional listener, keyed by position and item. Tag taps open ContainerActivity hosting
 * SingleRankFragment, with topic data in a bundle. Click listeners are attached at bind time, and
 * only while the shared static flag CollectionFragment.selectable is false.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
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
import java.util.Locale

class MovieItemVodOneThirdAdapter(mContext: Context) : AppAdapter<VodDataBean>(mContext) {

    /**
     * Strings, colors and image loading all resolve against this context. It is a var, so a caller
     * can replace it after construction.
     */
    var ownerContext: Context = mContext

    /** 封面加载的结果：位置、数据、是否成功 */
    private var loadListener: ((Int, VodDataBean, Boolean) -> Unit)? = null

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setLoadListener(listener: (Int, VodDataBean, Boolean) -> Unit) {
        loadListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every holder inflates the same layout and viewType is ignored, so all rows look alike.
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.movie_item_vod_one_third) {

        /**
         * The lookups are lazy, so each findViewById runs once per holder and is reused on
         * rebinds. The results are nullable, which is why the calls below use ?.
         */
        private val thumbView by lazy { findViewById<ImageView>(R.id.iv_thumb) }
        private val tagView by lazy {  findViewById<TextView>(R.id.tv_tag) }
        private val localView by lazy { findViewById<TextView>(R.id.tv_local) }
        private val countView by lazy { findViewById<TextView>(R.id.tv_count) }
        private val gradientView  by lazy { findViewById<View>(R.id.v_cover_bottom_gradient) }
        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        private val flowLayout by lazy { findViewById<FlowOneLineLayout>(R.id.flow_layout) }
        private val topicTagsView by lazy{ findViewById<ShapeTextView>(R.id.tv_tags_topic) }

        override fun onBind(position: Int) {
            val item: VodDataBean = getItems()[position]
            titleView?.text = item.vod_name
            updateCountText(countView, gradientView, item)
            // 显示标记
            if (item.icon_type == 0) {
                tagView?.visibility = View.GONE
            } else {
                tagView?.visibility = View.VISIBLE
                // Values other than 1, 2 and 3 clear the text and set the plain background.
                when {
                    item.icon_type == 1 -> {
                        tagView?.text = ownerContext.getString(R.string.vod_tag_hot)
                        tagView?.setBackgroundResource(R.drawable.shape_video_tag_1)
                    }
                    item.icon_type == 2 -> {
                        tagView?.text = ownerContext.getString(R.string.vod_tag_new)
                        tagView?.setBackgroundResource(R.drawable.shape_video_tag_2)
                    }
                    item.icon_type == 3 -> {
                        tagView?.text = ownerContext.getString(R.string.vod_tag_pre)
                        tagView?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                    }
                    else -> {
                        tagView?.text = ""
                        tagView?.setBackgroundResource(R.drawable.shape_video_tag_3)
                    }
                }
            }

            // Every listed branch sets the badge INVISIBLE, and only 0 and 2 set its text and
            // background. A value outside 0..2 leaves whatever a previous binding set on this
            // recycled view.
            when (item.is_local) {
                0 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = ownerContext.getString(R.string.vod_local_dub)
                }
                1 -> {
                    localView?.visibility = View.INVISIBLE
                }
                2 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.text = ownerContext.getString(R.string.vod_local_captions)

                }
            }

            // 显示图片
            FunUtil.loadImage(ownerContext,item.vod_pic, thumbView!!) { loaded -> loadListener?.invoke(position, item, loaded) }
            // The image callback above captures this bind's position and item. A late load result
            // therefore reports the item that was bound at that time.
            bindTags(item, flowLayout)
        }

        /**
         * This is reached only from the topic_id == 0 branch of bindTags, so the bundle carries
         * topic_id 0. The tapped tag's text is used as both the screen title and topic_name.
         */
        private fun onTopicTagClick(view: ShapeTextView, clickedView: View, item: VodDataBean){
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            intent.putExtra("acvitity_title", view.text.toString())
            val bundle = Bundle()
            bundle.putString("topic_name", view.text.toString())
            bundle.putInt("topic_id", item.topic_id)
            bundle.putInt("vod_type", item.vod_type)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
            MLog.logError("===========>>> ${view.text}")
        }

        /**
         * The flow layout is cleared first, so a recycled holder does not keep the previous item's
         * tags.
         */
        fun bindTags(item: VodDataBean, flowLayout: FlowOneLineLayout?) {
            flowLayout?.removeAllViews()
            if(item.topic_id == 0) {//没有专题，使用类型标签
                topicTagsView?.visibility = View.GONE
                val theme = item.theme
                if (!TextUtils.isEmpty(theme)) {
                    // The theme is split on commas and at most three parts become tags. For
                    // example, "a,b,c,d" yields a, b and c. Empty parts such as the middle of
                    // "a,,b" still produce a tag.
                    val arrayTheme = theme.split(",")
                    val size = arrayTheme.size
                    for (i in 0 until size.coerceAtMost(3)) {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.movie_vod_tag_item, flowLayout, false)
                        val tagsView = view.findViewById<ShapeTextView>(R.id.tv_tags)
                        tagsView.isSelected = false
                        tagsView.text = arrayTheme[i]
                        // The flag is read at bind time. A row bound while selection mode is on
                        // gets no listener from this code.
                        if (!CollectionFragment.selectable) {
                            tagsView.setFunnelClickListener { clickedView ->
                                onTopicTagClick(tagsView, clickedView, item)
                            }

                        }
                        flowLayout?.addView(tagsView)
                    }
                }
            }else{//专题
                // Marking the view selected is what gives the topic chip a different state from
                // the theme tags, which are set isSelected = false.
                topicTagsView?.visibility = View.VISIBLE
                topicTagsView?.isSelected = true
                topicTagsView?.text = item.topic_name
                if (!CollectionFragment.selectable) {
                    topicTagsView?.setFunnelClickListener { clickedView ->
                        onVodClick(item, clickedView)
                    }
                }
            }
        }

        /**
         * The flag is checked again at tap time, because it can change after the row was bound.
         * Unlike onTopicTagClick, this sends an empty title and topic_name and passes the real
         * topic_id.
         */
        private fun onVodClick(item: VodDataBean, clickedView: View) {
            if(CollectionFragment.selectable){
                return
            }
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("acvitity_title", "")
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("topic_name", "")
            bundle.putInt("topic_id", item.topic_id)
            bundle.putInt("vod_type", item.vod_type)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)

            MLog.logError("===========>>> ${topicTagsView?.text}")
        }

        /**
         * A vod_total of 1 means the show is finished, so the card shows the score in the accent
         * color at 20sp. Above 1, it shows the update text, e.g. "<vod_update_to> 12", in white at
         * 10sp. At 0 or below the text stays empty.
         */
        private fun updateCountText(countView: TextView?, gradientView: View?, item: VodDataBean) {
            var countText: SpannableString = SpannableString("")
            var isFinish = item.vod_total == 1
            if (isFinish) {
                countText = formatScore(item.vod_douban_score.toString())
            } else if (item.vod_total > 1) {
                countText = SpannableString(ownerContext.getString(R.string.vod_update_to) + " " + item.vod_total)
            }
            // Empty text, including an unrated score that formatScore returns as empty, hides both
            // the count and the bottom gradient.
            val hasText = !TextUtils.isEmpty(countText)
            countView?.visibility = if (hasText) View.VISIBLE else View.GONE
            gradientView?.visibility = if (hasText) View.VISIBLE else View.GONE
            countView?.text = countText
            countView?.setTextColor(
                ContextCompat.getColor(
                    ownerContext,
                    if (isFinish) R.color.common_accent_color else android.R.color.white
                )
            )
            countView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isFinish) 20F else 10F)
        }

        fun formatScore(score: String): SpannableString {
            val scoreNum = score.toDouble()
            if (scoreNum <= 0.0) return SpannableString("")
            // Locale.US guarantees a '.' separator, so the indexOf below finds it. For example,
            // 7.86 becomes "7.9": "7" is drawn at 20sp and ".9" at 15sp.
            val formattedScore = String.format(Locale.US,"%.1f", scoreNum)
            val indexOf = formattedScore.indexOf('.')
            val step = formattedScore.length

            var formattedScoreBig = SpannableString(formattedScore)
            // With no '.', the whole string gets 20sp. For example, NaN passes the <= 0.0 check
            // and formats as "NaN", so indexOf is -1.
            if (indexOf > 0 && step > 0) {
                val spanSize1 = AbsoluteSizeSpan(20, true)
                formattedScoreBig.setSpan(spanSize1, 0, indexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                val spanSize2 = AbsoluteSizeSpan(15, true)
                formattedScoreBig.setSpan(spanSize2, indexOf, step, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                val spanSize1 = AbsoluteSizeSpan(20, true)
                formattedScoreBig.setSpan(spanSize1, 0, step, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return formattedScoreBig
        }
    }
}
