// Stand-in for com.belrenor.expressad.video.dynview.widget.AnyThinkImageView (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.expressad.video.dynview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view with its own corner radii (top-left, top-right, bottom-right, bottom-left, in px);
 * the border width and colour are taken but not drawn.
 */
public class AnyThinkImageView extends ImageView {
    private final Path clip = new Path();
    private final float[] radii = new float[8];

    public AnyThinkImageView(Context context) {
        super(context);
    }

    public AnyThinkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomBorder(int topLeft, int topRight, int bottomRight, int bottomLeft, int width, int color) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
