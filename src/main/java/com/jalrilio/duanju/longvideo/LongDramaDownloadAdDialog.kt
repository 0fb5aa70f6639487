/*
 * Shows a centered, full-window dialog that states how many downloads watching an ad unlocks, and
 * passes the confirm tap to onConfirm with the dialog itself as the argument. A confirm tap first
 * locks the dialog: the spinner shows, both buttons are disabled, and back and outside taps stop
 * closing it. The caller can then load an ad and must call unlockWhileLoading to restore the
 * dialog. The view fields stay null until onCreate runs, so locking or unlocking before show
 * changes no views.
 */
package com.jalrilio.duanju.longvideo

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.StatsUtil

/**
 * 长剧下载激励广告弹窗：展示解锁条数，并在加载过程中承接广告加载 loading 状态。
 */
class LongDramaDownloadAdDialog(
    context: Context,
    private val requiredCount: Int,
    private val onConfirm: (LongDramaDownloadAdDialog) -> Unit
) : AppCompatDialog(context, R.style.dialog_center), View.OnClickListener {

    private var messageView: TextView? = null
    private var confirmView: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var closeView: View? = null

    /**
     * Only onClick calls this, just before onConfirm, and unlockWhileLoading reverses each step;
     * with cancelling off, the dialog can only be closed by code while an ad loads.
     */
    fun lockWhileLoading() {
        loadingBar?.visibility = View.VISIBLE
        confirmView?.isEnabled = false
        closeView?.isEnabled = false
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun unlockWhileLoading() {
        loadingBar?.visibility = View.GONE
        confirmView?.isEnabled = true
        closeView?.isEnabled = true
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_long_drama_download_ad, null)
        setContentView(view)

        messageView = view.findViewById(R.id.tv_long_download_ad_message)
        confirmView = view.findViewById(R.id.tv_long_download_ad_confirm)
        closeView = view.findViewById(R.id.tv_long_download_ad_close)
        loadingBar = view.findViewById(R.id.pb_long_download_ad_loading)

        // requiredCount fills the format argument of the message string, so a count of 0 is shown
        // as 0.
        messageView?.text = context.getString(R.string.long_download_ad_watch_message, requiredCount)
        confirmView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)

        window?.setGravity(Gravity.CENTER)
        // Stretches the window over the whole screen; with the transparent background set below,
        // only the inflated layout's own drawing is visible.
        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        // Every click is logged, including ones whose id matches neither branch below.
        v?.let { StatsUtil.logViewClick(it) }
        when (v?.id) {
            R.id.tv_long_download_ad_confirm -> {
                // Locking before onConfirm keeps a second tap from starting another ad load while
                // the first one is still running.
                lockWhileLoading()
                onConfirm(this)
            }

            R.id.tv_long_download_ad_close -> dismiss()
        }
    }
}
