/*
 * Binds each VodDataBean into a row of the item_vod_one layout, and each row takes one of two
 * styles: vod_type 1 gets the movie style (director, actor, year, corner text over a gradient) and
 * any other type gets the video style (blurb, view count, icon tag, local badge). onBind first
 * sets the checkbox, the title highlighting and the rank badge, then hands off to bindMovieItem or
 * bindVideoItem, and loads the cover last. The adapter-level rankMode and keyword are read on
 * every bind, so changing them only affects rows bound afterwards. Tag chips can open a
 * ContainerActivity hosting SingleRankFragment for the tapped topic or tag.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.HighlightUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.CollectionFragment
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.widget.FlowLayout
import com.hjq.shape.view.ShapeTextView

class ItemVodOneAdapter(mContext: Context) : AppAdapter<VodDataBean>(mContext) {
    /**
     * Nothing in this class resets it, so once enableRankMode runs, every later bind shows the
     * rank badge.
     */
    var rankMode = false

    var appContext: Context = mContext
    /**
     * An empty value means plain titles, and a non-empty value makes onBind pass the title through
     * HighlightUtil in red.
     */
    var keyword = ""   // 存放高亮关键字

    /**
     * Only stores the value and triggers no refresh, so rows already on screen keep their old
     * highlighting until they are bound again.
     */
    fun setSearchKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * viewType is ignored because every row uses the same layout, and the two styles differ only
     * in which views bindMovieItem or bindVideoItem show or hide.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    fun enableRankMode() {
        rankMode = true
    }

    /**
     * Views are looked up lazily once per holder and declared nullable, so most writes use ?. and
     * do nothing when a view is absent.
     */
    inner class ViewHolder : AppViewHolder(R.layout.item_vod_one) {
        val selectBox: AppCompatCheckBox? by lazy { findViewById(R.id.acb_selectable) }
        private val thumbView: ImageView? by lazy { findViewById(R.id.iv_thumb) }
        private val localLabel: TextView? by lazy { findViewById(R.id.tv_local) }
        private val tagLabel: TextView? by lazy { findViewById(R.id.tv_tag) }
        val rankPosition: TextView? by lazy { findViewById(R.id.tv_rank_position) }
        private val countText: TextView? by lazy { findViewById(R.id.tv_count) }
        private val coverGradient: View? by lazy { findViewById(R.id.v_cover_bottom_gradient) }
        val contentLayout: LinearLayout? by lazy { findViewById(R.id.layout_item_content) }
        val bottomLayout: LinearLayout? by lazy { findViewById(R.id.layout_movie_bottom) }
        private val titleText: TextView? by lazy { findViewById(R.id.tv_title) }
        val infoText: TextView? by lazy { findViewById(R.id.tv_info) }
        val directorText: TextView? by lazy { findViewById(R.id.tv_movie_director) }
        val actorText: TextView? by lazy { findViewById(R.id.tv_movie_actor) }
        val yearText: TextView? by lazy { findViewById(R.id.tv_year) }
        val flowLayout: FlowLayout? by lazy { findViewById(R.id.flow_layout) }
        val movieFlowLayout: FlowLayout? by lazy { findViewById(R.id.movie_flow_layout) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            // The checkbox is removed with GONE for non-selectable items, so isselectState only
            // shows for selectable ones.
            if (item.selectable) {
                selectBox?.visibility = View.VISIBLE
                selectBox?.isChecked = item.isselectState
            } else {
                selectBox?.visibility = View.GONE
            }
            val vodName = item.vod_name
            if (!TextUtils.isEmpty(keyword)) {
                val highlightColor = Color.RED
                HighlightUtil.highlightText(titleText, vodName, keyword, highlightColor)
            } else {
                titleText?.text = vodName
            }
            if (rankMode) {
                rankPosition?.visibility = View.VISIBLE
                // layoutPosition is zero-based, so the first row shows "1". Positions 0–2 get
                // their own backgrounds, while position 5, for example, shows "6" on
                // icon_rankitem_other.
                rankPosition?.text = (layoutPosition + 1).toString()
                when (layoutPosition) {
                    0 -> rankPosition?.setBackgroundResource(R.drawable.icon_rankitem_one)
                    1 -> rankPosition?.setBackgroundResource(R.drawable.icon_rankitem_two)
                    2 -> rankPosition?.setBackgroundResource(R.drawable.icon_rankitem_three)
                    else -> rankPosition?.setBackgroundResource(R.drawable.icon_rankitem_other)
                }
            } else {
                rankPosition?.visibility = View.GONE
            }
            // Only vod_type 1 selects the movie style, and any other value, including 0, falls
            // through to the video style.
            if (item.vod_type == 1) {
                bindMovieItem(item)
            } else {
                bindVideoItem(item)
            }
            // Requires the layout to contain iv_thumb, because the !! throws otherwise. The image
            // load runs after all text and layout changes.
            FunUtil.loadImage(appContext, item.vod_pic, thumbView!!)
        }

        /**
         * Holders are recycled across both styles, so this sets every visibility, colour, size and
         * drawable that bindMovieItem or bindCornerText may have changed.
         */
        fun bindVideoItem(item: VodDataBean) {
            setContentHeight(106)
            titleText?.maxLines = 2
            infoText?.visibility = View.VISIBLE
            infoText?.text = item.vod_blurb
            directorText?.visibility = View.GONE
            actorText?.visibility = View.GONE
            yearText?.visibility = View.GONE
            flowLayout?.visibility = View.VISIBLE
            bottomLayout?.visibility = View.GONE
            coverGradient?.visibility = View.GONE
            countText?.visibility = View.VISIBLE
            // Puts back the view-count icon, which bindCornerText clears for movie rows.
            countText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_viewcount, 0, 0, 0)
            countText?.compoundDrawablePadding = appContext.resources.getDimensionPixelOffset(
                com.hjq.base.R.dimen.dp_2
            )
            countText?.setTextColor(
                ContextCompat.getColor(
                    appContext,
                    android.R.color.white
                )
            )
            countText?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                10f
            )
            countText?.text = FunUtil.formatCount(item.view_count)
            bindIconTag(item)
            bindLocalBadge(item)
            bindTags(item, flowLayout)
        }

        /**
         * Movie style with a taller content area and a one-line title. tagLabel and localLabel are
         * hidden here because only the video style fills them.
         */
        fun bindMovieItem(item: VodDataBean) {
            setContentHeight(125)
            titleText?.maxLines = 1
            infoText?.visibility = View.GONE
            tagLabel?.visibility = View.GONE
            localLabel?.visibility = View.GONE
            directorText?.visibility = View.VISIBLE
            actorText?.visibility = View.VISIBLE
            yearText?.visibility = View.VISIBLE
            flowLayout?.visibility = View.GONE
            bottomLayout?.visibility = View.VISIBLE
            // Produces text such as "<director label> : <name>", falling back to the
            // common_unknown string when the field is null or empty.
            directorText?.text =
                "${appContext.getString(R.string.longvideo_detail_director)} : ${textOrUnknown(item.vod_director)}"
            actorText?.text =
                "${appContext.getString(R.string.longvideo_detail_lead_actor)} : ${textOrUnknown(item.vod_actor)}"
            yearText?.text =
                if (TextUtils.isEmpty(item.vod_year)) "2026" else item.vod_year
            bindCornerText(item)
            bindTags(item, movieFlowLayout)
        }

        /**
         * The corner text and the gradient behind it are shown or hidden together, depending on
         * whether the helper produced any text. When vod_total is 1, the text uses the accent
         * colour at 18sp; otherwise it is white at 11sp.
         */
        private fun bindCornerText(item: VodDataBean) {
            val cornerText =
                MovieCornerTextHelper.buildCornerText(item, 18, 12)
            val hasText = MovieCornerTextHelper.hasText(cornerText)
            countText?.visibility = if (hasText) View.VISIBLE else View.GONE
            coverGradient?.visibility = if (hasText) View.VISIBLE else View.GONE
            // Clears the view-count icon left by a previous video-style bind.
            countText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            countText?.text = cornerText
            countText?.setTextColor(
                ContextCompat.getColor(
                    appContext,
                    if (item.vod_total == 1) R.color.common_accent_color else android.R.color.white
                )
            )
            countText?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (item.vod_total == 1) 18f else 11f
            )
        }

        /**
         * Every branch leaves the label INVISIBLE, so it keeps its space. Values 0 and 2 still set
         * the background and the dub or captions text. Any value other than 0, 1 or 2 leaves the
         * view as the previous binding set it.
         */
        fun bindLocalBadge(item: VodDataBean) {
            val isLocal = item.is_local
            if (isLocal == 0) {
                localLabel?.visibility = View.INVISIBLE
                localLabel?.setBackgroundResource(R.drawable.shape_video_local)
                localLabel?.text = appContext.getString(R.string.vod_local_dub)
            } else if (isLocal == 1) {
                localLabel?.visibility = View.INVISIBLE
            } else if (isLocal == 2) {
                localLabel?.visibility = View.INVISIBLE
                localLabel?.setBackgroundResource(R.drawable.shape_video_local)
                localLabel?.text = appContext.getString(R.string.vod_local_captions)
            }
        }

        /**
         * icon_type 0 hides the tag, and 1, 2 and 3 map to the hot, new and pre labels. Any other
         * non-zero value shows an empty label on shape_video_tag_3.
         */
        fun bindIconTag(item: VodDataBean) {
            if (item.icon_type == 0) {
                tagLabel?.visibility = View.GONE
                return
            }
            tagLabel?.visibility = View.VISIBLE
            when (item.icon_type) {
                1 -> {
                    tagLabel?.text = appContext.getString(R.string.vod_tag_hot)
                    tagLabel?.setBackgroundResource(R.drawable.shape_video_tag_1)
                }

                2 -> {
                    tagLabel?.text = appContext.getString(R.string.vod_tag_new)
                    tagLabel?.setBackgroundResource(R.drawable.shape_video_tag_2)
                }

                3 -> {
                    tagLabel?.text = appContext.getString(R.string.vod_tag_pre)
                    tagLabel?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                }

                else -> {
                    tagLabel?.text = ""
                    tagLabel?.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }
        }

        /**
         * Converts dp to pixels with rounding: 106 dp at density 2.75 gives 291.5 + 0.5 = 292 px.
         * Layout params are only reassigned when the height changes, which avoids a layout pass on
         * every bind. It returns early when the view or its params are missing.
         */
        fun setContentHeight(height: Int) {
            val layoutParams = contentLayout?.layoutParams ?: return
            val targetHeight = (height * appContext.resources.displayMetrics.density + 0.5f).toInt()
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
                contentLayout?.layoutParams = layoutParams
            }
        }

        /**
         * The !! cannot fail here because TextUtils.isEmpty returns true for null.
         */
        fun textOrUnknown(value: String?): String {
            return if (TextUtils.isEmpty(value)) {
                appContext.getString(R.string.common_unknown)
            } else value!!
        }

        fun openTopicRank(bean: VodDataBean, title: String) {
            // A non-zero topic_id sends empty title and topic_name values, leaving topic_id to
            // identify the list. With topic_id 0, the tapped tag text is sent as both title and
            // topic_name.
            val startByTopic = bean.topic_id != 0
            val intent = Intent(
                context, ContainerActivity::class.java
            )
            intent.putExtra(
                "acvitity_title",
                if (startByTopic) "" else title
            )
            // The hosted fragment is named by its canonical class name.
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val data = Bundle()
            data.putString(
                "topic_name",
                if (startByTopic) "" else title
            )
            data.putInt("topic_id", bean.topic_id)
            data.putInt("vod_type", bean.vod_type)
            intent.putExtra("bundle", data)
            context.startActivity(intent)
            MLog.logError("===========>>> $title")
        }

        /**
         * Tags come from topic_name when topic_id is non-zero and the name is non-empty, otherwise
         * from vod_tag, otherwise from theme. For example, "a,b,c" yields chips "a" and "b".
         * removeAllViews comes first so a recycled holder does not pile up chips.
         */
        fun bindTags(item: VodDataBean, flowLayout: FlowLayout?) {
            flowLayout?.removeAllViews()
            val tagString = if (item.topic_id != 0 && !TextUtils.isEmpty(item.topic_name)) {
                item.topic_name
            } else if (!TextUtils.isEmpty(item.vod_tag)) {
                item.vod_tag
            } else {
                item.theme
            }
            if (TextUtils.isEmpty(tagString)) {
                return
            }
            val tags = tagString.split(",")
            for (i in tags.indices) {
                // show at most two tags
                if (i > 1) break
                // Chips are inflated fresh on every bind, so a click listener from an earlier
                // binding never carries over.
                val tagItem = LayoutInflater.from(context)
                    .inflate(R.layout.movie_vod_tag_item, flowLayout, false)
                val tagView = tagItem.findViewById<ShapeTextView>(R.id.tv_tags)
                // The selected state visually marks chips that belong to a topic.
                val selected = item.topic_id != 0
                tagView.setSelected(selected)
                tagView.text = tags[i]
                // Tapping a chip only opens the rank screen while CollectionFragment.selectable is
                // false.
                if (!CollectionFragment.selectable) tagView.setFunnelClickListener { openTopicRank(item, tags[i]) }
                flowLayout?.addView(tagView)
            }
        }
    }
}
