// Stand-in for com.yk.e.util.StringUtil (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Small helpers of the SDK's pages. */
public final class StringUtil {
    private StringUtil() {}

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Opens a link of another app's scheme (market:, weixin: ...) in the app that handles it, if any. */
    public static void gotoProtocol(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.e("no app for " + url, e);
        }
    }
}
