// Stand-in for com.facebook.ads.NativeAdView (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: a plain stand-in that draws no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Renders a native ad in Audience Network's template. No renderer is rebuilt here: the view is
 * empty.
 */
public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd ad) {
        return new View(context);
    }
}
