/*
 * Starts the Unity Ads load of the owner's placementId once SDK initialization completes, and
 * passes only the message to notifyError when initialization fails.
 */
package ads.adapter;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {

    public final UnitySplashAd owner;

    public UnityInitListener(UnitySplashAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationComplete() {
        UnityAds.load(owner.placementId, owner.initListener);
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The error enum is not forwarded.
        owner.notifyError(message);
    }
}
