/*
 * Flow layout whose tags are replaced as a whole. Its counts come from the last measure, so they
 * are zero before the first one and should be read after layout.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 *    desc   : 搜索历史的流式布局：整体替换标签，并在布局后给出行数和前两行放下的标签数，
 *             用于超过两行时折叠 / 展开
 */
class SearchFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /**
     * 用 views 替换当前全部标签
     */
    fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
    }

    /** 上次测量的行数 */
    fun getLineCount(): Int {
        return lineHeights.size
    }

    /** 前两行放下的标签数 */
    fun getTwoLineViewCount(): Int {
        return childLines.count { it in 0..1 }
    }

    /** 展开时（全部行）放下的标签数 */
    fun getExpandLineViewCount(): Int {
        // With the base maxLines, every child that is not GONE gets a line, so this counts all of
        // them.
        return childLines.count { it >= 0 }
    }
}
