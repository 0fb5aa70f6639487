// Stand-in for com.mbridge.msdk.out.MBSplashHandler (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry: a plain stand-in that serves no ad.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Loads a splash ad. No ad network stands behind this stand-in: every preload reports "no fill"
 * to the load listener on the main thread.
 */
public class MBSplashHandler {
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private boolean destroyed;

    public MBSplashHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setSupportZoomOut(boolean support) {
    }

    public void createZoomOutByType(ZoomOutTypeEnum type) {
    }

    public void setLoadTimeOut(long timeout) {
    }

    public void setOrientation(int orientation) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
    }

    public void preLoad() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && loadListener != null) {
                loadListener.onLoadFailed(new MBridgeIds("", unitId), "no fill", 1);
            }
        });
    }

    /** Shows the loaded splash in the container; this stand-in never has one. */
    public void show(ViewGroup container) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
