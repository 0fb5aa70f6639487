/*
 * Binds one VodDataBean into the item_vod_one_half layout: view count, title, a corner tag chosen
 * by icon_type, a local label chosen by is_local, the thumbnail and a flow of tags.
 * onCreateViewHolder builds a fresh ViewHolder each time, and AppAdapter calls onBind with a
 * position that getItem turns into the bean. Each view is looked up once per holder, on first use.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.widget.FlowLayout

class ItemVodOneTwoAdapter(mContext: Context) : AppAdapter<VodDataBean>(mContext) {

    /**
     * Keeps the constructor context so the inner ViewHolder can load strings and images through
     * it.
     */
    var context3: Context = mContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_vod_one_half) {
        /**
         * Views are nullable lazies, so a missing id yields null and the ?. calls below skip it
         * instead of failing.
         */
        private val thumbView: ImageView? by lazy { findViewById(R.id.iv_thumb) }
        private val local: TextView? by lazy { findViewById(R.id.tv_local) }
        private val tagView: TextView? by lazy { findViewById(R.id.tv_tag) }
        private val countView: TextView? by lazy { findViewById(R.id.tv_count) }
        private val title: TextView? by lazy { findViewById(R.id.tv_title) }
        private val flowLayout by lazy { findViewById<FlowLayout>(R.id.flow_layout) }
        override fun onBind(position: Int) {
            // apply makes the bean the receiver, so bare names such as view_count and vod_name
            // read from getItem(position).
            getItem(position).apply {
                countView?.text = FunUtil.formatCount(view_count)
                title?.text = vod_name

                // icon_type 0 hides the tag. Values 1, 2 and 3 pick the hot, new and pre text with
                // matching backgrounds, and any other value shows empty text on shape_video_tag_3.
                // For example, icon_type 2 gives vod_tag_new on shape_video_tag_2.
                if (icon_type == 0) {
                    tagView?.visibility = View.GONE
                } else {
                    tagView?.visibility = View.VISIBLE
                    when (icon_type) {
                         1 -> {
                             tagView?.text = context3.getString(R.string.vod_tag_hot)
                             tagView?.setBackgroundResource(R.drawable.shape_video_tag_1)
                         }
                        2 -> {
                            tagView?.text = context3.getString(R.string.vod_tag_new)
                            tagView?.setBackgroundResource(R.drawable.shape_video_tag_2)
                        }
                        3 -> {
                            tagView?.text = context3.getString(R.string.vod_tag_pre)
                            tagView?.setBackgroundResource(R.drawable.shape_video_tag_pre)
                        }
                        else -> {
                            tagView?.text = ""
                            tagView?.setBackgroundResource(R.drawable.shape_video_tag_3)
                        }
                    }
                }

                // Values 0 and 2 also set dub or captions text. Any value outside 0..2 leaves the
                // label's visibility and text as a reused holder last set them.
                when (is_local) {
                    0 -> {
                        local?.apply {
                            visibility =  View.INVISIBLE
                        }
                        local?.text = context3.getString(R.string.vod_local_dub)
                    }
                    1 -> {
                        local?.apply {
                            visibility =  View.INVISIBLE
                        }
                    }
                    2 -> {
                        local?.apply {
                            visibility =  View.INVISIBLE
                        }
                        local?.text = context3.getString(R.string.vod_local_captions)
                    }
                }


                // The !! throws if iv_thumb is absent from the layout, unlike the ?. calls above.
                FunUtil.loadImage(context3, vod_pic, thumbView!!)
                // Inside apply, this is the bean, not the holder.
                bindTags(this, flowLayout)
            }
        }
    }


 }
