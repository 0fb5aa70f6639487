// Stand-in for com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.sdk.loader.business.interstitial.data;

/** A loaded interstitial ad; the ad SDK is not rebuilt, so none is ever loaded. */
public interface KwaiInterstitialAd {
}
