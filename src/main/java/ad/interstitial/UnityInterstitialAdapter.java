/*
 * Unity Ads interstitial adapter: loadAd copies the activity, the holder as callback, the app id
 * and the unit id. It then calls the init listener directly when MediationInit reports Unity
 * already initialized, or else starts UnityAds.initialize with that listener wrapped. showAd shows
 * the placement on the stored activity, and showListener receives the outcome.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.e.MediationInit;
import com.yk.e.UnityInitListenerWrapper;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.InterstitialHolder;

public final class UnityInterstitialAdapter extends InterstitialAdapterBase {

    public String appId = "";
    public String placementId = "";
    /**
     * Both listeners are created once per adapter, so the same objects serve every load and show
     * on it.
     */
    public final UnityLoadListener loadListener = new UnityLoadListener(this);
    public final UnityShowListener showListener = new UnityShowListener(this);
    public MainInterstitialAdCallBack callback;
    public Activity activity;

    @Override
    public final void showAd() {
        // There is no null or readiness check and no catch here; the show result, including
        // failure, is left to showListener.
        UnityAds.show(this.activity, this.placementId, new UnityAdsShowOptions(), this.showListener);
    }

    @Override
    public final void loadAd(Activity activity, InterstitialHolder interstitialHolder) {
        this.activity = activity;
        this.callback = interstitialHolder;
        this.appId = this.requestParams.appId;
        this.placementId = this.requestParams.unitId;
        Context applicationContext = activity.getApplicationContext();
        String str = this.appId;
        UnityInitListener unityInitListener = new UnityInitListener(this);
        // When Unity is already initialized, the listener's completion runs synchronously here
        // instead of a second initialize call.
        if (MediationInit.unityInitialized) {
            AdLog.i("unityAd has success");
            unityInitListener.onInitializationComplete();
            return;
        }
        // The false argument is the test-mode flag of UnityAds.initialize.
        UnityAds.initialize(applicationContext, str, false, new UnityInitListenerWrapper(unityInitListener));
    }
}
