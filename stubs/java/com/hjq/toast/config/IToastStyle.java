// Stand-in for com.hjq.toast.config.IToastStyle (ToastUtils library, not served by any registry): the look of every toast.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle {

    /** The toast's view: a TextView, or a layout holding one with the id android.R.id.message. */
    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
