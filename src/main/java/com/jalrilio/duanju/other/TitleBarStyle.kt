package com.jalrilio.duanju.other

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.hjq.bar.style.LightBarStyle
import com.hjq.base.R
import com.hjq.widget.view.PressAlphaTextView

/**
 * 标题栏风格
 */
class TitleBarStyle : LightBarStyle() {

    /**
     * Returning null means no drawable is supplied here.
     */
    override fun hL5wB2sU(context: Context): Drawable? {
        return null
    }

    override fun iY7uS1eW(context: Context): Drawable? {
        return null
    }

    /**
     * A solid colour drawable built from the app colour resource.
     */
    override fun wE1qF8sD(context: Context): Drawable {
        return ColorDrawable(ContextCompat.getColor(context, com.jalrilio.duanju.R.color.common_window_background_color))
    }

    override fun gT4bN7dS(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, com.jalrilio.duanju.R.drawable.arrows_left_ic)
    }

    override fun aF3sD8gT(context: Context): Float {
        // getDimension on an sp resource returns pixels that already include the user font scale.
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_13)
    }

    override fun dG1pX7nE(context: Context): Int {
        // getDimension returns Float pixels, and toInt drops the fraction, so 31.5 becomes 31.
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_12).toInt()
    }

    override fun mK6yM2iW(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_14).toInt()
    }

    override fun zC6vB8jA(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    override fun zC1oJ5dG(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    override fun pX2jC8hL(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    /**
     * A plain text view with no press feedback, unlike the PressAlphaTextView returned below.
     */
    override fun mZ2fH1aF(context: Context): TextView {
        return AppCompatTextView(context)
    }

    override fun sV4hJ6cD(context: Context): Float {
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_13)
    }

    override fun yM6iC9aR(context: Context): Float {
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_15)
    }

    override fun aF5wE7yM(context: Context): TextView {
        return PressAlphaTextView(context)
    }

    override fun rO9uE4kP(context: Context): TextView {
        return PressAlphaTextView(context)
    }

}
