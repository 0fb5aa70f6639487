/*
 * Waits for the ad host's set-up step and then starts the native request: failure goes to the
 * adapter's load-error path, while success builds the ATNative ad and asks it for an ad.
 */
package Ilil;

import android.app.Activity;

import com.secmtp.sdk.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AtNativeLoadCallback implements IComCallback {

    public final ATNativeAdapter adapter;
    public final Activity activity;

    public AtNativeLoadCallback(ATNativeAdapter atNativeAdapter, Activity activity) {
        this.adapter = atNativeAdapter;
        this.activity = activity;
    }

    @Override // com.yk.e.inf.IComCallback
    public final void onFailed(int code, String msg) {
        // The numeric code is dropped; only the message reaches the adapter.
        adapter.notifyLoadError(msg);
    }

    @Override // com.yk.e.inf.IComCallback
    public final void onSuccess() {
        // The ad is stored on the adapter before the request starts, using the adapter's unit id
        // and listener.
        adapter.nativeAd = new ATNative(activity, adapter.adUnitId, adapter.adListener);
        adapter.nativeAd.makeAdRequest();
    }
}
