/*
 * Full-screen popup that offers two image-source choices and reports them through
 * itemClickListener. The photo button reports 1 and the camera button reports 2, each dismissing
 * the popup before notifying. Tapping the top area or cancel only dismisses. showAsDropDown
 * changes the height before showing, so the popup reaches from below the anchor down to the screen
 * bottom.
 */
package com.jalrilio.duanju.ui.activity.feedback

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.setFunnelClickListener

class FeedbackTakePhotoPop : PopupWindow {
    private val topLayout: LinearLayout
    private val photoButton: TextView
    private val cameraButton: TextView
    private val cancelButton: TextView
    /**
     * Optional: when it is null, the choices still dismiss the popup.
     */
    var itemClickListener: MyItemClickListener? = null

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pop_feedback_take_photo, null)
        topLayout = view.findViewById(R.id.ll_top)
        photoButton = view.findViewById(R.id.tv_photo)
        cameraButton = view.findViewById(R.id.tv_camera)
        cancelButton = view.findViewById(R.id.tv_cancel)

        photoButton.setFunnelClickListener {
            dismiss()
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(1)
            }
        }
        cameraButton.setFunnelClickListener {
            dismiss()
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(2)
            }
        }
        // The top area works as a backdrop that closes the popup.
        topLayout.setFunnelClickListener {
            dismiss()
        }
        cancelButton.setFunnelClickListener {
            dismiss()
        }

        setContentView(view)

        // Starts as MATCH_PARENT; showAsDropDown replaces the height each time it is shown.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        // With outside touch enabled and a background drawable set, a touch outside the content
        // dismisses the popup.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(context.resources.getDrawable(R.color.popupwindow_background))
    }


    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        //累加上一个偏移量
        height = anchor.resources.displayMetrics.heightPixels - rect.bottom + 100
        super.showAsDropDown(anchor)
    }


    /**
     * The position is 1 for the photo button and 2 for the camera button.
     */
    interface MyItemClickListener {
        fun onItemClick(position: Int)
    }

}
