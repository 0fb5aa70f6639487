// Stand-in for com.yk.e.UnityInitListenerAdapter (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import com.unity3d.ads.IUnityAdsInitializationListener;

/**
 * UnityInitListener under the name the splash adapter uses.
 */
public final class UnityInitListenerAdapter extends UnityInitListener {
    public UnityInitListenerAdapter(IUnityAdsInitializationListener listener) {
        super(listener);
    }
}
