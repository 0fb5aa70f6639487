// Stand-in for com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd (TopOn/AnyThink SDK under a renamed root), not served by any registry: a plain stand-in that serves no ad.
package com.secmtp.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.secmtp.sdk.core.api.AdError;

/**
 * A rewarded video ad for a placement. No ad network stands behind this stand-in: every load
 * reports "no fill" on the main thread, so the ad is never ready.
 */
public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    /** Tells TopOn that the user entered the scenario where the ad may show. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public void load(Context context) {
        load();
    }

    public boolean isAdReady() {
        return false;
    }

    /** Shows the ad when it is ready; this one never is. */
    public void show(Activity activity, String scenarioId) {
    }
}
