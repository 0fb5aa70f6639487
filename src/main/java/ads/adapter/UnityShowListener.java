/*
 * Maps Unity Ads show events onto the splash ad's failure path and callback.
 */
package ads.adapter;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adinfo.AdInfoFactory;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final UnitySplashAd ad;

    public UnityShowListener(UnitySplashAd unitySplashAd) {
        this.ad = unitySplashAd;
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        // For error E and message m, the failure text is " with error: [E] m"; the placement ID is
        // not included.
        ad.fail(" with error: [" + unityAdsShowError + "] " + str2);
    }

    @Override
    public void onUnityAdsShowStart(String str) {
        // Ad info is built from the scenario alone, with null as the other argument.
        ad.callback.onAdShow(AdInfoFactory.createAdInfo(null, ad.adScenario));
    }

    @Override
    public void onUnityAdsShowClick(String str) {
        ad.callback.onAdClick();
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // A finished show reports completion and then close, in that order, whatever the
        // completion state.
        ad.callback.onAdComplete();
        ad.callback.onAdClose();
    }
}
