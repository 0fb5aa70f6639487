// Stand-in for com.unity3d.ads.IUnityAdsShowListener (Unity Ads, com.unity3d.ads:unity-ads), not served by any registry.
package com.unity3d.ads;

/**
 * Events of a shown placement.
 */
public interface IUnityAdsShowListener {
    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowClick(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
