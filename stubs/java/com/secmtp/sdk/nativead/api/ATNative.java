// Stand-in for com.secmtp.sdk.nativead.api.ATNative (TopOn/AnyThink SDK under a renamed root), not served by any registry: a plain stand-in that serves no ad.
package com.secmtp.sdk.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.secmtp.sdk.core.api.ATAdStatusInfo;
import com.secmtp.sdk.core.api.AdError;

/**
 * Loads native ads for a placement. No ad network stands behind this stand-in: every request
 * reports "no fill" on the main thread, so no ad is ever ready.
 */
public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** Tells TopOn that the user entered the scenario where the ad may show. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(AdError.noFill());
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    /** The loaded ad for the scenario, or null when none is ready. */
    public NativeAd getNativeAd(String scenarioId) {
        return null;
    }
}
