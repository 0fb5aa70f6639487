/*
 * Continues a NativeExpressLoader's load once an initialization step reports back. Success builds
 * the ATNative for the loader's scenarioId with its loadListener and starts a request, and failure
 * passes the message to the loader.
 */
package ad.bridge;

import android.app.Activity;

import com.secmtp.sdk.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AtNativeInitCallback implements IComCallback {
    public final Activity activity;
    public final NativeExpressLoader loader;

    public AtNativeInitCallback(NativeExpressLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override // com.yk.e.inf.IComCallback
    public void onSuccess() {
        NativeExpressLoader nativeExpressLoader = this.loader;
        // The ATNative is stored on the loader before the request so later code, such as
        // AtNativeNetworkListener's readiness check, can reach it through the loader.
        nativeExpressLoader.nativeAd = new ATNative(this.activity, nativeExpressLoader.scenarioId, this.loader.loadListener);
        this.loader.nativeAd.makeAdRequest();
    }

    @Override // com.yk.e.inf.IComCallback
    public void onFailed(int code, String str) {
        this.loader.onLoadFailed(str);
    }
}
