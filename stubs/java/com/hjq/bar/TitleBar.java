// Stand-in for com.hjq.bar.TitleBar (TitleBar library, not served by any registry): a bar with a left view, a centred title and a right view.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle defaultStyle;

    private final TextView leftView;

    private final TextView titleView;

    private final TextView rightView;

    private final View lineView;

    private OnTitleBarListener listener;

    /** The style every TitleBar made afterwards takes. */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Of the layout attributes, only those the FrameLayout itself reads, such as
     * android:background, take effect. Title and side texts, icons and a bar style given in layout
     * XML are not read in this stub. The TitleBar library reads them from its own styleable
     * attributes.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = defaultStyle != null ? defaultStyle : new LightBarStyle();

        leftView = style.createLeftView(context);
        titleView = style.createTitleView(context);
        rightView = style.createRightView(context);
        lineView = new View(context);

        int horizontal = style.getChildHorizontalPadding(context);
        int vertical = style.getChildVerticalPadding(context);
        setUp(leftView, style.getLeftTitleSize(context), style.getLeftIconPadding(context), horizontal, vertical);
        setUp(titleView, style.getTitleSize(context), style.getTitleIconPadding(context), horizontal, vertical);
        setUp(rightView, style.getRightTitleSize(context), style.getRightIconPadding(context), horizontal, vertical);
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        leftView.setBackground(style.getSideTitleBackground(context));
        rightView.setBackground(style.getSideTitleBackground(context));
        setLeftIcon(style.getBackButtonDrawable(context));
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        Drawable line = style.getLineDrawable(context);
        lineView.setBackground(line);
        lineView.setVisibility(line == null ? GONE : VISIBLE);

        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    private static void setUp(TextView view, float textSize, int drawablePadding, int horizontal, int vertical) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setCompoundDrawablePadding(drawablePadding);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setGravity(Gravity.CENTER);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(this);
        } else if (view == titleView) {
            listener.onTitleClick(this);
        } else if (view == rightView) {
            listener.onRightClick(this);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftTitle(CharSequence text) {
        leftView.setText(text);
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public void setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawablesRelative()[0];
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public void setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawablesRelative()[2];
    }

    /** Shows or hides the line along the bottom edge. */
    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }
}
