/*
 * Binds exchange-store goods from GoodsApi.Bean into rows of item_exchange_store through the
 * AppAdapter view-holder pattern. Each ViewHolder looks up its child views lazily and reads them
 * through small accessor methods, then onBind fills them from the item at the given position. The
 * saved user info decides whether the redeem button can be pressed, and show_goods_type decides
 * the intro text, the icon and whether the cash and original prices appear. Because holders are
 * recycled, every branch sets visibility and icon again so nothing carries over from a previous
 * row.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MineSpUtils

/**
 * Adds no state of its own; the item list and context come from AppAdapter.
 */
class ExchangeStoreAdapter(context: Context):AppAdapter<GoodsApi.Bean>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppAdapter<GoodsApi.Bean>.AppViewHolder {
        return ViewHolder()
    }
    inner class ViewHolder:AppViewHolder(R.layout.item_exchange_store) {

        /**
         * Each child view is looked up once, on first access. The result is nullable, so a layout
         * without that id makes the later safe-call setters do nothing.
         */
        private val iconView : ImageView?  by lazy {
            itemView.findViewById(R.id.iv_icon)
        }
        fun icon() : ImageView? {return iconView}
        private val titleView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_title)
        }
        private val introView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_intro)
        }
        fun intro() : TextView? {return introView}
        private val priceView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_price)
        }
        fun price() : TextView? {return priceView}
        private val priceCashView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_price_cash)
        }
        fun priceCash() : TextView? {return priceCashView}
        private val originalPriceView : TextView?  by lazy {
            itemView.findViewById(R.id.tv_original_price)
        }
        fun originalPrice() : TextView? {return originalPriceView}
        private val reddemView : TextView?  by lazy {
            itemView.findViewById(R.id.btn_redeem)
        }
        fun redeem() : TextView? {return reddemView}

        override fun onBind(position: Int) {
            val bean = getItem(position)
            title()?.text = bean.title
            price()?.text = bean.coin_price.toString()
            val userInfo = MineSpUtils.getUserInfo()
            // A VIP user cannot redeem goods of show_goods_type 3 or 5, so the button is disabled
            // and dimmed to half opacity. Every other case turns it back on, which undoes a
            // recycled disabled state.
            if(userInfo != null && userInfo.is_vip == 1 && (bean.show_goods_type == 5 || bean.show_goods_type == 3)){
                redeem()?.isEnabled = false
                redeem()?.alpha = 0.5f
            }else{
                redeem()?.isEnabled = true
                redeem()?.alpha = 1f
            }
            // Type 4 is the only branch that shows a cash part next to the coin price, plus a
            // struck-through original price.
            if(bean.show_goods_type == 4){
                intro()?.text = context.getString(R.string.exchange_store_item_vip_desc)
                icon()?.setImageResource(R.drawable.ic_exchange_vip)
                priceCash()?.visibility = View.VISIBLE
                // pay_type picks the currency unit placed before the price. For example, pay_type
                // 2 with price 9.9 gives "+", then the RMB unit, then "9.9". Only pay_type 5
                // passes the amount through FunUtil.formatPrice; the others print it as it is. A
                // pay_type outside 1 to 5 sets no text.
                when(bean.pay_type){
                    1 -> priceCash()?.text ="+${FunUtil.getString(context,R.string.unit_price_BRL)}${bean.price}"
                    2 -> priceCash()?.text ="+${FunUtil.getString(context,R.string.unit_price_RMB)}${bean.price}"
                    3 -> priceCash()?.text ="+${FunUtil.getString(context,R.string.unit_price_USDT)}${bean.price}"
                    4 -> priceCash()?.text ="+${FunUtil.getString(context,R.string.unit_price_PHP)}${bean.price}"
                    5 -> priceCash()?.text ="+${FunUtil.getString(context,R.string.unit_price_IDR)}${FunUtil.formatPrice(bean.price)}"
                }
                originalPrice()?.visibility = View.VISIBLE
                when(bean.pay_type){
                    // Only pay_type 1 wraps the original price in parentheses.
                    1 -> originalPrice()?.text = "(${FunUtil.getString(context,R.string.unit_price_BRL)}${bean.original_price})"
                    2 -> originalPrice()?.text = "${FunUtil.getString(context,R.string.unit_price_RMB)}${bean.original_price}"
                    3 -> originalPrice()?.text = "${FunUtil.getString(context,R.string.unit_price_USDT)}${bean.original_price}"
                    4 -> originalPrice()?.text = "${FunUtil.getString(context,R.string.unit_price_PHP)}${bean.original_price}"
                    5 -> originalPrice()?.text = "${FunUtil.getString(context,R.string.unit_price_IDR)}${FunUtil.formatPrice(bean.original_price)}"
                }
                // strike through the original price
                originalPrice()?.paintFlags = (originalPrice()?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
            }else if(bean.show_goods_type == 2){
                intro()?.text = context.getString(R.string.exchange_store_item_vip_desc)
                icon()?.setImageResource(R.drawable.ic_exchange_vip)
                priceCash()?.visibility = View.GONE
                originalPrice()?.visibility = View.GONE
            } else if(bean.show_goods_type == 5){
                intro()?.text = context.getString(R.string.exchange_store_item_down_desc)
                icon()?.setImageResource(R.drawable.ic_exchange_down)
                priceCash()?.visibility = View.GONE
                originalPrice()?.visibility = View.GONE
            }else{
                intro()?.text = context.getString(R.string.exchange_store_item_desc)
                icon()?.setImageResource(R.drawable.ic_exchange_ads)
                priceCash()?.visibility = View.GONE
                originalPrice()?.visibility = View.GONE
            }
        }

        private fun title() : TextView? {return titleView}
    }

}
