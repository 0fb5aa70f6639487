/*
 * Unity Ads splash adapter with two stages. showIn stores the activity, callback and IDs from the
 * request params, then starts or reuses SDK initialization with a UnityInitListener. prepare shows
 * the placement through the shared showListener, and any show outcome arrives there. prepare needs
 * the activity stored by showIn.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.e.UnityInitListenerAdapter;
import com.yk.e.UnityInitState;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.SplashCallback;

public final class UnitySplashAd extends AbstractAd {

    public Activity activity;
    public MainSplashAdCallBack callback;
    public String gameId = "";
    public String placementId = "";

    /**
     * Both listeners are created once per ad instance, and each one refers back to this instance.
     */
    public final UnityLoadListener initListener = new UnityLoadListener(this);
    public final UnityShowListener showListener = new UnityShowListener(this);

    @Override
    public void showIn(Activity activity, ViewGroup adContainer, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The app ID from the request params is used as the Unity game ID, and the unit ID as the
        // placement ID.
        this.gameId = requestParams.appId;
        this.placementId = requestParams.unitId;
        Context applicationContext = activity.getApplicationContext();
        String gameId = this.gameId;
        UnityInitListener listener = new UnityInitListener(this);
        // The Unity SDK is initialized only once per process
        if (UnityInitState.initialized) {
            AdLog.i("unityAd has success");
            // When already initialized, completion is signalled synchronously on the caller's
            // thread.
            listener.onInitializationComplete();
        } else {
            // The false argument is Unity's test-mode flag, so live ads are requested.
            UnityAds.initialize(applicationContext, gameId, false, new UnityInitListenerAdapter(listener));
        }
    }

    @Override
    public void prepare() {
        try {
            // Guards against showing into a missing or closing activity, which would otherwise
            // fail inside the SDK.
            if (activity == null || activity.isFinishing()) {
                fail("SplashAD activity is finish!");
                return;
            }
            UnityAds.show(activity, placementId, new UnityAdsShowOptions(), showListener);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Exceptions thrown while showing are logged and then turned into a load failure
            // instead of propagating.
            failWith(e);
        }
    }
}
