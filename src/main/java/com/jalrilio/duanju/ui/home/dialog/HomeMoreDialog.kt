/*
 * Shows a dialog pinned to the bottom of the screen with a close button and a share row. onCreate
 * inflates the layout, binds both views to this dialog's onClick, then sets the window to full
 * width at the bottom. Share taps go to listener, while onStart and onStop report view and hidden
 * events when the context is an AppActivity.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.StatsUtil

class HomeMoreDialog(private val mContext: Context) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {

    private var closeButton: ImageView? = null
    private var shareLayout: RelativeLayout? = null
    /**
     * Set by the caller before a share tap; while it is null, the share row only logs the click.
     */
    var listener: onItemMoreClickListener? = null

    fun doNothing() = Unit

    override fun onClick(v: View?) {
        // Each tap is logged before it is routed by view id.
        v?.let { StatsUtil.logViewClick(it) }
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.rl_share -> {
                // The listener shares. The dialog stays open after a share, and only the close
                // button dismisses it.
                listener?.onShare()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.pop_layout_home_more, null)
        initViews(view)
        setContentView(view)
        setWindowLayout()
    }

    override fun onStart() {
        super.onStart()
        (mContext as? AppActivity)?.let {
            StatsUtil.postUserActive(it, "view", "HomeMoreDialog")
        }
    }

    override fun onStop() {
        (mContext as? AppActivity)?.let {
            StatsUtil.postUserActive(it, "hidden", "HomeMoreDialog")
        }
        super.onStop()
    }

    /**
     * 设置弹窗的位置和大小
     */
    fun setWindowLayout() {
        this.window!!.setGravity(Gravity.BOTTOM)
        this.window!!.windowManager
        val lp = this.window!!.attributes
        // Full width with wrap-content height makes the dialog span the bottom edge of the screen
        // and size itself to its layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = lp

        // Back press and taps outside the dialog both dismiss it, alongside the close button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 初始化控件
     */
    fun initViews(view: View) {
        closeButton = view.findViewById(R.id.iv_close)
        shareLayout = view.findViewById(R.id.rl_share)
        closeButton?.setOnClickListener(this)
        shareLayout?.setOnClickListener(this)
    }

    interface onItemMoreClickListener {
        fun onShare()
    }
}
