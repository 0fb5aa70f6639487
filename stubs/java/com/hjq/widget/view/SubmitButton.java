// Stand-in for com.hjq.widget.view.SubmitButton (hjq "widget" module, not served by any registry): a button that shows a busy state and a timed error state.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SubmitButton extends AppCompatButton {

    private final Runnable reset = this::reset;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Busy: greyed out and not clickable until the next state. */
    public void showProgress() {
        removeCallbacks(reset);
        setSelected(false);
        setEnabled(false);
        setAlpha(0.5f);
    }

    /** Error: marked (selected state) for the given time, then back to normal. */
    public void showError(long delayMillis) {
        removeCallbacks(reset);
        setEnabled(true);
        setAlpha(1f);
        setSelected(true);
        postDelayed(reset, delayMillis);
    }

    private void reset() {
        setSelected(false);
        setEnabled(true);
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(reset);
        super.onDetachedFromWindow();
    }
}
