/*
 * Customises the library's light title bar style: it removes the divider line and side-title
 * backgrounds, uses a flat window-colour background and a left-arrow back icon, and sets text
 * sizes, paddings and view classes. Each getter resolves its value from the Context it is given,
 * so results follow that context's resources and density.
 */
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
     * Returning null means no divider line is drawn under the bar.
     */
    override fun getLineDrawable(context: Context): Drawable? {
        return null
    }

    override fun getSideTitleBackground(context: Context): Drawable? {
        return null
    }

    /**
     * The bar background is a plain colour taken from the app's window background colour, so the
     * bar blends into the page.
     */
    override fun getTitleBarBackground(context: Context): Drawable {
        return ColorDrawable(ContextCompat.getColor(context, com.jalrilio.duanju.R.color.common_window_background_color))
    }

    override fun getBackButtonDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, com.jalrilio.duanju.R.drawable.arrows_left_ic)
    }

    /**
     * getDimension returns pixels, so the sp value is already scaled for screen density and the
     * font scale.
     */
    override fun getLeftTitleSize(context: Context): Float {
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_13)
    }

    /**
     * toInt() truncates the value; for example, 12dp at density 2.625 is 31.5px, which becomes 31.
     */
    override fun getChildHorizontalPadding(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_12).toInt()
    }

    override fun getChildVerticalPadding(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_14).toInt()
    }

    /**
     * The left, title and right icon paddings all use the same 2dp value.
     */
    override fun getLeftIconPadding(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    override fun getTitleIconPadding(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    override fun getRightIconPadding(context: Context): Int {
        return context.resources.getDimension(com.hjq.base.R.dimen.dp_2).toInt()
    }

    /**
     * The centre title uses a plain AppCompatTextView, while the side views below use
     * PressAlphaTextView.
     */
    override fun createTitleView(context: Context): TextView {
        return AppCompatTextView(context)
    }

    override fun getRightTitleSize(context: Context): Float {
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_13)
    }

    override fun getTitleSize(context: Context): Float {
        return context.resources.getDimension(com.hjq.base.R.dimen.sp_15)
    }

    override fun createLeftView(context: Context): TextView {
        return PressAlphaTextView(context)
    }

    override fun createRightView(context: Context): TextView {
        return PressAlphaTextView(context)
    }

}
