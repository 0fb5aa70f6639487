// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives a loaded interstitial ad, or why none loaded.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
