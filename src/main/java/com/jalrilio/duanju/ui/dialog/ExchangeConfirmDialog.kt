/*
 * Shows a modal confirmation before exchanging coins for a goods item, with a header image and
 * title that depend on the item's show_goods_type. The back key and outside touches cannot close
 * it, so the user leaves through the close or confirm buttons. Confirming dismisses the dialog and
 * then runs onConfirmClick. Showing and dismissing are logged as funnel actions when the context
 * is an AppActivity.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.GoodsApi
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener

class ExchangeConfirmDialog(mContext: Context, val item: GoodsApi.Bean, val onConfirmClick: () -> Unit) : Dialog(mContext) {
    var dialogContext: Context = mContext

    init {
        setContentView(R.layout.dialog_exchange_confirm)
        setOnShowListener { logShow(it) }
        setOnDismissListener { logDismiss(it) }
        // A transparent window background lets the layout's own shape show, and the screen behind
        // is dimmed by 0.6.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.attributes = window!!.attributes.apply { dimAmount = 0.6f }
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        findViewById<View>(R.id.iv_close).setFunnelClickListener { onCloseClicked(it) }
        setCanceledOnTouchOutside(false)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val ivTopBg = findViewById<ImageView>(R.id.iv_top_bg)
        // Types 2 and 5 get their own header image and title string, and every other value uses
        // the default pair. All three titles are formatted with coin_price first, then num.
        when (item.show_goods_type) {
            2 -> {
                ivTopBg.setImageResource(R.drawable.bg_exchange_confirm_vip_top)
                tvTitle.text = String.format(dialogContext.getString(R.string.exchange_confirm_vip_title), item.coin_price, item.num)
            }
            5 -> {
                ivTopBg.setImageResource(R.drawable.bg_exchange_confirm_down_top)
                tvTitle.text = String.format(dialogContext.getString(R.string.exchange_confirm_down_title), item.coin_price, item.num)
            }
            else -> {
                ivTopBg.setImageResource(R.drawable.bg_exchange_confirm_top)
                val minutes = item.vip_seconds / 60
                tvTitle.text = String.format(dialogContext.getString(R.string.exchange_confirm_title), item.coin_price, item.num)
            }
        }

        findViewById<TextView>(R.id.btn_confirm).setFunnelClickListener { onConfirmClicked(it) }
    }

    /**
     * Consumes the back key so it cannot cancel the dialog; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun logShow(dialog: DialogInterface) {
        // Skipped when the dialog was built with a context that is not an AppActivity.
        val activity = dialogContext as? AppActivity ?: return
        StatsUtil.logUserFunnelAction(activity, "view", ExchangeConfirmDialog::class.java.simpleName)
    }

    private fun logDismiss(dialog: DialogInterface) {
        val activity = dialogContext as? AppActivity ?: return
        StatsUtil.logUserFunnelAction(activity, "hidden", ExchangeConfirmDialog::class.java.simpleName)
    }

    /**
     * The dialog is dismissed first, then onConfirmClick runs; the close button only dismisses,
     * without any callback.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        onConfirmClick()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
