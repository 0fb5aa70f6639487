// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/**
 * Events of a shown app-open ad; a subclass overrides the ones it needs.
 */
public abstract class PAGAppOpenAdInteractionCallback {
    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdShowFailed(PAGErrorModel error) {
    }
}
