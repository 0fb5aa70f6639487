// Stand-in for com.belrenor.nativead.AnimatorHelper (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.nativead;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/** Animations of the renderer's call-to-action views. */
final class AnimatorHelper {
    private AnimatorHelper() {}

    /** A gentle, endless pulse (scale 1 to 1.08 and back, once a second). */
    static ObjectAnimator createCtaAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f));
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
