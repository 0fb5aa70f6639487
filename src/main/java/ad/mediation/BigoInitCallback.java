/*
 * Init callback for a Bigo native slot. On failure the SDK's message goes to the
 * BigoNativeMaterialAd's load-error path. On success a native ad request is built for the holder's
 * unit id and loaded through a BigoNativeLoadListener wrapping this callback.
 */
package ad.mediation;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoInitCallback implements IComCallback {
    public final BigoNativeMaterialAd adHolder;
    public final Activity activity;

    public BigoInitCallback(final BigoNativeMaterialAd adHolder, final Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int n, String s) {
        // Only the message string is reported; the numeric code n is dropped.
        this.adHolder.onLoadError(s);
    }

    @Override
    public final void onSuccess() {
        final NativeAdRequest build = new NativeAdRequest.Builder().withSlotId(this.adHolder.unitId).build();
        new NativeAdLoader.Builder().withAdLoadListener(new BigoNativeLoadListener(this)).build().loadAd(build);
    }
}
