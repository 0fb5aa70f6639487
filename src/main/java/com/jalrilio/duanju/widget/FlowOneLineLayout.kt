/*
 * Flow layout limited to one line: a child that doesn't fit is hidden, along with every child
 * after it.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet

/**
 *    desc   : 只显示一行的流式布局，放不下的标签不显示
 */
class FlowOneLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    override val maxLines: Int = 1
}
