// Stand-in for nativeads.VungleInitListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.app.Activity;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

/**
 * Loads a Vungle native ad for a small native adapter once Vungle has initialised.
 */
public final class VungleInitListener implements InitializationListener {
    public final SdkInitAdapter adapter;
    public final Activity activity;

    public VungleInitListener(SdkInitAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), adapter.posId);
        nativeAd.setAdListener(adapter.initHelper);
        nativeAd.load("");
    }

    @Override
    public void onError(VungleError error) {
        adapter.reportFailure("Vungle init failed, InitCallback - onError: " + error.getLocalizedMessage());
    }
}
