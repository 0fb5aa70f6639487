/*
 * Continues a NativeBannerLoader's Vungle load after SDK initialization. Success creates a Vungle
 * NativeAd for the loader's posId using the application context, attaches the loader's
 * callbackAdapter and loads it, and failure reports a message to the loader.
 */
package ad.bridge;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

public final class VungleInitListener implements InitializationListener {
    public final Activity activity;
    public final NativeBannerLoader loader;

    public VungleInitListener(NativeBannerLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override // com.vungle.ads.InitializationListener
    public void onSuccess() {
        BaseAd nativeAd = new NativeAd(this.activity.getApplicationContext(), this.loader.posId);
        new AdConfig();
        // The listener is attached before load so the load result reaches callbackAdapter.
        nativeAd.setAdListener(this.loader.callbackAdapter);
        nativeAd.load("");
    }

    @Override // com.vungle.ads.InitializationListener
    public void onError(VungleError vungleError) {
        String str = "Vungle init failed, InitCallback - onError: " + vungleError.getLocalizedMessage();
        // The message carries the SDK error's localized text.
        this.loader.reportError(str);
    }
}
