/*
 * Waits for SDK initialisation. On success it builds an AppLovin MaxAppOpenAd for the owner's unit
 * id, attaches the owner's listener and starts loading. On failure it passes the message to the
 * owner's notifyError.
 */
package ads.adapter;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.yk.e.inf.IComCallback;

/** Creates and loads the AppLovin app-open ad once initialisation succeeds. */
public final class AppOpenCallback2 implements IComCallback {

    public final AppOpenHolder owner;
    public final Activity activity;

    public AppOpenCallback2(AppOpenHolder owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The ad is created with the application context, not the activity itself.
        owner.appOpenAd = new MaxAppOpenAd(owner.adUnitId, activity.getApplicationContext());
        owner.appOpenAd.setListener(owner.listener);
        owner.appOpenAd.loadAd();
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.notifyError(msg);
    }
}
