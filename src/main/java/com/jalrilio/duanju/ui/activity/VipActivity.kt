/*
 * Shows a VIP purchase screen: the user's nickname, VIP status and validity come from the launch
 * intent, and a list of purchasable goods is fetched and shown as a single-column list. Only goods
 * of type 2 reach the adapter, and currentGoodsBean tracks the item that payment will use.
 * Depending on the "order_buy_type" preference, tapping an item either opens PayActivity right
 * away or only selects it for the charge button. initView registers with EventBus so that a
 * RefreshUserEvent reloads the validity date, and onDestroy unregisters. initView creates the
 * adapter that apiGoodsList fills later; the adapter calls are null-safe, so without initView the
 * goods list shows nothing.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.api.UserApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.SettingBar
import com.hjq.widget.layout.WrapRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : AppActivity() {
    private val tv_accout: TextView? by lazy { findViewById(R.id.tv_accout) }
    private val tvNickNameView: TextView? by lazy { findViewById(R.id.tv_nickname) }
    private val viptagViw: ImageView? by lazy { findViewById(R.id.iv_viptag) }
    private val vipValidateView: SettingBar? by lazy { findViewById(R.id.sb_validate) }
    private val apbChargeView: AppCompatButton? by lazy { findViewById(R.id.apb_charge) }
    private val recyclerView: WrapRecyclerView? by lazy { findViewById(R.id.recycler_view) }
    private val tvIntro: TextView? by lazy { findViewById(R.id.tv_intro) }

    /**
     * Goods that the charge button passes to PayActivity. It starts as the first type-2 item, is
     * replaced by the item marked is_selected, and is replaced again by a tapped item when the
     * charge button is visible.
     */
    var currentGoodsBean: GoodsApi.Bean? = null

    private var adapter: VipAdapter? = null

    /**
     * Copied from the intent in initView; it picks PayActivity mode 4 when true and mode 2
     * otherwise.
     */
    var is_from_download: Boolean = false

    companion object {
        private const val NICK_NAME = "nick_name"
        private const val IS_VIP = "is_vip"
        private const val VIP_VALIDATE = "vip_validate"
        private const val IS_FROM_DOWNLOAD = "is_from_download"

        @JvmOverloads
        fun launch(context : Context, nickname : String, isVip : Int) {
            VipActivity.launchWithExtras(context, nickname, isVip)
        }

        @JvmOverloads
        fun launchWithExtras(
            context: Context,
            nickname: String,
            isVip: Int,
            vipValidate: Long = 0L,
            isFromDownload: Boolean = false
        ) {
            // When the "is_show_tab" preference is 0, the screen is not opened and the caller gets
            // no signal.
            if (SPUtils.getInstance().getInt("is_show_tab") == 0) {
                return
            }
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(NICK_NAME, nickname)
            intent.putExtra(IS_VIP, isVip)
            // The validity is in seconds; initView multiplies it by 1000 before formatting it as a
            // date.
            intent.putExtra(VIP_VALIDATE, vipValidate)
            intent.putExtra(IS_FROM_DOWNLOAD, isFromDownload)
            context.startActivity(intent)
        }

        @JvmOverloads
        fun launchWithValidity(context : Context, nickname : String, isVip : Int, vipValidate : Long) {
            launchWithExtras(context, nickname, isVip, vipValidate)
        }
    }

    private fun apiGoodsList() {
        EasyHttp.post(this)
            .api(GoodsApi())
            .request(object : HttpCallbackProxy<HttpData<List<GoodsApi.Bean>>>(this) {
                override fun onHttpStart(api : IRequestApi) {
                    showDialog()
                }

                override fun onHttpEnd(api : IRequestApi) {
                    hideDialog()
                }

                // Fills the list and picks the default goods. An empty or null result changes
                // nothing, including the charge button's visibility.
                override fun onHttpSuccess(result : HttpData<List<GoodsApi.Bean>>) {
                    super.onHttpSuccess(result)
                    val data = result.getResult()
                    if (data == null) {
                        return
                    }
                    if (data.size > 0) {
                        apbChargeView?.let {
                            // The charge button is shown only when order_buy_type is 1. When it is
                            // hidden, an item tap goes straight to payment instead.
                            it.visibility = if (SPUtils.getInstance().getInt("order_buy_type") == 1) View.VISIBLE else View.GONE
                        }
                        val goods_list = arrayListOf<GoodsApi.Bean>()
                        // Only goods with type 2 are kept. Given types [1, 2, 2], the list holds
                        // the second and third items.
                        for (index in 0 until data.size) {
                            if (data[index].type == 2) {
                                goods_list.add(data[index])
                            }
                        }
                        // This default matches the adapter's initial selectedPosition of 0, so the
                        // highlighted row and the goods that will be paid agree.
                        if (goods_list.size > 0) {
                            currentGoodsBean = goods_list[0]
                        }
                        adapter?.setNewData(goods_list)
                        // The first item with is_selected == 1 wins and the loop returns. With no
                        // such item, the first item stays both highlighted and current.
                        for (index in 0 until goods_list.size) {
                            if (goods_list[index].is_selected == 1) {
                                adapter?.setSelectedPosition(index)
                                currentGoodsBean = goods_list[index]
                                return
                            }
                        }
                    }
                }

                override fun onHttpFail(throwable : Throwable) {
                    super.onHttpFail(throwable)
                    toast(throwable.message.toString())
                }
            })
    }

    private fun apiSecurityQuestion() {
        // The callback's content replaces the intro text; its first argument is ignored.
        FunUtil.requestSecurityQuestions(this, 6) { _, content ->
            tvIntro?.let {
                it.text = content
            }
        }
    }

    private fun apiUser() {
        EasyHttp.post(this)
            .api(UserApi())
            .request(object : HttpCallbackProxy<HttpData<UserInfoBean>>(this) {
                // Updates only the validity line, and only when the request succeeded with a
                // non-null user.
                override fun onHttpSuccess(result: HttpData<UserInfoBean>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSucceed()) {
                        val userInfoBean = result.getResult()
                        if (userInfoBean == null) {
                            return
                        }
                        // vip_validity is in seconds, so it is scaled to milliseconds: 86400
                        // becomes 86400000, one day after the epoch, formatted in the device's
                        // time zone as yyyy-MM-dd.
                        val validate = TimeUtils.millis2String(userInfoBean.vip_validity * 1000L, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                        vipValidateView?.setLeftText(getString(R.string.vip_validate) + validate)
                    }
                }
            })
    }

    /**
     * Runs on the main thread because it leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: RefreshUserEvent) {
        apiUser()
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_activity
    }

    override fun initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        adapter = VipAdapter()

        val itemDecoration = DividerItemDecoration(this, RecyclerView.HORIZONTAL)
        // The !! makes startup fail if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_grid_divider)!!)

        // A grid with span count 1 lays the goods out as one column.
        recyclerView?.setLayoutManager(GridLayoutManager(this, 1))
        adapter?.bindToRecyclerView(recyclerView)

        // The highlight always moves first. The charge button's visibility, set when the goods
        // arrive, then decides between paying at once and only remembering the choice.
        adapter?.setOnItemClickListener { _, view, position ->
            if (view != null) {
                StatsUtil.logViewClick(view)
            }
            adapter?.setSelectedPosition(position)
            adapter?.getItem(position)?.let {
                if (apbChargeView?.visibility == View.GONE) {
                    if (is_from_download) {
                        PayActivity.start(this, it, 4)
                    } else {
                        PayActivity.start(this, it, 2)
                    }
                } else {
                    currentGoodsBean = it
                }
            }
        }

        tvNickNameView?.let {
            it.text = intent.getStringExtra(NICK_NAME)
        }

        // Only isVip == 1 shows the account, the VIP colours, the tag and the validity. The
        // validity line keeps its layout text otherwise.
        val isVip = intent.getIntExtra(IS_VIP, 0)
        if (isVip == 1) {
            // A missing validity extra defaults to 0 and is shown as the epoch date.
            val validate = TimeUtils.millis2String(intent.getLongExtra(VIP_VALIDATE, 0L) * 1000, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            val account_str = SPUtils.getInstance().getString("account")
            // The account line appears only when a non-empty "account" preference exists.
            if (!TextUtils.isEmpty(account_str)) {
                tv_accout?.visibility = View.VISIBLE
                tv_accout?.text = account_str
            } else {
                tv_accout?.visibility = View.GONE
            }
            tvNickNameView?.let {
                it.setTextColor(FunUtil.getColor(this, R.color.common_text_vip_hint2_color)!!)
            }
            vipValidateView?.let {
                it.setLeftText(getString(R.string.vip_validate) + validate)
                it.setLeftTextColor(FunUtil.getColor(this, R.color.common_text_vip_hint_color)!!)
            }
            viptagViw?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            tv_accout?.visibility = View.GONE
            viptagViw?.let {
                // INVISIBLE keeps the tag's space in the layout, unlike the GONE used for the
                // account line.
                it.visibility = View.INVISIBLE
            }
        }

        val isFromDownload = intent.getBooleanExtra(IS_FROM_DOWNLOAD, false)
        this.is_from_download = isFromDownload
        if (isFromDownload) {
            ToastUtils.showShort(resources.getString(R.string.text_download_all_vip))
        }
        // Routes the charge button's clicks to onClick.
        setOnClickListener(R.id.apb_charge)
    }

    override fun initData() {
        apiGoodsList()
        apiSecurityQuestion()
    }

    /**
     * Only the charge button is registered, so every click here starts payment with
     * currentGoodsBean. Nothing happens until the goods list has set it.
     */
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        super.onClick(view)
        currentGoodsBean?.let {
            if (is_from_download) {
                PayActivity.start(this, it, 4)
            } else {
                PayActivity.start(this, it, 2)
            }
        }
    }

    /**
     * Activity-level HTTP callbacks toast failures and show or hide the loading dialog. The goods
     * request handles these in its own callback.
     */
    override fun onHttpFail(throwable : Throwable) {
        toast(throwable.message)
    }

    override fun onHttpStart(api: IRequestApi) {
        super.onHttpStart(api)
        showDialog()
    }

    override fun onHttpEnd(api: IRequestApi) {
        super.onHttpEnd(api)
        hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so that events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Renders goods rows with a single highlighted position and formats prices by currency.
     */
    class VipAdapter : BaseQuickAdapter<GoodsApi.Bean, BaseViewHolder>(R.layout.item_vip_goods) {
        private var selectedPosition = 0

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        /**
         * Does nothing when the position is unchanged. Otherwise it redraws every row, so the old
         * highlight clears and the new one appears.
         */
        fun setSelectedPosition(position: Int) {
            if (selectedPosition == position) {
                return
            }
            selectedPosition = position
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: GoodsApi.Bean) {
            val itemBox : ShapeConstraintLayout = holder.getView(R.id.sll_layout)
            val bgView : ShapeImageView? = holder.getView(R.id.iv_bg)
            bgView?.let {
                // The selected state of the background drives its highlighted look for the row at
                // selectedPosition.
                it.isSelected = holder.layoutPosition == selectedPosition
            }

            val timeView : ShapeTextView = holder.getView(R.id.stv_time)
            // The badge is shown only for a non-empty icon_text.
            if (!TextUtils.isEmpty(item.icon_text)) {
                timeView.visibility = View.VISIBLE
                timeView.text = item.icon_text
            } else {
                timeView.visibility = View.GONE
            }

            // The tag text is a string resource formatted with the item's num.
            holder.setText(R.id.stv_tag, holder.itemView.context.getString(R.string.vip_tag_desc, item.num))
            holder.setText(R.id.tv_title, item.title)

            // pay_type picks the currency prefix. Type 5 passes the price through
            // FunUtil.formatPrice and other types use the raw value; any other pay_type sets no
            // price text.
            when (item.pay_type) {
                1 -> holder.setText(R.id.tv_price, FunUtil.getString(itemBox.context, R.string.unit_price_BRL) + " " + item.price)//巴西
                2 -> holder.setText(R.id.tv_price, FunUtil.getString(itemBox.context, R.string.unit_price_RMB) + " " + item.price)//中国
                4 -> holder.setText(R.id.tv_price, FunUtil.getString(itemBox.context, R.string.unit_price_PHP) + " " + item.price)//菲律宾
                3 -> holder.setText(R.id.tv_price, FunUtil.getString(itemBox.context, R.string.unit_price_USDT) + " " + item.price)//USDT
                5 -> holder.setText(R.id.tv_price, FunUtil.getString(itemBox.context, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(item.price))//印尼
            }
            val original_price_tv : TextView = holder.getView(R.id.tv_original_price)
            // The original price appears only when it is above zero, using the same currency
            // mapping as the price.
            if (item.original_price > 0) {
                original_price_tv.visibility = View.VISIBLE
                when (item.pay_type) {
                    1 -> original_price_tv.text  = FunUtil.getString(itemBox.context, R.string.unit_price_BRL) + " " + item.original_price//巴西
                    2 -> original_price_tv.text  = FunUtil.getString(itemBox.context, R.string.unit_price_RMB) + " " + item.original_price//中国
                    4 -> original_price_tv.text  = FunUtil.getString(itemBox.context, R.string.unit_price_PHP) + " " + item.original_price//菲律宾
                    3 -> original_price_tv.text  = FunUtil.getString(itemBox.context, R.string.unit_price_USDT) + " " + item.original_price//USDT
                    5 -> original_price_tv.text  = FunUtil.getString(itemBox.context, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(item.original_price)//印尼
                }
                // Adds the strike-through with a bitwise or, so the paint flags already set are
                // kept.
                original_price_tv.paintFlags = original_price_tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
            } else {
                original_price_tv.visibility = View.GONE
            }
        }
    }
}
