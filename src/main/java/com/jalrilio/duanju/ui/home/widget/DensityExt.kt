package com.jalrilio.duanju.ui.home.widget

import android.content.res.Resources

/**
 * dp 转 px（按系统屏幕密度，四舍五入）
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * dp 转 px，同 [dpToPx]
 */
fun dp2px(dp: Int): Int {
    return dpToPx(dp)
}

/**
 * dp 转 px，例如 8.dpToPx()
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int {
    return dpToPx(this)
}
