// Stand-in for com.yk.e.UnityInitListener (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Passes Unity Ads' initialisation result on to an adapter's listener, and once it has succeeded
 * records that Unity is initialised, so that later loads skip the initialisation.
 */
public class UnityInitListener implements IUnityAdsInitializationListener {
    private final IUnityAdsInitializationListener listener;

    public UnityInitListener(IUnityAdsInitializationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitializationComplete() {
        UnityInitState.initialized = true;
        ChannelSdkInit.unityInitialized = true;
        MediationInit.unityInitialized = true;
        listener.onInitializationComplete();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
