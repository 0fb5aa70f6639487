// Stand-in for ad.bridge.BigoNativeLoadCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import ad.slice.AdLoadCallback3;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

/**
 * Loads a Bigo native ad for an express loader once Bigo has initialised; the ad is shown in a view
 * of width x height (see BigoNativeLoadListener).
 */
public final class BigoNativeLoadCallback implements IComCallback {
    public final BigoNativeLoader bigoAdapter;
    public final Activity activity;
    public final int width;
    public final int height;
    public final AdLoadCallback3 callback;

    public BigoNativeLoadCallback(BigoNativeLoader bigoAdapter, Activity activity, int width, int height, AdLoadCallback3 callback) {
        this.bigoAdapter = bigoAdapter;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(bigoAdapter.posId).build();
        new NativeAdLoader.Builder().withAdLoadListener(new BigoNativeLoadListener(this)).build().loadAd(request);
    }

    @Override
    public void onFailed(int code, String msg) {
        bigoAdapter.onLoadFailed(msg);
    }
}
