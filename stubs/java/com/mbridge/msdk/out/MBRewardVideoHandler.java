// Stand-in for com.mbridge.msdk.out.MBRewardVideoHandler (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry: a plain stand-in that serves no ad.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads a rewarded video ad. No ad network stands behind this stand-in: every load reports
 * "no fill" to the listener on the main thread.
 */
public class MBRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int muteState) {
    }

    /** Whether a loaded video waits to be shown; this stand-in never has one. */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded video; there never is one here. */
    public void show() {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onVideoLoadFail(new MBridgeIds(placementId, unitId), "no fill");
            }
        });
    }
}
