// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * Receives a loaded rewarded ad, or why none loaded.
 */
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
