/*
 * Handles the share, picture-in-picture and feedback items of the more dialog on the cache detail
 * screen, reading and writing state on HomeVodCacheDetailActivity. Share only logs a stats event.
 * The PiP item toggles a saved preference and its icon. Feedback opens a popup whose callback
 * sends the chosen tag and text to the activity's view model.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.dialog.HomeVodMoreDialog
import com.jalrilio.duanju.ui.home.dialog.VideoCacheFeedbackPop

class HomeVodCacheMoreClickListener(private val activity: HomeVodCacheDetailActivity) : HomeVodMoreDialog.onItemMoreClickListener {
    override fun onShareClick() {
        StatsUtil.logVodAction(activity,7,activity.vod_id,activity.collection_id,0, "")
    }

    override fun onPipClick(imageView: ImageView?) {
        // PiP needs API 26 or newer and the device feature, and the same hint toast is shown when
        // either is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pm = activity.packageManager
            if (pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Checks whether the user allows PiP for this app without throwing; anything but
                // MODE_ALLOWED opens the activity's enable dialog instead of toggling.
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    activity.applicationInfo.uid, activity.packageName
                )
                val inOp = mode == AppOpsManager.MODE_ALLOWED
                if (inOp) {
                    // The view's tag holds the state, "check" or "unCheck", so each tap flips the
                    // is_open_pip flag, the tag and the icon together; imageView must be non-null
                    // here.
                    if (imageView!!.tag.equals("check")) {
                        // The false argument makes SPUtils save with apply rather than commit.
                        SPUtils.getInstance().put("is_open_pip", false, false)
                        imageView.tag = "unCheck"
                        imageView.setImageResource(R.drawable.ic_home_detail_pip_unselector)
                    } else {
                        SPUtils.getInstance().put("is_open_pip", true, false)
                        imageView.tag = "check"
                        imageView.setImageResource(R.drawable.ic_home_detail_pip_selector)
                    }
                } else {
                    activity.showIsOpenPipDialog()
                }
            } else {
                ToastUtils.showLong(activity.resources.getString(R.string.text_home_detail_pip_hint))
            }
        } else {
            ToastUtils.showLong(activity.resources.getString(R.string.text_home_detail_pip_hint))
        }
    }

    override fun onFeedbackClick() {
        // The popup is kept on the activity so that the submit callback below can reach and
        // dismiss it.
        activity.feedbackPop = VideoCacheFeedbackPop(
            activity, activity,
            activity, activity.fbTaglist
        )
        activity.feedbackPop?.showAtLocation(activity.ivBack, Gravity.NO_GRAVITY, 0,0)
        // The popup closes before submitting, and tagName and content must be non-null or the !!
        // throws.
        activity.feedbackPop?.setClickListener { tagName, content ->
            activity.feedbackPop?.dismiss()

            //提交反馈信息
            activity.mViewModel.submitFeedback(activity,activity,2,tagName!!,content!!,activity.vod_id,activity.collection_id)
        }
    }
}
