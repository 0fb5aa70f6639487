// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads, com.unity3d.ads:unity-ads), not served by any registry.
package com.unity3d.ads;

/**
 * How Unity Ads' initialisation ended.
 */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
