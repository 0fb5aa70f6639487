/*
 * Shows a full-width dialog at the bottom of the screen with close, playback speed,
 * picture-in-picture, feedback and share actions for the home video screen. When the dialog is
 * created, it binds its views and sets the picture-in-picture icon and its "check"/"unCheck" tag.
 * These come from device support, the app-op state and the stored "is_open_pip" flag. Each click
 * is logged and then handled. Speed opens a HomeVodSpeedDialog, share sends the stored
 * "share_content" text, and the picture-in-picture, feedback and share clicks are passed to
 * moreClickListener.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.util.ShareUtils

class HomeVodMoreDialog(private val mContext: Context) : AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {

    private var speedLayout: RelativeLayout? = null
    private var pipButton: ImageView? = null
    private var closeButton: ImageView? = null
    fun reset() {

    }

    private var speedText: TextView? = null
    /**
     * Each speed click replaces this with a new dialog, so it only holds the most recent one.
     */
    var speedDialog: HomeVodSpeedDialog? = null
    private var shareLayout: RelativeLayout? = null
    /**
     * This is called from onCreate before setContentView, so every view field stays null, and
     * clicks do nothing, until the dialog is first created.
     */
    fun initViews(v: View) {
        closeButton = v.findViewById(R.id.iv_close)
        speedLayout = v.findViewById(R.id.rl_speed)
        speedText = v.findViewById(R.id.tv_speed)
        pipButton = v.findViewById(R.id.iv_pip)
        shareLayout = v.findViewById(R.id.rl_share)
        feedbackLayout = v.findViewById(R.id.rl_feedback)

        // The picture-in-picture feature check and the app-op check both need API 26. On older
        // devices the button always shows as off, and false is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!mContext.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {
                // device doesn't support picture-in-picture mode.
                pipButton?.setImageResource(R.drawable.ic_home_detail_pip_unselector)
                // The tag records the displayed state. onPipClick receives this button, so the
                // listener can read the tag and change it.
                pipButton?.tag = "unCheck"
                //如果不支持就设置为禁启用，并且更改存储
                SPUtils.getInstance().put("is_open_pip", false, false)
            } else {
                //当前设备支持画中画
                val appOpsManager = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED lets the
                // stored preference decide the state. Any other mode forces the button off and
                // overwrites the preference.
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    context.applicationInfo.uid, context.packageName
                )
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    // permission is allowed.
                    //检测sp设置状态
                    val pipState = SPUtils.getInstance().getBoolean("is_open_pip")
                    if (pipState) {
                        pipButton?.setImageResource(R.drawable.ic_home_detail_pip_selector)
                        pipButton?.tag = "check"
                    } else {
                        pipButton?.setImageResource(R.drawable.ic_home_detail_pip_unselector)
                        pipButton?.tag = "unCheck"
                    }
                } else {
                    pipButton?.setImageResource(R.drawable.ic_home_detail_pip_unselector)
                    pipButton?.tag = "unCheck"
                    //更改存储
                    SPUtils.getInstance().put("is_open_pip", false, false)
                }

            }
        } else {
            pipButton?.setImageResource(R.drawable.ic_home_detail_pip_unselector)
            pipButton?.tag = "unCheck"
            SPUtils.getInstance().put("is_open_pip", false, false)
        }

        closeButton?.setOnClickListener(this)
        speedLayout?.setOnClickListener(this)
        shareLayout?.setOnClickListener(this)
        pipButton?.setOnClickListener(this)
        feedbackLayout?.setOnClickListener(this)
    }

    fun setSpeedText(speedText: String) {
        this.speedText?.text = speedText
    }

    override fun onClick(v: View?) {
        v?.let { StatsUtil.logViewClick(it) }
        when (v?.id) {
            R.id.iv_close -> {//关闭
                dismiss()
            }
            R.id.rl_speed -> {//倍速
                dismiss()
                // The speed label is non-null here because initViews has already run. The label
                // view itself is passed to the speed dialog.
                speedDialog = HomeVodSpeedDialog(mContext, speedText!!)
                speedDialog?.show()
            }
            R.id.iv_pip -> {//画中画
                // This dialog does not dismiss itself or toggle the icon here. The listener does
                // that work through the button it receives.
                if (moreClickListener != null) {
                    moreClickListener!!.onPipClick(pipButton)
                }
            }
            R.id.rl_feedback -> {//反馈
                // The dialog is dismissed only when a listener is set. Without one, a feedback
                // click is only logged.
                moreClickListener?.let {
                    dismiss()
                    moreClickListener?.onFeedbackClick()
                }
            }
            R.id.rl_share -> {
                // Sharing starts whether or not a listener is set. The listener is only told about
                // it afterwards.
                ShareUtils.shareText(context, SPUtils.getInstance().getString("share_content"), "")
                moreClickListener?.onShareClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.pop_layout_home_vod_more, null)
        initViews(view)
        setContentView(view)
        configureWindow()
    }

    private fun configureWindow() {
        // The window exists once setContentView has run in onCreate.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.windowManager
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private var feedbackLayout: RelativeLayout? = null
    var moreClickListener: onItemMoreClickListener? = null

    interface onItemMoreClickListener {
        fun onPipClick(v: ImageView?)
        fun onFeedbackClick()
        fun onShareClick()

    }

    override fun onStart() {
        super.onStart()
        (mContext as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "view", "HomeVodMoreDialog") }
    }

    /**
     * The hidden event is logged before the superclass stops the dialog.
     */
    override fun onStop() {
        (mContext as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "hidden","HomeVodMoreDialog") }
        super.onStop()
    }
}
