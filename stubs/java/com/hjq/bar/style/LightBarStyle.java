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
    public TextView aF5wE7yM(Context context) {
        return newTextView(context);
    }

    @Override
    public TextView mZ2fH1aF(Context context) {
        return newTextView(context);
    }

    @Override
    public TextView rO9uE4kP(Context context) {
        return newTextView(context);
    }

    @Override
    public Drawable wE1qF8sD(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable hL5wB2sU(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public Drawable iY7uS1eW(Context context) {
        return null;
    }

    @Override
    public Drawable gT4bN7dS(Context context) {
        return null;
    }

    @Override
    public float aF3sD8gT(Context context) {
        return sp(context, 15);
    }

    @Override
    public float yM6iC9aR(Context context) {
        return sp(context, 17);
    }

    @Override
    public float sV4hJ6cD(Context context) {
        return sp(context, 15);
    }

    @Override
    public int dG1pX7nE(Context context) {
        return (int) dp(context, 12);
    }

    @Override
    public int mK6yM2iW(Context context) {
        return (int) dp(context, 14);
    }

    @Override
    public int zC6vB8jA(Context context) {
        return (int) dp(context, 2);
    }

    @Override
    public int zC1oJ5dG(Context context) {
        return (int) dp(context, 2);
    }

    @Override
    public int pX2jC8hL(Context context) {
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
