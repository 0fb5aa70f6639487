// Stand-in for ad.interstitial.FacebookAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.yk.e.FacebookInitializer;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.inf.IComCallback;

import ad.slice.InterstitialHolder;

/**
 * Facebook Audience Network interstitial.
 */
public final class FacebookAdLoader extends InterstitialAdapterBase {
    public String placementId = "";
    public InterstitialAd interstitialAd;
    public MainInterstitialAdCallBack callback;

    @Override
    public void loadAd(Activity activity, InterstitialHolder holder) {
        this.callback = holder;
        this.placementId = requestParams.unitId;
        Context context = activity.getApplicationContext();
        FacebookInitializer.init(context, new IComCallback() {
            @Override
            public void onSuccess() {
                interstitialAd = new InterstitialAd(context, placementId);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(FacebookAdLoader.this)).build());
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyInitFailure(msg);
            }
        });
    }

    @Override
    public void showAd() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            notifyFailure("channelAd is not loaded");
            return;
        }
        interstitialAd.show();
    }
}
