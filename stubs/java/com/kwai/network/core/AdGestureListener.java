// Stand-in for com.kwai.network.core.AdGestureListener (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import android.view.MotionEvent;

/** Told about the gestures on an ad's view; the boolean answers say whether it used the gesture. */
public interface AdGestureListener {
    void onLongPress(MotionEvent e);

    boolean onDoubleTap(MotionEvent e);

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    boolean onSingleTapConfirmed(MotionEvent e);

    boolean onSingleTapUp(MotionEvent e);
}
