// Stand-in for ad.slice.SplashCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;

/**
 * What a splash adapter reports to: each event goes, on the main thread, to the holder's callback
 * and then to its placement's (adapter's) callback.
 */
public final class SplashCallback implements MainSplashAdCallBack {
    public final AdAdapterBase<MainSplashAdCallBack> adapter;
    public final MainSplashAdCallBack callback;

    public SplashCallback(AdAdapterBase<MainSplashAdCallBack> adapter, MainSplashAdCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        Dispatch.toBoth(callback, adapter.callback, MainSplashAdCallBack::onAdLoaded);
    }

    @Override
    public void onAdShow(AdInfo info) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdShow(info));
    }

    @Override
    public void onAdClick() {
        Dispatch.toBoth(callback, adapter.callback, MainSplashAdCallBack::onAdClick);
    }

    @Override
    public void onAdClose() {
        Dispatch.MAIN.post(new SplashCloseTask(this));
    }

    @Override
    public void onAdComplete() {
        Dispatch.toBoth(callback, adapter.callback, MainSplashAdCallBack::onAdComplete);
    }

    @Override
    public void onAdFail(int code, String msg) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdFail(code, msg));
    }
}
