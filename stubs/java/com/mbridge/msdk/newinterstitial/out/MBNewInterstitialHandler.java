// Stand-in for com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry: a plain stand-in that serves no ad.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

/**
 * Loads an interstitial (video) ad; the listener given with the handler hears how the load ended.
 * No ad network stands behind this stand-in: every load reports "no fill" on the main thread.
 */
public class MBNewInterstitialHandler {
    private final String unitId;
    private final NewInterstitialListener loadListener;

    public MBNewInterstitialHandler(Context context, String unitId, NewInterstitialListener loadListener) {
        this.unitId = unitId;
        this.loadListener = loadListener;
    }

    public void playVideoMute(int muteState) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
    }

    /** Whether a loaded ad waits to be shown; this stand-in never has one. */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad; there never is one here. */
    public void show() {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadListener != null) {
                loadListener.onResourceLoadFail(new MBridgeIds("", unitId), "no fill");
            }
        });
    }
}
