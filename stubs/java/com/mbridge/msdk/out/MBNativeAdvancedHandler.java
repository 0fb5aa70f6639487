// Stand-in for com.mbridge.msdk.out.MBNativeAdvancedHandler (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry: a plain stand-in that serves no ad.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads an advanced native ad. No ad network stands behind this stand-in: every load reports
 * "no fill" to the listener on the main thread.
 */
public class MBNativeAdvancedHandler {
    private final String unitId;
    private final String placementId;
    private NativeAdvancedAdListener listener;
    private boolean released;

    public MBNativeAdvancedHandler(Context context, String unitId, String placementId) {
        this.unitId = unitId;
        this.placementId = placementId;
    }

    public void setNativeViewSize(int width, int height) {
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released && listener != null) {
                listener.onLoadFailed(new MBridgeIds(placementId, unitId), "no fill");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        released = true;
        listener = null;
    }
}
