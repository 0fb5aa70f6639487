// Stand-in for support.AppLovinNativeLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;

import ad.common.AdEventListener;
import adapter.AdNativeResult;
import ads.cache.AdRequestParams;

/**
 * Loads and renders an AppLovin MAX native ad for a material adapter; the load's end goes to
 * maxCallback, the ad's view events to the event listener. AppLovin's native loader has no
 * stand-in here, so every load reports "no fill" on the main thread.
 */
public final class AppLovinNativeLoader {
    public final String adUnitId;
    public final String sourceName;
    public final String unitId;
    public final AdRequestParams requestParams;
    public final Object firebaseHelper;
    public final AdEventListener eventListener;
    public Context adContext;
    public int adType;
    public int timeout;
    public int adWidth;
    public int adHeight;
    public MaxCallback maxCallback;
    public boolean enabled;
    public View.OnClickListener closeListener;
    public AdNativeResult nativeResult;
    public MaxAd maxAd;

    public AppLovinNativeLoader(Activity activity, String adUnitId, String sourceName, String unitId, AdRequestParams requestParams, Object firebaseHelper, AdEventListener eventListener) {
        this.adUnitId = adUnitId;
        this.sourceName = sourceName;
        this.unitId = unitId;
        this.requestParams = requestParams;
        this.firebaseHelper = firebaseHelper;
        this.eventListener = eventListener;
    }

    public void load(Activity activity) {
        if (!enabled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (maxCallback != null) {
                maxCallback.onError("No Fill for " + unitId);
            }
        });
    }
}
