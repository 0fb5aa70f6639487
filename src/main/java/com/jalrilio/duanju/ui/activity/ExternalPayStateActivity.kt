/*
 * Shows the summary of an order paid in an external browser, creates that order, opens its payment
 * URL, and checks whether the payment went through. The start methods put the goods bean and
 * source ids into the intent. initView reads the bean, and initData fills the views and calls
 * apiGoodsBuy. apiGoodsBuy stores the order in bean and, after 500 ms, opens the payment page.
 * apiPayStatus runs when the user returns from the browser, taps the button or presses back; it
 * uses bean, hasJumpedToBrowser and payStatus, and ends in success events or PayFailedDg.
 */
package com.jalrilio.duanju.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.BuyApi
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.http.api.PayStatusApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.CustomToast
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.PayDownloadSuccessEvent
import com.jalrilio.duanju.other.PaySuccessEvent
import com.jalrilio.duanju.other.RefreshUserEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity
import com.jalrilio.duanju.ui.dialog.PayFailedDg
import com.hjq.base.BaseActivity
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import org.greenrobot.eventbus.EventBus

class ExternalPayStateActivity : AppActivity() {

    companion object {

        /**
         * Intent extra keys; TAG_GOODS_BEAN is also the key for the saved instance state.
         */
        private const val TAG_GOODS_BEAN: String = "tag_goods_bean"
        private const val FROM_PAGE: String = "from_page"
        private const val VOD_ID: String = "vod_id"
        private const val COLLECTION_ID: String = "collection_id"
        private const val COLLECTION: String = "collection"

        /**
         * Sets no vod or collection extras, so apiGoodsBuy reads each of them as 0.
         */
        fun start(activity: BaseActivity, goodsBean: GoodsApi.Bean, fromPage: Int) {
            val intent = Intent(activity, ExternalPayStateActivity::class.java)
            intent.putExtra(TAG_GOODS_BEAN, goodsBean)
            intent.putExtra(FROM_PAGE, fromPage)
            activity.startActivity(intent)
        }

        fun startWithVod(activity: BaseActivity, goodsBean: GoodsApi.Bean, fromPage: Int, vodId: Int, collectionId: Int, collection: Int) {
            val intent = Intent(activity, ExternalPayStateActivity::class.java)
            intent.putExtra(TAG_GOODS_BEAN, goodsBean)
            intent.putExtra(FROM_PAGE, fromPage)
            intent.putExtra(VOD_ID, vodId)
            intent.putExtra(COLLECTION_ID, collectionId)
            intent.putExtra(COLLECTION, collection)
            activity.startActivity(intent)
        }
    }

    private val tvUserId: TextView? by lazy { findViewById(R.id.tv_user_id) }
    private val tvProductName: TextView? by lazy { findViewById(R.id.tv_product_name) }
    private val tvOrderPrice: TextView? by lazy { findViewById(R.id.tv_order_price) }
    private val btnGotIt: ShapeTextView? by lazy { findViewById(R.id.btn_got_it) }

    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var currentGoodsBean: GoodsApi.Bean
    var fromPage = 0

    /**
     * Stays null until the buy request succeeds, and apiPayStatus does nothing while it is null.
     */
    var bean: BuyApi.Bean? = null

