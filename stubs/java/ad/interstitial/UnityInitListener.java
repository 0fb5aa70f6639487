// Stand-in for ad.interstitial.UnityInitListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Loads a Unity interstitial for its adapter once Unity Ads has initialised.
 */
public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnityInterstitialAdapter owner;

    public UnityInitListener(UnityInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete() {
        UnityAds.load(owner.placementId, owner.loadListener);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        owner.notifyInitFailure(message);
    }
}
