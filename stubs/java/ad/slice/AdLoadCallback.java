// Stand-in for ad.slice.AdLoadCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.view.View;

import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;

/**
 * What a small (Wd) native ad loader reports to: each event goes, on the main thread, to the
 * holder's callback and then to its placement's (adapter's) callback.
 */
public final class AdLoadCallback implements MainWdNativeAdCallback {
    public final AdAdapterBase<MainWdNativeAdCallback> adapter;
    public final MainWdNativeAdCallback callback;

    public AdLoadCallback(AdAdapterBase<MainWdNativeAdCallback> adapter, MainWdNativeAdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(View view) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdLoaded(view));
    }

    @Override
    public void onAdShow(AdInfo info) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdShow(info));
    }

    @Override
    public void onAdClick() {
        Dispatch.MAIN.post(new AdClickTask(this));
    }

    @Override
    public void onAdClose() {
        Dispatch.toBoth(callback, adapter.callback, MainWdNativeAdCallback::onAdClose);
    }

    @Override
    public void onAdFail(int code, String msg) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdFail(code, msg));
    }
}
