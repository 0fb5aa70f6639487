/*
 * Builds the toast view in code as a single centred TextView with white 14sp text on a rounded,
 * semi-transparent black background.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 *    desc   : Toast 样式：半透明黑底圆角、白色文字
 */
class ToastStyle : IToastStyle {

    override fun createView(context: Context): View {
        // Sizes are given in dp and multiplied by density: at density 2 the padding is 48 by 24 px
        // and the corner radius is 16 px.
        val dp = context.resources.displayMetrics.density
        val textView = TextView(context)
        textView.id = android.R.id.message
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setPadding((24 * dp).toInt(), (12 * dp).toInt(), (24 * dp).toInt(), (12 * dp).toInt())
        textView.background = GradientDrawable().apply {
            setColor(0xB3000000.toInt())
            cornerRadius = 8 * dp
        }
        return textView
    }
}
