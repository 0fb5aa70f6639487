// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad (see NativeAdBase).
 */
public final class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
