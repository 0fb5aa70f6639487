// Stand-in for com.belrenor.expressad.video.dynview.widget.AnyThinkLevelLayoutView (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.expressad.video.dynview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/** Shows an ad's star rating and how many users rated it, as text. */
public class AnyThinkLevelLayoutView extends LinearLayout {
    public AnyThinkLevelLayoutView(Context context) {
        super(context);
    }

    public AnyThinkLevelLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatingAndUser(double rating, int ratingCount) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(String.format(Locale.US, "%.1f \u2605 (%d)", rating, ratingCount));
        addView(text);
    }
}
