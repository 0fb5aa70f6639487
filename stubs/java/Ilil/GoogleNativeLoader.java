// Stand-in for Ilil.GoogleNativeLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.yk.e.inf.IComCallback;

/**
 * Loads an AdMob native ad for a banner adapter (loadCallback) once AdMob has initialised; the ad
 * comes to NativeAdLoadedHandler, its events to the adapter's GoogleAdListener.
 */
public final class GoogleNativeLoader implements IComCallback {
    public final GoogleNativeAdapter loadCallback;
    public final Activity activity;

    public GoogleNativeLoader(GoogleNativeAdapter loadCallback, Activity activity) {
        this.loadCallback = loadCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        new AdLoader.Builder(activity, loadCallback.unitId)
                .forNativeAd(new NativeAdLoadedHandler(this))
                .withAdListener(loadCallback.adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onFailed(int code, String msg) {
        loadCallback.notifyInitError(msg);
    }
}
