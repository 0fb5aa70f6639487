// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.interstitial;

/**
 * A request for an interstitial ad.
 */
public final class PAGInterstitialRequest {
}
