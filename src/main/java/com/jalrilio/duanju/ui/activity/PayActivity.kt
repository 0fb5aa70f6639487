/*
 * Shows the payment order for one goods item and confirms the payment with the server. initView
 * reads the goods bean from the launch intent, and initData then loads a security tip and posts a
 * buy request. The returned order fills the purchase time, countdown, price, order id, reference
 * and QR image. A status check posts the order id after a two-second delay: success broadcasts
 * EventBus events, logs the purchase, shows a toast and closes the screen, while failure offers a
 * feedback or retry dialog. Back press runs a status check first, and only passes through once a
 * status request has ended.
 */
package com.jalrilio.duanju.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.BuyApi
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.api.PayStatusApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.CustomToast
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.PayDownloadSuccessEvent
import com.jalrilio.duanju.other.PaySuccessEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity
import com.jalrilio.duanju.ui.dialog.PayFailedDg
import com.jalrilio.duanju.widget.VipCountdownView
import com.hjq.base.BaseActivity
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.view.SwitchButton
import org.greenrobot.eventbus.EventBus

class PayActivity : AppActivity(), SwitchButton.OnCheckedChangeListener {
    /**
     * Order returned by the buy request. It stays null until that request succeeds with a result,
     * and while it is null the status check, copy and feedback actions do nothing.
     */
    var bean: BuyApi.Bean? = null
    /**
     * The one highlighted row; onClick deselects it before selecting the tapped row.
     */
    var currentStv: ShapeTextView? = null

    /**
     * Assigned from the intent in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentGoodsBean: GoodsApi.Bean
    /**
     * Sent with the buy request; after a successful status check, the value 4 picks a different
     * success event from every other value.
     */
    var fromPage = 0
    /**
     * Set true when any status request ends, whether it succeeded or not, so the next back press
     * leaves normally.
     */
    var payStatus: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    /**
     * Reads currentGoodsBean.id, so initView must already have run.
     */
    override fun initData() {
        //获取安全提示
        apiSecurityQuestion()
        //获取购买数据
        apiGoodsBuy(currentGoodsBean.id)
    }


    override fun initView() {
        // The cast throws if the extra is missing or of another type.
        currentGoodsBean = intent.getSerializableExtra(TAG_GOODS_BEAN) as GoodsApi.Bean
        setOnClickListener(
            stvPayTimeView,
            stvTimeView, stvPiceView, stvOrderidView,
            stvPixcodeView, stvCopyCodeView, stvPayOkView
        )
        // The price row starts out highlighted.
        stvPiceView?.setSelected(true)
        currentStv = stvPiceView
    }

    /**
     * 安全提示
     */
    private fun apiSecurityQuestion() {
        // The returned message goes straight into tvTip.
        FunUtil.requestSecurityQuestions(
            this, 4
        ) { call, msg ->
            tvTip?.text = msg
        }
    }


