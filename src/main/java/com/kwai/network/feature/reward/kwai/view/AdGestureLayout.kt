/*
 * Wraps child views in a FrameLayout that shows every touch event to an optional GestureDetector
 * before normal dispatch and forwards the recognised gestures to an AdGestureListener. Once a long
 * press is recognised, a flag makes onInterceptTouchEvent take the rest of that gesture away from
 * the children until the next ACTION_DOWN clears it. Until setGestureListener is called with a
 * listener, the detector stays null and interception behaves like a plain FrameLayout.
 * onTouchEvent always consumes, so the layout keeps getting the event stream when no child takes
 * it.
 */
package com.kwai.network.feature.reward.kwai.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.kwai.network.core.AdGestureListener
import com.kwai.network.core.AdLogger

class AdGestureLayout : FrameLayout {

    /**
     * Set by the detector's long-press callback and cleared on each ACTION_DOWN seen in
     * onInterceptTouchEvent; while it is true, the layout intercepts every event of the current
     * gesture.
     */
    @JvmField
    var longPressTriggered = false


    @JvmField
    var gestureDetector: GestureDetector? = null

    /**
     * A null listener leaves any earlier detector in place; a non-null one replaces it with a new
     * detector bound to this view's context.
     */
    fun setGestureListener(listener: AdGestureListener?) {
        if (listener != null) {
            gestureDetector =
                GestureDetector(getContext(),
                                object : GestureDetector.SimpleOnGestureListener() {
                                    override fun onLongPress(e: MotionEvent) {
                                        super.onLongPress(e)
                                        AdLogger.debug("AdGestureLayout", "onLongPress")
                                        // Set before the listener runs, so interception starts
                                        // with the next event even if the listener throws.
                                        longPressTriggered = true
                                        listener.onLongPress(e)
                                    }

                                    override fun onDoubleTap(e: MotionEvent): Boolean {
                                        AdLogger.debug("AdGestureLayout", "onDoubleTap")
                                        return listener.onDoubleTap(e)
                                    }

                                    override fun onFling(
                                        e1: MotionEvent,
                                        e2: MotionEvent,
                                        velocityX: Float,
                                        velocityY: Float
                                    ): Boolean {
                                        AdLogger.debug("AdGestureLayout", "onFling")
                                        return listener.onFling(e1, e2, velocityX, velocityY)
                                    }

                                    override fun onScroll(
                                        e1: MotionEvent,
                                        e2: MotionEvent,
                                        distanceX: Float,
                                        distanceY: Float
                                    ): Boolean {
                                        AdLogger.debug("AdGestureLayout", "onScroll")
                                        return listener.onScroll(e1, e2, distanceX, distanceY)
                                    }

                                    // The listener's own result is ignored here; the value
                                    // returned is the superclass default.
                                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                                        AdLogger.debug("AdGestureLayout", "onSingleTapConfirmed")
                                        listener.onSingleTapConfirmed(e)
                                        return super.onSingleTapConfirmed(e)
                                    }

                                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                                        AdLogger.debug("AdGestureLayout", "onSingleTapUp")
                                        return listener.onSingleTapUp(e)
                                    }
                                })
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.d("AdGestureLayout", "dispatchTouchEvent ev:${ev?.action}")
        // The detector sees each event before the children do, even events a child later consumes,
        // so gestures are recognised over the whole layout.
        gestureDetector?.onTouchEvent(ev)
        // An exception thrown during child dispatch is logged, and the event is reported as
        // unhandled instead of propagating.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            AdLogger.error("AdGestureLayout", "dispatchTouchEvent error", e)
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        AdLogger.debug("AdGestureLayout", "onInterceptTouchEvent ev:${ev?.action}")
        if (gestureDetector == null) {
            return super.onInterceptTouchEvent(ev)
        }
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            AdLogger.debug("AdGestureLayout", "requestDisallowInterceptTouchEvent")
            longPressTriggered = false
        }
        // Returning true steals the gesture: the touched child receives ACTION_CANCEL and later
        // events go to this layout's onTouchEvent.
        return if (longPressTriggered) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        AdLogger.debug("AdGestureLayout", "onTouchEvent ev:${event?.action}")
        // Consuming every event, ACTION_DOWN included, keeps the whole sequence coming here even
        // when no child handles it.
        return true
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
