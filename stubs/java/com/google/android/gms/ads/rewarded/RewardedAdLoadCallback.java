// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives a loaded rewarded ad, or why none loaded.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
