// Stand-in for com.belrenor.expressad.video.module.AnythinkClickCTAView (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.expressad.video.module;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The call-to-action area of an ad; it runs the animator it is given while it is on screen. */
public class AnythinkClickCTAView extends RelativeLayout {
    private ObjectAnimator animator;

    public AnythinkClickCTAView(Context context) {
        super(context);
    }

    public AnythinkClickCTAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectAnimator(ObjectAnimator animator) {
        this.animator = animator;
        if (isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
