/*
 * Continues an InitializingNativeAdapter's request once the Pangle SDK has initialized. On success
 * it initializes the adapter's sdkHelper with the activity and loads a native ad for posId using
 * the adapter's loadListener. On failure it reports "code, message" as an init failure.
 */
package ad.bridge;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {

    public final InitializingNativeAdapter owner;
    public final Activity activity;

    public PangleInitCallback(final InitializingNativeAdapter owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void fail(int i, String s) {
        owner.reportInitFailure(i + ", " + s);
    }

    @Override
    public void success() {
        owner.sdkHelper.init(activity);
        PAGNativeRequest request = new PAGNativeRequest();
        PAGNativeAd.loadAd(owner.posId, request, owner.loadListener);
    }
}
