/*
 * Drives a two-step splash flow around ATSplashAd. showIn records the activity, container and
 * callback, then initializes the SDK with the request's ids and a SplashLoadCallback bound to this
 * adapter. prepare later shows the loaded ad. Both steps report exceptions through base-class
 * hooks instead of throwing.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.secmtp.sdk.splashad.api.ATSplashAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import ads.cache.AdRequestParams;
import ad.slice.SplashCallback;

public final class SplashAdAdapter extends AbstractAd {
    public final TopOnSplashListener listener;
    public ViewGroup container;
    public String scenario;
    public final String appId;
    public Activity activity;
    /**
     * Set during field initialization from the inherited scenarioValue, truncated to int.
     */
    public final int adScenario = (int) scenarioValue;
    public ATSplashAd splashAd;
    public MainSplashAdCallBack callback;

    /**
     * showIn replaces scenario with the request's unitId, and the listener is bound to this
     * instance.
     */
    public SplashAdAdapter() {
        appId = "";
        scenario = "";
        listener = new TopOnSplashListener(this);
    }

    @Override
    public final void showIn(Activity activity, ViewGroup container, SplashCallback callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        try {
            AdRequestParams params = requestParams;
            String appId = params.appId, placementId = params.placementId;
            scenario = params.unitId;
            MaterialAdHost.initSdk(activity, appId, placementId, new SplashLoadCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            onLoadException(e);
        }
    }

    @Override
    public final void prepare() {
        try {
            if (activity == null || activity.isFinishing()) {
                notifyFailure("SplashAD activity is finish!");
                return;
            }
            if (splashAd == null) {
                notifyFailure("SplashAd is null!");
                return;
            }
            // Entered before the readiness check, with the unitId saved in showIn and the
            // inherited scenarioId.
            ATSplashAd.entryAdScenario(scenario, scenarioId);
            if (!splashAd.isAdReady()) {
                notifyFailure("SplashAd is not ready!");
                return;
            }
            splashAd.show(activity, container, scenarioId);
        } catch (Exception e) {
            onShowException(e);
        }
    }

}
