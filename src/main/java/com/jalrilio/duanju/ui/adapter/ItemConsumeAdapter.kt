/*
 * Shows coin-spending records from CoinConsumeRecordApi.Bean in item_consume_record rows, each
 * with an episode title, the series name, a time, the coins spent and a thumbnail.
 * onCreateViewHolder builds an inner ViewHolder, and its onBind reads the record at the given
 * position and fills the views it looked up lazily. Records of type 2 show an AD label in place of
 * a coin amount, and Glide loads the cover image into the thumbnail.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.CoinConsumeRecordApi

class ItemConsumeAdapter(mContext: Context): AppAdapter<CoinConsumeRecordApi.Bean>(mContext) {

    /**
     * Keeps the constructor context so that holders can use it for strings, dimensions and Glide.
     */
    var itemContext = mContext

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder()
    }
    inner class ViewHolder : AppViewHolder(R.layout.item_consume_record) {
        private val thumbView : ImageView?  by lazy {
            itemView.findViewById(R.id.iv_thumb)
        }
        fun thumb() : ImageView? {return thumbView}
        private val titleView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_title)
        }
        private val subtitleView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_subtitle)
        }
        private fun subtitle() : TextView? {return subtitleView}
        private fun title() : TextView? {return titleView}
        private val timeView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_time)
        }
        fun time() : TextView? {return timeView}
        private val coinView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_coin)
        }
        fun coin() : TextView? {return coinView}
        private val tipView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_tip)
        }
        fun tip() : TextView? {return tipView}
        override fun onBind(position: Int) {
            val bean = getItem(position)
            // The episode label string is followed by the collection number, for example the label
            // then "3".
            title()?.text =itemContext.getString(R.string.text_home_detail_ji_ep)+bean.collection.toString()
            subtitle()?.text = bean.vod_name
            // create_time is in seconds, so it is multiplied by 1000L to get the milliseconds that
            // TimeUtils.millis2String formats. The Long literal keeps the product from overflowing
            // Int.
            time()?.text = TimeUtils.millis2String(bean.create_time*1000L)
            // Type 2 shows "AD" and hides the tip with INVISIBLE, so the row keeps its layout
            // space. Any other type shows the cost as a negative amount, for example gold_coin 30
            // becomes "-30".
            if(bean.type == 2){
                coin()?.text = "AD"
                tip()?.visibility = View.INVISIBLE
            }else{
                coin()?.text = "-"+bean.gold_coin
                tip()?.visibility = View.VISIBLE
            }
            // Center-crops first and then rounds the corners with a dp_10 radius, so the rounding
            // applies to the cropped image. icon_login is shown if the load fails. The !! throws
            // if the layout has no iv_thumb.
            Glide.with(itemContext)
                .load(bean.vod_pic)
                .error(R.drawable.icon_login)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(itemContext.resources.getDimension(
                            com.hjq.base.R.dimen.dp_10).toInt())
                    )
                )
                .into(thumb()!!)
        }
    }
}
