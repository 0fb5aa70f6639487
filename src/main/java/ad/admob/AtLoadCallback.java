/*
 * When SDK initialization succeeds, this creates the loader's native ad object from its unit id
 * and network listener, then starts a request. An initialization failure is passed to the loader
 * as a load failure.
 */
package ad.admob;

import android.app.Activity;

import com.secmtp.sdk.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AtLoadCallback implements IComCallback {
    public final Activity activity;
    public final NativeAdLoader2 owner;

    public AtLoadCallback(NativeAdLoader2 nativeAdLoader2, Activity activity) {
        this.owner = nativeAdLoader2;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int i, String str) {
        this.owner.onLoadFailed(str);
    }

    @Override
    public final void onSuccess() {
        NativeAdLoader2 nativeAdLoader2 = this.owner;
        // The new object is stored on the loader first, so the request runs on the instance the
        // loader holds.
        nativeAdLoader2.atNative = new ATNative(this.activity, nativeAdLoader2.unitId, nativeAdLoader2.networkListener);
        this.owner.atNative.makeAdRequest();
    }
}
