/*
 * Waits for the Pangle SDK to initialise. On failure it reports the code and message to the owner.
 * On success it prepares the owner's ad view and requests a native ad for owner.posId, and the
 * result goes to owner.adListener.
 */
package ad.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PangleInitListener implements PAGSdk.PAGInitCallback {
    public final Activity activity;
    public final AppIdPosBanner owner;

    public PangleInitListener(AppIdPosBanner o, Activity a) {
        owner = o;
        activity = a;
    }

    @Override
    public final void fail(int code, String msg) {
        owner.reportError(code + ", " + msg);
    }

    @Override
    public final void success() {
        // The view is initialised before the request so that it already exists when adListener
        // receives the loaded ad.
        owner.adView.initView(activity);
        PAGNativeRequest req = new PAGNativeRequest();
        PAGNativeAd.loadAd(owner.posId, req, owner.adListener);
    }
}
