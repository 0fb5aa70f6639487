// Stand-in for com.unity3d.ads.UnityAdsShowOptions (Unity Ads, com.unity3d.ads:unity-ads), not served by any registry.
package com.unity3d.ads;

/**
 * Extra options of a show; none are set here.
 */
public class UnityAdsShowOptions {
}
