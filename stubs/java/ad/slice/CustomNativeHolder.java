// Stand-in for ad.slice.CustomNativeHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.view.View;

import com.yk.e.callBack.MainCustomNativeAdCallBack;
import com.yk.e.object.AdInfo;

/**
 * What a custom-layout native ad loader reports to: each event goes, on the main thread, to the
 * holder's callback and then to its placement's (adapter's) callback.
 */
public final class CustomNativeHolder implements NativeAdCallback {
    public final AdAdapterBase<MainCustomNativeAdCallBack> adapter;
    public final MainCustomNativeAdCallBack callback;

    public CustomNativeHolder(AdAdapterBase<MainCustomNativeAdCallBack> adapter, MainCustomNativeAdCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(View view) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdLoaded(view));
    }

    @Override
    public void onAdShow(AdInfo info) {
        Dispatch.MAIN.post(new NativeShowTask(this, info));
    }

    @Override
    public void onAdClick() {
        Dispatch.toBoth(callback, adapter.callback, MainCustomNativeAdCallBack::onAdClick);
    }

    @Override
    public void onAdClose() {
        Dispatch.MAIN.post(new NativeCloseTask(this));
    }

    @Override
    public void onAdVideoStart() {
        Dispatch.toBoth(callback, adapter.callback, MainCustomNativeAdCallBack::onAdVideoStart);
    }

    @Override
    public void onAdVideoComplete() {
        Dispatch.toBoth(callback, adapter.callback, MainCustomNativeAdCallBack::onAdVideoComplete);
    }

    @Override
    public void onAdFail(int code, String msg) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdFail(code, msg));
    }
}
