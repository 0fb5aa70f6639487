// Stand-in for applovin.AppLovinNativeLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package applovin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

import adcore.AdEventListener;
import ads.cache.AdRequestParams;

/**
 * Loads and renders an AppLovin MAX native ad for a small (Wd) native adapter, in a view of
 * widthPx x heightPx; the load's end goes to adListener, the ad's view events to the event
 * listener. AppLovin's native loader has no stand-in here, so every load reports "no fill" on the
 * main thread.
 */
public final class AppLovinNativeLoader {
    public final int adType;
    public final String adSource;
    public final String placementId;
    public final AdRequestParams requestParams;
    public final String sdkName;
    public final AdEventListener eventListener;
    public String slotId;
    public int widthMode;
    public int widthPx;
    public int heightMode;
    public int heightPx;
    public AppLovinLoadListener adListener;
    /** Whether the ad is loaded as soon as load() is called (rather than on first show). */
    public boolean loadOnCreate;
    public MaxAd maxAd;

    public AppLovinNativeLoader(Activity activity, int adType, String adSource, String placementId, AdRequestParams requestParams, String sdkName, AdEventListener eventListener) {
        this.adType = adType;
        this.adSource = adSource;
        this.placementId = placementId;
        this.requestParams = requestParams;
        this.sdkName = sdkName;
        this.eventListener = eventListener;
    }

    public void load(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onFailed("No Fill for " + placementId);
            }
        });
    }
}
