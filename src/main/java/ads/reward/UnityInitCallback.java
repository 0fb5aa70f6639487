/*
 * Waits for UnityAds initialization, then loads the loader's placement with the loader's load
 * listener, or passes the failure message to the loader's init-failure handler.
 */
package ads.reward;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitCallback implements IUnityAdsInitializationListener {
    public final UnityRewardAdapter loader;

    public UnityInitCallback(UnityRewardAdapter unityRewardAdapter) {
        this.loader = unityRewardAdapter;
    }

    @Override
    public final void onInitializationComplete() {
        UnityAds.load(loader.placementId, loader.loadListener);
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError errorCode, String message) {
        // The error enum is not forwarded; only the message text reaches onInitFailed.
        this.loader.onInitFailed(message);
    }
}
