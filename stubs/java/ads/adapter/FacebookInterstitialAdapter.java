// Stand-in for ads.adapter.FacebookInterstitialAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.yk.e.FacebookInitializer;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import ad.slice.SplashCallback;

/**
 * Facebook Audience Network interstitial shown as a splash.
 */
public final class FacebookInterstitialAdapter extends AbstractAd {
    public MainSplashAdCallBack callback;
    public String placementId = "";
    public InterstitialAd interstitialAd;
    public AdInfo adInfo;
    public final InterstitialListener adListener = new InterstitialListener(this);

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.callback = splashCallback;
        this.placementId = requestParams.unitId;
        FacebookInitializer.init(activity.getApplicationContext(), new FacebookInterstitialLoadCallback(this, activity));
        Constant.addFragmentListener(activity, new InterstitialLifeListener(this));
    }

    @Override
    public void prepare() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            notifyFailed("InterstitialAd is not loaded!");
            return;
        }
        interstitialAd.show();
    }
}
