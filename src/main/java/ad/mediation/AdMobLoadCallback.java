/*
 * Callback for an SDK init step run for a GoogleNativeMaterialAd holder. Failure is handed to the
 * holder's onFailure, and the numeric code is dropped. Success starts an AdMob native ad request
 * for the holder's unit id, using the stored activity.
 */
package ad.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yk.e.inf.IComCallback;

public final class AdMobLoadCallback implements IComCallback {
    public final GoogleNativeMaterialAd adHolder;
    public final Activity activity;

    public AdMobLoadCallback(final GoogleNativeMaterialAd adHolder, final Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int n, String message) {
        this.adHolder.onFailure(message);
    }

    @Override
    public final void onSuccess() {
        // Native ads go to an AdMobNativeListener built on this callback, and other ad events go
        // to the holder's adListener. Both options calls request unmuted video, and the second
        // also places AdChoices at the bottom right. The request sent is a plain AdRequest with no
        // extras.
        new AdLoader.Builder(this.activity, this.adHolder.unitId).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).forNativeAd(new AdMobNativeListener(this)).withAdListener(this.adHolder.adListener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()).build().loadAd(new AdRequest.Builder().build());
    }
}
