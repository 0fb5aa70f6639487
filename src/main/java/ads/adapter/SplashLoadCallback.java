/*
 * After host initialisation succeeds, builds the owner's ATSplashAd from its scenario, listener,
 * ad scenario and app id, stores it on the owner and starts loading. On failure the owner is told
 * only the message.
 */
package ads.adapter;

import android.app.Activity;

import com.secmtp.sdk.splashad.api.ATSplashAd;
import com.yk.e.inf.IComCallback;

public final class SplashLoadCallback implements IComCallback {

    public final SplashAdAdapter owner;
    public final Activity        activity;

    public SplashLoadCallback(SplashAdAdapter owner, Activity activity) {
        this.owner    = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Created with the activity itself, unlike the Facebook adapter, which passes the
        // application context.
        owner.splashAd = new ATSplashAd(activity, owner.scenario, owner.listener, owner.adScenario, owner.appId);
        owner.splashAd.loadAd();
    }

    @Override
    public void onFailed(int code, String message) {
        owner.notifyFailed(message);
    }
}
