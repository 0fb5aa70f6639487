/*
 * Tracks which adapter positions of a RecyclerView have stayed at least minVisiblePercent visible
 * for dwellTimeMillis, and reports each batch of newly qualifying positions through onShow. Scroll
 * callbacks, child attach and detach events, adapter change notifications and a delayed Runnable
 * all lead into checkVisibleItems. That method reads the layout manager's visible range, measures
 * each view's visible fraction and times it in firstSeenTimes. The shown array keeps one flag per
 * adapter position, and DataObserver resizes, shifts or resets it as the data changes. For nested
 * lists the detector also listens to the enclosing RecyclerView's scrolling while attached, so
 * outer scrolling triggers rechecks too.
 */
package com.jalrilio.duanju.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrilio.duanju.http.model.LogHelper

/**
 * 可见的条目，在一段时间内超过一半的显示在屏幕上，
 * 不可见的条目在一段时间内不可见了，标记为未记录，滑出屏幕后不再记录
 *
 * @param nested 是否是嵌套的RecyclerView
 */
class ItemShowDetector(
    val recyclerView: RecyclerView,
    val nested: Boolean = false,
    val onShow: (List<Int>) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Set true only in the dragging state; with idleOnly, onScrolled ignores fling and settling
     * frames.
     */
    private var isScrolling = false
    var minVisiblePercent = 50 // item可见区域百分比
    var idleOnly = true // 为 true 时仅在拖动中或滚动停止后计算 shown
    /**
     * Starts empty and is sized in the posted init block, so checks run before then skip every
     * position through the bounds test.
     */
    var shown = BooleanArray(0)
    /**
     * Maps a position to the wall-clock millis when it was first seen visible and not yet shown;
     * cleared whenever positions may shift, so a timer never carries over to a different item.
     */
    private val firstSeenTimes = mutableMapOf<Int, Long>()
    var dwellTimeMillis = 300L  // 必须可见停留>=该值才算 shown

    private val checkRunnable = Runnable {
        checkVisibleItems()
    }
    /**
     * Kept apart from checkRunnable so that cancelling the pending dwell recheck does not cancel
     * an attach-triggered check, and vice versa.
     */
    private val attachCheckRunnable = Runnable {
        checkVisibleItems()
    }
    /**
     * Resolved once at construction and throws if no adapter is set; the observer registration and
     * every resize use this captured instance.
     */
    private val adapter = recyclerView.adapter ?: throw RuntimeException("recyclerview未设置adapter")
    /**
     * Overwritten in init with the value of nested.
     */
    var clearOnDetach = false // item不可见是否要标记为未show了

    init {
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Removing before posting collapses a burst of attaches during one layout pass
                // into a single check that runs after layout.
                recyclerView.removeCallbacks(attachCheckRunnable)
                recyclerView.post(attachCheckRunnable)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (clearOnDetach) {
                    // Resetting the flag lets the item be reported again once it comes back into
                    // view.
                    val pos = recyclerView.getChildLayoutPosition(view)
                    if (pos in shown.indices) shown[pos] = false
                }
                // 移除可能存在的 firstSeenTime
                val pos = recyclerView.getChildLayoutPosition(view)
                // Dropping the timer makes a re-attached view start its dwell from zero.
                if (pos >= 0) firstSeenTimes.remove(pos)
            }
        })
        clearOnDetach = nested
        if (nested) {
            // 但是嵌套的RecyclerView，监听外层滚动的事件才能检测其可见性的变话
            recyclerView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // 向上查找外层的RecyclerView并监听其滚动
                    var view: View = recyclerView
                    // Climbs parents until the direct parent is a RecyclerView, i.e. the outer
                    // list whose row contains this list.
                    while (view.parent !is RecyclerView) {
                        view = view.parent as View
                    }
                    (view.parent as RecyclerView).addOnScrollListener(this@ItemShowDetector)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    try {
                        var view: View = recyclerView
                        while (true) {
                            // A recycled row is already off its list, so there is no outer list to leave.
                            val parent = view.parent ?: return
                            if (parent != null) {
                                if (parent is RecyclerView) {
                                    // Mirrors the attach step so the detached list stops receiving
                                    // the outer list's scroll events.
                                    parent.removeOnScrollListener(this@ItemShowDetector)
                                    return
                                }
                                view = parent as View
                            }
                        }
                    } catch (e: Exception) {
                        LogHelper.log("==========>>>> ", e.message)
                    }
                }
            })
        }

        adapter.registerAdapterDataObserver(DataObserver())
        // Posted so the array is sized from itemCount and the first check runs after the list has
        // laid out.
        recyclerView.post {
            shown = BooleanArray(adapter.itemCount)
            firstSeenTimes.clear()
            checkVisibleItems()
        }
    }

    /**
     * Returns inclusive first and last positions; an unknown manager yields (-1, -1), which
     * checkVisibleItems walks once and skips as negative.
     */
    private fun getVisibleRange(lm: RecyclerView.LayoutManager): Pair<Int, Int> {
        val first: Int
        val last: Int
        when (lm) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // Each span reports its own bounds, so the range is the minimum of the firsts and
                // the maximum of the lasts, e.g. firsts [4, 3] and lasts [9, 11] give 3 to 11.
                val firstArray = IntArray(lm.spanCount)
                val lastArray = IntArray(lm.spanCount)
                lm.findFirstVisibleItemPositions(firstArray)
                lm.findLastVisibleItemPositions(lastArray)
                var firstPos = firstArray[0]
                for (i in 1 until firstArray.size) {
                    if (firstPos > firstArray[i]) firstPos = firstArray[i]
                }
                var lastPos = lastArray[0]
                for (i in 1 until lastArray.size) {
                    if (lastPos < lastArray[i]) lastPos = lastArray[i]
                }
                first = firstPos
                last = lastPos
            }

            else -> {
                first = -1
                last = -1
            }
        }
        return first to last
    }

    private fun isViewVisible(view: View?): Boolean {
        if (view == null) return false
        val rect = Rect()
        // A false result means the view is fully clipped and counts as not visible.
        if (view.getLocalVisibleRect(rect)) {
            val height = view.height.toDouble()
            val width = view.width.toDouble()
            val top = rect.top.toDouble()
            val left = rect.left.toDouble()
            val bottom = rect.bottom.toDouble()
            val right = rect.right.toDouble()
            // Only one clipped edge is measured, checked in the order left, right, top, bottom;
            // e.g. height 200 with rect.top 80 gives (200-80)/200 = 0.6, and 60 >= 50 passes.
            val percent = if (left == 0.0) {
                if (right == width) {
                    if (top == 0.0) {
                        if (bottom == height) {
                            1.0
                        } else {
                            bottom / height
                        }
                    } else {
                        (height - top) / height
                    }
                } else {
                    right / width
                }
            } else {
                (width - left) / width
            }
            if (percent * 100 >= minVisiblePercent) {
                return true
            }
        }
        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisibleItems()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When idleOnly is set, frames outside dragging are skipped; the idle state change still
        // triggers a final check.
        if (idleOnly && !isScrolling) return
        checkVisibleItems()
    }

    /**
     * Clears every flag, so items on screen must complete a new dwell before they are reported
     * again.
     */
    fun resetShown() {
        shown.fill(false)
        checkVisibleItems()
    }

    private fun checkVisibleItems() {
        val lm = recyclerView.layoutManager ?: return
        val (first, last) = getVisibleRange(lm)
        var hasVisibleButNotExpired = false   // 是否有可见但未达 dwell 时间的
        val newlyShown = mutableListOf<Int>()
        if (first <= last) {
            for (pos in first..last) {
                // Guards against negative positions and against a shown array that is not yet
                // sized or is out of step with the adapter.
                if (pos < 0 || pos >= shown.size) continue
                val view = lm.findViewByPosition(pos)
                val visible = isViewVisible(view)
                if (!shown[pos] && visible) {
                    val now = System.currentTimeMillis()
                    val firstSeen = firstSeenTimes[pos]
                    // A first sighting only starts the timer; the delayed recheck completes it,
                    // e.g. first seen at 1000 with dwell 300, the recheck near 1300 gives 300 >=
                    // 300 and marks it shown.
                    if (firstSeen == null) {
                        // 第一次看到，记录进入时间
                        firstSeenTimes[pos] = now
                        hasVisibleButNotExpired = true
                    } else if (now - firstSeen >= dwellTimeMillis) {
                        // 满足停留时间 -> 标记为“展示完成”
                        shown[pos] = true
                        newlyShown.add(pos)
                        firstSeenTimes.remove(pos)
                    } else {
                        // 仍在计时中
                        hasVisibleButNotExpired = true
                    }
                } else if (!visible) {
                    // 不可见：移除进入时间（重置计时）
                    firstSeenTimes.remove(pos)
                    if (clearOnDetach && pos >= 0 && pos < shown.size) {
                        // 把已展示过的 item 在不可见后清为未展示
                        shown[pos] = false
                    }
                }
            }
        }
        if (newlyShown.isNotEmpty()) {
            // Positions arrive in ascending order, one batch per pass.
            onShow(newlyShown)
        }
        // Replacing any pending recheck keeps at most one queued at a time.
        recyclerView.removeCallbacks(checkRunnable)
        if (hasVisibleButNotExpired) {
            // 如果还有可见但未完成 dwell 的条目，延迟重检
            // 延迟时间为 dwellTimeMillis
            recyclerView.postDelayed(checkRunnable, dwellTimeMillis)
        }
    }

    /**
     * Keeps shown indexed by current adapter positions as the data changes.
     */
    private inner class DataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // 全量更新，重置可见状态缓存
            shown = BooleanArray(adapter.itemCount)
            firstSeenTimes.clear()
            recyclerView.post { checkVisibleItems() }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // 部分数据变化，将内容变化的条目重置为未展示过
            val end = positionStart + itemCount
            shown.fill(false, positionStart, end)
            // 同时移除这些位置的停留记录
            for (i in positionStart until end) {
                firstSeenTimes.remove(i)
            }
            recyclerView.post { checkVisibleItems() }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // 新增部分，将新增的条目插入到原数组中
            if (positionStart > shown.size) return onChanged()
            // E.g. size 10 with 3 inserted at 4: slots 0..3 are kept, old 4..9 move to 7..12, and
            // the new 4..6 start false.
            val newArray = BooleanArray(shown.size + itemCount)
            System.arraycopy(shown, 0, newArray, 0, positionStart)
            System.arraycopy(shown, positionStart, newArray, positionStart + itemCount, shown.size - positionStart)
            shown = newArray
            firstSeenTimes.clear()
            recyclerView.post { checkVisibleItems() }
        }

        override fun onItemRangeMoved(
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // 移动
            if (fromPosition == toPosition) return
            // 对每个被移动的 item，交换对应位置的 shown
            val step = if (toPosition > fromPosition) 1 else -1
            var i = fromPosition
            var j = i + step
            val end = toPosition
            val shouldProceed = when {
                step > 0 -> i <= end
                else -> j >= end
            }
            if (shouldProceed) {
                while (true) {
                    // 交换 shown
                    val tmpShown = shown[j]
                    shown[j] = shown[i]
                    shown[i] = tmpShown
                    if (j == end) break
                    i = j
                    j += step
                }
            }
            firstSeenTimes.clear()
            recyclerView.post { checkVisibleItems() }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // 移除部分，直接将对应的条目从数组中移除
            if (positionStart + itemCount > shown.size) return onChanged()
            // E.g. size 10 with 2 removed at 3: slots 0..2 are kept and old 5..9 become 3..7,
            // leaving size 8.
            val newArray = BooleanArray(shown.size - itemCount)
            System.arraycopy(shown, 0, newArray, 0, positionStart)
            System.arraycopy(shown, positionStart + itemCount, newArray, positionStart, shown.size - positionStart - itemCount)
            shown = newArray
            firstSeenTimes.clear()
            recyclerView.post { checkVisibleItems() }
        }
    }
}
