/*
 * Adapts ViewPager2 page transforms by forwarding each page view and position unchanged to
 * HomeVodFinishRecommendDialog's companion transformPage.
 */
package com.jalrilio.duanju.ui.home.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FinishRecommendPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public final void transformPage(View view, float position) {
        HomeVodFinishRecommendDialog.Companion.transformPage(view, position);
    }
}
