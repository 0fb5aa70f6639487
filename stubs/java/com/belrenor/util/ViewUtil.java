// Stand-in for com.belrenor.util.ViewUtil (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.campaign.Campaign;

/** Screen sizes, dp conversion and the ad's link icon. */
public final class ViewUtil {
    private ViewUtil() {}

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Shows the link icon when the ad has link info and showing is asked for, else hides it. */
    public static void bindLinkIcon(ImageView icon, Campaign ad, Context context, boolean show) {
        icon.setVisibility(show && ad.linkInfo != null ? View.VISIBLE : View.GONE);
    }
}
