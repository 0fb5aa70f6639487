/*
 * Shows a modal daily sign-in dialog that lists TaskApi.TaskItemBean entries in a four-column grid
 * and hands the sign-in action back to the caller through onSignInClick. The init block sets
 * things up in order: it inflates the layout, logs funnel events on show and dismiss, dims the
 * window, wires both buttons, builds the grid and loads its data, then animates a hand image. The
 * inner SignInAdapter styles each cell from is_finish, istoday and its layout position. Back
 * presses and outside taps are ignored, so the dialog closes through its close or sign-in buttons.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.TaskApi
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.util.LikeAnimationUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView

class DailySignInDialog(
    var mContext: Context,
    val signList: List<TaskApi.TaskItemBean>,
    val onSignInClick: () -> Unit
) : Dialog(mContext) {

    private var adapter: SignInAdapter? = null

    init {
        // The layout must be set before the findViewById calls below, or they return null and the
        // !! operators throw.
        setContentView(R.layout.dg_task_daily_signin)

        // Funnel events are logged only when mContext is an AppActivity; with any other context,
        // show and dismiss log nothing.
        setOnShowListener {
            (this.mContext as? AppActivity)?.let {
                StatsUtil.logUserFunnelAction(it, "view", "DailySignInDialog")
            }
        }

        setOnDismissListener {
            (this.mContext as? AppActivity)?.let {
                StatsUtil.logUserFunnelAction(it, "hidden", "DailySignInDialog")
            }
        }

        // The transparent background lets the layout's own shape show through, and FLAG_DIM_BEHIND
        // with dimAmount 0.6 darkens whatever is behind the dialog.
        window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.dimAmount = 0.6f
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Close button
        findViewById<ImageView>(R.id.iv_close)!!.setFunnelClickListener {
            dismiss()
        }

        // Along with onKeyDown, this keeps the dialog open until one of its buttons is used.
        setCanceledOnTouchOutside(false)

        // Sign in button
        findViewById<ShapeTextView>(R.id.btn_sign_in)!!.setFunnelClickListener {
            // The caller's callback runs first, and then the dialog dismisses itself, which fires
            // the "hidden" funnel event.
            onSignInClick()
            dismiss()
        }

        // RecyclerView setup
        val rvSignIn = findViewById<RecyclerView>(R.id.rv_sign_in)
        val layoutManager = GridLayoutManager(mContext, 4)
        rvSignIn.layoutManager = layoutManager
        adapter = SignInAdapter()
        rvSignIn.adapter = adapter

        // Handle span size (the seventh item takes 2 spans)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With seven items the second row holds positions 4, 5 and 6, which take 1 + 1 + 2
                // = 4 spans and so fill the row.
                return if (position == 6) 2 else 1
            }
        }

        // Load data
        adapter?.setNewData(signList)

        val hand = findViewById<ImageView>(R.id.iv_hand_anim)
        hand.setImageResource(R.drawable.hand000)
        // The hand shows its first drawable frame while pulseSmall animates it.
        LikeAnimationUtils.pulseSmall(hand!!)
    }

    /**
     * Returning true consumes Back, so the dialog cannot be cancelled that way; all other keys get
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class SignInAdapter : BaseQuickAdapter<TaskApi.TaskItemBean, BaseViewHolder>(R.layout.item_task_daily_signin_dialog, null) {

        /**
         * Runs for each bound row and sets the day label, coin count, background, text colours and
         * icons from the item's flags.
         */
        override fun convert(helper: BaseViewHolder, item: TaskApi.TaskItemBean) {
            val srlBg = helper.getView<ShapeRelativeLayout>(R.id.srl_bg)
            val tvDay = helper.getView<TextView>(R.id.tv_day)
            val tvCoin = helper.getView<TextView>(R.id.tv_coin)
            val ivCoin = helper.getView<ImageView>(R.id.iv_icon)
            val ivChecked = helper.getView<ImageView>(R.id.iv_checked)

            tvDay.text = item.content
            tvCoin.text = item.gold_coin.toString()

            // Reset visibility
            ivCoin.visibility = View.VISIBLE
            // Rows are recycled, so visibility is reset on every bind before the finished branch
            // hides the coin icon and shows the check mark.
            ivChecked.visibility = View.GONE
            tvCoin.visibility = View.VISIBLE

            // A finished day takes precedence over today; an item with is_finish and istoday both
            // set to 1 is styled as finished.
            if (item.is_finish==1) {
                // Checked state
                srlBg.background = null
                // The shape builder's fill is cleared first, and setBackgroundResource then
                // replaces the whole background with the checked drawable.
                srlBg.shapeDrawableBuilder.apply {
                    solidColor = Color.TRANSPARENT
                    solidGradientColors = null
                    intoBackground()
                }
                srlBg.setBackgroundResource(R.drawable.bg_dialog_signin_cheked_shape)
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.dialog_signin_text_day_checked))
                tvCoin.setTextColor(ContextCompat.getColor(context, R.color.dialog_signin_text_coin_checked))

                ivCoin.visibility = View.GONE
                ivChecked.visibility = View.VISIBLE
            } else if (item.istoday==1) {
                // Today state
                srlBg.shapeDrawableBuilder.apply {
                    solidColor = Color.TRANSPARENT
                    solidGradientColors = null
                    intoBackground()
                }
                srlBg.setBackgroundResource(R.drawable.bg_dialog_signin_today_shape)
                tvDay.setTextColor(Color.parseColor("#FFFFFF"))
                tvCoin.setTextColor(Color.parseColor("#FFFFFF"))

                // The coin icon tier depends on position: 0–1 get lv1, 2–3 lv2, 4–5 lv3 and 6 lv4,
                // and anything past 6 falls back to lv1. For example, position 3 shows lv2.
                when (helper.layoutPosition) {
                    0, 1 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv1)
                    2, 3 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv2)
                    4, 5 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv3)
                    6 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv4)
                    else -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv1)
                }
            } else {
                // Default state
                srlBg.background = null
                srlBg.shapeDrawableBuilder.apply {
                    // Default cells get a solid fill from the shape builder rather than a drawable
                    // resource.
                    solidColor = ContextCompat.getColor(context, R.color.dialog_signin_item_bg)
                    solidGradientColors = null
                    intoBackground()
                }

                tvDay.setTextColor(ContextCompat.getColor(context, R.color.dialog_signin_text_day))

                // Only the seventh cell, the same one that spans two columns, uses the red coin
                // text colour when it is in the default state.
                if (helper.layoutPosition == 6) {
                    // Seventh item - red text
                    tvCoin.setTextColor(ContextCompat.getColor(context, R.color.dialog_signin_text_coin_red))
                } else {
                    tvCoin.setTextColor(ContextCompat.getColor(context, R.color.dialog_signin_text_coin))
                }

                when (helper.layoutPosition) {
                    0, 1 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv1)
                    2, 3 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv2)
                    4, 5 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv3)
                    6 -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv4)
                    else -> ivCoin.setImageResource(R.drawable.ic_dialog_sign_coinlv1)
                }
            }
        }
    }
}
