/*
 * Shows a plain rules text in a notice layout with its action button hidden. Outside touches and
 * back are both blocked, so the close icon is the only way out. All setup happens in the
 * constructor. Show and dismiss listeners log funnel events when the context is an AppActivity.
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

import androidx.appcompat.widget.AppCompatTextView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.other.StatsUtil

class RulesNoticeDg(
    var mContext: Context,
    val rules: String,
) : Dialog(mContext) {

    init {
        // 设置 Dialog 布局
        setContentView(R.layout.dg_guan_notice)

        // 监听显隐状态，用于埋点上报
        setOnShowListener { reportShown(it) }
        setOnDismissListener { reportHidden(it) }

        // 设置窗口背景透明
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // 设置 Dialog 窗口属性：背景遮罩
        window.attributes.apply {
            // Writing the attributes back applies the 0.6 dim, which FLAG_DIM_BEHIND then turns
            // on.
            dimAmount = 0.6f
            window.attributes = this
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // 关闭按钮点击处理
        findViewById<ImageView>(R.id.iv_close).setFunnelClickListener { handleCloseClick(it) }

        // 禁止点击外部关闭
        setCanceledOnTouchOutside(false)

        // 初始化文案与状态
        findViewById<TextView>(R.id.tv_title).text = mContext.getString(R.string.task_award_rule)
        // GONE removes the unused button from the layout instead of leaving an empty gap.
        findViewById<AppCompatTextView>(R.id.tv_btn).visibility = View.GONE
        // The rules string is shown as given, with no formatting applied.
        findViewById<TextView>(R.id.tv_subtitle).text = rules
    }

    private fun reportShown(dialog: DialogInterface) {
        (mContext as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "view", "RulesNoticeDg")
        }
    }

    private fun reportHidden(dialog: DialogInterface) {
        (mContext as? AppActivity)?.let {
            StatsUtil.logUserFunnelAction(it, "hidden", "RulesNoticeDg")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Prevent dialog dismiss when back key is pressed, consuming the event
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleCloseClick(view: View) {
        // Dismissing fires the dismiss listener, which reports the hidden event.
        dismiss()
    }

}
