// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX, com.applovin:applovin-sdk), not served by any registry: a plain stand-in that serves no ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * An app-open ad. No ad network stands behind this stand-in: every load reports "no fill" to the
 * listener on the main thread.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Whether a loaded ad waits to be shown; this stand-in never has one. */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad; there never is one here. */
    public void showAd() {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
            }
        });
    }
}
