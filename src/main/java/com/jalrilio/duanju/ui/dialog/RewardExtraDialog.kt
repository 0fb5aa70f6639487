/*
 * Offers a base reward plus a bonus for watching an ad, and builds all its views in the
 * constructor so they are ready before show(). The dialog can be left only through its two
 * buttons, since back is consumed and outside touches are ignored. Each button dismisses first and
 * then runs its callback. Show and dismiss listeners report funnel events when the context is an
 * AppActivity.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.other.StatsUtil

class RewardExtraDialog(
    var mContext: Context,
    val baseReward: Int, // 基础奖励
    val watchAdReward: Int, // 看广告额外奖励
    val onWatchAdClick: () -> Unit, // 看广告回调
    val onCloseCallback: (() -> Unit)? = null // 关闭回调（可选）
) : Dialog(mContext) {

    init {
        // 设置 Dialog 布局
        setContentView(R.layout.dialog_reward_extra)

        // 监听显隐状态，用于埋点上报
        setOnShowListener { reportShown(it) }
        setOnDismissListener { reportHidden(it) }

        // 设置 Dialog 窗口属性
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are written back to the window so the 0.6 dim level takes effect,
        // together with FLAG_DIM_BEHIND below.
        window.attributes.apply {
            dimAmount = 0.6f // 背景遮罩透明度
            window.attributes = this
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // 关闭按钮点击
        findViewById<View>(R.id.iv_close).setFunnelClickListener { handleCloseClick(it) }
        // 禁止点击外部关闭
        setCanceledOnTouchOutside(false)

        // 初始化文案
        findViewById<TextView>(R.id.tv_title).text = mContext.getString(R.string.reward_extra_title)
        // The reward strings need an integer placeholder, filled with baseReward here and with
        // watchAdReward on the button.
        findViewById<TextView>(R.id.tv_base_reward).text = String.format(mContext.getString(R.string.reward_extra_base), baseReward)
        findViewById<TextView>(R.id.btn_watch_ad).apply {
            // 这里使用 String.format 填入广告奖励数量
            text = String.format(this@RewardExtraDialog.mContext.getString(R.string.reward_extra_btn), watchAdReward)
            setFunnelClickListener { handleWatchAdClick(it) }
        }
    }

    /**
     * 拦截返回键，禁止返回关闭 Dialog
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumed so back never closes the dialog; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun reportShown(dialog: DialogInterface) {
        (mContext as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "view", "RewardExtraDialog")
        }
    }

    private fun reportHidden(dialog: DialogInterface) {
        (mContext as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "hidden", "RewardExtraDialog")
        }
    }

    private fun handleCloseClick(view: View) {
        dismiss()
        // The close callback is optional and runs after dismiss, while the ad callback below is
        // always invoked.
        onCloseCallback?.invoke()
    }

    private fun handleWatchAdClick(view: View) {
        dismiss()
        onWatchAdClick()
    }
}
