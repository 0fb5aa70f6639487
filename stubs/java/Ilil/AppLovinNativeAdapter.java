// Stand-in for Ilil.AppLovinNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.callBack.MainBannerCallBack;

import ad.slice.BannerHolder;

/**
 * AppLovin MAX native ad as a banner: the load's end comes to MaxAdListenerForwarder, the ad's
 * view events to BannerCallbackForwarder. AppLovin's native loader has no stand-in here, so every
 * load reports "no fill" on the main thread.
 */
public final class AppLovinNativeAdapter extends BaseAdLoader {
    public MainBannerCallBack callback;
    public String networkName = "";
    public final MaxAdListenerForwarder loadListener = new MaxAdListenerForwarder(this);
    public final BannerCallbackForwarder eventListener = new BannerCallbackForwarder(this);

    public AppLovinNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, BannerHolder holder) {
        this.callback = holder;
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onLoadFailed("No Fill for " + requestParams.unitId));
    }

    public void onRevenue(double revenue) {
        reportRevenue(revenue);
    }
}
