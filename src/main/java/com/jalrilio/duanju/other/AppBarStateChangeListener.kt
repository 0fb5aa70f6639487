/*
 * Turns the continuous offset stream of an AppBarLayout into three states and calls
 * onAppBarStateChanged only when the state differs from the last one reported.
 */
package com.jalrilio.duanju.other

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 *    desc   : AppBarLayout 展开 / 折叠状态监听，状态改变时才回调
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        /** 完全展开 */
        EXPANDED,
        /** 完全折叠 */
        COLLAPSED,
        /** 中间状态 */
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle of the range reports nothing, while the
     * first full expand or collapse does.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset is zero when fully open and grows negative as the bar collapses: with a
            // scroll range of 300, -300 gives COLLAPSED and -150 gives IDLE.
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onAppBarStateChanged(appBarLayout, state)
        }
    }

    abstract fun onAppBarStateChanged(layout: AppBarLayout?, state: State)
}
