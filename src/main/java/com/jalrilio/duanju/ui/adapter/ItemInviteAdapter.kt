/*
 * Lists invite rewards from InviteRecordApi.Bean in item_wallet_record rows. Each row shows the
 * fixed task-coin icon, a signed coin amount, the invitee's nickname and a formatted time, all
 * filled in onBind from the record at the given position.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.InviteRecordApi

class ItemInviteAdapter(mContext: Context): AppAdapter<InviteRecordApi.Bean>(mContext) {

    /**
     * Holds the constructor context. The binding code here does not read it.
     */
    var itemContext = mContext

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder()
    }
    inner class ViewHolder : AppViewHolder(R.layout.item_wallet_record) {
        private val iconTagView : ImageView?  by lazy {
            itemView.findViewById(R.id.iv_icontag)
        }
        fun iconTag() : ImageView? {return iconTagView}
        private val coinView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_coin)
        }
        fun coin() : TextView? {return coinView}
        private val subTitleView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_sub_title)
        }
        fun subTitle() : TextView? {return subTitleView}
        private val timeView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_time)
        }
        fun time() : TextView? {return timeView}
        override fun onBind(position: Int) {
            val bean = getItem(position)
            iconTag()?.setImageResource(R.drawable.icon_task_coin)
            // Only positive amounts get an explicit "+": 5 becomes "+5", while 0 stays "0" and -3
            // keeps its own sign as "-3".
            if(bean.gold_coin > 0)
                coin()?.text = "+"+bean.gold_coin
            else
                coin()?.text = bean.gold_coin.toString()
            // create_at is in seconds and is converted to milliseconds as a Long before
            // formatting.
            time()?.text = TimeUtils.millis2String(bean.create_at*1000L)
            subTitle()?.text = bean.nickname
        }
    }
}
