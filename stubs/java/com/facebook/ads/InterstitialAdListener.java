// Stand-in for com.facebook.ads.InterstitialAdListener (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

/**
 * Events of an interstitial ad.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
