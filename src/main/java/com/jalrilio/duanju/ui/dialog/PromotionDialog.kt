/*
 * Shows a time-limited VIP promotion built from one activity entry. onCreate fills the title and
 * price from activityBean and starts a countdown whose length comes from PromotionManager. Tapping
 * pay turns the entry into a goods bean and opens PayActivity; the optional pay parameters choose
 * which start method it uses. Close just dismisses. onStart and onStop log view and hidden funnel
 * events, and onStop also cancels the countdown.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.ActivityListApi
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.manager.PromotionManager
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.activity.PayActivity

/**
 * The three pay parameters default to 0, and only payParamPrimary is checked. A nonzero value
 * sends all three to the VOD start path; otherwise all three are ignored.
 */
class PromotionDialog(
    private val mContext: Context,
    private val activityBean: ActivityListApi.Bean,
    private val payParamPrimary: Int = 0,
    private val payParamSecondary: Int = 0,
    private val payParamTertiary: Int = 0
) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {

    /**
     * Kept so onStop can cancel it; it stays null until startCountdown runs from onCreate.
     */
    private var countdownTimer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_promotion)

        setupViews()
        startCountdown()
    }

    private fun setupViews() {
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
        findViewById<View>(R.id.sb_pay_now)?.setOnClickListener(this)


        // Title shows the VIP duration
        val titleRes =
            if (activityBean.num == 1) R.string.promotion_vip_duration_one else R.string.promotion_vip_duration
        // A num of 1 picks the singular string. Any other value, including 0, uses the general
        // string. Both receive num as the format argument.
        findViewById<TextView>(R.id.tv_title)?.text = context.getString(titleRes, activityBean.num)

        // Price with its currency unit, or a fixed text when the price is not positive
        val priceString = if (activityBean.goods_price > 0) {
            // Unknown pay_type values fall back to the literal "R$" rather than a string resource.
            val unit: String = when (activityBean.pay_type) {
                1 -> context.getString(R.string.unit_price_BRL)
                2 -> context.getString(R.string.unit_price_RMB)
                3 -> context.getString(R.string.unit_price_USDT)
                4 -> context.getString(R.string.unit_price_PHP)
                5 -> context.getString(R.string.unit_price_IDR)
                else -> "R$"
            }

            val priceValue: String = if (activityBean.pay_type == 5) {
                FunUtil.formatPrice(activityBean.goods_price)
            } else {
                // Whole prices drop the decimal part, so 19.0 shows as "19" while 19.9 stays
                // "19.9". Type 5 is formatted by FunUtil.formatPrice instead.
                if (activityBean.goods_price % 1 == 0.0) {
                    activityBean.goods_price.toInt().toString()
                } else {
                    activityBean.goods_price.toString()
                }
            }

            // Only pay_type 5 puts a space between the unit and the amount.
            if (activityBean.pay_type == 5) {
                "$unit $priceValue"
            } else {
                "$unit$priceValue"
            }
        } else {
            // A price of zero or below shows this fixed text instead of a computed amount.
            context.getString(R.string.promotion_price_10)
        }
        findViewById<TextView>(R.id.tv_price_on_card)?.text = priceString

    }

    private fun startCountdown() {
        val remainingMillis = PromotionManager.getRemainingMillis()
        
        // Ticks once per second from the remaining time PromotionManager reports at creation. A
        // zero or negative remainder makes CountDownTimer call onFinish straight away.
        countdownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remainder into fields, e.g. 3,725,000 ms gives 3725 s, shown as
                // 01:02:05. Hours are not capped at 24.
                val seconds = millisUntilFinished / 1000
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val secs = seconds % 60

                findViewById<TextView>(R.id.tv_countdown_hour)?.text = String.format("%02d", hours)
                findViewById<TextView>(R.id.tv_countdown_min)?.text = String.format("%02d", minutes)
                findViewById<TextView>(R.id.tv_countdown_sec)?.text = String.format("%02d", secs)
            }

            override fun onFinish() {
                // Only the seconds field is reset here; hours and minutes keep their last ticked
                // values.
                findViewById<TextView>(R.id.tv_countdown_sec)?.text = "00"
            }
        }.start()
    }

    override fun onClick(v: View) {
        StatsUtil.logViewClick(v) // Statistics
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            // Fields the activity entry lacks are passed as empty strings and 0. The branch does
            // nothing, and the dialog stays open, when mContext is not an AppActivity.
            R.id.sb_pay_now -> {

                // Navigate to PayActivity with goods data from API
                if (mContext is AppActivity) {
                    // Create GoodsApi.Bean for PayActivity
                    val goods = GoodsApi.Bean(
                        activityBean.goods_id,
                        activityBean.title,
                        "",
                        "",
                        activityBean.goods_type,
                        activityBean.pay_type,
                        activityBean.num,
                        activityBean.give_num,
                        0,
                        "",
                        activityBean.goods_price,
                        activityBean.original_price
                    )

                    if (payParamPrimary != 0) {
                        PayActivity.startForVod(
                            mContext, goods, 5, 
                            payParamPrimary, payParamSecondary, payParamTertiary
                        )
                    } else {
                        PayActivity.start(mContext, goods, 5)
                    }
                    
                    // Dismissing leads to onStop, which logs the hidden event and cancels the
                    // countdown.
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (mContext as? AppActivity)?.let {
            // Funnel events are logged only when the context is an AppActivity; other contexts
            // show the dialog without statistics.
            StatsUtil.logUserFunnelAction(it, "view", "PromotionDialog")
        }
    }

    override fun onStop() {
        (mContext as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "hidden", "PromotionDialog")
        }
        // Stops ticks from updating views once the dialog is hidden. Nothing restarts the timer if
        // the dialog is shown again.
        countdownTimer?.cancel()
        super.onStop()
    }

}
