/*
 * Waits for the Vungle SDK to initialise. On error it reports a message that includes the SDK's
 * text. On success it creates a native ad for owner.posId, routes its events to
 * owner.vungleListener, and starts loading.
 */
package ad.mediation;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

public final class VungleInitListener implements InitializationListener {
    public final Activity activity;
    public final VungleNativeAdapter owner;

    public VungleInitListener(VungleNativeAdapter o, Activity a) {
        owner = o;
        activity = a;
    }

    @Override
    public final void onError(VungleError vError) {
        owner.reportError("Vungle init failed, "
                + "InitCallback - onError: "
                + vError.getLocalizedMessage());
    }

    @Override
    public final void onSuccess() {
        // The application context is used, not the activity itself.
        BaseAd nativeAd = new NativeAd(activity.getApplicationContext(), owner.posId);
        AdConfig adConfig = new AdConfig();
        // The listener is set before load() so that the load outcome reaches the owner.
        nativeAd.setAdListener(owner.vungleListener);
        nativeAd.load("");
    }
}
