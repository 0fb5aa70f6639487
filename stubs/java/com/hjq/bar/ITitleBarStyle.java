// Stand-in for the title bar style type of com.hjq.bar (TitleBar library, not served by any registry): what a TitleBar takes its views and sizes from.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface ITitleBarStyle {

    /** Makes the left view. */
    TextView createLeftView(Context context);

    /** Makes the title view. */
    TextView createTitleView(Context context);

    /** Makes the right view. */
    TextView createRightView(Context context);

    /** Background of the bar. */
    Drawable getTitleBarBackground(Context context);

    /** Drawable of the line along the bottom edge (none when null). */
    Drawable getLineDrawable(Context context);

    /** Background of the left and right views, e.g. a pressed state (none when null). */
    Drawable getSideTitleBackground(Context context);

    /** Icon of the left view (the back arrow). */
    Drawable getBackButtonDrawable(Context context);

    /** Text size of the left view, in pixels. */
    float getLeftTitleSize(Context context);

    /** Text size of the title, in pixels. */
    float getTitleSize(Context context);

    /** Text size of the right view, in pixels. */
    float getRightTitleSize(Context context);

    /** Horizontal padding of the three views, in pixels. */
    int getChildHorizontalPadding(Context context);

    /** Vertical padding of the three views, in pixels. */
    int getChildVerticalPadding(Context context);

    /** Gap between icon and text in the left view, in pixels. */
    int getLeftIconPadding(Context context);

    /** Gap between icon and text in the title, in pixels. */
    int getTitleIconPadding(Context context);

    /** Gap between icon and text in the right view, in pixels. */
    int getRightIconPadding(Context context);
}
