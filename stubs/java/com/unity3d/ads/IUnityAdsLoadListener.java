// Stand-in for com.unity3d.ads.IUnityAdsLoadListener (Unity Ads, com.unity3d.ads:unity-ads), not served by any registry.
package com.unity3d.ads;

/**
 * How loading a placement ended.
 */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
