// Stand-in for com.yk.e.util.ScreenUtil (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.app.Activity;

/**
 * The screen size in pixels.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
