// Stand-in for com.vungle.ads.InterstitialAdListener (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * Events of an interstitial ad.
 */
public interface InterstitialAdListener extends BaseAdListener {
}
