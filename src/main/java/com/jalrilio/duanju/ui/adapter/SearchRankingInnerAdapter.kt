/*
 * Binds one row of a ranking card: cover image, drama name, blurb, rank badge, optional corner
 * label and tag chips. The badge shows layoutPosition + 1, so the first row reads 1, and its
 * background is picked from that same position. The corner label and its bottom gradient appear
 * only for vod_type 1 when the helper's text is non-empty, and are hidden together otherwise.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.widget.FlowLayout
import com.hjq.shape.view.ShapeTextView

class SearchRankingInnerAdapter(context: Context) : AppAdapter<VodDataBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder()

    inner class ViewHolder : AppAdapter<VodDataBean>.AppViewHolder(R.layout.item_search_ranking_inner) {

        private val thumbView: ImageView? by lazy { findViewById(R.id.iv_thumb) }
        val rankPositionView: ShapeTextView? by lazy { findViewById(R.id.tv_rank_position) }
        private val cornerView: TextView? by lazy { findViewById(R.id.tv_corner) }
        private val gradientView: View? by lazy { findViewById(R.id.v_cover_bottom_gradient) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private val infoView: TextView? by lazy { findViewById(R.id.tv_info) }
        private val tagsLayout: FlowLayout? by lazy { findViewById(R.id.fl_tags) }

        override fun onBindView(position: Int) {
            val bean = getItem(position)
            titleView?.text = bean.vod_name
            infoView?.text = bean.vod_blurb

            // Visibility is set again on every bind because a holder may be reused for another
            // row.
            rankPositionView?.visibility = View.VISIBLE
            rankPositionView?.text = (layoutPosition + 1).toString()

            // Rows 0, 1 and 2 each get their own badge background, and every later row shares one;
            // for example, row 7 shows 8 on the shared background.
            when (layoutPosition) {
                0 -> {
                    rankPositionView?.setBackgroundResource(R.drawable.search_rank_item_tag_bg_one)
                }
                1 -> {
                    rankPositionView?.setBackgroundResource(R.drawable.search_rank_item_tag_bg_two)
                }
                2 -> {
                    rankPositionView?.setBackgroundResource(R.drawable.search_rank_item_tag_bg_three)
                }
                else -> {
                    rankPositionView?.setBackgroundResource(R.drawable.search_rank_item_tag_bg_other)
                }
            }

            applyCornerText(bean)

            // 封面图片加载
            FunUtil.loadImage(context, bean.vod_pic, thumbView!!)

            bindSearchRankTags(bean, tagsLayout)
        }

        // For any vod_type other than 1, both views are hidden and the method returns early, so a
        // reused holder never keeps an earlier row's corner label.
        private fun applyCornerText(bean: VodDataBean) {
            if (bean.vod_type != 1) {
                cornerView?.visibility = View.GONE
                gradientView?.visibility = View.GONE
                return
            }
            val cornerText = MovieCornerTextHelper.buildCornerText(bean, 16, 11)
            val hasCorner = MovieCornerTextHelper.hasText(cornerText)
            // The label and its gradient always share one visibility, so the gradient never shows
            // without text.
            cornerView?.visibility = if (hasCorner) View.VISIBLE else View.GONE
            gradientView?.visibility = if (hasCorner) View.VISIBLE else View.GONE
            cornerView?.text = cornerText
            // A vod_total of 1 draws the label in the accent color at 16sp; any other total uses
            // white at 10sp.
            cornerView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bean.vod_total == 1) R.color.common_accent_color else android.R.color.white
                )
            )
            cornerView?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (bean.vod_total == 1) 16f else 10f
            )
        }
    }
}
