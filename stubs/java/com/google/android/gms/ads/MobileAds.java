// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK), not served by any registry.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The Mobile Ads SDK's entry points; the ad SDK is not rebuilt. */
public final class MobileAds {
    private MobileAds() {}

    /** There is no ad inspector here: the listener hears so on the main thread. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector not available")));
    }
}
