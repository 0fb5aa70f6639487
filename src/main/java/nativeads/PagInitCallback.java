/*
 * PAG SDK initialization callback for a MintegralNativeAdLoader. On success it initializes the
 * adapter's ad loader with the activity, then requests a native ad for the adapter's posId and
 * sends the result to the adapter's listener. On failure it reports the code and message joined by
 * ", ".
 */
package nativeads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PagInitCallback implements PAGSdk.PAGInitCallback {

    public final Activity activity;
    public final MintegralNativeAdLoader adapter;

    public PagInitCallback(MintegralNativeAdLoader adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void success() {
        adapter.adLoader.init(activity);
        PAGNativeRequest adRequest = new PAGNativeRequest();
        PAGNativeAd.loadAd(adapter.posId, adRequest, adapter.listener);
    }

    @Override
    public final void fail(int code, String message) {
        adapter.onLoadFailed(code + ", " + message);
    }
}
