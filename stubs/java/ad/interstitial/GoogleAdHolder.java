// Stand-in for ad.interstitial.GoogleAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.inf.IComCallback;

import ad.slice.InterstitialHolder;

/**
 * AdMob interstitial.
 */
public final class GoogleAdHolder extends InterstitialAdapterBase {
    public Activity activity;
    public String placementId = "";
    public InterstitialAd interstitialAd;
    public MainInterstitialAdCallBack callback;

    @Override
    public void loadAd(Activity activity, InterstitialHolder holder) {
        this.activity = activity;
        this.callback = holder;
        this.placementId = requestParams.unitId;
        MaterialAdHost.initGoogleAds(activity, new IComCallback() {
            @Override
            public void onSuccess() {
                InterstitialAd.load(activity, placementId, new AdRequest.Builder().build(), new AdMobLoadCallback(GoogleAdHolder.this));
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyInitFailure(msg);
            }
        });
    }

    /** The ad has loaded (AdMobLoadCallback stored it). */
    public void notifyLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void showAd() {
        if (interstitialAd == null) {
            fail("channelAd is null");
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        interstitialAd.show(activity);
    }
}
