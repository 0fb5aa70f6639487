// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd (Pangle, com.pangle.global:pag-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.NoFill;

/**
 * An interstitial ad. No ad network stands behind this stand-in: every load reports "no fill" on
 * the main thread, so no PAGInterstitialAd is ever handed out.
 */
public abstract class PAGInterstitialAd {
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionCallback callback);

    public abstract void show(Activity activity);
}
