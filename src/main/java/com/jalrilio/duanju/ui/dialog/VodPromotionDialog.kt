/*
 * Shows a modal promotion dialog for one VodItemBean. The dialog loads the item's picture into a
 * rounded thumbnail with Glide. When the host context is an AppActivity, it logs "view" and
 * "hidden" funnel events on show and dismiss. Tapping the thumbnail or the button opens
 * HomeVodCacheDetailActivity for the item at the given position, logs the click and dismisses. The
 * close icon only dismisses, and the back key and outside touches are held off.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.glide.GlideRequests
import com.jalrilio.duanju.other.RoundedCornersTransform
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity

class VodPromotionDialog(mContext:Context, position: Int,result: VodItemBean) :
    Dialog(mContext) {
    /**
     * Kept for the listeners and Glide; the funnel logs run only when it is an AppActivity, and
     * any other Context skips them.
     */
    var hostContext: Context = mContext
    init {

        // Must run before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.dialog_vod_promotion)
        setOnShowListener{_ ->
            (hostContext as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "view", "VodPromotionDialog") }
        }
        setOnDismissListener{_ ->
            (hostContext as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "hidden", "VodPromotionDialog") }
        }
        val window: Window = window!!
        // The transparent background lets the layout's own shape show, while dimAmount 0.6 with
        // FLAG_DIM_BEHIND darkens what lies behind the dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        attributes.dimAmount = 0.6f
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With onKeyDown also swallowing back, the user has to use the close icon or one of the
        // two open actions below.
        setCanceledOnTouchOutside(false)

        val ivThumb = findViewById<ImageView>(R.id.iv_thumb)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvBtn = findViewById<AppCompatTextView>(R.id.tv_btn)

        // The image is loaded only when StringUtils.isEmpty returns false for vod_pic; otherwise
        // ivThumb keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(result.vod_pic)) {
            (Glide.with(hostContext) as GlideRequests)
                .load(result.vod_pic)
                .transform(
                    MultiTransformation<Bitmap?>(
                        CenterCrop(), RoundedCornersTransform(
                            hostContext, hostContext.resources.getDimension(com.hjq.base.R.dimen.dp_10)
                        )
                    )
                )
                .placeholder(R.drawable.ic_common_default_varical).error(
                    R.drawable.ic_common_default_varical
                )
                .into(ivThumb)
        }

        ivClose!!.setFunnelClickListener { it ->
            dismiss()
        }

        // The thumbnail and the button run the same steps: start the detail screen with the id,
        // the whole item and the list position, log the click, then dismiss, which also fires the
        // "hidden" funnel event; start receives the dialog's context property, not hostContext.
        ivThumb!!.setFunnelClickListener { it ->
            HomeVodCacheDetailActivity.start(context, result.id, result, position)
            StatsUtil.logDramaHomeDialog(result.id, result.vod_name, result.theme)
            dismiss()
        }

        tvBtn!!.setFunnelClickListener { it ->
            HomeVodCacheDetailActivity.start(context, result.id, result, position)
            StatsUtil.logDramaHomeDialog(result.id, result.vod_name, result.theme)
            dismiss()
        }
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key before Dialog's own handling, so back does
     * not close the dialog; every other key goes to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
