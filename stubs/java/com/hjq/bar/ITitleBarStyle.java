// Stand-in for the title bar style type of com.hjq.bar (TitleBar library, not served by any registry): what a TitleBar takes its views and sizes from.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface ITitleBarStyle {

    /** Makes the left view. */
    TextView aF5wE7yM(Context context);

    /** Makes the title view. */
    TextView mZ2fH1aF(Context context);

    /** Makes the right view. */
    TextView rO9uE4kP(Context context);

    /** Background of the bar. */
    Drawable wE1qF8sD(Context context);

    /** Drawable of the line along the bottom edge (none when null). */
    Drawable hL5wB2sU(Context context);

    /** Background of the left and right views, e.g. a pressed state (none when null). */
    Drawable iY7uS1eW(Context context);

    /** Icon of the left view (the back arrow). */
    Drawable gT4bN7dS(Context context);

    /** Text size of the left view, in pixels. */
    float aF3sD8gT(Context context);

    /** Text size of the title, in pixels. */
    float yM6iC9aR(Context context);

    /** Text size of the right view, in pixels. */
    float sV4hJ6cD(Context context);

    /** Horizontal padding of the three views, in pixels. */
    int dG1pX7nE(Context context);

    /** Vertical padding of the three views, in pixels. */
    int mK6yM2iW(Context context);

    /** Gap between icon and text in the left view, in pixels. */
    int zC6vB8jA(Context context);

    /** Gap between icon and text in the title, in pixels. */
    int zC1oJ5dG(Context context);

    /** Gap between icon and text in the right view, in pixels. */
    int pX2jC8hL(Context context);
}
