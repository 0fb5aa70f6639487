// Stand-in for com.yk.e.UnityInitListenerWrapper (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import com.unity3d.ads.IUnityAdsInitializationListener;

/**
 * UnityInitListener under the name the interstitial adapter uses.
 */
public final class UnityInitListenerWrapper extends UnityInitListener {
    public UnityInitListenerWrapper(IUnityAdsInitializationListener listener) {
        super(listener);
    }
}
