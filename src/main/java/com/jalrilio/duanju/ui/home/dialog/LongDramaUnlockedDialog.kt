/*
 * A centred confirmation dialog that the back key and outside touches cannot close; its OK button
 * is the only way out. Pressing OK dismisses the dialog and then runs the caller's callback. The
 * window settings are applied when the dialog is built and again after each show.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.setFunnelClickListener

class LongDramaUnlockedDialog(
    context: Context,
    private val onOkClick: () -> Unit
) : Dialog(context, R.style.BaseDialog) {

    init {
        setContentView(R.layout.dialog_long_drama_unlocked)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupWindow()
        findViewById<TextView>(R.id.tv_long_drama_unlock_ok)?.setFunnelClickListener {
            dismiss()
            // The callback runs after dismiss, so the dialog is already closing when the caller
            // acts.
            onOkClick()
        }
    }

    /**
     * The transparent background lets the layout draw its own shape. Full width and a 0.55 dim
     * behind the dialog darken the screen underneath.
     */
    fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.55f
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun show() {
        super.show()
        // Applied again after super.show, so these attributes are in effect once the window is on
        // screen.
        setupWindow()
    }
}
