// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.open;

/**
 * Receives a loaded app-open ad, or why none loaded.
 */
public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(PAGAppOpenAd ad);

    void onError(int code, String message);
}
