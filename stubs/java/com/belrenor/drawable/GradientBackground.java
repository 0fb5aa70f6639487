// Stand-in for com.belrenor.drawable.GradientBackground (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Gives a text view a rounded gradient background with a stroke. */
public final class GradientBackground {
    private GradientBackground() {}

    public static void apply(TextView view, float strokeWidth, float cornerRadius, String strokeColor,
                             String[] colors, GradientDrawable.Orientation orientation) {
        int[] parsed = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            parsed[i] = Color.parseColor(colors[i]);
        }
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable(orientation, parsed);
        background.setCornerRadius(cornerRadius * density);
        background.setStroke(Math.round(strokeWidth * density), Color.parseColor(strokeColor));
        view.setBackground(background);
    }
}
