/*
 * Passes Unity Ads show events for one placement to the adapter: start becomes onAdShow, click
 * becomes onAdClick, and completion in any completion state becomes onAdClose.
 */
package ad.interstitial;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityInterstitialAdapter loader;

    public UnityShowListener(UnityInterstitialAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // There is no numeric code here; error INTERNAL_ERROR with message "oops" is reported as "
        // with error: [INTERNAL_ERROR] oops", including the leading space.
        loader.notifyFailure(" with error: [" + error + "] " + message);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        loader.callback.onAdShow(adinfo.AdInfoFactory.create(null, loader.adData));
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        loader.callback.onAdClick();
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        loader.callback.onAdClose();
    }
}
