/*
 * Extends the collapsing toolbar layout so every scrim change animates and a listener is told when
 * the scrim visibility actually flips. That state is kept as collapsed and read through
 * isCollapsed.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class XCollapsingToolbarLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private var scrimsListener: OnScrimsListener? = null
    /**
     * Mirrors the last scrim state passed in; starts as false.
     */
    private var collapsed = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Passing null removes the listener.
     */
    fun setOnScrimsListener(listener: OnScrimsListener?) {
        scrimsListener = listener
    }

    fun isCollapsed(): Boolean {
        return collapsed
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // Always animate the scrim change
        super.setScrimsShown(shown, true)

        // A repeated call with the same value returns here, so the listener hears only
        // transitions.
        if (collapsed == shown) {
            return
        }
        collapsed = shown
        scrimsListener?.onScrimsStateChanged(this, shown)
    }


    interface OnScrimsListener {
        fun onScrimsStateChanged(layout: XCollapsingToolbarLayout?, shown: Boolean)
    }

}
