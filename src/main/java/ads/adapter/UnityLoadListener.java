/*
 * Relays Unity Ads load results for UnitySplashAd. A successful load calls onAdLoaded. A failure
 * goes to notifyError as a message holding the error value and its text. Both handlers ignore the
 * placement id.
 */
package ads.adapter;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/** Forwards Unity Ads load success or failure to the ad's callback. */
public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final UnitySplashAd holder;

    public UnityLoadListener(UnitySplashAd holder) {
        this.holder = holder;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        holder.callback.onAdLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        holder.notifyError(" with error: [" + error + "] " + message);
    }
}
