// Stand-in for ads.adapter.BigoSplashAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;

import ad.slice.SplashCallback;
import ad.util.AdInfoFactory;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.SplashAd;

/**
 * Bigo splash ad.
 */
public final class BigoSplashAdapter extends AbstractAd {
    public ViewGroup container;
    public MainSplashAdCallBack callback;
    public String slotId = "";
    public SplashAd splashAd;
    public final AdInteractionListener interactionListener = new AdInteractionListener() {
        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClicked() {
            callback.onAdClick();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose();
        }

        @Override
        public void onAdImpression() {
            callback.onAdShow(AdInfoFactory.create(null, adData));
        }

        @Override
        public void onAdError(AdError error) {
            notifyFailure(error.getCode() + ", " + error.getMessage());
        }
    };

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.container = container;
        this.callback = splashCallback;
        this.slotId = requestParams.unitId;
        MaterialAdHost.initSdk(activity, requestParams.appId, new BigoSplashLoadCallback(this, activity));
    }

    @Override
    public void prepare() {
        if (splashAd == null) {
            notifyFailure("SplashAd is null!");
            return;
        }
        splashAd.show(container);
    }
}
