/*
 * Binds watch-history entries into rows of the item_vod_one layout, showing a selection checkbox,
 * title, episode progress, view count, a badge chosen by icon_type, the thumbnail and up to three
 * tag chips. onBind fills each view and then calls bindTags, which rebuilds the chips on every
 * bind. In the non-selection mode, chip clicks go through the companion onTagClick, which opens
 * ContainerActivity hosting SingleRankFragment for the tapped tag, but only for entries whose
 * vod_type is 0.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.database.table.LookHistoryEntry
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.CollectionFragment
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.widget.FlowLayout
import com.hjq.shape.view.ShapeTextView

class ItemVodOneHistoryAdapter(mContext: Context) : AppAdapter<LookHistoryEntry>(mContext) {

    /**
     * Context kept from the constructor; onBind uses it for string resources and image loading.
     */
    var itemContext: Context = mContext;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder();
    }

    /**
     * Each view is looked up on first access and cached for the holder's lifetime, so recycled
     * holders reuse the same references.
     */
    inner class ViewHolder : AppViewHolder(R.layout.item_vod_one) {
        private val thumb by lazy { findViewById<ImageView>(R.id.iv_thumb) }
        private val countView by lazy { findViewById<TextView>(R.id.tv_count) }
        private val tagView by lazy { findViewById<TextView>(R.id.tv_tag) }
        private val rankPosition by lazy { findViewById<TextView>(R.id.tv_rank_position) }
        private val localView by lazy { findViewById<TextView>(R.id.tv_local) }
        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        private val infoView by lazy { findViewById<TextView>(R.id.tv_info) }
        private val flowLayout by lazy { findViewById<FlowLayout>(R.id.flow_layout) }
        private val selectableBox by lazy { findViewById<AppCompatCheckBox>(R.id.acb_selectable) }

        override fun onBind(position: Int) {
            val item = getItem(position);
            // The checked state is reapplied from the item on every bind, so a recycled checkbox
            // does not keep the previous row's tick.
            if (item.selectable) {
                selectableBox?.visibility = View.VISIBLE;
                selectableBox?.isChecked = item.isselectState;
            } else {
                selectableBox?.visibility = View.GONE;
            }
            titleView?.setText(item.vod_name);

            // Text is the label, collection_name, " / ", the label again, then vod_total; with
            // collection_name 3 and vod_total 20 it reads label3 / label20.
            if (item.vod_isend == 2) {
                infoView?.setText(itemContext.getString(R.string.text_home_detail_ji_ep) + item.collection_name + " / " + itemContext.getString(R.string.text_home_detail_ji_ep) + item.vod_total)
            } else {
                infoView?.setText(itemContext.getString(R.string.text_home_detail_ji_ep) + item.collection_name + " / " + itemContext.getString(R.string.text_home_detail_ji_ep) + item.vod_total)
            }
            countView?.setText(FunUtil.formatCount(item.view_count))
            // icon_type 0 hides the badge; 1, 2 and 3 pick hot, new and pre styles, and any other
            // value shows an empty badge on shape_video_tag_3.
            if (item.icon_type == 0) {
                tagView?.setVisibility(View.GONE)
            } else {
                tagView?.setVisibility(View.VISIBLE)
                if (item.icon_type == 1) {
                    tagView?.setText(itemContext.getString(R.string.vod_tag_hot))
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_1)
                } else if (item.icon_type == 2) {
                    tagView?.setText(itemContext.getString(R.string.vod_tag_new))
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_2)
                } else if (item.icon_type == 3) {
                    tagView?.setText(itemContext.getString(R.string.vod_tag_pre))
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                } else {
                    tagView?.setText("")
                    tagView?.setBackgroundResource(R.drawable.shape_video_tag_3)
                }
            }
            rankPosition?.visibility = View.GONE//隐藏
            // Every listed case leaves localView INVISIBLE; cases 0 and 2 still set its text and
            // background, and values outside 0 to 2 leave it as the previous bind left it.
            when (item.is_local) {
                0 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.setText(itemContext.getString(R.string.vod_local_dub))
                }

                1 -> localView?.visibility = View.INVISIBLE

                2 -> {
                    localView?.visibility = View.INVISIBLE
                    localView?.setBackgroundResource(R.drawable.shape_video_local)
                    localView?.setText(itemContext.getString(R.string.vod_local_captions))
                }
            }
            // Throws if the layout has no iv_thumb, since the lazy lookup result is forced
            // non-null here.
            FunUtil.loadImage(itemContext, item.vod_pic, thumb!!)
            bindTags(item, flowLayout);

        }
    }

    /**
     * Chips come from vod_tag when vod_type is 1 and from theme otherwise. The layout is cleared
     * first, so a null or empty source leaves no chips.
     */
    fun bindTags(data: LookHistoryEntry, layout: FlowLayout?) {
        layout?.removeAllViews()
        var title: String?
        if (data.vod_type==1){
            title = data.vod_tag
        }else{
            title = data.theme
        }
        if (!TextUtils.isEmpty(title)) {
            // Split on commas only, without trimming, so "a,,b" yields an empty middle chip and
            // "a,b,c,d" shows only a, b and c.
            val tagList = title!!.split(",")
            for (i in tagList.indices) {
                // 最多显示三个标签
                if (i > 2){
                    break
                }
                // Inflated against the layout without attaching, so the parent's layout params
                // apply; the view is added by hand below.
                val itemView = LayoutInflater.from(context).inflate(R.layout.vod_tag_item, layout, false)
                val addTextView = itemView.findViewById<ShapeTextView>(R.id.tv_tags)
                addTextView.isSelected = false
                addTextView.text = tagList[i]
                // The flag is read at bind time, so rows bound while selection mode is on stay
                // without click handlers until rebound.
                if (!CollectionFragment.selectable){
                    addTextView.setFunnelClickListener {
                        onTagClick(data,this,addTextView,it)
                    }
                }
                layout?.addView(addTextView);

            }
        }

    }

    companion object {

        /**
         * Acts only when vod_type is 0. It passes the tag text as both the screen title and
         * topic_name, with topic_id fixed at 0, and starts the activity from the adapter's
         * context.
         */
        fun onTagClick(data: LookHistoryEntry, adapter: ItemVodOneHistoryAdapter, tag: ShapeTextView, it: View) {
            if (data.vod_type == 0){
                val intent = Intent(adapter.context, ContainerActivity::class.java)
                intent.putExtra("acvitity_title", tag.text.toString())
                intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                val bundle = Bundle()
                bundle.putString("topic_name", tag.text.toString())
                bundle.putInt("topic_id", 0)
                bundle.putInt("vod_type", data.vod_type)
                intent.putExtra("bundle", bundle)
                adapter.context.startActivity(intent)
                MLog.logError("===========>>> " + tag.text)
            }
        }

    }

}
