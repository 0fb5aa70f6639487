// Stand-in for ad.bridge.FacebookBannerLoadCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.inf.IComCallback;

/**
 * Loads a Facebook native banner for a BannerAdLoader once Audience Network has initialised.
 */
public final class FacebookBannerLoadCallback implements IComCallback {
    public final BannerAdLoader loader;
    public final Activity activity;

    public FacebookBannerLoadCallback(BannerAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        loader.bannerAd = new NativeBannerAd(activity.getApplicationContext(), loader.placementId);
        loader.bannerAd.loadAd(loader.bannerAd.buildLoadAdConfig().withAdListener(loader.lifeListener).build());
    }

    @Override
    public void onFailed(int code, String msg) {
        loader.reportError(msg);
    }
}