    /**
     * Set just before the browser launch; onResume reads it once, then clears it so that one
     * status check runs per browser trip.
     */
    var hasJumpedToBrowser: Boolean = false
    /**
     * Turns true after any status request ends, whatever the result, which lets a later back press
     * close the screen normally.
     */
    var payStatus: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.external_pay_state_activity
    }

    override fun initView() {
        // The cast throws if the extra is missing or holds another type.
        val data = intent.getSerializableExtra(TAG_GOODS_BEAN)
        currentGoodsBean = data as GoodsApi.Bean

        setOnClickListener(btnGotIt)
    }

    override fun initData() {
        tvUserId?.text = "${AppApplication.launchCount}"
        tvProductName?.text = currentGoodsBean.title ?: ""
        // pay_type picks the currency label. For example, pay_type 5 passes the price through
        // FunUtil.formatPrice, and any unlisted pay_type shows the bare price.
        when (currentGoodsBean.pay_type) {
            1 -> tvOrderPrice?.text = getString(R.string.unit_price_BRL) + " ${currentGoodsBean.price}"
            2 -> tvOrderPrice?.text = getString(R.string.unit_price_RMB) + " ${currentGoodsBean.price}"
            3 -> tvOrderPrice?.text = getString(R.string.unit_price_USDT) + " ${currentGoodsBean.price}"
            4 -> tvOrderPrice?.text = getString(R.string.unit_price_PHP) + " ${currentGoodsBean.price}"
            5 -> tvOrderPrice?.text = getString(R.string.unit_price_IDR) + " ${FunUtil.formatPrice(currentGoodsBean.price)}"
            else -> tvOrderPrice?.text = "${currentGoodsBean.price}"
        }
        // The order is created each time initData runs, which happens before a payment URL exists.
        apiGoodsBuy(currentGoodsBean.id)
    }

    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        // Only btnGotIt starts a status check; @SingleClick guards it against repeated taps.
        if (view == btnGotIt) {
            apiPayStatus()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Until a status check has finished, back runs a check with exitCheck set instead of
        // leaving, and the screen then closes itself.
        if (payStatus) {
            super.onBackPressed()
        } else {
            apiPayStatus(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // 检查是否从浏览器返回，并且支付状态未确认
        if (hasJumpedToBrowser && !payStatus) {
            // onResume also runs on the first show, but the flag stops any check before the
            // browser has opened.
            apiPayStatus()
            hasJumpedToBrowser = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(TAG_GOODS_BEAN, currentGoodsBean)
    }

    private fun apiGoodsBuy(id: Int) {
        // Defaults to 2 when the extra is absent; the value 4 changes which events a successful
        // status check posts.
        fromPage = intent.getIntExtra(FROM_PAGE, 2)
        val vodId = intent.getIntExtra(VOD_ID, 0)
        val collectionId = intent.getIntExtra(COLLECTION_ID, 0)
        val collection = intent.getIntExtra(COLLECTION, 0)

        // onHttpEnd hides the dialog whether the request succeeds or fails.
        showDialog()
        EasyHttp.post(this@ExternalPayStateActivity).api(BuyApi().setParams(id, fromPage, vodId, collectionId, collection))
                .request(object : HttpCallbackProxy<HttpData<BuyApi.Bean>>(this@ExternalPayStateActivity) {

                    override fun onHttpEnd(api: IRequestApi) {
                        super.onHttpEnd(api)
                        hideDialog()
                    }

                    override fun onHttpSuccess(result: HttpData<BuyApi.Bean>) {
                        super.onHttpSuccess(result)
                        if (result.isRequestSucceed) {
                            result.result?.apply {
                                // Stored so that apiPayStatus can send merchant_order_id.
                                bean = this

                                // 1. 优先检测支付链接（payment_link 为空时使用 reference 字段）
                                val targetUrl = if (!TextUtils.isEmpty(this.payment_link)) {
                                    this.payment_link
                                } else {
                                    this.reference
                                }

                                // 2. 检查是否有有效URL需要打开
                                if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith("http")) {
                                    // 3. 延迟500ms后打开浏览器
                                    postDelayed({
                                        // Opening the URL throws ActivityNotFoundException if no
                                        // app can handle it. The error is only printed, and
                                        // hasJumpedToBrowser is already true by then.
                                        try {
                                            // 4. 标记已跳转到浏览器（用于后续支付状态处理）
                                            hasJumpedToBrowser = true

                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }, 500)
                                }
                            }
                        } else {
                            toast(result.message)
                        }
                    }
                })
    }

    /**
     * exitCheck is true only for back presses. It makes a missing order id, or the end of the
     * request, close the screen, and it hides the failure dialog.
     */
    private fun apiPayStatus(exitCheck: Boolean = false) {
        bean?.let {
            // An empty order id means no order to check. A back press then simply finishes; other
            // callers return with nothing shown.
            if (TextUtils.isEmpty(it.merchant_order_id)) {
                if (exitCheck) {
                    finish()
                }
                return
            }

            showDialog()
            // The request is sent 2000 ms after the dialog appears.
            postDelayed({
                EasyHttp.post(this@ExternalPayStateActivity).api(PayStatusApi().setParams(it.merchant_order_id))
                        .request(object : HttpCallbackProxy<HttpData<PayStatusApi.Bean>>(this@ExternalPayStateActivity) {

                            override fun onHttpEnd(api: IRequestApi) {
                                super.onHttpEnd(api)
                                hideDialog()
                                // Runs after both success and failure, so exitCheck finishes the
                                // screen even when payment is not confirmed.
                                payStatus = true

                                if (exitCheck) {
                                    finish()
                                }
                            }

                            override fun onHttpSuccess(result: HttpData<PayStatusApi.Bean>) {
                                super.onHttpSuccess(result)
                                if (result.isRequestSucceed) {
                                    // RefreshUserEvent is posted on every success.
                                    EventBus.getDefault().post(RefreshUserEvent())
                                    // When fromPage is 4, only goods type 2 posts
                                    // PayDownloadSuccessEvent. Any other source posts
                                    // PaySuccessEvent with the goods type.
                                    if (fromPage == 4) {
                                        if (currentGoodsBean.type == 2) {
                                            EventBus.getDefault().post(PayDownloadSuccessEvent())
                                        }
                                    } else {
                                        EventBus.getDefault().post(PaySuccessEvent(currentGoodsBean.type))
                                    }

                                    // showSuccessToast also finishes the activity.
                                    showSuccessToast()
                                    StatsUtil.logPurchase(currentGoodsBean.id, currentGoodsBean.price, bean?.merchant_order_id ?: "")
                                } else {
                                    // A failure during a back press shows nothing, because
                                    // onHttpEnd is already closing the screen.
                                    if (!exitCheck) {
                                        showFaiedTipDialog()
                                    }
                                }
                            }
                        })
            }, 2000)
        }
    }

    fun showFaiedTipDialog() {
        // The dialog reports the chosen action as an int. 0 opens feedback with the order id
        // filled in, and any other value checks again.
        PayFailedDg(this@ExternalPayStateActivity) {
            when (it) {
                0 -> {
                    // 联系客服
                    bean?.let {
                        val inputContent = "${getString(R.string.pay_failed_orderid)} ${it.merchant_order_id} " + getString(R.string.pay_recheck)
                        FeedBackActivity.start(this, inputContent)
                    }
                }
                else -> {
                    // 再次验证
                    showDialog()
                    // The wait is 2000 ms here plus another 2000 ms inside apiPayStatus, so a
                    // recheck sends its request about 4 s after the tap.
                    postDelayed({
                        hideDialog()
                        apiPayStatus()
                    }, 2000)
                }
            }
        }.show()
    }

    fun showSuccessToast() {
        if (currentGoodsBean.type == 1) {
            // Type 1 shows num plus give_num between two strings; for example, num 100 and
            // give_num 20 show 120.
            CustomToast.showToast(this, getString(R.string.task_wish) + (currentGoodsBean.num + currentGoodsBean.give_num) + getString(R.string.task_wish_tip))
        } else if (currentGoodsBean.type == 5) {
            // Type 5 shows a fixed message, and every other type shows the total with the VIP
            // icon.
            CustomToast.showToast(this, getString(R.string.pay_antecipada_taost))
        } else {
            CustomToast.showToast(this, getString(R.string.task_wish) + (currentGoodsBean.num + currentGoodsBean.give_num) + getString(R.string.pay_vip_taost), R.drawable.icon_vip_tag)
        }
        // Closes the screen after every success message.
        finish()
    }
}
