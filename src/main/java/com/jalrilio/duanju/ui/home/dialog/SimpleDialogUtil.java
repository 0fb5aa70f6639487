/*
 * Builds a Dialog that wraps a caller-supplied view in a transparent base layout, pinning it to
 * the bottom with margins under a half-dimmed window.
 */
package com.jalrilio.duanju.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalrilio.duanju.R;

/**
 * 创建简单dialog的工具类
 */
public class SimpleDialogUtil {

    /**
     * 创建一个简洁的一个dialog弹出窗
     */
    public static Dialog createDialog(Context mContext, View children, boolean mCancelable) {
        // The root is inflated without a parent, so the container's params are set here: full
        // width, content height and bottom gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_main_baseview, null, false);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup contentContainer=rootView.findViewById(R.id.content_container);
        // getDimension returns pixels as a float and the cast drops the fraction, so 35dp at a
        // 2.75 density gives 96 rather than 96.25.
        int dimen35px= (int) mContext.getResources().getDimension(com.hjq.base.R.dimen.dp_35);
        layoutParams.leftMargin=dimen35px;
        layoutParams.rightMargin=dimen35px;
        layoutParams.bottomMargin=dimen35px;
        contentContainer.setLayoutParams(layoutParams);
        Dialog dialog = new Dialog(mContext, R.style.BaseDialog);
        dialog.setCancelable(mCancelable);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setDimAmount(0.5f);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window wraps its content, so the dialog's size follows the container plus its
            // margins.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        // Added last, and the child must not already have a parent, or addView throws
        // IllegalStateException.
        contentContainer.addView(children);
        return dialog;
    }

}
