// Stand-in for com.hjq.base.action.ClickAction (hjq "base" module, not served by any registry): wires clicks to onClick.
package com.hjq.base.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(int id);

    default void setOnClickListener(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    default void onClick(View view) {
    }
}
