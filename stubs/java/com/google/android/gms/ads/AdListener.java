// Stand-in for com.google.android.gms.ads.AdListener (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * Events of an ad; a subclass overrides the ones it needs.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
