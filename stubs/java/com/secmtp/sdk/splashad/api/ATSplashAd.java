// Stand-in for com.secmtp.sdk.splashad.api.ATSplashAd (TopOn/AnyThink SDK under a renamed root), not served by any registry: a plain stand-in that serves no ad.
package com.secmtp.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.secmtp.sdk.core.api.AdError;

/**
 * A splash ad for a placement. No ad network stands behind this stand-in: every load reports
 * "no fill" on the main thread, so the ad is never ready.
 */
public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    /** Tells TopOn that the user entered the scenario where the ad may show. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Shows the ad when it is ready; this one never is. */
    public void show(Activity activity, ViewGroup container, String scenarioId) {
    }
}
