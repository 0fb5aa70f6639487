/*
 * Runs after Facebook SDK initialization for a FacebookBannerAdapter. On success it creates the
 * NativeBannerAd from the application context and the stored placement id, then loads it with the
 * adapter's FacebookLifeHelper as the ad listener. On failure it reports only the message.
 */
package nativeads;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.inf.IComCallback;

public final class FacebookBannerCallback implements IComCallback {
    public final FacebookBannerAdapter adapter;
    public final Activity activity;

    public FacebookBannerCallback(FacebookBannerAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        adapter.bannerAd = new NativeBannerAd(activity.getApplicationContext(), adapter.placementId);
        adapter.bannerAd.loadAd(adapter.bannerAd.buildLoadAdConfig().withAdListener(adapter.lifeListener).build());
    }

    @Override
    public final void onFailed(int code, String message) {
        adapter.reportFailure(message);
    }
}
