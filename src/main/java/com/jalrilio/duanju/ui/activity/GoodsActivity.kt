/*
 * Shows a purchase screen with coin packages in a two-column grid and VIP packages in a vertical
 * list, and hands the chosen package to PayActivity with mode 3. initData fetches the goods once.
 * The success callback splits them by type into the two adapters, sets the charge button's
 * visibility from the stored order_buy_type, and preselects a package by the goods_id extra or by
 * the is_selected flag. Item taps, that preselection and VipAdapter's binding all write
 * currentGoodsBean, and the charge button reads it. Each adapter keeps its own selected index, and
 * tapping an item in one list sets the other's index to -1.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.Log
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.api.GoodsApi.Bean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView

@Suppress("NAME_SHADOWING")
class GoodsActivity : AppActivity() {

    /**
     * Created in initView and null until then, so every use goes through a safe call.
     */
    private var coinAdapter: CoinAdapter? = null
    private var coinVipAdapter:VipAdapter? = null
    /**
     * The package the charge button will pay for. It stays null until a tap, the preselection in
     * apiGoodsList or a bound VIP row sets it. It is public so VipAdapter can write it.
     */
    var currentGoodsBean: Bean? = null

    /**
     * Views are looked up on first access, which must come after the layout from getLayoutId is
     * set. A missing id yields null rather than an exception.
     */
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val vipRecyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_vip) }
    private val apbChargeView: AppCompatButton? by lazy { findViewById(R.id.apb_charge) }
    private val tvIntro: TextView? by lazy { findViewById(R.id.tv_intro) }

    companion object {
        private const val GOODS_ID = "goods_id"

        @Log
        fun start(context: Context,goods_id:String = "") {
            // Opens nothing when the stored is_show_tab flag is 0; any other stored value lets the
            // screen start.
            if (SPUtils.getInstance().getInt("is_show_tab") == 0) return
            val intent = Intent(context, GoodsActivity::class.java)
            // An empty id is not stored, so the screen later reads a null extra and falls back to
            // the packages marked is_selected.
            if (!TextUtils.isEmpty(goods_id)) {
                intent.putExtra(GOODS_ID, goods_id)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.goods_activity
    }

    override fun initView() {
        coinAdapter = CoinAdapter()
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        val drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_grid_divider)!!
        itemDecoration.setDrawable(drawable)
        recyclerView?.addItemDecoration(itemDecoration)
        // Two columns of coin packages, separated by the shape_grid_divider drawable.
        recyclerView?.layoutManager = GridLayoutManager(this, 2)
        coinAdapter?.bindToRecyclerView(recyclerView)
        // A coin tap highlights that row and clears the VIP highlight. Whether it also pays at
        // once depends on the charge button below.
        coinAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
            if (view != null) {
                com.jalrilio.duanju.other.StatsUtil.logViewClick(view)
            }
            val bean: Bean? = baseQuickAdapter.data[position] as Bean
            currentGoodsBean = bean
            if (bean != null) {
                coinAdapter?.setSelectedPosition(position)
                coinVipAdapter?.setSelectedPosition(-1)
                // If the button is visible or invisible, the tap only records the package for the
                // button. If apiGoodsList made it GONE, the tap opens PayActivity straight away.
                // If the view is absent, the tap only records the package.
                if (apbChargeView == null || apbChargeView?.visibility != View.GONE) {
                    currentGoodsBean = bean
                } else {
                    PayActivity.start(this, bean, 3)
                }
            }
        })

        coinVipAdapter = VipAdapter(this)
        vipRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        coinVipAdapter?.bindToRecyclerView(vipRecyclerView)
        // Same rules as the coin list, with the roles of the two adapters swapped.
        coinVipAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, position ->
            if (view != null) {
                com.jalrilio.duanju.other.StatsUtil.logViewClick(view)
            }
            val bean: Bean? = baseQuickAdapter.data[position] as Bean
            currentGoodsBean = bean
            if (bean != null) {
                coinVipAdapter?.setSelectedPosition(position)
                coinAdapter?.setSelectedPosition(-1)
                // Returning here leaves the package recorded for the charge button, as in the coin
                // branch.
                if (apbChargeView == null || apbChargeView?.visibility != View.GONE) return@OnItemClickListener
                PayActivity.start(this, bean, 3)
            }
        })

        // Only the charge button is routed to onClick, so onClick needs no id check.
        setOnClickListener(R.id.apb_charge)
    }

    /**
     * Pays for whatever currentGoodsBean holds when the charge button is pressed. Nothing happens
     * if no package has been chosen or bound yet.
     */
    override fun onClick(view: View) {
        com.jalrilio.duanju.other.StatsUtil.logViewClick(view)
        super.onClick(view)
        // The click is logged and passed to super before this guard, so a rapid second tap is
        // still counted but does not open a second payment screen.
        if (ButtonClickUtils.isFastClick()) return
        currentGoodsBean?.let {
            PayActivity.start(this, it, 3)
        }
    }

    override fun initData() {
        // The two requests are independent: the goods list fills both adapters, and the other only
        // fills tvIntro.
        apiGoodsList()
        apiSecurityQuestion()
    }

    private fun apiGoodsList() {
        EasyHttp.post(this)
            .api(GoodsApi())
            .request(object : HttpCallbackProxy<HttpData<List<Bean>>>(this) {
                override fun onHttpSuccess(result: HttpData<List<Bean>>) {
                    super.onHttpSuccess(result)
                    // A null result leaves both lists empty and the charge button untouched. An
                    // empty list does the same through the check below.
                    val data = result.result ?: return

                    if (data.isNotEmpty()) {
                        // A stored order_buy_type of 1 shows the button, so the user selects and
                        // then charges. Any other value hides it, which makes item taps pay at
                        // once.
                        this@GoodsActivity.apbChargeView?.visibility = if(SPUtils.getInstance().getInt("order_buy_type") == 1) View.VISIBLE else View.GONE
                        val coin = mutableListOf<Bean>()
                        val vip = mutableListOf<Bean>()
                        // Splits by type. For types [1, 2, 1, 3], the grid gets two coin packages
                        // and the list one VIP package, and the type 3 item is shown nowhere.
                        for (i in 0 until data.size) {
                            if (data[i].type == 1) {
                                coin.add(data[i])
                            } else if (data[i].type == 2) {
                                vip.add(data[i])
                            }
                        }

                        // ⭐ 安全设置 Adapter 数据
                        coinAdapter.let {
                            it?.setNewData(coin)
                        }
                        coinVipAdapter.let {
                            it?.setNewData(vip)
                        }

                        // The preselection runs after setNewData but before the lists are laid
                        // out, so the indices set here are the ones the first binding draws. The
                        // first match wins and returns, and coins are searched before VIP
                        // packages.
                        val goods_id = intent?.getStringExtra(GOODS_ID)
                        if (!TextUtils.isEmpty(goods_id)) {
                            for (i in coin.indices) {
                                // Ids are compared as text, so an extra of "12" matches a bean
                                // whose id prints as 12.
                                if (goods_id?.equals(coin[i].id.toString()) == true) {
                                    coinAdapter?.setSelectedPosition(i)
                                    coinVipAdapter?.setSelectedPosition(-1)
                                    currentGoodsBean = coin[i]
                                    return
                                }
                            }

                            // The coin index stays at its initial -1 here, so only the VIP row is
                            // highlighted.
                            for (i in vip.indices) {
                                if (goods_id?.equals(vip[i].id.toString()) == true) {
                                    coinVipAdapter?.setSelectedPosition(i)
                                    currentGoodsBean = vip[i]
                                    return
                                }
                            }
                        } else {
                            // Without an id, the first coin with is_selected 1 wins, else the
                            // first such VIP package. If neither list has one, VipAdapter keeps
                            // its default index 0, so its first row is highlighted and, once
                            // bound, becomes currentGoodsBean.
                            for (i in coin.indices) {
                                if (coin[i].is_selected == 1) {
                                    coinAdapter?.setSelectedPosition(i)
                                    coinVipAdapter?.setSelectedPosition(-1)
                                    currentGoodsBean = coin[i]
                                    return
                                }
                            }

                            for (i in vip.indices) {
                                if (vip[i].is_selected == 1) {
                                    coinVipAdapter?.setSelectedPosition(i)
                                    currentGoodsBean = vip[i]
                                    return
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun apiSecurityQuestion() {
        // The callback's text becomes tvIntro's text; the back value is not read.
        FunUtil.requestSecurityQuestions(this, 6) { back, text ->
            tvIntro?.text  = text as CharSequence?
        }
    }

    /**
     * Together with onHttpEnd, shows a loading dialog for the span of each request this activity
     * listens to.
     */
    override fun onHttpStart(api: IRequestApi) {
        super.onHttpStart(api)
        showDialog()
    }

    override fun onHttpEnd(api: IRequestApi) {
        super.onHttpEnd(api)
        hideDialog()
    }

    /**
     * A failure only shows the throwable's message as a toast, and the lists stay as they were.
     */
    override fun onHttpFail(throwable: Throwable) {
        toast(throwable.message)
    }

    /**
     * Binds coin packages in the grid and highlights the row at selectedPosition. The start value
     * of -1 highlights no row. It never touches currentGoodsBean; the activity sets that itself.
     */
    class CoinAdapter() : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_coin) {
        private var selectedPosition = -1

        override fun convert(helper: BaseViewHolder, item: Bean) {
            helper.setText(R.id.tv_coin, item.num.toString())

            val tvGiveCoin = helper.getView<TextView>(R.id.tv_give_coin)
            // A bonus of 50 shows as "+50". Zero hides the view, so a recycled row does not keep
            // an old bonus.
            if (item.give_num != 0) {
                tvGiveCoin.visibility = View.VISIBLE
                tvGiveCoin.text = "+${item.give_num}"
            } else {
                tvGiveCoin.visibility = View.GONE
            }
            // pay_type picks the currency label placed before the price. Type 5 passes the price
            // through FunUtil.formatPrice, types 1 to 4 print it as is, and any other type sets no
            // price text.
            when (item.pay_type) {
                1 -> helper.setText(R.id.tv_price, FunUtil.getString(tvGiveCoin.context, R.string.unit_price_BRL) + " " + item.price)
                2 -> helper.setText(R.id.tv_price, FunUtil.getString(tvGiveCoin.context, R.string.unit_price_RMB) + " " + item.price)
                3 -> helper.setText(R.id.tv_price, FunUtil.getString(tvGiveCoin.context, R.string.unit_price_USDT) + " " + item.price)
                4 -> helper.setText(R.id.tv_price, FunUtil.getString(tvGiveCoin.context, R.string.unit_price_PHP) + " " + item.price)
                5 -> helper.setText(R.id.tv_price, FunUtil.getString(tvGiveCoin.context, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(item.price))
            }
            val shapeTextView = helper.getView<ShapeTextView>(R.id.stv_time)
            if (!TextUtils.isEmpty(item.icon_text)) {
                shapeTextView.visibility = View.VISIBLE
                shapeTextView.text = item.icon_text
            } else {
                shapeTextView.visibility = View.GONE
            }
            val layout = helper.getView<ShapeRelativeLayout>(R.id.sll_layout)
            // Recomputed on every bind from the row's layout position, so a row redraws its
            // highlight only when it is rebound.
            layout?.isSelected = helper.layoutPosition == selectedPosition
        }

        /**
         * The same index is ignored. Otherwise every row is rebound, because both the old and the
         * new highlighted rows must redraw. Passing -1 clears the highlight.
         */
        fun setSelectedPosition(position: Int) {
            if (this.selectedPosition == position) return
            this.selectedPosition = position
            notifyDataSetChanged()
        }
        fun getSelectedPosition(): Int {
            return selectedPosition
        }
    }

    /**
     * Binds VIP packages in the vertical list. Unlike CoinAdapter, it starts with index 0 and
     * holds the activity, so binding the highlighted row also writes the activity's
     * currentGoodsBean.
     */
    class VipAdapter(appActivity: GoodsActivity) : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_vip_goods) {
        private var selectedPosition = 0
        var activity: GoodsActivity = appActivity

        override fun convert(helper: BaseViewHolder, item: Bean) {
            helper.setText(R.id.tv_title, item.title)
            // The package's num is formatted into the vip_tag_desc string.
            helper.setText(R.id.stv_tag, helper.itemView.context.getString(R.string.vip_tag_desc, item.num))
            when (item.pay_type) {
                1 -> helper.setText(R.id.tv_price, FunUtil.getString(activity, R.string.unit_price_BRL) + " " + item.price)
                2 -> helper.setText(R.id.tv_price, FunUtil.getString(activity, R.string.unit_price_RMB) + " " + item.price)
                3 -> helper.setText(R.id.tv_price, FunUtil.getString(activity, R.string.unit_price_USDT) + " " + item.price)
                4 -> helper.setText(R.id.tv_price, FunUtil.getString(activity, R.string.unit_price_PHP) + " " + item.price)
                5 -> helper.setText(R.id.tv_price, FunUtil.getString(activity, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(item.price))
            }
            val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
            // An original price above zero is shown struck through, in the same currency as the
            // price. Zero or less hides it.
            if (item.original_price > 0) {
                tvOriginalPrice.visibility = View.VISIBLE
                when (item.pay_type) {
                    1 -> tvOriginalPrice.text = FunUtil.getString(activity, R.string.unit_price_BRL) + " " + item.original_price
                    2 -> tvOriginalPrice.text = FunUtil.getString(activity, R.string.unit_price_RMB) + " " + item.original_price
                    3 -> tvOriginalPrice.text = FunUtil.getString(activity, R.string.unit_price_USDT) + " " + item.original_price
                    4 -> tvOriginalPrice.text = FunUtil.getString(activity, R.string.unit_price_PHP) + " " + item.original_price
                    5 -> tvOriginalPrice.text = FunUtil.getString(activity, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(item.original_price)
                }
                tvOriginalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvOriginalPrice.visibility = View.GONE
            }
            val layout = helper.getView<ShapeConstraintLayout>(R.id.sll_layout)
            val ivBg = helper.getView<ShapeImageView>(R.id.iv_bg)
            // The highlight is set on the background image.
            ivBg?.isSelected = helper.layoutPosition == selectedPosition
            // Binding the selected row also makes it the current goods. A coin selection clears
            // this list's selection (-1), so a redraw does not replace it.
            if (helper.layoutPosition == selectedPosition) {
                activity.currentGoodsBean = item
            }
            val shapeTextView = helper.getView<ShapeTextView>(R.id.stv_time)
            if (!TextUtils.isEmpty(item.icon_text)) {
                shapeTextView.visibility = View.VISIBLE
                shapeTextView.text = item.icon_text
            } else {
                shapeTextView.visibility = View.GONE
            }
        }

        /**
         * Setting -1 clears the highlight and stops binding from overwriting currentGoodsBean.
         * Calling it with the current index does nothing.
         */
        fun setSelectedPosition(position: Int) {
            if (this.selectedPosition == position) return
            this.selectedPosition = position
            notifyDataSetChanged()
        }
        fun getSelectedPosition(): Int {
            return selectedPosition
        }
    }
}
