/*
 * Shows one coin or VIP record per row: an icon, then either a signed coin amount or the remarks,
 * chosen by the record type. Below that come the creation time and a subtitle string looked up
 * from the same type. onCreateViewHolder makes a ViewHolder, and AppAdapter supplies the item for
 * each position to onBind.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.CoinChargeRecordApi

class ItemWalletAdapter(mContext: Context) : AppAdapter<CoinChargeRecordApi.Bean>(mContext) {

    /**
     * Outer-class context that the inner ViewHolder uses for string lookups.
     */
    var context4: Context = mContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_wallet_record) {
        /**
         * Looked up lazily once per holder; a null result makes the ?. setters do nothing.
         */
        private val iconTagView: ImageView? by lazy { findViewById(R.id.iv_icontag) }
        private val coinView: TextView? by lazy { findViewById(R.id.tv_coin) }
        private val subTitleView: TextView? by lazy { findViewById(R.id.tv_sub_title) }
        private val timeView: TextView? by lazy { findViewById(R.id.tv_time) }

        override fun onBind(position: Int) {
            getItem(position).apply {
                // these record types show the VIP icon and the remarks instead of a coin amount
                var type_icon = 0
                if(type==3||type==17||type==18||type==19){
                    type_icon = 1
                }
                // type_icon works as a flag. For example, type 17 shows icon_vip_tag and remarks,
                // while type 1 shows icon_task_coin and the amount.
                if(type_icon==0){
                    iconTagView?.setImageResource(R.drawable.icon_task_coin)
                    // Only positive amounts get an explicit plus, by string concatenation, so 5
                    // becomes "+5". Zero and negative values print as they are, for example 0 as
                    // "0" and -3 as "-3".
                    if(num>0){
                        coinView?.text = "+"+ num
                    } else {
                        coinView?.text =  num.toString()
                    }
                } else {
                    iconTagView?.setImageResource(R.drawable.icon_vip_tag)
                    coinView?.text =  remarks
                }

                // create_time is treated as seconds and scaled to milliseconds, for example 60
                // becomes 60000. The 1000L multiplier keeps the product in Long arithmetic, and
                // millis2String formats it with TimeUtils' default pattern.
                timeView?.text = TimeUtils.millis2String(create_time * 1000L)

                // Starts empty, and only the listed type codes replace it, so an unlisted type
                // such as 4 leaves the subtitle blank.
                var type_dict = ""
                when(this.type) {
                    1 -> {
                        type_dict = context4.getString(R.string.type_dict_1)
                    }
                    2 -> {
                        type_dict = context4.getString(R.string.type_dict_2)
                    }
                    3 -> {
                        type_dict = context4.getString(R.string.type_dict_3)
                    }
                    11 -> {
                        type_dict = context4.getString(R.string.type_dict_11)
                    }
                    12 -> {
                        type_dict = context4.getString(R.string.type_dict_12)
                    }
                    13 -> {
                        type_dict = context4.getString(R.string.type_dict_13)
                    }
                    14 -> {
                        type_dict = context4.getString(R.string.type_dict_14)
                    }
                    15 -> {
                        // Type 15 uses the invite_title string instead of a type_dict entry.
                        type_dict = context4.getString(R.string.invite_title)
                    }
                    16 -> {
                        type_dict = context4.getString(R.string.type_dict_16)
                    }
                    17 -> {
                        type_dict = context4.getString(R.string.type_dict_17)
                    }
                    18 -> {
                        type_dict = context4.getString(R.string.type_dict_18)
                    }
                    19 -> {
                        type_dict = context4.getString(R.string.type_dict_19)
                    }
                    20 -> {
                        type_dict = context4.getString(R.string.type_dict_20)
                    }
                    33 -> {
                        type_dict = context4.getString(R.string.type_dict_33)
                    }
                    34 -> {
                        type_dict = context4.getString(R.string.type_dict_34)
                    }
                    35 -> {
                        type_dict = context4.getString(R.string.type_dict_35)
                    }
                }
                subTitleView?.text = type_dict
            }
        }
    }


 }
