/*
 * Shows a bottom-sheet star rating prompt whose action sends the user either to the Play Store or
 * to the feedback screen. The Builder keeps a rating from 0 to 5, starting at 5. Each star tap
 * changes it through setRating, and refreshRatingViews then repaints the stars and the action
 * label. On the action tap, a rating of 4 or more opens the store and marks the app as rated
 * through InAppRatingTriggerManager, while lower ratings open FeedBackActivity; the dialog is
 * dismissed either way. Show and dismiss events go to StatsUtil when the context is an
 * AppActivity.
 */
package com.jalrilio.duanju.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.manager.InAppRatingTriggerManager
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity
import com.hjq.base.BaseDialog
import com.hjq.base.BottomSheetDialog

class InAppRatingGuideDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),
        BaseDialog.OnShowListener,
        BaseDialog.OnDismissListener {

        /**
         * These are lazy so the lookups run on first use, after init has set the content view;
         * plain property initializers would run before setContentView.
         */
        private val starViews = lazy { findStarViews() }
        private val actionView = lazy { findViewById<TextView>(R.id.tv_rating_action) }
        private val closeView = lazy { findViewById<ImageView>(R.id.iv_rating_close) }

        private var rating = 5

        init {
            setContentView(R.layout.dg_in_app_rating_guide)
            setGravity(Gravity.BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnShowListener(this)
            setOnDismissListener(this)

            getStarViews().forEachIndexed { index, imageView ->
                imageView.setFunnelClickListener { handleStarClick(index) }
            }
            getActionView()?.setFunnelClickListener { handleActionClick() }
            getCloseView()?.setFunnelClickListener { handleCloseClick() }

            refreshRatingViews()
        }

        /**
         * listOfNotNull drops any star id the layout lacks, so the list can hold fewer than five
         * views, and each click index is then the position within that shorter list.
         */
        private fun findStarViews(): List<ImageView> {
            return listOfNotNull(
                findViewById(R.id.iv_star_1),
                findViewById(R.id.iv_star_2),
                findViewById(R.id.iv_star_3),
                findViewById(R.id.iv_star_4),
                findViewById(R.id.iv_star_5),
            )
        }

        fun getStarViews(): List<ImageView> {
            return starViews.value
        }

        fun getActionView(): TextView? {
            return actionView.value
        }

        private fun getCloseView(): ImageView? {
            return closeView.value
        }

        private fun handleStarClick(index: Int) {
            setRating(index)
        }

        fun handleActionClick() {
            if (rating >= 4) {
                openAppStore(context)
            } else {
                openFeedback(context)
            }
            dismiss()
        }

        private fun handleCloseClick() {
            dismiss()
        }

        /**
         * Maps a zero-based star index to a count, so index 2 gives 3. Tapping the first star
         * while the rating is already 1 clears it to 0, which turns every star gray and shows the
         * feedback label.
         */
        fun setRating(starCount: Int) {
            rating = if (starCount == 0 && rating == 1) 0 else (starCount + 1)
            refreshRatingViews()
        }

        fun refreshRatingViews() {
            getStarViews().forEachIndexed { index, imageView ->
                imageView.setImageResource(
                    if (index < rating) R.drawable.ic_rating_star_filled else R.drawable.ic_rating_star_gray
                )
            }
            getActionView()?.text = if (rating >= 4) {
                getString(R.string.rating_guide_cta_positive)
            } else {
                getString(R.string.rating_guide_cta_feedback)
            }
        }

        /**
         * The market URI is pinned to the Play Store package. If no activity handles it, the
         * ActivityNotFoundException falls through to the web page URL. markRated runs only after
         * startActivity returns, in whichever path is taken.
         */
        fun openAppStore(context: Context) {
            val packageName = context.packageName
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .setPackage("com.android.vending")
            try {
                context.startActivity(context.addNewTaskFlag(marketIntent))
                InAppRatingTriggerManager.markRated()
                return
            } catch (_: ActivityNotFoundException) {
            }

            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            context.startActivity(context.addNewTaskFlag(webIntent))
            InAppRatingTriggerManager.markRated()
        }

        fun openFeedback(context: Context) {
            if (context is Activity) {
                FeedBackActivity.start(context)
                return
            }
            context.startActivity(
                Intent(context, FeedBackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
         * context such as an application context; an Activity context gets the intent unchanged.
         */
        fun Context.addNewTaskFlag(intent: Intent): Intent {
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        override fun createDialog(context: Context, themeResId: Int): BaseDialog {
            return BottomSheetDialog(context, themeResId)
        }

        /**
         * The logged name comes from the created dialog's class, falling back to the Builder class
         * when the dialog is null; onDismiss uses the same rule.
         */
        override fun onShow(dialog: BaseDialog?) {
            val activity = context as? AppActivity ?: return
            StatsUtil.logUserFunnelAction(
                activity,
                "view",
                (dialog?.javaClass ?: Builder::class.java).simpleName
            )
        }

        override fun onDismiss(dialog: BaseDialog?) {
            val activity = context as? AppActivity ?: return
            StatsUtil.logUserFunnelAction(
                activity,
                "hidden",
                (dialog?.javaClass ?: Builder::class.java).simpleName
            )
        }
    }

    companion object {
        fun show(context: Context) {
            Builder(context).show()
        }
    }
}
