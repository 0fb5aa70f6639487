// Stand-in for ads.adapter.AppOpenHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;

import ad.slice.SplashCallback;

/**
 * AppLovin MAX app-open ad as a splash. A load that has not answered after LOAD_TIMEOUT_MS fails
 * (LoadTimeoutTask), and a later answer is then dropped.
 */
public final class AppOpenHolder extends AbstractAd {
    private static final long LOAD_TIMEOUT_MS = 5000L;

    public Activity activity;
    public MainSplashAdCallBack callback;
    public MaxAppOpenAd appOpenAd;
    public boolean loaded;
    public boolean timedOut;
    public final MaxAdListener listener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            loaded = true;
            if (!timedOut) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            if (!timedOut) {
                notifyError(error.getCode() + ", " + error.getMessage());
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            callback.onAdShow(new AdInfo());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            notifyError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            callback.onAdClick();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            callback.onAdClose();
        }
    };

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.activity = activity;
        this.callback = splashCallback;
        this.adUnitId = requestParams.unitId;
        MaterialAdHost.init(activity, new AppOpenCallback2(this, activity));
        new Handler(Looper.getMainLooper()).postDelayed(new LoadTimeoutTask(this), LOAD_TIMEOUT_MS);
    }

    @Override
    public void prepare() {
        if (appOpenAd == null || !appOpenAd.isReady()) {
            notifyError("AppOpenAd is not ready!");
            return;
        }
        appOpenAd.showAd();
    }
}
