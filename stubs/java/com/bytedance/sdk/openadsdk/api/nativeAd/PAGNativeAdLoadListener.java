// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Receives a loaded native ad, or why none loaded.
 */
public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
