// Stand-in for com.vungle.ads.BaseAdListener (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * Events every Vungle ad reports.
 */
public interface BaseAdListener {
    void onAdLoaded(BaseAd ad);

    void onAdStart(BaseAd ad);

    void onAdImpression(BaseAd ad);

    void onAdEnd(BaseAd ad);

    void onAdClicked(BaseAd ad);

    void onAdLeftApplication(BaseAd ad);

    void onAdFailedToLoad(BaseAd ad, VungleError error);

    void onAdFailedToPlay(BaseAd ad, VungleError error);
}
