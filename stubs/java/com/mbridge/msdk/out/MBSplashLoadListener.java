// Stand-in for com.mbridge.msdk.out.MBSplashLoadListener (Mintegral SDK, com.mbridge.msdk.oversea), not served by any registry.
package com.mbridge.msdk.out;

/**
 * How loading a splash ad ended.
 */
public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String msg, int reqType);
}
