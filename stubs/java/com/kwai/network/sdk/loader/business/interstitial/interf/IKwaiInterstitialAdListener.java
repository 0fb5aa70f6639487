// Stand-in for com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.sdk.loader.business.interstitial.interf;

/** Told about an interstitial ad's show and clicks; the ad SDK is not rebuilt, so nothing is shown. */
public interface IKwaiInterstitialAdListener {
}
