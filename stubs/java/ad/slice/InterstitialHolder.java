// Stand-in for ad.slice.InterstitialHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;

/**
 * What an interstitial adapter reports to: each event goes, on the main thread, to the holder's
 * callback and then to its placement's (adapter's) callback.
 */
public final class InterstitialHolder implements MainInterstitialAdCallBack {
    public final AdAdapterBase<MainInterstitialAdCallBack> adapter;
    public final MainInterstitialAdCallBack callback;

    public InterstitialHolder(AdAdapterBase<MainInterstitialAdCallBack> adapter, MainInterstitialAdCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        Dispatch.toBoth(callback, adapter.callback, MainInterstitialAdCallBack::onAdLoaded);
    }

    @Override
    public void onAdShow(AdInfo info) {
        Dispatch.MAIN.post(new InterstitialShowTask(this, info));
    }

    @Override
    public void onAdClick() {
        Dispatch.toBoth(callback, adapter.callback, MainInterstitialAdCallBack::onAdClick);
    }

    @Override
    public void onAdClose() {
        Dispatch.toBoth(callback, adapter.callback, MainInterstitialAdCallBack::onAdClose);
    }

    @Override
    public void onAdVideoStart() {
        Dispatch.toBoth(callback, adapter.callback, MainInterstitialAdCallBack::onAdVideoStart);
    }

    @Override
    public void onAdVideoComplete() {
        Dispatch.toBoth(callback, adapter.callback, MainInterstitialAdCallBack::onAdVideoComplete);
    }

    @Override
    public void onAdFail(int code, String msg) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdFail(code, msg));
    }
}
