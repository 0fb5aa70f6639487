/*
 * Continues a Bigo native load after SDK initialization. On success it builds a NativeAdLoader
 * whose listener wraps this callback and requests the adapter's placement id as the slot. On
 * failure only the message is reported, and the numeric code is dropped.
 */
package nativeads;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoNativeCallback implements IComCallback {
    public final BigoNativeAdLoader adapter;
    public final Activity activity;

    public BigoNativeCallback(BigoNativeAdLoader adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        NativeAdLoader adLoader = new NativeAdLoader.Builder().withAdLoadListener(new NativeAdLoadListener(this)).build();
        NativeAdRequest adRequest = new NativeAdRequest.Builder().withSlotId(adapter.placementId).build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public final void onFailed(int code, String message) {
        adapter.reportFailure(message);
    }
}
