/*
 * Wrapping row layout: children are placed left to right and start a new line when the current one
 * is full, up to maxLines lines. onMeasure decides each child's line and each line's height and
 * stores them in childLines and lineHeights. onLayout only replays those results, so positions
 * follow the latest measure. Subclasses read both lists and can lower maxLines.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 *    desc   : 流式布局：子 View 从左到右排列，一行放不下时换行（标签列表用）
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** 最多显示的行数，超出的子 View 不显示 */
    protected open val maxLines: Int = Int.MAX_VALUE

    /** 每个子 View 所在的行（从 0 开始），-1 表示未显示 */
    protected val childLines = ArrayList<Int>()

    /** 每一行的高度（含外边距），大小即为显示的行数 */
    protected val lineHeights = ArrayList<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every child stays on the first line.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        childLines.clear()
        lineHeights.clear()
        var lineWidth = 0
        var widestLine = 0
        var full = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Once a line could not be opened, every later child is hidden, even one that would
            // fit.
            if (child.visibility == View.GONE || full) {
                childLines.add(-1)
                continue
            }
            // No width is counted as used, so each child is sized against the full width less
            // padding and its margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // 第一个子 View 或当前行放不下时另起一行
            if (lineHeights.isEmpty() || (lineWidth > 0 && lineWidth + childWidth > maxWidth)) {
                if (lineHeights.size >= maxLines) {
                    full = true
                    childLines.add(-1)
                    continue
                }
                lineHeights.add(0)
                lineWidth = 0
            }
            val line = lineHeights.size - 1
            childLines.add(line)
            lineWidth += childWidth
            widestLine = max(widestLine, lineWidth)
            lineHeights[line] = max(lineHeights[line], childHeight)
        }
        // The measured height is the sum of the line heights plus padding; resolveSize then
        // applies the parent's limit.
        val contentHeight = lineHeights.sum()
        setMeasuredDimension(
            resolveSize(widestLine + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var line = -1
        var left = paddingLeft
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children added after the last measure have no entry and are treated as hidden.
            val childLine = childLines.getOrElse(i) { -1 }
            if (childLine < 0) {
                // 未显示的子 View 放成 0 大小
                child.layout(0, 0, 0, 0)
                continue
            }
            if (childLine != line) {
                if (line >= 0) {
                    // Moving to a new line lowers top by the full height of the previous line, so
                    // shorter children align to the top of their line.
                    top += lineHeights[line]
                }
                line = childLine
                left = paddingLeft
            }
            val lp = child.layoutParams as MarginLayoutParams
            val childLeft = left + lp.leftMargin
            val childTop = top + lp.topMargin
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
            left += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, which the casts in onMeasure and
     * onLayout rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }
}
