// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd (Pangle, com.pangle.global:pag-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.NoFill;

/**
 * A rewarded ad. No ad network stands behind this stand-in: every load reports "no fill" on the
 * main thread, so no PAGRewardedAd is ever handed out.
 */
public abstract class PAGRewardedAd {
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
    }

    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
