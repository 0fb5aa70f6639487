// Stand-in for com.hjq.bar.style.LightBarStyle (TitleBar library, not served by any registry): a light title bar look.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {

    @Override
    public TextView createLeftView(Context context) {
        return newTextView(context);
    }

    @Override
    public TextView createTitleView(Context context) {
        return newTextView(context);
    }

    @Override
    public TextView createRightView(Context context) {
        return newTextView(context);
    }

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public Drawable getSideTitleBackground(Context context) {
        return null;
    }

    /**
     * No icon is returned, so a bar in this stub shows no back arrow. The library's LightBarStyle
     * returns a dark left-arrow drawable here.
     */
    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return null;
    }

    @Override
    public float getLeftTitleSize(Context context) {
        return sp(context, 15);
    }

    @Override
    public float getTitleSize(Context context) {
        return sp(context, 17);
    }

    @Override
    public float getRightTitleSize(Context context) {
        return sp(context, 15);
    }

    @Override
    public int getChildHorizontalPadding(Context context) {
        return (int) dp(context, 12);
    }

    @Override
    public int getChildVerticalPadding(Context context) {
        return (int) dp(context, 14);
    }

    @Override
    public int getLeftIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    @Override
    public int getTitleIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    @Override
    public int getRightIconPadding(Context context) {
        return (int) dp(context, 2);
    }

    private static TextView newTextView(Context context) {
        TextView view = new AppCompatTextView(context);
        view.setTextColor(0xFF222222);
        return view;
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
