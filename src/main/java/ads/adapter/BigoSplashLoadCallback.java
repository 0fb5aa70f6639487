/*
 * Runs once the host SDK has initialised for a Bigo splash. onSuccess builds a SplashAdRequest
 * from the owner's slot id and this app's icon and name, then starts a SplashAdLoader with a
 * SplashLoadListener bound to this callback. onFailed passes only the message to the owner and
 * drops the code.
 */
package ads.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.yk.e.inf.IComCallback;
import com.yk.e.util.AdLog;

import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;
import util.AdInfoFactory;

public final class BigoSplashLoadCallback implements IComCallback {

    public final BigoSplashAdapter owner;
    public final Activity          activity;

    public BigoSplashLoadCallback(BigoSplashAdapter owner, Activity activity) {
        this.owner    = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SplashAdRequest.Builder builder = new SplashAdRequest.Builder()
                .withSlotId(owner.slotId);
        // Stays 0 if the package lookup fails, so the request is still built and sent without an
        // icon.
        int appLogo = 0;
        try {
            appLogo = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), 0).icon;
        } catch (PackageManager.NameNotFoundException e) {
            AdLog.e(e.getMessage(), e);
        }
        SplashAdRequest adRequest = builder
                .withAppLogo(appLogo)
                .withAppName(AdInfoFactory.getAppName(activity))
                .build();
        // The listener receives this callback, which gives it access to the owner and the
        // activity.
        SplashAdLoader splashAdLoader = new SplashAdLoader.Builder()
                .withAdLoadListener(new SplashLoadListener(this))
                .build();
        splashAdLoader.loadAd(adRequest);
    }

    @Override
    public void onFailed(int code, String message) {
        owner.notifyFailed(message);
    }
}
