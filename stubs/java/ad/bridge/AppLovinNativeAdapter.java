// Stand-in for ad.bridge.AppLovinNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.yk.e.callBack.MainNativeAdCallBack;

import ad.slice.AdLoadCallback3;

/**
 * AppLovin MAX native ad as an express ad: the load's end comes to MaxAdListenerAdapter, the ad's
 * view events to NativeAdCallbackAdapter. AppLovin's native loader has no stand-in here, so every
 * load reports "no fill" on the main thread.
 */
public final class AppLovinNativeAdapter extends NativeLoaderBase {
    public MainNativeAdCallBack callback;
    public String adSource = "";
    public final MaxAdListenerAdapter loadListener = new MaxAdListenerAdapter(this);
    public final NativeAdCallbackAdapter eventListener = new NativeAdCallbackAdapter(this);

    public AppLovinNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, int width, int height, AdLoadCallback3 callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onAdLoadFailed("No Fill for " + requestParams.unitId));
    }

    /** Keeps the loaded AppLovin ad. */
    public void recordAdInfo(MaxAd ad) {
        onAdLoaded(ad);
    }

    public void recordRevenue(double revenue) {
        reportRevenue(revenue);
    }
}
