// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad while it shows; a subclass overrides the ones it needs.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
