// Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

import android.content.Context;

/**
 * A native banner ad (see NativeAdBase).
 */
public final class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
