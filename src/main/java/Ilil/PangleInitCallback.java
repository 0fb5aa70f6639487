/*
 * Continues a Pangle native load once SDK set-up ends. Failure is reported as an init error with
 * code and message. Success prepares the adapter's helper for the activity and requests a native
 * ad for the adapter's position id, with results sent to its load listener.
 */
package Ilil;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {

    public final PangleNativeAdapter adapter;
    public final Activity activity;

    public PangleInitCallback(PangleNativeAdapter pangleNativeAdapter, Activity activity) {
        this.adapter = pangleNativeAdapter;
        this.activity = activity;
    }

    @Override
    public final void fail(int i, String str) {
        adapter.notifyInitError(i + ", " + str);

    }

    @Override
    public final void success() {
        // The helper is set up first because the load listener later hands the loaded ad to it.
        adapter.loader.init(activity);
        PAGNativeRequest pAGNativeRequest = new PAGNativeRequest();
        PAGNativeAd.loadAd(adapter.posId, pAGNativeRequest, adapter.loadListener);
    }
}
