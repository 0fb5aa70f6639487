// Stand-in for ads.adapter.AppOpenLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Receives the AdMob app-open ad of an AppOpenSplashAd.
 */
public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenSplashAd owner;

    public AppOpenLoadListener(AppOpenSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.loadTime = System.currentTimeMillis();
        owner.callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.notifyError(error.getCode() + ", " + error.getMessage());
    }
}
