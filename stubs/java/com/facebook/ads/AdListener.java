// Stand-in for com.facebook.ads.AdListener (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

/**
 * Events every Audience Network ad reports.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
