// Stand-in for ad.interstitial.UnityLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Tells a Unity interstitial adapter's callback that its ad has loaded, or fails the adapter.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityInterstitialAdapter owner;

    public UnityLoadListener(UnityInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        owner.callback.onAdLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        owner.notifyFailure(" with error: [" + error + "] " + message);
    }
}
