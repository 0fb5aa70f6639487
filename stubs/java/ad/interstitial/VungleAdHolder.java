// Stand-in for ad.interstitial.VungleAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;

import com.vungle.ads.InterstitialAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainInterstitialAdCallBack;

import ad.slice.InterstitialHolder;

/**
 * Vungle interstitial. A load that has not answered after loadTimeoutMillis fails
 * (VungleTimeoutTask), and its late answer is then not passed on.
 */
public final class VungleAdHolder extends InterstitialAdapterBase {
    public Activity activity;
    public String placementId = "";
    public InterstitialAd interstitialAd;
    public MainInterstitialAdCallBack callback;
    public long loadTimeoutMillis = 5000L;
    public boolean adLoaded;
    public boolean suppressCallback;
    public final VungleInterstitialListener adListener = new VungleInterstitialListener(this);

    @Override
    public void loadAd(Activity activity, InterstitialHolder holder) {
        this.activity = activity;
        this.callback = holder;
        this.placementId = requestParams.unitId;
        MaterialAdHost.initVungle(activity.getApplicationContext(), requestParams.appId, new VungleInitListener(this, activity));
    }

    @Override
    public void showAd() {
        if (interstitialAd == null || !interstitialAd.canPlayAd()) {
            notifyFailure("channelAd can not play");
            return;
        }
        interstitialAd.play(activity);
    }
}
