// Stand-in for com.applovin.mediation.MaxAdListener (AppLovin MAX, com.applovin:applovin-sdk), not served by any registry.
package com.applovin.mediation;

/**
 * Events of a full-screen MAX ad.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdClicked(MaxAd ad);

    void onAdHidden(MaxAd ad);
}
