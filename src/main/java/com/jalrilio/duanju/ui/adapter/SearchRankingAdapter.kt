/*
 * Shows the ranking cards on the search page. Each card has a colored title, a header background
 * and a nested vertical list of at most ten dramas drawn by SearchRankingInnerAdapter. Every bind
 * of a card builds a new inner adapter over that card's list. A tap on an inner row is logged and
 * passed to itemClickListener. A tap on the card's right icon opens the full ranking through
 * startRankActivity.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.hjq.base.BaseAdapter

/**
 * 搜索页榜单卡片适配器
 */
class SearchRankingAdapter(context: Context) : AppAdapter<RankingBean>(context) {

    /**
     * 内部剧集的单击回调
     */
    var itemClickListener: ((VodDataBean) -> Unit)? = null

    /**
     * Opens ContainerActivity hosting SingleRankFragment, passing mTid as topic_id and mVt as
     * vod_type inside the nested bundle extra. The title and topic name are sent empty, and
     * vod_type is 0 when the caller leaves mVt out.
     */
    fun startRankActivity(mTid: Int, mVt: Int = 0) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("acvitity_title", "")
        intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
        val bundle = Bundle()
        bundle.putString("topic_name", "")
        bundle.putInt("topic_id", mTid)
        bundle.putInt("vod_type", mVt)
        intent.putExtra("bundle", bundle)
        intent.putExtra("bundle", bundle)
        context.startActivity(intent)
    }

    /**
     * Has the same effect as assigning itemClickListener. The field is read only when a row is
     * tapped, so a listener set after cards are bound still gets their clicks.
     */
    fun setOnVodClickListener(listener: (VodDataBean) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder()

    inner class ViewHolder : AppAdapter<RankingBean>.AppViewHolder(R.layout.item_search_ranking_card) {

        private val titleView: TextView? by lazy { findViewById(R.id.tv_card_title) }
        private val rightImageViewOrNull: AppCompatImageView? by lazy { findViewById(R.id.tv_card_right) }
        val innerRecyclerView: RecyclerView? by lazy { findViewById(R.id.rv_inner_ranking) }

        val topBgView: ImageView? by lazy { findViewById(R.id.iv_search_top_bg) }

        override fun onBindView(position: Int) {
            val bean = getItem(position)
            titleView?.text = bean.title

            // The lambda captures this bind's bean, so the icon always opens the ranking for the
            // card's latest bound topic_id and vodType.
            rightImageViewOrNull?.setFunnelClickListener {
                startRankActivity(bean.topic_id, bean.vodType)
            }

            val innerAdapter = SearchRankingInnerAdapter(context)
            innerAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
                // position is the row inside this card's inner list, not the card's position. With
                // no listener set, the click is only logged.
                override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
                    if (view != null) {
                        StatsUtil.logViewClick(view)
                    }
                    val vod = innerAdapter.getItem(position)
                    itemClickListener?.invoke(vod)
                }
            })

            innerRecyclerView?.layoutManager = LinearLayoutManager(context)
            innerRecyclerView?.adapter = innerAdapter
            innerRecyclerView?.isNestedScrollingEnabled = false

            // Only the first four card positions have a theme: 0 general, 1 hot, 2 like and 3 new,
            // each setting both the title color and the header background.
            when (layoutPosition) {
                0 -> {
                    titleView?.setTextColor(context.resources.getColor(R.color.search_rank_title_color_general))
                    topBgView?.setImageResource(R.drawable.ic_search_top_bg_general)
                }
                1 -> {
                    titleView?.setTextColor(context.resources.getColor(R.color.search_rank_title_color_hot))
                    topBgView?.setImageResource(R.drawable.ic_search_top_bg_hot)
                }
                2 -> {
                    titleView?.setTextColor(context.resources.getColor(R.color.search_rank_title_color_like))
                    topBgView?.setImageResource(R.drawable.ic_search_top_bg_like)
                }
                3 -> {
                    titleView?.setTextColor(context.resources.getColor(R.color.search_rank_title_color_new))
                    topBgView?.setImageResource(R.drawable.ic_search_top_bg_new)
                }
            }

            // Each card shows at most ten dramas: a list of 25 shows its first 10, a list of 4
            // shows all 4, and an empty list shows no rows.
            innerAdapter.setItems(bean.list.take(10).toMutableList())
        }
    }

    /**
     * Positions outside 0 until itemCount are ignored. The card is replaced by a copy that has
     * the new list and keeps every other field.
     */
    fun updateInnerList(position: Int, list: List<VodDataBean>) {
        if (position in 0 until itemCount) {
            val item = getItem(position).copy(list = list)
            setItem(position, item)
        }
    }
}
