// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd (Pangle, com.pangle.global:pag-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.NoFill;

/**
 * A native ad. No ad network stands behind this stand-in: every load reports "no fill" on the main
 * thread, so no PAGNativeAd is ever handed out.
 */
public abstract class PAGNativeAd {
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
    }
}
