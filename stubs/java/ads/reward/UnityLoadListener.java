// Stand-in for ads.reward.UnityLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Tells a Unity rewarded adapter's callback that its video is ready, or fails the adapter.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityRewardAdapter loader;

    public UnityLoadListener(UnityRewardAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        loader.callback.onAdVideoCache();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        loader.fail(" with error: [" + error + "] " + message);
    }
}
