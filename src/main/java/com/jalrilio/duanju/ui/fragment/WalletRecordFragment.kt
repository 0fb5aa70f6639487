/*
 * Shows one of four kinds of paged records in a pull-to-refresh list, the kind being the record id
 * passed in the fragment arguments. initView reads that id and installs the one matching adapter.
 * initData then starts the first load through apiRecord, which hands off to apicharge, apiConsume
 * or apiInviteRecord. These share pageNum and the refresh layout's no-more-data state: a refresh
 * restarts at page 1 and a load-more moves ahead one page. Each response replaces or extends the
 * adapter's items, shows the empty or error status, or marks the end of the list when a later page
 * comes back empty.
 */
package com.jalrilio.duanju.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import com.jalrilio.duanju.app.TitleBarFragment
import com.jalrilio.duanju.http.api.CoinChargeRecordApi
import com.jalrilio.duanju.http.api.CoinConsumeRecordApi
import com.jalrilio.duanju.http.api.InviteRecordApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.HomeActivity
import com.jalrilio.duanju.ui.adapter.ItemConsumeAdapter
import com.jalrilio.duanju.ui.adapter.ItemInviteAdapter
import com.jalrilio.duanju.ui.adapter.ItemWalletAdapter
import com.jalrilio.duanju.widget.StatusLayout
import com.hjq.base.BaseAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/***  我的钱包记录  */
class WalletRecordFragment : TitleBarFragment<HomeActivity>() ,
    OnRefreshLoadMoreListener,StatusAction, BaseAdapter.OnItemClickListener {


    /**
     * The two argument keys, and the four record kinds that recordId is compared against to pick
     * the adapter, the request and, for charge versus give, the type sent.
     */
    companion object {
        const val WALLET_NAME = "wallet_nanme"
        const val WALLET_RECORDID = "wallet_recordid"
        const val WALLET_CHARGE_RECORD = 1
        const val WALLET_GIVE_RECORD = 2 //赠送记录
        const val WALLET_CONSUME_RECORD = 3
        const val INVITE_RECORD = 4



        /**
         * Stores the title under WALLET_NAME and the kind under WALLET_RECORDID; initData and
         * initView read them back, falling back to "" and 0 when missing.
         */
        fun newInstance( topic_name:String,recordId: Int): WalletRecordFragment {
            val fragment = WalletRecordFragment()
            val bundle = Bundle()
            bundle.putString(WALLET_NAME,topic_name)
            bundle.putInt(WALLET_RECORDID,recordId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Only the adapter that matches recordId is ever created, and the others stay null, so ?.
     * calls on them do nothing; this one serves both charge and give records.
     */
    private var adapter: ItemWalletAdapter? = null
    private var inviteAdpter: ItemInviteAdapter? = null

    /**
     * Each view is looked up on first access and then cached, so these must not be read before the
     * fragment's view exists.
     */
    private val mStatusLayout: StatusLayout? by lazy { findViewById(R.id.status_layout) }
    private val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.smart_refresh) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.recycler_view) }

    private var consumeAdpter: ItemConsumeAdapter? = null
    /**
     * Page sent with the next request: 1 after a refresh, raised by one before each load-more
     * request.
     */
    var pageNum: Int = 0
    /**
     * Set when a load-more page comes back empty and cleared on refresh; the consume and invite
     * callbacks read it in onHttpEnd to pick the footer state.
     */
    var noMoreData: Boolean = false
    var recordName: String=""
    var recordId: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.recard_item_fragment
    }


    /**
     * StatusAction draws showEmpty, showError and showComplete into this layout.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    /**
     * Depends on recordId having been read in initView; if it is still 0, no branch in apiRecord
     * matches and nothing loads.
     */
    override fun initData() {
        this.recordName = getArguments()?.getString(WALLET_NAME)?:""
        MLog.logError("===========>>>> recordName=${recordName} recordId=${recordId}")
        apiRecord(true)
    }

    override fun initView() {
        recyclerView?.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false)

        refreshLayout?.setOnRefreshLoadMoreListener(this)

        // An absent or unknown id leaves every adapter null, and later loads then change nothing
        // on screen.
        this.recordId = getArguments()?.getInt(WALLET_RECORDID)?:0
        when (recordId) {
            WALLET_CHARGE_RECORD,
            WALLET_GIVE_RECORD->{
                // context!! throws if the fragment is not attached when the view is set up.
                adapter = ItemWalletAdapter(context!!)
                recyclerView?.adapter = adapter
            }
            WALLET_CONSUME_RECORD->{
                consumeAdpter = ItemConsumeAdapter(context!!)
                recyclerView?.adapter = consumeAdpter
            }
            INVITE_RECORD->{
                inviteAdpter = ItemInviteAdapter(context!!)
                recyclerView?.adapter = inviteAdpter
            }
        }
    }

    /**
     * With refresh the page is set to 1 here and again in the method called below, which gives the
     * same result. onLoadMore skips this method and calls the kind-specific methods directly, so
     * each load-more raises pageNum exactly once.
     */
    fun apiRecord(refresh:Boolean=true){
        if (refresh) {
            this.pageNum = 1
            refreshLayout?.setNoMoreData(false)
        }else{
            this.pageNum++
        }
        when (recordId) {
            WALLET_CHARGE_RECORD,
            WALLET_GIVE_RECORD->{
                apicharge(refresh)
            }
            WALLET_CONSUME_RECORD->{
                apiConsume(refresh)
            }
            INVITE_RECORD-> {
                apiInviteRecord(refresh)
            }
        }
    }

    /**
     * Worked case: the first load sends page 1, two pull-ups send 2 and then 3, and a pull-down
     * sends 1 again and replaces the items.
     */
    fun apiConsume(refresh:Boolean=true){
        if (refresh) {
            this.pageNum = 1
            refreshLayout?.setNoMoreData(false)
            noMoreData = false
        }else{
            this.pageNum++
        }
        val request = CoinConsumeRecordApi().setParams(this.pageNum)
        EasyHttp.post(this)
            .api(request)
            .request(object :HttpCallbackProxy<HttpData<List<CoinConsumeRecordApi.Bean>>>(this){
                // Closes whichever gesture started the request; a load-more that found an empty
                // page ends with the no-more-data footer.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        if(noMoreData){
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
                // Retry always restarts from page 1 through apiRecord, whatever page failed.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    this@WalletRecordFragment.showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiRecord(true)
                        }
                    })
                }
                override fun onHttpSuccess(result: HttpData<List<CoinConsumeRecordApi.Bean>>) {
                    super.onHttpSuccess(result)
                    // A null result leaves both the list and the status view as they were.
                    val list=result.getResult()
                    list?.let { it->
                        if (it.size == 0) {
                            if (refresh) {
                                this@WalletRecordFragment.showEmpty()
                            } else {
                                noMoreData=true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            this@WalletRecordFragment.showComplete()
                            if (refresh) {
                                // A refresh replaces all items; a load-more appends the new page
                                // after the existing ones.
                                consumeAdpter?.setItems(it.toMutableList())
                            } else {
                                consumeAdpter?.addItems(it.toMutableList())
                            }
                        }
                    }
                }
            })
    }

    fun apiInviteRecord(refresh:Boolean=true){
        if (refresh) {
            this.pageNum = 1
            refreshLayout?.setNoMoreData(false)
            this.noMoreData=false
        }else{
            this.pageNum++
        }

        // Invite records are paged by number only, with no type.
        val request = InviteRecordApi().setParams(this.pageNum)
        EasyHttp.post(this)
            .api(request)
            .request(object :HttpCallbackProxy<HttpData<InviteRecordApi.Root>>(this){
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        if(noMoreData){
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
                // Same retry rule as the other kinds: reload page 1 of the current kind.
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    this@WalletRecordFragment.showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiRecord(true)
                        }
                    })
                }
                override fun onHttpSuccess(result: HttpData<InviteRecordApi.Root>) {
                    super.onHttpSuccess(result)
                    val root=result.getResult()
                    // The page list sits inside Root as invited_list; if either one is null,
                    // nothing on screen changes.
                    root?.let { it ->
                        it.invited_list?.let { list ->
                            if (list.size == 0) {
                                if (refresh){
                                    this@WalletRecordFragment.showEmpty()
                                }else {
                                    noMoreData=true
                                    refreshLayout?.setNoMoreData(true)
                                }
                            } else {
                                this@WalletRecordFragment.showComplete()
                                if (refresh) {
                                    // The new page replaces the list on refresh and is appended on
                                    // load-more.
                                    inviteAdpter?.setItems(list.toMutableList())
                                } else {
                                    inviteAdpter?.addItems(list.toMutableList())
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Serves both charge and give records, which share ItemWalletAdapter and differ only in the
     * type sent.
     */
    fun apicharge(refresh:Boolean=true){
        if (refresh) {
            this.pageNum = 1
            refreshLayout?.setNoMoreData(false)
            this.noMoreData=false
        }else{
            this.pageNum++
        }
        // Charge records send type 2, and give records take the else branch and send 0.
        val type:Int=
            when(recordId){
                WALLET_CHARGE_RECORD->2
                else ->0
            }

        val request = CoinChargeRecordApi().setParams(type,pageNum)
        EasyHttp.post(this)
            .api(request)
            .request(object :HttpCallbackProxy<HttpData<List<CoinChargeRecordApi.Bean>>>(this){
                // This callback has its own flag, which starts false for every request and hides
                // the fragment's noMoreData. onHttpSuccess below sets it and onHttpEnd reads it,
                // so the fragment-level reset in apicharge never reaches this request.
                var noMoreData: Boolean = false
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    if (refresh) {
                        refreshLayout?.finishRefresh()
                    } else {
                        if(noMoreData){
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }else {
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    this@WalletRecordFragment.showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            apiRecord(true)
                        }
                    })
                }
                override fun onHttpSuccess(result: HttpData<List<CoinChargeRecordApi.Bean>>) {
                    super.onHttpSuccess(result)
                    val list=result.getResult()
                    // Same empty and non-empty handling as apiConsume, but it fills the shared
                    // wallet adapter.
                    list?.let { it->
                        if (it.size == 0) {
                            if (refresh) {
                                this@WalletRecordFragment.showEmpty()
                            } else {
                                noMoreData=true
                                refreshLayout?.setNoMoreData(true)
                            }
                        } else {
                            this@WalletRecordFragment.showComplete()
                            if (refresh) {
                                adapter?.setItems(it.toMutableList())
                            } else {
                                adapter?.addItems(it.toMutableList())
                            }
                        }
                    }
                }
            })
    }


    /**
     * Only passes the clicked view to StatsUtil; position is not used.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if (itemView != null) {
            StatsUtil.logViewClick(itemView)
        }
    }

    /**
     * Waits 1000 ms, then reloads page 1 of the current kind through apiRecord.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        postDelayed({ apiRecord() }, 1000)
    }

    /**
     * Waits 1000 ms, then asks for the next page by calling the kind-specific method directly with
     * refresh false; an unknown recordId matches no branch, and the load-more is left unfinished.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        postDelayed({
            when (recordId) {
                WALLET_CHARGE_RECORD,
                WALLET_GIVE_RECORD->{
                    apicharge(false)
                }
                WALLET_CONSUME_RECORD->{
                    apiConsume(false)
                }
                INVITE_RECORD-> {
                    apiInviteRecord(false)
                }
            }
        }, 1000)
    }


}
