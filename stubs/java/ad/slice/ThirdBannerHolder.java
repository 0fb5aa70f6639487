// Stand-in for ad.slice.ThirdBannerHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainThirdBannerCallBack;

/**
 * What a third-party banner reports its close to: on the main thread, the holder's callback and
 * then its placement's (adapter's) callback.
 */
public final class ThirdBannerHolder implements MainThirdBannerCallBack {
    public final AdAdapterBase<MainThirdBannerCallBack> adapter;
    public final MainThirdBannerCallBack callback;

    public ThirdBannerHolder(AdAdapterBase<MainThirdBannerCallBack> adapter, MainThirdBannerCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdClose() {
        Dispatch.MAIN.post(new ThirdBannerCloseTask(this));
    }
}
