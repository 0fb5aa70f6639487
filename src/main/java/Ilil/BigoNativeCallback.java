/*
 * Starts the native load after the ad host reports that set-up finished. On failure the message
 * goes to the adapter's load-error path. On success a slot request is built from the adapter's
 * unit id and handed to a new loader.
 */
package Ilil;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoNativeCallback implements IComCallback {

    public final BigoNativeAdapter adapter;
    public final Activity activity;

    public BigoNativeCallback(BigoNativeAdapter bigoNativeAdapter, Activity activity) {
        this.adapter = bigoNativeAdapter;
        this.activity = activity;
    }

    @Override // com.yk.e.inf.IComCallback
    public final void onFailed(int code, String msg) {
        adapter.notifyLoadError(msg);
    }

    @Override // com.yk.e.inf.IComCallback
    public final void onSuccess() {
        NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(adapter.adUnitId).build();
        NativeAdLoader loader = new NativeAdLoader.Builder()
                .withAdLoadListener(new BigoAdLoadListener(this)).build();
        loader.loadAd(request);
    }
}
