// Stand-in for com.hjq.widget.layout.SettingBar (hjq "widget" module, not served by any registry): a settings row with a text on the left and one on the right.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class SettingBar extends LinearLayout {

    private final TextView leftView;

    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The layout's android:text becomes the left text. */
    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new AppCompatTextView(context);
        rightView = new AppCompatTextView(context);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(array.getText(0));
        array.recycle();
    }

    /** Sets the left text. */
    public void setLeftText(CharSequence text) {
        leftView.setText(text);
    }

    /** Sets the colour of the left text. */
    public void setLeftTextColor(int color) {
        leftView.setTextColor(color);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}
