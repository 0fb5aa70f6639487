/*
 * Adapts the static call Qh.a(view, event) to View.OnTouchListener, and its boolean result tells
 * Android whether the touch was consumed.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Qh;

public final class QhTouchListener implements View.OnTouchListener {
    public QhTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return Qh.a(view, event);
    }

    public QhTouchListener(int i) {
    }
}
