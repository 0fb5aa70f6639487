/*
 * A bottom-anchored dialog lets the user pick a coin, VIP or early-access product for the episode
 * the host detail activity is playing, then hands the choice to PayActivity.startForVod. onCreate
 * inflates the layout, binds views and click handlers, reads the vod, episode and collection ids
 * from the activity, and starts the goods and intro requests. The goods response fills both
 * adapters and the early-access card and picks a default selection. The three sources keep one
 * shared selectedGoods, and picking in one clears the highlight in the other two. Whether a pick
 * pays at once or waits for the charge button depends on that button's visibility, which the goods
 * response sets.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.BuyApi
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.manager.PromotionManager
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.GoodsActivity
import com.jalrilio.duanju.ui.activity.PayActivity
import com.jalrilio.duanju.ui.activity.VipActivity
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.http.request.PostRequest
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView
import org.greenrobot.eventbus.EventBus

/**
 * Home VodCache 金币购买弹窗。
 *
 * 加载金币 / VIP / 抢先看商品列表，选中商品后通过 [PayActivity.startForVod] 跳转支付，
 * 关闭时触发 [PromotionManager] 的 PAY_DIALOG_CLOSE 场景。
 */
class HomeVodCacheGoldBuyDialog(mContext: Context, val activity: HomeVodCacheDetailActivity, val price : String) : AppCompatDialog(mContext, R.style.dialog_center),
        View.OnClickListener {

    private var vipList: WrapRecyclerView? = null

    private var coinList: WrapRecyclerView? = null

    private var setCoinText: TextView? = null

    //当前余额
    private var balanceCoinText: TextView? = null

    private var earlyAccessTitle: TextView? = null
    private var earlyAccessLayout: View? = null
    private var earlyAccessBg: ImageView? = null
    private var earlyAccessName: TextView? = null
    private var earlyAccessPrice: TextView? = null
    private var earlyAccessDesc: TextView? = null
    /**
     * Set from the first goods item of type 5, later items of that type overwrite it; null keeps
     * the early-access title and card hidden.
     */
    var earlyAccessGoods: GoodsApi.Bean? = null

    private var introText: TextView? = null

    private var joinNowButton: ShapeTextView? = null
    private var closeButton: ImageView? = null
    /**
     * Holds type 1 goods in a two-column grid; its selected position is reset to -1 whenever a VIP
     * or early-access item is chosen.
     */
    var coinAdapter : GoodsActivity.CoinAdapter? = null

    var vipAdapter : VipActivity.VipAdapter? = null

    /**
     * Logs a "view" funnel action each time the dialog becomes visible; onStop logs the matching
     * "hidden" action before the superclass stops.
     */
    override fun onStart() {
        super.onStart()
        StatsUtil.logUserFunnelAction(activity, "view", "HomeVodCacheGoldBuyDialog")
    }

    override fun onStop() {
        StatsUtil.logUserFunnelAction(activity, "hidden", "HomeVodCacheGoldBuyDialog")
        super.onStop()
    }

    /**
     * These three ids are copied from the host activity in bindViews and passed unchanged to every
     * payment launch and to the promotion trigger on dismiss.
     */
    var vodId:Int = 0
    var episodeId:Int = 0
    var collectionNum:Int = 0

    //充值按钮
    private var chargeButton : AppCompatButton? = null

    //当前选中的商品
    var selectedGoods: GoodsApi.Bean? = null
    private var loadingProgress : ProgressBar? = null


    private val context: Context


    init {
        this.context = mContext
    }

    /**
     * Called after setContentView and loadData in onCreate, it makes the window full width and
     * wrap-content tall and lets a back press or an outside touch cancel it.
     */
    private fun configureWindow() {
        // 设置Dialog弹窗位置
        window!!.setGravity(Gravity.BOTTOM)
        window!!.windowManager
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        //点击外部消失
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated by hand so bindViews can find its views before setContentView
        // attaches them.
        val contentView: View = View.inflate(this.context, R.layout.pop_layout_home_vod_gold_buy, null)
        bindViews(contentView)
        setContentView( contentView)
        // Both requests start here, after bindViews has created the adapters their callbacks fill.
        loadData()
        //设置弹窗参数
        configureWindow()
    }

    fun bindViews(v: View) {
        coinList = v.findViewById(R.id.recycler_view)
        vipList = v.findViewById(R.id.recycler_vip)

        introText = v.findViewById(R.id.tv_intro)
        joinNowButton = v.findViewById(R.id.sb_now_join)

        // early access
        earlyAccessTitle = v.findViewById(R.id.tv_title_early_access)
        earlyAccessLayout = v.findViewById(R.id.fl_early_access)
        earlyAccessBg = v.findViewById(R.id.iv_early_access_bg)
        earlyAccessName = v.findViewById(R.id.tv_early_access_name)
        earlyAccessPrice = v.findViewById(R.id.tv_early_access_price)
        earlyAccessDesc = v.findViewById(R.id.tv_early_access_desc)
        earlyAccessLayout?.setOnClickListener(this)


        setCoinText = v.findViewById(R.id.tv_set_coin)
        balanceCoinText = v.findViewById(R.id.tv_blance_coin)
        closeButton = v.findViewById(R.id.iv_close) //关闭按钮
        loadingProgress = v.findViewById(R.id.loadingProgress)

        chargeButton = v.findViewById(R.id.apb_charge)

        joinNowButton?.setOnClickListener(this)

        closeButton?.setOnClickListener(this)
        chargeButton?.setOnClickListener(this)


        // Requires a non-null vodDetailBean and a currentPlayingPosition that is a valid index
        // into vodCollectionList; otherwise dialog creation throws.
        vodId = activity.vodDetailBean!!.id
        episodeId = (activity.vodCollectionList.get(activity.currentPlayingPosition)).id
        collectionNum = (activity.vodCollectionList.get(activity.currentPlayingPosition)).collection

        setCoinText?.text = price
        balanceCoinText?.text = (AppApplication.themeMode + AppApplication.languageIndex).toString()


        coinAdapter = GoodsActivity.CoinAdapter()
        // A horizontal divider drawn with shape_grid_divider separates the columns of the
        // two-column coin grid.
        val divider: DividerItemDecoration = DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL)
        val coinDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_grid_divider)
        divider.setDrawable(coinDrawable!!)
        coinList?.addItemDecoration(divider)
        coinList?.setLayoutManager(GridLayoutManager(getContext(), 2))
        coinAdapter?.bindToRecyclerView(coinList)
        // A coin tap makes that item the shared selection, clears the VIP and early-access
        // highlights, and pays at once only when the charge button is hidden.
        coinAdapter?.setOnItemClickListener { adapter, view, position ->
            view?.let { StatsUtil.logViewClick(it) }
            selectedGoods = adapter.data[position] as GoodsApi.Bean
            coinAdapter?.setSelectedPosition(position)
            vipAdapter?.setSelectedPosition(-1)
            earlyAccessBg?.setImageResource(R.drawable.ic_early_access_unselected)

            // With order_buy_type not 1 the charge button is GONE, so a tap opens payment
            // directly; with it VISIBLE the tap only selects and the charge button pays.
            if (chargeButton?.visibility == View.GONE) {
                PayActivity.startForVod(activity, selectedGoods!!, 1, vodId, episodeId, collectionNum)
            }
        }

        vipAdapter = VipActivity.VipAdapter()

        vipList?.setLayoutManager(GridLayoutManager(getContext(), 1))
        vipAdapter?.bindToRecyclerView(vipList)
        // Mirror of the coin handler for the single-column VIP list: it clears the coin highlight
        // and the early-access background instead.
        vipAdapter?.setOnItemClickListener { adapter, view, position ->
            view?.let { StatsUtil.logViewClick(it) }
            selectedGoods = adapter.data[position] as GoodsApi.Bean
            vipAdapter?.setSelectedPosition(position)
            coinAdapter?.setSelectedPosition(-1)
            earlyAccessBg?.setImageResource(R.drawable.ic_early_access_unselected)

            if (chargeButton?.visibility == View.GONE) {
                PayActivity.startForVod(activity, selectedGoods!!, 1, vodId, episodeId, collectionNum)
            }
        }
    }

    /**
     * 加载数据
     */
    fun loadData(){
        // The two requests run independently; neither waits for the other.
        loadGoods()
        loadIntro()
    }

    /**
     * 加载商品 goods
     */
    fun loadGoods() {

        //商品列表
        val request: PostRequest = EasyHttp.post(activity).api(GoodsApi()) as PostRequest
        // The callback proxy is tied to the host activity, not the dialog.
        request.request(object : HttpCallbackProxy<HttpData<List<GoodsApi.Bean>>>(activity) {

            override fun onHttpSuccess(result: HttpData<List<GoodsApi.Bean>>) {
                super.onHttpSuccess(result)

                // The spinner hides whether or not the list is empty, but an empty or null result
                // returns before the charge button's visibility or any list is set.
                loadingProgress?.visibility = View.GONE
                if (result.result == null || result.result!!.isEmpty()){
                    return
                }

                // The stored order_buy_type picks the flow: 1 shows the charge button, any other
                // value hides it and turns every selection into an immediate payment.
                chargeButton?.visibility = if (SPUtils.getInstance().getInt("order_buy_type") == 1) View.VISIBLE else View.GONE

                val result_list: List<GoodsApi.Bean> = result.result!!
                val coinBeanList = mutableListOf<GoodsApi.Bean>()
                val vipBeanList = mutableListOf<GoodsApi.Bean>()

                // Items are sorted by type: 1 goes to coins, 2 to VIP, 5 to early access; other
                // types are dropped.
                for (i in result_list.indices) {
                    if (result_list[i].type == 1){
                        coinBeanList.add(result_list[i])
                    }else if (result_list[i].type == 2){
                        vipBeanList.add(result_list[i])
                    } else if (result_list[i].type == 5) {
                        earlyAccessGoods = result_list[i]
                    }
                }

                if (earlyAccessGoods != null) {
                    earlyAccessTitle?.visibility = View.VISIBLE
                    earlyAccessLayout?.visibility = View.VISIBLE

                    // The price gets a currency prefix from pay_type 1 to 5; any other pay_type
                    // leaves the price text as the layout set it.
                    when(earlyAccessGoods?.pay_type) {
                        1 -> {
                            earlyAccessPrice?.setText(FunUtil.getString(activity, R.string.unit_price_BRL) + " " + earlyAccessGoods?.price)
                        }
                        2 -> {
                            earlyAccessPrice?.setText(FunUtil.getString(activity, R.string.unit_price_RMB) + " " + earlyAccessGoods?.price)
                        }
                        3 -> {
                            earlyAccessPrice?.setText(FunUtil.getString(activity, R.string.unit_price_USDT) + " " + earlyAccessGoods?.price)
                        }
                        4 -> {
                            earlyAccessPrice?.setText(FunUtil.getString(activity, R.string.unit_price_PHP) + " " + earlyAccessGoods?.price)
                        }
                        5 -> {
                            // Only pay_type 5 formats the number through FunUtil.formatPrice, with
                            // 0.0 when price is null.
                            earlyAccessPrice?.setText(FunUtil.getString(activity, R.string.unit_price_IDR) + " " + FunUtil.formatPrice(earlyAccessGoods?.price ?: 0.0))
                        }
                    }
                    // A null title shows as an empty name.
                    earlyAccessName?.apply { text = earlyAccessGoods?.title.orEmpty() }
                } else {
                    earlyAccessTitle?.visibility = View.GONE
                    earlyAccessLayout?.visibility = View.GONE
                }

                // The first VIP item is the fallback selection and stays selected only if no item
                // below has is_selected == 1, and it gets no adapter highlight.
                if (vipBeanList.isNotEmpty()) {
                    selectedGoods = vipBeanList[0]
                }
                coinAdapter?.setNewData(coinBeanList)
                vipAdapter?.setNewData(vipBeanList)

                // 抢先看商品默认选中时优先选中它，否则依次按金币、VIP 列表中的 is_selected 选中
                if (earlyAccessGoods?.is_selected == 1) {
                    // Early access wins over both lists, so both adapters are set to -1.
                    selectedGoods = earlyAccessGoods
                    earlyAccessBg?.setImageResource(R.drawable.ic_early_access_selected)
                    coinAdapter?.setSelectedPosition(-1)
                    vipAdapter?.setSelectedPosition(-1)
                } else {
                    // Coins are checked before VIP. For coins [A:0, B:0] and VIP [C:0, D:1], no
                    // coin matches, D is selected at index 1, replacing the fallback C.
                    for (i in coinBeanList.indices) {
                        if (coinBeanList[i].is_selected == 1) {
                            coinAdapter?.setSelectedPosition(i)
                            selectedGoods = coinBeanList[i]
                            // The return leaves the success callback at the first match, so later
                            // is_selected flags are ignored.
                            return
                        }
                    }
                    for (i in vipBeanList.indices) {
                        if (vipBeanList[i].is_selected == 1) {
                            vipAdapter?.setSelectedPosition(i)
                            selectedGoods = vipBeanList[i]
                            return
                        }
                    }
                }
            }

            // On failure only the spinner hides; the lists stay empty, the early-access card keeps
            // its layout state and selectedGoods stays null.
            override fun onHttpFail(t: Throwable) {
                super.onHttpFail(t)
                loadingProgress?.visibility = View.GONE
            }
        })
    }

    /**
     * 加载简介 intro
     */
    fun loadIntro() {

        //简介
        FunUtil.requestSecurityQuestions(activity,6){ back, text ->
            introText?.text = text
        }
    }

    /**
     * 关闭时触发 PromotionManager 的 PAY_DIALOG_CLOSE 场景。
     */
    override fun dismiss() {
        // The promotion trigger runs after the window is gone for every dismiss path, whether from
        // the close icon, a back press or an outside touch, using the ids read in bindViews.
        super.dismiss()
        PromotionManager.trigger(
            activity, PromotionManager.TriggerSource.PAY_DIALOG_CLOSE,
            null, null, vodId, episodeId, collectionNum)
    }

    /**
     * Every click is logged before dispatch; only the early-access card and the charge button are
     * guarded by isFastClick.
     */
    override fun onClick(v: View?) {
        v?.let { StatsUtil.logViewClick(it) }
        val id: Int? = v?.id
        if (id == R.id.fl_early_access) {
            if (ButtonClickUtils.isFastClick()) {
                return
            }
            // Tapping the card before the goods arrive, or when no type 5 item came back, does
            // nothing.
            if (earlyAccessGoods != null) {
                selectedGoods = earlyAccessGoods
                earlyAccessBg?.setImageResource(R.drawable.ic_early_access_selected)
                coinAdapter?.setSelectedPosition(-1)
                vipAdapter?.setSelectedPosition(-1)

                // Same rule as the list taps: immediate payment only when the charge button is
                // hidden.
                if (chargeButton?.visibility == View.GONE) {
                    PayActivity.startForVod(activity, selectedGoods!!, 1, vodId, episodeId, collectionNum)
                }
            }
        } else if (id == R.id.iv_close) {
            dismiss()

        } else if (id == R.id.apb_charge) {
            if (ButtonClickUtils.isFastClick()) {
                return
            }
            // selectedGoods stays null until the goods response, or a tap, sets it, so an early
            // charge tap is ignored.
            if (selectedGoods == null) {
                return
            }

            // The charge button pays for whatever the last pick or default selection was, under
            // the same quantity 1 and ids as the list taps.
            PayActivity.startForVod(activity, selectedGoods!!, 1, vodId, episodeId, collectionNum)
        }

    }

    /**
     * Buys selectedGoods directly through BuyApi instead of opening PayActivity; returns at once
     * when nothing is selected.
     */
    fun buyGoods() {
        if (selectedGoods == null) {
            return
        }

        val request: PostRequest = EasyHttp.post(activity).api(BuyApi().setParams(selectedGoods!!.id)) as PostRequest
        request.request(object : HttpCallbackProxy<HttpData<BuyApi.Bean>>(this.activity) {

            override fun onHttpSuccess(result: HttpData<BuyApi.Bean>) {
                super.onHttpSuccess(result)

                // A non-null result posts RefreshUserEvent(0) so EventBus subscribers can reload
                // user data.
                if (result.result != null) {

                    EventBus.getDefault().post(RefreshUserEvent(0))

                }

                // The server message is toasted whether or not the result was null.
                activity.toast(result.message)
            }

        })
    }

}
