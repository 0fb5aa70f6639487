// Stand-in for com.belrenor.expressad.video.dynview.widget.ATRotationView (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.expressad.video.dynview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that shows its children at a share of its own size; the ad SDK's rotating carousel is not
 * rebuilt, so autoscroll is only kept.
 */
public class ATRotationView extends FrameLayout {
    private float widthRatio = 1f;
    private float heightRatio = 1f;
    private boolean autoscroll;

    public ATRotationView(Context context) {
        super(context);
    }

    public ATRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthRatio(float ratio) {
        widthRatio = ratio;
        requestLayout();
    }

    public void setHeightRatio(float ratio) {
        heightRatio = ratio;
        requestLayout();
    }

    public void setAutoscroll(boolean autoscroll) {
        this.autoscroll = autoscroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.round(getMeasuredWidth() * widthRatio);
        int height = Math.round(getMeasuredHeight() * heightRatio);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