    private fun apiGoodsBuy(id: Int) {
        // Without extras these default to page 2 and ids of 0, which is what start() produces,
        // since it never puts the vod extras.
        this.fromPage = intent.getIntExtra(FROM_PAGE, 2)
        val vod_id = intent.getIntExtra(VOD_ID, 0)
        val collection_id = intent.getIntExtra(COLLECTION_ID, 0)
        val collection = intent.getIntExtra(COLLECTION, 0)
        // Hidden again in onHttpEnd, which runs whether or not the request succeeds.
        showDialog()
        EasyHttp.post(this)
            .api(BuyApi().setParams(id, this.fromPage,vod_id,collection_id,collection))
            .request(object : HttpCallbackProxy<HttpData<BuyApi.Bean>>(this) {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                }

                override fun onHttpSuccess(result: HttpData<BuyApi.Bean>) {
                    super.onHttpSuccess(result)
                    // A success with a null result leaves bean null and the screen unfilled, with
                    // no toast.
                    if (result.isRequestSucceed) {
                        if (result.result != null) {
                            this@PayActivity.bean = result.result
                            loadData()
                        }
                    } else {
                        toast(result.message)
                    }
                }

            })
    }


    fun loadData() {
        bean?.let {
            // The 1000L factor turns the seconds value into milliseconds and makes the product a
            // Long, so it cannot overflow Int.
            stvPayTimeView?.text = TimeUtils.millis2String(bean!!.create_time * 1000L).toString()

            stvTimeView?.startCountdown(bean!!.timing)


            // pay_type picks the currency label; any other type leaves the price text as the
            // layout set it, and only type 5 runs the price through formatPrice.
            when (currentGoodsBean.pay_type) {
                1 -> {
                    stvPiceView?.text = getString(R.string.unit_price_BRL) + " " + currentGoodsBean.price
                }
                2 -> {
                    stvPiceView?.text = getString(R.string.unit_price_RMB) + " " + currentGoodsBean.price
                }
                3 -> {
                    stvPiceView?.text = getString(R.string.unit_price_USDT) + " " + currentGoodsBean.price
                }
                4 -> {
                    stvPiceView?.text = getString(R.string.unit_price_PHP) + " " + currentGoodsBean.price
                }
                5 -> {
                    stvPiceView?.text = (getString(R.string.unit_price_IDR) + " " + FunUtil.formatPrice(currentGoodsBean.price))
                }
            }


            stvOrderidView?.text = bean!!.merchant_order_id

            // The same reference is copied to the clipboard by the copy button.
            stvPixcodeView?.text = bean!!.reference.toString()

            // If decoding returns null, the QR image stays empty.
            val createImage = FunUtil.decodeBitmap(bean!!.payment_link_qrcode)

            createImage?.let {
                MLog.logError("============>>> " + createImage.width + " " + createImage.height + " ")
                ivCodeView?.setImageBitmap(it)
            }
        }
    }


    /**
     * isFinish is true only from onBackPressed: the screen then closes when the request ends,
     * whatever the outcome, and the failure dialog is not shown.
     */
    private fun apiPayStatus(isFinish: Boolean = false) {
        bean?.let {
            // With no order id nothing is sent and payStatus stays false, so back press closes at
            // once while the pay-ok button does nothing.
            if (TextUtils.isEmpty(bean!!.merchant_order_id)) {
                if (isFinish) {
                    finish()
                }
                return
            }
            showDialog()
            // The request is posted after 2000 ms with the loading dialog already visible; through
            // the failure dialog's retry the wait adds up to 4 seconds.
            postDelayed({
                EasyHttp.post(this)
                    .api(PayStatusApi().setParams(bean!!.merchant_order_id))
                    .request(object : HttpCallbackProxy<HttpData<PayStatusApi.Bean>>(this) {
                        override fun onHttpEnd(api: IRequestApi) {
                            super.onHttpEnd(api)
                            hideDialog()
                            // Set even on failure, so a second back press is not blocked.
                            payStatus = true
                            if (isFinish) {
                                finish()
                            }
                        }

                        override fun onHttpSuccess(result: HttpData<PayStatusApi.Bean>) {
                            super.onHttpSuccess(result)
                            if (result.isRequestSucceed) {
                                // Posted on every success, before the page-specific event.
                                EventBus.getDefault().post(RefreshUserEvent(0))
                                // From page 4 only goods type 2 posts PayDownloadSuccessEvent;
                                // every other page posts PaySuccessEvent carrying the goods type.
                                if (fromPage == 4) {
                                    // 充值成功
                                    if (currentGoodsBean.type == 2) {
                                        EventBus.getDefault().post(
                                            PayDownloadSuccessEvent(0)
                                        )
                                    }
                                } else {
                                    EventBus.getDefault().post(PaySuccessEvent(currentGoodsBean.type))
                                }
                                showSuccessToast()
                                //打点
                                StatsUtil.logPurchase(currentGoodsBean.id, currentGoodsBean.price, bean?.merchant_order_id ?: "")
                            } else {
                                if (!isFinish) {
                                    showFaiedTipDialog()
                                }
                            }
                        }

                    })
            }, 2000)

        }
    }


    /**
     * Picks the toast by goods type. Type 1 shows num plus give_num, for example 10 + 2 shown as
     * 12. Type 5 shows fixed text, and every other type shows the sum with a VIP icon. The screen
     * then finishes.
     */
    fun showSuccessToast() {
        if (currentGoodsBean.type == 1) {
            CustomToast.showToast(this, getString(R.string.task_wish) + (currentGoodsBean.num + currentGoodsBean.give_num).toString() + getString(R.string.task_wish_tip))
        } else if (currentGoodsBean.type == 5) {
            CustomToast.showToast(this, getString(R.string.pay_antecipada_taost))
        } else {
            CustomToast.showToast(this, getString(R.string.task_wish) + (currentGoodsBean.num + currentGoodsBean.give_num).toString() + getString(R.string.pay_vip_taost), R.drawable.icon_vip_tag)
        }
        finish()
    }

    fun showFaiedTipDialog() {
        // Index 0 opens feedback prefilled with the order id. Any other index waits 2 s behind the
        // loading dialog and calls apiPayStatus, which waits another 2 s.
        PayFailedDg(this) { index ->
            if (index == 0) {
                bean?.let {
                    val feedback = getString(R.string.pay_failed_orderid) + " " + bean!!.merchant_order_id + " " + getString(R.string.pay_recheck)
                    FeedBackActivity.start(this, feedback)
                }
            } else {
                showDialog()
                postDelayed({
                    hideDialog()
                    apiPayStatus()
                }, 2000)
            }
        }.show()

    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Until a status request has ended, back press runs a check that finishes the screen
        // instead of leaving directly.
        if (payStatus) {
            super.onBackPressed()
        } else {
            apiPayStatus(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key the intent uses; initView reads the intent, not this bundle.
        outState.putSerializable(TAG_GOODS_BEAN, currentGoodsBean)
    }

    /**
     * Views are looked up on first access and are nullable, so every use goes through ?.
     */
    private val tvTip: TextView? by lazy { findViewById(R.id.tv_tip) }
    private val stvPayTimeView: ShapeTextView? by lazy { findViewById(R.id.stv_paytime) }
    private val stvTimeView: VipCountdownView? by lazy { findViewById(R.id.stv_time) }
    private val stvPiceView: ShapeTextView? by lazy { findViewById(R.id.stv_price) }
    private val ivCodeView: ImageView? by lazy { findViewById(R.id.iv_code) }
    private val stvOrderidView: ShapeTextView? by lazy { findViewById(R.id.stv_orderid) }
    private val stvPixcodeView: ShapeTextView? by lazy { findViewById(R.id.stv_pixcode) }
    private val stvCopyCodeView: ShapeTextView? by lazy { findViewById(R.id.sb_copy_code) }
    private val stvPayOkView: ShapeTextView? by lazy { findViewById(R.id.stv_pay_ok) }


    override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
        // The false flag makes SPUtils apply the change asynchronously instead of committing it.
        SPUtils.getInstance().put("auto_play", checked, false);

    }

    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        // The five info rows share one highlight: the previous row is deselected and the tapped
        // one becomes currentStv.
        if (view === stvPayTimeView) {
            currentStv?.setSelected(false)
            stvPayTimeView?.setSelected(true)
            currentStv = stvPayTimeView
        } else if (view === stvTimeView) {
            currentStv?.setSelected(false)
            stvTimeView?.setSelected(true)
            currentStv = stvTimeView
        } else if (view === stvPiceView) {
            currentStv?.setSelected(false)
            stvPiceView?.setSelected(true)
            currentStv = stvPiceView
        } else if (view === stvOrderidView) {
            currentStv?.setSelected(false)
            stvOrderidView?.setSelected(true)
            currentStv = stvOrderidView
        } else if (view === stvPixcodeView) {
            currentStv?.setSelected(false)
            stvPixcodeView?.setSelected(true)
            currentStv = stvPixcodeView
        } else if (view === stvCopyCodeView) {
            // Copying is skipped until the buy request has filled bean.
            if (bean != null) {
                ClipboardUtils.copyText(bean!!.reference)
                toast(getString(R.string.pay_clipboard))
            }
        } else if (view == stvPayOkView) {
            // Runs the check without isFinish, so a failed check shows PayFailedDg.
            apiPayStatus()
        }
    }

    companion object {
        private const val TAG_GOODS_BEAN = "tag_goods_bean"
        private const val FROM_PAGE = "from_page"
        private const val VOD_ID = "vod_id"
        private const val COLLECTION_ID = "collection_id"
        private const val COLLECTION = "collection"

        fun start(activity: BaseActivity, bean: GoodsApi.Bean, fromPage: Int) {
            // Pay types 4 and 5 go to ExternalPayStateActivity; the rest open this screen without
            // vod extras.
            if (bean.pay_type == 4 || bean.pay_type == 5) {// 外部支付跳转
                ExternalPayStateActivity.start(activity, bean, fromPage)
                return
            }
            val intent = Intent(
                activity, PayActivity::class.java
            )
            intent.putExtra(TAG_GOODS_BEAN, bean)
            intent.putExtra(FROM_PAGE, fromPage)
            activity.startActivity(intent)
        }

        fun startForVod(activity: BaseActivity, bean: GoodsApi.Bean, fromPage: Int, vod_id: Int, collection_id: Int, collection: Int) {
            // Only pay type 4 is redirected here, so type 5 opens this screen and gets the
            // formatted IDR price.
            if (bean.pay_type == 4) {// 外部支付跳转
                ExternalPayStateActivity.startWithVod(activity, bean, fromPage, vod_id, collection_id, collection)
                return
            }
            val intent = Intent(
                activity, PayActivity::class.java
            )
            intent.putExtra(TAG_GOODS_BEAN, bean)
            intent.putExtra(FROM_PAGE, fromPage)
            intent.putExtra(VOD_ID, vod_id)
            intent.putExtra(COLLECTION_ID, collection_id)
            intent.putExtra(COLLECTION, collection)
            activity.startActivity(intent)
        }
    }
}
