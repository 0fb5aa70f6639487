// Stand-in for com.vungle.ads.InterstitialAd (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

import android.content.Context;

/**
 * An interstitial ad (see BaseAd).
 */
public final class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
    }
}
