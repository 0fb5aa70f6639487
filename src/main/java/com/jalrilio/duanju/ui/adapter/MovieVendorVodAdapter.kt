/*
 * Binds each VodDataBean to a list row showing a poster, title, year, director, actors, a corner
 * badge and up to two tappable tags. onBindView fills the text fields, then hands the badge to
 * bindCorner and the tags to bindTags. bindCorner shows a sized score for single-episode entries
 * or an update count for series, and hides the badge and its gradient when there is nothing to
 * show. A tag tap goes through onTagClick to openTopic, which starts ContainerActivity hosting
 * SingleRankFragment.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.jalrilio.duanju.widget.FlowLayout
import com.hjq.shape.view.ShapeTextView
import java.util.Locale

class MovieVendorVodAdapter(mContext: Context) : AppAdapter<VodDataBean>(mContext) {

    /**
     * Kept as a property so the holder can resolve strings and colors through it.
     */
    var mContext: Context = mContext

    inner class ViewHolder : AppAdapter<VodDataBean>.AppViewHolder(R.layout.movie_vendor_vod_item) {

        private val thumbView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_thumb) }
        private val titleView: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
        private val yearView: TextView? by lazy { findViewById<TextView>(R.id.tv_year) }
        val directorView: TextView? by lazy { findViewById<TextView>(R.id.tv_director) }
        val actorView: TextView? by lazy { findViewById<TextView>(R.id.tv_actor) }
        private val flowLayout by lazy { findViewById<FlowLayout?>(R.id.flow_layout) }
        private val bottomGradientView by lazy { findViewById<View?>(R.id.v_cover_bottom_gradient) }
        val cornerView: TextView? by lazy { findViewById<TextView?>(R.id.tv_corner) }

        /**
         * Returns an empty string for zero or negative scores, which makes bindCorner hide the
         * badge. Otherwise it rounds to one decimal, e.g. 7.86 becomes "7.9", with "7" at 18dp and
         * ".9" at 12dp.
         */
        private fun formatScore(score: Double): SpannableString {
            if (score <= 0) return SpannableString("")
            val str = String.format(Locale.US, "%.1f", score)
            val ss = SpannableString(str)
            val dot = str.indexOf('.')
            if (dot > 0) {
                // These spans override the 18sp size that bindCorner sets on the whole view
                // afterwards.
                ss.setSpan(AbsoluteSizeSpan(18, true), 0, dot, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(12, true), dot, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                ss.setSpan(AbsoluteSizeSpan(18, true), 0, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return ss
        }

        /**
         * With vod_total 1 the badge shows the score, with 24 it shows the update-to string plus "
         * 24", and with 0 or less it shows nothing.
         */
        private fun bindCorner(corner: TextView?, gradient: View?, data: VodDataBean) {
            // A single-episode title shows its score, a series shows how far it has been updated
            val isMovie = data.vod_total == 1
            val text: SpannableString = if (isMovie) {
                formatScore(data.vod_douban_score)
            } else if (data.vod_total > 1) {
                val prefix = mContext.getString(R.string.vod_update_to)
                SpannableString("$prefix ${data.vod_total}")
            } else {
                SpannableString("")
            }
            // The badge and its bottom gradient are shown or hidden together, so an empty badge
            // leaves no gradient over the poster.
            val hasText = text.isNotEmpty()
            corner?.visibility = if (hasText) View.VISIBLE else View.GONE
            gradient?.visibility = if (hasText) View.VISIBLE else View.GONE
            corner?.setText(text)
            // Color and size are set on every bind because holders are reused, so a series row
            // must undo the score styling of a previous single-episode row.
            if (isMovie) {
                corner?.setTextColor(ContextCompat.getColor(mContext, R.color.common_accent_color))
                corner?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                corner?.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                corner?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            }
        }

        /**
         * Null and empty values both fall back to the common_unknown string.
         */
        private fun valueOrUnknown(value: String?): String {
            if (value.isNullOrEmpty()) {
                return mContext.getString(R.string.common_unknown)
            }
            return value
        }

        private fun openTopic(data: VodDataBean, name: String) {
            // A nonzero topic_id opens that topic by id and blanks the title and topic_name.
            // Otherwise the tapped tag text is passed as both title and topic_name with topic_id
            // 0.
            val isSpecial = data.topic_id != 0
            // 启动容器Activity
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("acvitity_title", if (isSpecial) "" else name)
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("topic_name", if (isSpecial) "" else name)
            bundle.putInt("topic_id", data.topic_id)
            bundle.putInt("vod_type", data.vod_type)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
            MLog.logError("===========>>> $name")
        }
        fun bindTags(data: VodDataBean) {
            flowLayout?.removeAllViews() //清空旧标签，防止复用错乱

            // The topic name wins only when topic_id is nonzero and the name is non-empty.
            // Otherwise vod_tag is used, then theme as the last fallback.
            val tagString = when {
                data.topic_id != 0 && !TextUtils.isEmpty(data.topic_name) -> data.topic_name
                !TextUtils.isEmpty(data.vod_tag) -> data.vod_tag
                else -> data.theme
            }
            if (TextUtils.isEmpty(tagString)) return

            // The string is split on commas and at most the first two pieces become tags. For
            // example, "a,b,c" yields tags "a" and "b".
            val tags = tagString.split(",")
            for (pos in tags.indices) {
                if (pos > 1) break
                val tagView = LayoutInflater.from(context).inflate(R.layout.movie_vod_tag_item, flowLayout, false)
                    .findViewById<ShapeTextView>(R.id.tv_tags)
                // Selected styling marks tags that come from a topic.
                tagView.isSelected = data.topic_id != 0
                tagView.text = tags[pos]
                // While the collection screen is in selectable mode, tags get no click listener.
                if (!CollectionFragment.selectable) {
                    tagView.setFunnelClickListener {
                        onTagClick(data, this@ViewHolder, tagView, it)
                    }
                }
                flowLayout?.addView(tagView)
            }
        }
        private fun onTagClick(data: VodDataBean, holder: ViewHolder, tag: ShapeTextView, view: View) {
            val topicName = tag.text.toString()
            // Tag taps only navigate for entries whose vod_type is 0; other types ignore the tap.
            if (data.vod_type == 0) {
                holder.openTopic(data, topicName)
            }
        }

        override fun onBindView(position: Int) {
            val model = getItem(position)
            titleView?.setText(model.vod_name)

            // Each line reads as the localized label, " : ", and then the value or the unknown
            // string.
            directorView?.setText(mContext.getString(R.string.longvideo_detail_director) + " : " + valueOrUnknown(model.vod_director))
            actorView?.setText(mContext.getString(R.string.longvideo_detail_lead_actor) + " : " + valueOrUnknown(model.vod_actor))
            yearView?.setText(if (TextUtils.isEmpty(model.vod_year)) "2026" else model.vod_year)

            bindCorner(cornerView, bottomGradientView, model)
            bindTags(model)

            FunUtil.loadImage(mContext, model.vod_pic, thumbView!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }
}
