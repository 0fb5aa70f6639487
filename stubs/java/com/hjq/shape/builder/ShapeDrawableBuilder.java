// Stand-in for the shape drawable builder of com.hjq.shape (ShapeView library, not served by any registry): paints a view's background in a solid colour or a gradient.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;

    private int solidColor;

    private int[] gradientColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** The solid colour. */
    public int getSolidColor() {
        return solidColor;
    }

    public void setSolidColor(int color) {
        solidColor = color;
    }

    /** The gradient colours, left to right; null (or fewer than two) paints the solid colour. */
    public int[] getSolidGradientColors() {
        return gradientColors;
    }

    public void setSolidGradientColors(int[] colors) {
        gradientColors = colors;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null && gradientColors.length >= 2) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        view.setBackground(drawable);
    }
}
