// Stand-in for ad.slice.BannerHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.view.View;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;

/**
 * What a banner adapter reports to: each event goes, on the main thread, to the holder's callback
 * and then to its placement's (adapter's) callback.
 */
public final class BannerHolder implements MainBannerCallBack {
    public final AdAdapterBase<MainBannerCallBack> adapter;
    public final MainBannerCallBack callback;

    public BannerHolder(AdAdapterBase<MainBannerCallBack> adapter, MainBannerCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(View view) {
        Dispatch.toBoth(callback, adapter.callback, c -> c.onAdLoaded(view));
    }

    @Override
    public void onAdShow(AdInfo info) {
        Dispatch.MAIN.post(new BannerShowTask(this, info));
    }

    @Override
    public void onAdClick() {
        Dispatch.toBoth(callback, adapter.callback, MainBannerCallBack::onAdClick);
    }

    @Override
    public void onAdClose() {
        Dispatch.toBoth(callback, adapter.callback, MainBannerCallBack::onAdClose);
    }

    @Override
    public void onAdFail(int code, String msg) {
        Dispatch.MAIN.post(new AdFailTask(this, code, msg));
    }
}
