// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Events of a shown native ad; a subclass overrides the ones it needs.
 */
public abstract class PAGNativeAdInteractionCallback {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }
}
