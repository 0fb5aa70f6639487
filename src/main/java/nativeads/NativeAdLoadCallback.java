/*
 * Runs after SDK initialization. On failure it passes the message to the loader's onInitFailed. On
 * success it builds an AdLoader for the loader's unitId, which sends the native ad to
 * NativeAdLoadedListener and ad events to loader.listener, then issues one request.
 */
package nativeads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yk.e.inf.IComCallback;

public final class NativeAdLoadCallback implements IComCallback {
    public final GoogleNativeAdLoader loader;
    public final Activity activity;

    public NativeAdLoadCallback(GoogleNativeAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int n, String string) {
        // The numeric code n is dropped, and only the message reaches the loader.
        loader.onInitFailed(string);
    }

    @Override
    public final void onSuccess() {
        // Videos start with sound on. This options object is reused in both NativeAdOptions built
        // below.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions options = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader adLoader = new AdLoader.Builder(activity, loader.unitId)
                .withNativeAdOptions(options)
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(loader.listener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
