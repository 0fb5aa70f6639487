/*
 * Lays out a vertical RecyclerView as a wheel picker MAX_ITEM rows tall. onMeasure sizes the view
 * from the first item and pads its top and bottom so the end items can reach the centre. A
 * LinearSnapHelper, attached with the view, snaps a child to the centre. After each layout and
 * scroll, scaleChildren shrinks and fades children by their distance from the centre, and when
 * scrolling stops the listener gets the centred position.
 */
package com.jalrilio.duanju.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 *    desc   : 滚轮选择器布局管理器：竖向列表，一次显示 [MAX_ITEM] 个条目，
 *             停止滚动时中间的条目为选中项，离中间越远的条目越小越淡
 */
class PickerLayoutManager private constructor(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    companion object {
        /** 可见条目数（奇数，中间一个为选中项） */
        private const val MAX_ITEM = 3
        /** 最边上条目的缩放比例 */
        private const val SCALE = 0.6f
    }

    /** 选中监听 */
    interface OnPickerListener {
        fun onPickerSelected(recyclerView: RecyclerView, position: Int)
    }

    class Builder(private val context: Context) {
        fun build(): PickerLayoutManager {
            return PickerLayoutManager(context)
        }
    }

    private val snapHelper = LinearSnapHelper()

    private var recyclerView: RecyclerView? = null

    private var listener: OnPickerListener? = null

    fun setOnPickerListener(listener: OnPickerListener?) {
        this.listener = listener
    }

    /** 当前居中（选中）的条目位置 */
    val currentPosition: Int
        get() {
            // With no snap view, as in an empty list, this returns 0, the same value the first
            // item gives.
            val view = snapHelper.findSnapView(this) ?: return 0
            return getPosition(view)
        }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // 留出上下内边距，第一个和最后一个条目也能滚到中间
        view.clipToPadding = false
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    /**
     * Turning auto-measure off makes RecyclerView call the onMeasure override below.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // An empty list falls back to default measuring, and padding set by an earlier measure
        // stays.
        if (state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // 以第一个条目的高度为准：总高度 = 条目高度 × 可见条目数
        val child = recycler.getViewForPosition(0)
        child.measure(
            RecyclerView.LayoutManager.getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec),
                paddingLeft + paddingRight, child.layoutParams.width, false),
            RecyclerView.LayoutManager.getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getMode(heightSpec),
                0, child.layoutParams.height, true))
        val itemWidth = child.measuredWidth
        val itemHeight = child.measuredHeight
        recycler.recycleView(child)
        // Example: an item height of 40 with MAX_ITEM 3 gives 40 padding top and bottom and a view
        // 120 tall. The first item then spans 40 to 80, centred at 60, the view's middle.
        val padding = (MAX_ITEM - 1) / 2 * itemHeight
        recyclerView?.setPadding(0, padding, 0, padding)
        val width = chooseSize(widthSpec, itemWidth + paddingLeft + paddingRight, 0)
        setMeasuredDimension(width, itemHeight * MAX_ITEM)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildren()
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val view = recyclerView ?: return
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            listener?.onPickerSelected(view, currentPosition)
        }
    }

    /**
     * 按条目中心到列表中心的距离缩放并调整透明度
     */
    private fun scaleChildren() {
        // A height of 0, before measuring, skips scaling and avoids dividing by zero.
        val center = height / 2f
        if (center <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            val childCenter = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Example with height 120: a child centred at 20 gives a fraction of 40/60 ≈ 0.67 and
            // a scale of 1 − 0.4 × 0.67 ≈ 0.73. The cap at 1 keeps the scale and alpha at or above
            // 0.6.
            val fraction = min(1f, abs(center - childCenter) / center)
            val scale = 1f - (1f - SCALE) * fraction
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = scale
        }
    }
}
