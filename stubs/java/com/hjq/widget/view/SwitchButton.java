// Stand-in for com.hjq.widget.view.SwitchButton (hjq "widget" module, not served by any registry): an on/off switch that reports changes.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Built on SwitchCompat in this stub, so it looks and animates like that widget, unlike the
 * library's class, which is a plain View that draws its own switch.
 */
public class SwitchButton extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Without animation the thumb jumps straight to its place. */
    public void setChecked(boolean checked, boolean animated) {
        setChecked(checked);
        if (!animated) {
            jumpDrawablesToCurrentState();
        }
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(SwitchButton button, boolean checked);
    }
}
