/*
 * Wraps a Google AppOpenAd as a splash ad. showIn records the activity and callback, copies the
 * unit id from the inherited request parameters into a static field, and starts host
 * initialisation with an AppOpenLoadCallback. prepare later attaches the full-screen callback and
 * shows the ad. appOpenAd is only read here, so prepare must run after it has been assigned; a
 * null ad throws inside the try and is routed to handleError.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import ad.slice.SplashCallback;

public final class AppOpenSplashAd extends AbstractAd {

    public AppOpenAd                  appOpenAd;
    public Activity                   activity;
    public MainSplashAdCallBack       callback;
    public AdInfo                     adInfo;

    public long loadTime = 0;
    public final AppOpenLoadListener  adLoadListener;
    public final FullScreenAdCallback fullScreenCallback;

    /**
     * Static, so the latest showIn on any instance overwrites the unit id that every instance
     * sees.
     */
    public static String               unitId = "";

    public AppOpenSplashAd() {
        // Both listeners are built once per instance and bound to this object for its whole life.
        adLoadListener     = new AppOpenLoadListener(this);
        fullScreenCallback = new FullScreenAdCallback(this);
    }

    // An app open ad loaded more than an hour ago counts as expired.
    @Override
    public boolean isExpired() {
        try {
            // loadTime starts at 0, so an ad never marked as loaded always reports expired. An ad
            // loaded at t and checked at t + 3,600,001 ms is expired, while one checked at exactly
            // t + 3,600,000 ms is not.
            return System.currentTimeMillis() - loadTime > 3600_000L ? true : false;
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            return true;
        }
    }

    @Override
    public void showIn(Activity activity, ViewGroup viewGroup, SplashCallback splashAdHolder) {
        this.activity = activity;
        this.callback = splashAdHolder;

        unitId = requestParams.unitId;
        AdLog.d("unitID " + unitId);
        MaterialAdHost.init(activity, new AppOpenLoadCallback(this, activity));
    }

    @Override
    public void prepare() {
        try {
            // The content callback is attached before show so that events from this show reach
            // fullScreenCallback.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);

            // A null or finishing activity cannot host the ad, so the failure is reported instead
            // of calling show.
            if (activity != null && !activity.isFinishing()) {
                appOpenAd.show(activity);
            } else {
                notifyFailed("SplashAD activity is finish!");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }
}
