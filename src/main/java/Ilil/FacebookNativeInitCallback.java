/*
 * Resumes a FacebookNativeAdapter load after SDK init. On success it builds a NativeAd for the
 * adapter's placement id and loads it with the adapter's listener. On failure it passes only the
 * message to the adapter's onFailed and drops the code.
 */
package Ilil;

import android.app.Activity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.yk.e.inf.IComCallback;

public final class FacebookNativeInitCallback
implements IComCallback {
    public final Activity activity;
    public final FacebookNativeAdapter adapter;

    public FacebookNativeInitCallback(FacebookNativeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // The ad is stored on the adapter before loading so FacebookLifeListener can destroy it.
        this.adapter.nativeAd = new NativeAd(this.activity.getApplicationContext(), this.adapter.placementId);
        NativeAdBase.NativeLoadAdConfig nativeLoadAdConfig = this.adapter.nativeAd.buildLoadAdConfig().withAdListener(this.adapter.adListener).build();
        this.adapter.nativeAd.loadAd(nativeLoadAdConfig);
    }

    @Override
    public final void onFailed(int code, String message) {
        this.adapter.onFailed(message);
    }
}
