// Stand-in for com.vungle.ads.RewardedAd (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

import android.content.Context;

/**
 * A rewarded ad (see BaseAd).
 */
public final class RewardedAd extends BaseAd {
    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
    }
}
