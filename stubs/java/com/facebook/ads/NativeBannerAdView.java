// Stand-in for com.facebook.ads.NativeBannerAdView (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: a plain stand-in that draws no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Renders a native banner ad in one of the template heights. No renderer is rebuilt here: the view
 * is empty.
 */
public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }

    public enum Type {
        HEIGHT_50,
        HEIGHT_100,
        HEIGHT_120
    }
}
