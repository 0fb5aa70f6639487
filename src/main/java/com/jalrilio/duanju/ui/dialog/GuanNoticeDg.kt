/*
 * Builds a dimmed notice dialog from an ad position bean. The title, button text and body are
 * written into the layout, and the button opens the bean's jump URL only when its ad type is 3 and
 * the URL is non-empty. The close icon works only when is_allow_close is 1. Show and dismiss are
 * reported to StatsUtil when the host context is an AppActivity. After that, the dismiss listener
 * runs dismissCallback, which callers may assign after construction because it is read only at
 * dismiss time.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.AdConfigApi
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener

class GuanNoticeDg(
    mContext: Context,
    adPositionBean: AdConfigApi.AdPositionBean
) : Dialog(mContext) {

    /**
     * Both stats reporters check this context against AppActivity, while openJumpUrl uses the
     * dialog's own context instead.
     */
    var hostContext: Context = mContext
    var adPosition: AdConfigApi.AdPositionBean = adPositionBean
    var dismissCallback: (() -> Unit)? = null

    init {
        setContentView(R.layout.dg_guan_notice)
        setOnShowListener(::reportShow)
        setOnDismissListener(::reportDismiss)
        initDialog()

        val ivClose: ImageView = findViewById(R.id.iv_close)
        // Any value other than 1, including 0, removes the close icon and stops outside touches
        // from cancelling, so no tap can close the dialog.
        if(adPosition.is_allow_close==1) {
            ivClose.setFunnelClickListener(::onCloseClick)
        } else {
            setCanceledOnTouchOutside(false)
            ivClose.visibility = View.GONE
        }
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = adPosition.title
        val tvBtn: AppCompatTextView = findViewById(R.id.tv_btn)
        tvBtn.text = adPosition.btn_content
        tvBtn.setFunnelClickListener(::openJumpUrl)
        val tvSW: TextView = findViewById(R.id.tv_subtitle)

        FunUtil.showContent(adPosition.content,tvSW)
    }

    private fun initDialog() {
        val window = window
        // The transparent background lets the layout's own shape show, and the 0.6 dim amount only
        // takes effect together with FLAG_DIM_BEHIND added below.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val wlp = window.attributes
        wlp.dimAmount = 0.6f
        window.attributes = wlp

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun reportShow(dialog: DialogInterface) {
        val activity = hostContext as? AppActivity ?: return
        StatsUtil.logUserFunnelAction(activity, "view", GuanNoticeDg::class.java.simpleName)
    }

    private fun reportDismiss(dialog: DialogInterface) {
        val activity = hostContext as? AppActivity
        if (activity != null) {
            StatsUtil.logUserFunnelAction(activity, "hidden", GuanNoticeDg::class.java.simpleName)
        }
        dismissCallback?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun openJumpUrl(view: View) {
        if (adPosition.ad_type == 3 && !TextUtils.isEmpty(adPosition.jump_url)) {
            context.startActivity(Intent(Intent.ACTION_VIEW,  Uri.parse(adPosition.jump_url)))
        }
    }

    /**
     * Returning true swallows the back key, so back never closes this dialog, even when
     * is_allow_close is 1; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true

        }
        return super.onKeyDown(keyCode, event)
    }
}
