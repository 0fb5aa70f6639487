/*
 * Adapts the static call yc.a(view, event) to View.OnTouchListener, and its boolean result tells
 * Android whether the touch was consumed.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.yc;

public final class YcTouchListener implements View.OnTouchListener {
    public YcTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return yc.a(view, event);
    }

    public YcTouchListener(int i) {
    }
}
