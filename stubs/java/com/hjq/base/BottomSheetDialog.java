// Stand-in for com.hjq.base.BottomSheetDialog (hjq "base" module, not served by any registry): a BaseDialog that sits full width on the bottom edge.
package com.hjq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hjq.base.action.AnimAction;

public class BottomSheetDialog extends BaseDialog {

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.windowAnimations = AnimAction.ANIM_BOTTOM;
            window.setAttributes(params);
        }
    }
}
