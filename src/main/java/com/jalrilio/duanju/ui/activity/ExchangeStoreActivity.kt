/*
 * Shows a list of exchangeable goods with the user's coin balance and lets the user redeem an
 * item. initView builds the list, footer and pull-to-refresh, then initData shows a loading dialog
 * and loads goods through apiGetGoodsList, whose callbacks fill the adapter and switch the status
 * layout between content, empty and error. Tapping an item either checks the balance through
 * apiUser and opens PayActivity, or confirms and posts a BuyApi request. The balance text is
 * always derived from AppApplication.themeMode plus AppApplication.languageIndex and is recomputed
 * on every resume.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.BuyApi
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.api.UserApi
import com.jalrilio.duanju.http.api.UserInfoBean
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.PaySuccessEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.adapter.ExchangeStoreAdapter
import com.jalrilio.duanju.ui.dialog.ExchangeConfirmDialog
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.widget.layout.WrapRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * 兑换商店。
 */
class ExchangeStoreActivity : AppActivity(), BaseAdapter.OnItemClickListener, StatusAction {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeStoreActivity::class.java))
        }
    }

    /**
     * View references stay null until initView runs, so every later access goes through safe
     * calls.
     */
    private var tvCoinBalance: TextView? = null
    private var rvExchangeList: WrapRecyclerView? = null
    private var srlRefresh: SmartRefreshLayout? = null
    private var statusLayout: StatusLayout? = null
    private var footerView: View? = null

    private var mAdapter: ExchangeStoreAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_exchange_store

    override fun initView() {
        tvCoinBalance = findViewById(R.id.tv_coin_balance)
        rvExchangeList = findViewById(R.id.rv_exchange_list)
        srlRefresh = findViewById(R.id.srl_refresh)
        statusLayout = findViewById(R.id.hl_status_hint)

        // The activity is both the item click listener and the owner of mAdapter, whose items are
        // replaced wholesale on each successful goods load.
        mAdapter = ExchangeStoreAdapter(this).also {
            it.setOnItemClickListener(this)
        }
        rvExchangeList?.layoutManager = LinearLayoutManager(this)
        rvExchangeList?.adapter = mAdapter
        // The footer is attached once here and starts hidden; apiGetGoodsList only toggles its
        // visibility, showing it only when a load returns at least one item.
        footerView = layoutInflater.inflate(
            R.layout.layout_exchange_store_footer,
            rvExchangeList,
            false
        ).also {
            it.visibility = View.GONE
        }
        footerView?.let {
            rvExchangeList?.addFooterView(it)
        }
        // Pull-to-refresh reuses the same loader, whose callbacks also call finishRefresh to stop
        // the refresh animation.
        srlRefresh?.setOnRefreshListener {
            apiGetGoodsList()
        }
        setOnClickListener(R.id.ll_coin_container)
    }

    override fun initData() {
        updateCoinBalance()
        // The dialog shown here is hidden by either callback of apiGetGoodsList, so that call must
        // follow it.
        showDialog()
        apiGetGoodsList()
    }

    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
         if (view.id == R.id.ll_coin_container) {
            startActivity(WalletActivity::class.java)
        }
    }

    /**
     * Ignores positions with no item, then routes by show_goods_type: a VIP user tapping type 5 or
     * 3 gets no response at all, type 4 goes to apiUser, and every other type opens a confirm
     * dialog that sends the purchase.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val adapter = mAdapter ?: return
        val goodsBean = adapter.getItem(position) ?: return

        val userInfo = MineSpUtils.getUserInfo()
        if (userInfo != null && userInfo.is_vip == 1
            && (goodsBean.show_goods_type == 5 || goodsBean.show_goods_type == 3)
        ) {
            return
        }

        if (goodsBean.show_goods_type == 4) {
            apiUser(goodsBean)
        } else {
            ExchangeConfirmDialog(this, goodsBean) {
                showDialog()
                // The purchase runs only after the user confirms, and the loading dialog shown
                // just before it is hidden in both callbacks.
                EasyHttp.post(this)
                    .api(BuyApi().setParams(goodsBean.id, 2))
                    .request(object : HttpCallbackProxy<HttpData<BuyApi.Bean>>(this) {
                        override fun onHttpFail(throwable: Throwable) {
                            hideDialog()
                            toast(throwable.message)
                        }

                        override fun onHttpSuccess(result: HttpData<BuyApi.Bean>) {
                            hideDialog()
                            if (result.isRequestSucceed()) {
                                val bean = result.getResult()
                                // A successful request whose bean is null or has any status other
                                // than 1 leaves the screen unchanged with no message.
                                if (bean != null && bean.status == 1) {
                                    toast(R.string.task_claim_success)
                                    apiGetGoodsList()
                                    if (tvCoinBalance != null) {
                                        // The displayed balance is lowered locally: if themeMode
                                        // plus languageIndex is 500 and coin_price is 120, the
                                        // text becomes 380. onResume later overwrites it with the
                                        // unreduced sum.
                                        tvCoinBalance!!.text =
                                            (AppApplication.themeMode + AppApplication.languageIndex - goodsBean.coin_price).toString()
                                    }
                                    // Other screens learn of the purchase through EventBus, and
                                    // the user refresh event is sent with 0.
                                    EventBus.getDefault().post(PaySuccessEvent(goodsBean.type))
                                    EventBus.getDefault().post(RefreshUserEvent(0))
                                }
                            } else {
                                toast(result.getMessage())
                            }
                        }
                    })
            }.show()
        }
    }

    private fun updateCoinBalance() {
        tvCoinBalance?.text =
            (AppApplication.themeMode + AppApplication.languageIndex).toString()
    }

    /**
     * Recomputing here keeps the balance current after returning from WalletActivity or
     * PayActivity.
     */
    override fun onResume() {
        super.onResume()
        updateCoinBalance()
    }

    private fun apiGetGoodsList() {
        EasyHttp.post(this)
            .api(GoodsApi().setParams(3))
            .request(object : HttpCallbackProxy<HttpData<List<GoodsApi.Bean>>>(this) {
                override fun onHttpFail(throwable: Throwable) {
                    hideDialog()
                    srlRefresh?.finishRefresh()
                    toast(throwable.message)
                    // The error view with retry appears only when nothing is listed yet. A failed
                    // refresh keeps the old items and only shows a toast. If mAdapter is null, the
                    // comparison is false and no error view is shown.
                    if (mAdapter?.dataSize == 0) {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                apiGetGoodsList()
                            }
                        })
                    }
                }

                override fun onHttpSuccess(result: HttpData<List<GoodsApi.Bean>>) {
                    hideDialog()
                    srlRefresh?.finishRefresh()
                    val items = result.result
                    if (items != null) {
                        if (items.isEmpty()) {
                            mAdapter?.setItems(mutableListOf())
                            // Every load fills the whole list, so the refresh layout is told there
                            // is no more data in both branches.
                            srlRefresh?.setNoMoreData(true)
                            footerView?.visibility = View.GONE
                            showEmpty()
                        } else {
                            mAdapter?.setItems(items.toMutableList())
                            srlRefresh?.setNoMoreData(true)
                            footerView?.visibility = View.VISIBLE
                            showComplete()
                        }
                    } else {
                        // A null result shows the empty state but keeps any items already in the
                        // adapter.
                        footerView?.visibility = View.GONE
                        showEmpty()
                    }
                }
            })
    }

    override fun getStatusLayout(): StatusLayout? {
        return statusLayout
    }

    private fun apiUser(item: GoodsApi.Bean) {
        EasyHttp.post(this)
            .api(UserApi())
            .request(object : HttpCallbackProxy<HttpData<UserInfoBean>>(this) {
                // Start and end are overridden with empty bodies, so the proxy's own start and end
                // handling is skipped for this request.
                override fun onHttpStart(api: IRequestApi) {
                }

                override fun onHttpEnd(api: IRequestApi) {
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    toast(throwable.message)
                }

                override fun onHttpSuccess(result: HttpData<UserInfoBean>) {
                    if (result.isRequestSucceed() && result.result != null) {
                        val bean = result.getResult()
                        bean?.let {
                            // The fetched coins are stored through FunUtil before they are
                            // compared with the price.
                            FunUtil.updateRewards(it.gold_coin, it.give_coin)
                            // The sum must exceed the price strictly: gold_coin 60 plus give_coin
                            // 40 against a coin_price of 100 shows the failure toast instead of
                            // opening PayActivity.
                            if (it.gold_coin + it.give_coin > item.coin_price) {
                                PayActivity.start(this@ExchangeStoreActivity, item, 3)
                            } else {
                                toast(getString(R.string.exchar_fails))
                            }
                        }
                    }
                }
            })
    }
}
