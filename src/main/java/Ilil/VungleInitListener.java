/*
 * Resumes a YkBannerAdapter load after Vungle init. On success it creates a NativeAd for the
 * adapter's posId, gives it the adapter's initListener and loads it. On error it reports a message
 * built from the Vungle error through onLoadError.
 */
package Ilil;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

public final class VungleInitListener
implements InitializationListener {
    public final Activity activity;
    public final YkBannerAdapter adapter;

    public VungleInitListener(YkBannerAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        BaseAd nativeAd = new NativeAd(this.activity.getApplicationContext(), this.adapter.posId);
        new AdConfig();
        nativeAd.setAdListener(this.adapter.initListener);
        nativeAd.load("");
    }

    @Override
    public final void onError(VungleError vungleError) {
        // For example, a localized message "timeout" becomes "Vungle init failed, InitCallback -
        // onError: timeout".
        String message = "Vungle init failed, InitCallback - onError: " + vungleError.getLocalizedMessage();
        this.adapter.onLoadError(message);
    }
}
